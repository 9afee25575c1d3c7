package theme

import androidx.appcompat.app.AppCompatDelegate

/** The choices of the "theme_pref" setting, each with the night mode it applies. */
enum class AppTheme(@JvmField val key: String, @JvmField val nightMode: Int) {
    LIGHT("light", AppCompatDelegate.MODE_NIGHT_NO),
    DARK("dark", AppCompatDelegate.MODE_NIGHT_YES),
    SYSTEM("system", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);

    companion object {
        @JvmField
        val DEFAULT = SYSTEM

        @JvmField
        val BY_KEY: Map<String, AppTheme> = entries.associateBy { it.key }
    }
}

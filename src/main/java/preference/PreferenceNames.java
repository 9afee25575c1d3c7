package preference;

import android.content.Context;

/** Names of the app's SharedPreferences files. */
public final class PreferenceNames {
    private PreferenceNames() {
    }

    /** The file that PreferenceManager.getDefaultSharedPreferences opens, where the settings live. */
    public static String defaultName(Context context) {
        return context.getPackageName() + "_preferences";
    }
}

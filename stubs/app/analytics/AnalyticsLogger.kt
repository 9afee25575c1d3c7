// Stand-in for the Firebase Analytics ktx helpers (also reached as
// analytics.AnalyticsLogger, app.util.AnalyticsLogger, logging.AnalyticsLogger, ScreenTracker and
// the extensions below): each call hands on to the FirebaseAnalytics stand-in, which logs it. The
// library class also carried two small Kotlin and Hilt helpers, which the callers reach here too.
package app.analytics

import android.content.Context
import androidx.core.os.bundleOf
import app.nav.AnalyticsEvent
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.reflect.KClass

object AnalyticsLogger {
    @JvmStatic
    fun logEvent(analytics: FirebaseAnalytics, event: AnalyticsEvent, params: Map<String, Any?>) {
        analytics.logEvent(event.eventName, bundleOf(*params.toList().toTypedArray()))
    }

    @JvmStatic
    fun log(analytics: FirebaseAnalytics, event: AnalyticsEvent, params: Map<String, Any?>) =
        logEvent(analytics, event, params)

    /** Firebase's screen_view event with the screen's name and class. */
    @JvmStatic
    fun logScreenView(analytics: FirebaseAnalytics, screenName: String, screenClass: String) {
        analytics.logEvent("screen_view", bundleOf("screen_name" to screenName, "screen_class" to screenClass))
    }

    @JvmStatic
    fun logScreen(analytics: FirebaseAnalytics, screenName: String, screenClass: String) =
        logScreenView(analytics, screenName, screenClass)

    @JvmStatic
    fun setCurrentScreen(analytics: FirebaseAnalytics, screenName: String, screenClass: String) =
        logScreenView(analytics, screenName, screenClass)

    @JvmStatic
    fun getQualifiedName(kClass: KClass<*>): String? = kClass.qualifiedName

    /**
     * Hilt's switch for its fragment getContext() fix: an application turns the fix off through a
     * Hilt module, and this app has none, so the fix stays on.
     */
    @JvmStatic
    fun isContextFixDisabled(context: Context?): Boolean = false
}

fun FirebaseAnalytics.logScreenView(screenName: String, screenClass: String) =
    AnalyticsLogger.logScreenView(this, screenName, screenClass)

fun FirebaseAnalytics.logEvent(event: AnalyticsEvent) = AnalyticsLogger.logEvent(this, event, emptyMap())

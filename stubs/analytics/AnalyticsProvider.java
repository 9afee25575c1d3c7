// Stand-in for the Firebase ktx accessor `Firebase.analytics`: hands out the FirebaseAnalytics
// stand-in (stubs/com/google/firebase/analytics), which needs no application context.
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsProvider {
    private AnalyticsProvider() {
    }

    public static FirebaseAnalytics get() {
        return FirebaseAnalytics.getInstance(null);
    }
}

// Stand-in for Firebase Crashlytics' Settings (com.google.firebase:firebase-crashlytics, obfuscated D4.b_2),
// which no registry serves: the settings the service sent.
package D4;

public final class b_2 {
    public final long expiresAtMillis;
    public final int cacheDurationSeconds;
    public final boolean collectReports;
    public final boolean collectAnrs;

    public b_2(long expiresAtMillis, int cacheDurationSeconds, boolean collectReports, boolean collectAnrs) {
        this.expiresAtMillis = expiresAtMillis;
        this.cacheDurationSeconds = cacheDurationSeconds;
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
    }
}

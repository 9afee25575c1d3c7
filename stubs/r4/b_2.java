// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (com.google.firebase:firebase-crashlytics, obfuscated r4.b_2),
// which no registry serves: the component that holds the Crashlytics core.
package r4;

public final class b_2 {
    public final v4.r_2 a = new v4.r_2();
}

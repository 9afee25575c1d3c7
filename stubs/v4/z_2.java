// Stand-in for Firebase Crashlytics' CurrentTimeProvider (com.google.firebase:firebase-crashlytics, obfuscated v4.z_2),
// which no registry serves: the time now.
package v4;

public interface z_2 {
    long a();
}

// Stand-in for the Firebase measurement service's app-metadata parcel (play-services-measurement,
// obfuscated o3.x1), which no registry serves: the calling app's package name and consent settings.
package o3;

public final class x1 {
    public final String s;
    public final String N;

    public x1(String packageName, String consentSettings) {
        this.s = packageName;
        this.N = consentSettings;
    }
}

// Stand-in for the Firebase measurement service's app-metadata parcel (play-services-measurement),
// which no registry serves: the calling app's package name and consent settings.
package com.google.android.gms.measurement.internal;

public final class AppMetadata {
    public final String packageName;
    public final String consentSettings;

    public AppMetadata(String packageName, String consentSettings) {
        this.packageName = packageName;
        this.consentSettings = consentSettings;
    }
}

// Stand-in for the Firebase measurement service's consent types (play-services-measurement),
// which no registry serves.
package com.google.android.gms.measurement.internal;

public enum ConsentType {
    ANALYTICS_STORAGE
}

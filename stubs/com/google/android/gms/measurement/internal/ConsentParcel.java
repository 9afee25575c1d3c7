// Stand-in for the Firebase measurement service's consent parcel (play-services-measurement),
// which no registry serves: one app's consent, a flag per consent type.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public final class ConsentParcel {
    public final Bundle consent;

    public ConsentParcel(Bundle consent) {
        this.consent = consent;
    }
}

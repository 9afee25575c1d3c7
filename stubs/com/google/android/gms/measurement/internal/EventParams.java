// Stand-in for the Firebase measurement service's event-parameters parcel (play-services-measurement),
// which no registry serves: it wraps an event's parameter Bundle.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public final class EventParams {
    public final Bundle bundle;

    public EventParams(Bundle params) {
        this.bundle = params;
    }

    /** A copy of the parameters, so the caller cannot change the parcel's own Bundle. */
    public Bundle copyBundle() {
        return new Bundle(this.bundle);
    }
}

// Stand-in for the Firebase measurement service's local store (play-services-measurement),
// which no registry serves: the values kept for each app, in memory.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class MeasurementStore {
    public final Map<String, Bundle> valuesByApp = new HashMap<>();

    /** The values stored for the app; empty when none are. */
    public Bundle getValues(String packageName) {
        Bundle values = valuesByApp.get(packageName);
        return values == null ? new Bundle() : new Bundle(values);
    }
}

// Stand-in for the Firebase measurement service's binder (play-services-measurement),
// which no registry serves: it hands the calls of other processes to the service.
package com.google.android.gms.measurement.internal;

public final class MeasurementServiceBinder {
    public final MeasurementService service;

    public MeasurementServiceBinder(MeasurementService service) {
        this.service = service;
    }
}

// Stand-in for the Firebase measurement service's event parcel (play-services-measurement),
// which no registry serves: an event's name, parameters, origin and time.
package com.google.android.gms.measurement.internal;

public final class EventParcel {
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timeMillis;

    public EventParcel(String name, EventParams params, String origin, long time) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timeMillis = time;
    }
}

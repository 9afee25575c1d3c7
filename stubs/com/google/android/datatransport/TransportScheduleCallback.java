// Stand-in for Google's DataTransport TransportScheduleCallback (com.google.android.datatransport:transport-runtime), which
// no registry serves: told whether an event was scheduled.
package com.google.android.datatransport;

public interface TransportScheduleCallback {
    void onSchedule(Exception error);
}

// Stand-in for Google's DataTransport TransportScheduleCallback (com.google.android.datatransport:transport-runtime), which
// no registry serves: told whether an event was scheduled.
package app.model;

public interface EventConsumer {
    void onSchedule(Exception error);
}

// Stand-in for Google's DataTransport TransportRuntime (com.google.android.datatransport:transport-runtime), which
// no registry serves, under the name the code gives it: its clocks and scheduler.
package runtime;

import android.os.SystemClock;

public final class TransportContextHolder {
    public interface Clock {
        long getTime();
    }

    public final Clock eventClock = System::currentTimeMillis;
    public final Clock uptimeClock = SystemClock::elapsedRealtime;
    public final Object scheduler;

    public TransportContextHolder(Object scheduler) {
        this.scheduler = scheduler;
    }
}

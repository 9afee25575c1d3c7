// Stand-in for Google's DataTransport TransportRuntime (com.google.android.datatransport:transport-runtime), which
// no registry serves: its clocks, scheduler and uploader.
package com.google.android.datatransport.runtime;

import android.os.SystemClock;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

public final class TransportRuntime {
    private static final TransportRuntime INSTANCE = new TransportRuntime(null);

    public interface Clock {
        long getTime();
    }

    public final Clock eventClock = System::currentTimeMillis;
    public final Clock uptimeClock = SystemClock::elapsedRealtime;
    public final Object scheduler;
    public final Uploader uploader = new Uploader(null);

    public TransportRuntime(Object scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * Never fails here; the library throws until the runtime is initialized.
     */
    public static TransportRuntime getInstance() {
        return INSTANCE;
    }
}

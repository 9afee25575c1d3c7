// Stand-in for Google's DataTransport DefaultScheduler (com.google.android.datatransport:transport-runtime), which
// no registry serves: runs scheduling on its executor.
package com.google.android.datatransport.runtime.scheduling;

import java.util.concurrent.Executor;

public final class DefaultScheduler {
    public final Executor executor;

    public DefaultScheduler(Executor executor) {
        this.executor = executor;
    }
}

// Stand-in for Google's DataTransport DefaultScheduler (com.google.android.datatransport:transport-runtime), which
// no registry serves, under the name the code gives it: runs scheduling on its
// executor.
package scheduling;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public final Executor executor;

    public ExecutorHolder(Executor executor) {
        this.executor = executor;
    }
}

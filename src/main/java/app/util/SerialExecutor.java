package app.util;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import app.transport.DispatchTask;

/**
 * AppCompat's SerialExecutor (package-private there): runs its tasks one after another on an
 * executor. Each task is wrapped so that scheduleNext() starts the next when it ends.
 */
public final class SerialExecutor implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.add(new DispatchTask(this, 16, command));
        if (active == null) {
            scheduleNext();
        }
    }

    /** Starts the next task, if any. */
    public synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}

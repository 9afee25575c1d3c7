package h;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import app.transport.DispatchTask;

/**
 * AppCompat's SerialExecutor under its obfuscated name, package-private there: runs its tasks one
 * after another on an executor. Each task is wrapped so that a() starts the next when it ends.
 */
public final class m_2 implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public m_2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.add(new DispatchTask(this, 16, command));
        if (active == null) {
            a();
        }
    }

    /** Starts the next task, if any. */
    public synchronized void a() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}

// Stand-in for Firebase Crashlytics' CrashlyticsCore (com.google.firebase:firebase-crashlytics, obfuscated v4.r_2),
// which no registry serves: its workers and its controller. A report is run on the
// common worker, one after another.
package v4;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class r_2 {
    public final Workers o = new Workers();
    public final n_2 g = new n_2();

    public static final class Workers {
        /** The common worker. */
        public final Worker a = new Worker();
    }

    public static final class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "Crashlytics");
            thread.setDaemon(true);
            return thread;
        });

        /** Runs the task after the ones submitted before it. */
        public void a(Runnable task) {
            executor.execute(task);
        }
    }
}

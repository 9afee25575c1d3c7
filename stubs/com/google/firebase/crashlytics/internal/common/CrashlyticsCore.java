// Stand-in for Firebase Crashlytics' CrashlyticsCore (com.google.firebase:firebase-crashlytics),
// which no registry serves: its workers and its controller. A report is run on the
// common worker, one after another.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CrashlyticsCore {
    public final CrashlyticsWorkers crashlyticsWorkers = new CrashlyticsWorkers();
    public final CrashlyticsController controller = new CrashlyticsController();

    public static final class CrashlyticsWorkers {
        /** The common worker. */
        public final CrashlyticsWorker common = new CrashlyticsWorker();
    }

    public static final class CrashlyticsWorker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "Crashlytics");
            thread.setDaemon(true);
            return thread;
        });

        /** Runs the task after the ones submitted before it. */
        public void submit(Runnable task) {
            executor.execute(task);
        }
    }
}

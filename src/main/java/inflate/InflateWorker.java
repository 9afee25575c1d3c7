package inflate;

import android.os.Message;

import java.util.concurrent.ArrayBlockingQueue;

import R.SimplePool;

/**
 * The one background thread that inflates queued layouts. It inflates each request with its
 * owner's inflater and posts it to the owner's handler; a layout that fails to inflate here is
 * posted without a view, and the handler inflates it on the main thread.
 */
public final class InflateWorker extends Thread {
    public static final InflateWorker instance;

    public final ArrayBlockingQueue<InflateRequest> queue = new ArrayBlockingQueue<>(10);
    /** Spare requests, taken and given back on the main thread. */
    public final SimplePool pool = new SimplePool(10);

    static {
        instance = new InflateWorker();
        instance.start();
    }

    private InflateWorker() {
        super("InflateWorker");
        setDaemon(true);
    }

    @Override
    public void run() {
        while (true) {
            InflateRequest request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                continue;
            }
            try {
                request.view = request.owner.inflater.inflate(request.layoutId, request.parent, false);
            } catch (RuntimeException e) {
                // Left without a view: the handler inflates it on the main thread.
            }
            Message.obtain(request.owner.handler, 0, request).sendToTarget();
        }
    }
}

package layouts;

import android.os.Handler;
import android.view.LayoutInflater;

import inflate.InflateWorker;

/**
 * Inflates a layout off the main thread, as the folders sheet does with its content: the worker
 * thread inflates with {@link #inflater} and posts the finished request to {@link #handler}, whose
 * callback adds the view on the main thread.
 */
public final class AsyncInflater {
    /** Which of the app's holder kinds this is; the folders sheet uses 8. */
    public final int kind;
    public LayoutInflater inflater;
    public Handler handler;
    public InflateWorker inflateThread;

    public AsyncInflater(int kind) {
        this.kind = kind;
    }
}

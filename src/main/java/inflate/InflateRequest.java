package inflate;

import android.view.View;
import android.view.ViewGroup;

import callbacks.InflateDoneCallback;
import layouts.AsyncInflater;

/**
 * One queued layout inflation: which layout, for which parent, the view once inflated and whom to
 * tell. Requests are pooled by InflateWorker and cleared before they go back.
 */
public final class InflateRequest {
    public AsyncInflater owner;
    public ViewGroup parent;
    public int layoutId;
    public View view;
    public InflateDoneCallback callback;
}

package gms;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the record of one snackbar in Material's package-private SnackbarManager, which
 * MessageHandler's timeout branch receives: it holds the snackbar's callback weakly.
 */
public final class CallbackRecord {
    /** Told when the snackbar must go, with the dismiss event. */
    public interface Callback {
        void dismiss(int event);
    }

    public final WeakReference<Callback> callback;

    public CallbackRecord(Callback callback) {
        this.callback = new WeakReference<>(callback);
    }
}

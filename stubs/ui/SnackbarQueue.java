package ui;

import gms.CallbackRecord;

/**
 * Stand-in for the state of Material's package-private SnackbarManager that MessageHandler's
 * timeout branch reads: the snackbar shown, the one waiting, and the lock guarding both.
 */
public final class SnackbarQueue {
    public final Object lock = new Object();
    public CallbackRecord currentRecord;
    public CallbackRecord nextRecord;

    /** Dismisses the record's snackbar with the event; false when the snackbar is already gone. */
    public final boolean cancelRecord(CallbackRecord record, int event) {
        CallbackRecord.Callback callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        callback.dismiss(event);
        return true;
    }
}

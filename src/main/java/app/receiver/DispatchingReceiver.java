package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.coroutines.AppScopes;
import app.gallery.media2.DateLabelCache;
import app.gallery.media2.SnapshotCacheJob;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * A broadcast receiver whose kind picks what it does; kind 6 follows a locale change by
 * recomputing the date labels of a DateLabelCache off the main thread.
 */
public final class DispatchingReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public DispatchingReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 6) {
            BuildersKt.launch(AppScopes.background, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SnapshotCacheJob((DateLabelCache) target, null));
        }
    }
}

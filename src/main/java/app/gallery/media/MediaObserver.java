/*
 * Watches content changes and launches a MediaChangeTask on the main scope, using the reloading
 * flag to drop notifications that arrive while a reload is pending.
 */
package app.gallery.media;

import android.database.ContentObserver;

import app.media.model.MediaChangeTask;

import com.lanronex.galleryx.gallery.GalleryActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MediaObserver extends ContentObserver {
    public final GalleryActivity activity;
    public final AtomicBoolean reloading = new AtomicBoolean(false);
    public long lastChange;

    public MediaObserver(GalleryActivity activity) {
        // A null handler makes the platform call onChange on a binder thread, which is why the
        // pending flag is an AtomicBoolean.
        super(null);
        this.activity = activity;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // Only one reload is scheduled while one is already pending.
        if (this.reloading.getAndSet(true)) {
            return;
        }
        BuildersKt.launch(app.coroutines.AppScopes.main,
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new MediaChangeTask(this, selfChange, null));
    }
}

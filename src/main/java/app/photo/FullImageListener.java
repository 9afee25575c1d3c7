/*
 * Forwards image events from SubsamplingScaleImageView to a result handler bound to one uri. Both
 * outcomes invoke the handler with a null first argument; the second argument is the exception on
 * failure and null on success. Each method also builds a message with the uri and passes it only
 * to a not-null check.
 */
package app.photo;

import app.export.LoadResultHandler;
import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class FullImageListener
extends SubsamplingScaleImageView.DefaultOnImageEventListener {
    public final LoadResultHandler callback;
    public final Uri uri;

    public FullImageListener(LoadResultHandler loadResultHandler, Uri uri) {
        this.callback = loadResultHandler;
        this.uri = uri;
    }

    @Override
    public final void onImageLoadError(Exception exception) {
        this.callback.invoke(null, exception);
        Intrinsics.checkNotNullParameter("failed to load full-sized photo for " + this.uri + " (scalable)", "msg");
    }

    @Override
    public final void onImageLoaded() {
        this.callback.invoke(null, null);
        Intrinsics.checkNotNullParameter("loaded full-sized photo for " + this.uri + " (scalable)", "msg");
    }

}

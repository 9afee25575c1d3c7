/*
 * Glide request listener that reports a load outcome to an optional two-argument callback: on
 * success it passes the resource and null, on failure null and the GlideException. The
 * description, such as photo thumbnail, only goes into a message string. Both methods return
 * false, so Glide still does its own handling, setting the resource on the target or showing the
 * error drawable.
 */
package app.photo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class LoadListener implements RequestListener {
    public final String description;
    /**
     * May be null; both methods skip the call then.
     */
    public final Lambda callback;

    public LoadListener(String description, Function2 callback) {
        this.description = description;
        // Throws ClassCastException when the callback is a Function2 that is not a Kotlin Lambda.
        this.callback = (Lambda)callback;
    }

    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter("failed to load " + this.description + " for " + model, "msg");
        Lambda callback = this.callback;
        if (callback != null) {
            ((Function2)callback).invoke(null, exception);
        }
        // Returning true here would stop Glide from applying its error handling to the target.
        return false;
    }

    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        Intrinsics.checkNotNullParameter("loaded " + this.description + " for " + model + " from " + dataSource, "msg");
        Lambda callback = this.callback;
        if (callback != null) {
            ((Function2)callback).invoke(resource, null);
        }
        return false;
    }
}

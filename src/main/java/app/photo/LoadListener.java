package app.photo;

import app.checks.ArgChecks;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.internal.NullChecks;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Maps load outcomes onto a two-argument callback: (resource, null) on success and (null,
 * exception) on failure.
 */
public final class LoadListener implements RequestListener {
    public final String description;
    public final Lambda callback;

    public LoadListener(String description, Function2 callback) {
        this.description = description;
        this.callback = (Lambda)callback;
    }

    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        NullChecks.checkNotNull("target", target);
        // The message is built even when no callback is set.
        NullChecks.checkNotNull("msg", "failed to load " + this.description + " for " + model);
        Lambda callback = this.callback;
        // A null callback is allowed, and the outcome is then dropped.
        if (callback != null) {
            ((Function2)callback).invoke(null, exception);
        }
        return false;
    }

    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        NullChecks.checkNotNull("target", target);
        // dataSource is checked before it is described in the message.
        ArgChecks.checkParameter(dataSource, "dataSource");
        NullChecks.checkNotNull("msg", "loaded " + this.description + " for " + model + " from " + dataSource);
        Lambda callback = this.callback;
        if (callback != null) {
            ((Function2)callback).invoke(resource, null);
        }
        return false;
    }
}

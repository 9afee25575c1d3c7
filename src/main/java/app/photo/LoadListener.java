package app.photo;

import app.checks.ArgChecks;
import app.functions.BiCallback;
import app.internal.CallbackBase;
import app.internal.NullChecks;
import app.load.LoadException;
import app.source.DataSources;
import app.target.ImageTarget;

/**
 * Maps load outcomes onto a two-argument callback: (resource, null) on success and (null,
 * exception) on failure.
 */
public final class LoadListener {
    public final String description;
    public final CallbackBase callback;

    public LoadListener(String description, BiCallback callback) {
        this.description = description;
        this.callback = (CallbackBase)callback;
    }

    public final void onLoadFailed(LoadException exception, Object model, ImageTarget target) {
        NullChecks.checkNotNull("target", target);
        // The message is built even when no callback is set.
        NullChecks.checkNotNull("msg", "failed to load " + this.description + " for " + model);
        CallbackBase callback = this.callback;
        // A null callback is allowed, and the outcome is then dropped.
        if (callback != null) {
            ((BiCallback)callback).invoke(null, exception);
        }
    }

    public final void onResourceReady(Object resource, Object model, ImageTarget target, int dataSource) {
        NullChecks.checkNotNull("target", target);
        // dataSource is checked before it is described in the message.
        ArgChecks.checkParameter(dataSource, "dataSource");
        NullChecks.checkNotNull("msg", "loaded " + this.description + " for " + model + " from " + DataSources.describe(dataSource));
        CallbackBase callback = this.callback;
        if (callback != null) {
            ((BiCallback)callback).invoke(resource, null);
        }
    }
}

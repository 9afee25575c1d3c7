/*
 * Runs one of two setup steps when the host activity's context becomes available, chosen by kind.
 * Kind 0 injects a GalleryActivity's media repository and two result listeners from the singleton
 * container. Any other kind installs the AppCompat view factory and hands the delegate its
 * restored state.
 */
package app.gallery.media;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.di.ActivityEntry;
import app.media.model.ActivityResultListener;
import app.media.model.MediaRepository;
import app.util.ImmutableSets;

import com.lanronex.galleryx.gallery.GalleryActivity;

import di.SingletonComponentImpl;

public final class ActivityInitializer implements OnContextAvailableListener {
    public final int kind;
    public final AppCompatActivity activity;

    public ActivityInitializer(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        AppCompatActivity host = this.activity;
        switch (this.kind) {
            case 0: {
                // Injects the gallery activity's dependencies once.
                GalleryActivity galleryActivity = (GalleryActivity) host;
                // The initialized flag is stored on the activity, so a repeated dispatch leaves
                // the objects it already injected in place. Kind 0 requires the host to be a
                // GalleryActivity, or the cast above throws ClassCastException.
                if (!galleryActivity.initialized) {
                    galleryActivity.initialized = true;
                    SingletonComponentImpl container = ((ActivityEntry) galleryActivity.generatedComponent()).dependencies;
                    galleryActivity.mediaRepository = (MediaRepository) container.repository.get();
                    galleryActivity.activityResultHandlers = ImmutableSets.construct(2, (ActivityResultListener) container.firstListener.get(), (ActivityResultListener) container.secondListener.get());
                }
                return;
            }
            default: {
                // Sets up the compat delegate with its saved state.
                AppCompatDelegate delegate = host.getDelegate();
                delegate.installViewFactory();
                // Consuming the bundle removes it from the registry, so a later read of the same
                // key gets null. When there is no saved state, the delegate's onCreate receives
                // null.
                Bundle state = host.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                delegate.onCreate(state);
                return;
            }
        }
    }
}

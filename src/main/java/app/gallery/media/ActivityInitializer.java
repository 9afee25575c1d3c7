package app.gallery.media;

import app.di.ActivityEntry;
import app.di.Dependencies;
import app.media.model.ActivityResultListener;
import app.media.model.MediaRepository;

import com.lanronex.galleryx.gallery.GalleryActivity;

import d4.F_2;

/**
 * kind 0 injects into a GalleryActivity; any other kind runs the compat delegate setup. With kind
 * 0, a host that is not a GalleryActivity fails the cast.
 */
public final class ActivityInitializer implements d.a_2 {
    public final int kind;
    public final h.i activity;

    public ActivityInitializer(h.i activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void a() {
        h.i host = this.activity;
        switch (this.kind) {
            case 0: {
                // Injects the gallery activity's dependencies once.
                GalleryActivity galleryActivity = (GalleryActivity) host;
                // The initialized flag keeps repeated calls from injecting twice.
                if (!galleryActivity.initialized) {
                    galleryActivity.initialized = true;
                    Dependencies container = ((ActivityEntry) (ComponentSource) galleryActivity.e()).dependencies;
                    galleryActivity.mediaRepository = (MediaRepository) container.repository.get();
                    galleryActivity.resultListeners = F_2.r(2, (ActivityResultListener) container.firstListener.get(), (ActivityResultListener) container.secondListener.get());
                }
                return;
            }
            default: {
                // Sets up the compat delegate with its saved state.
                h.n_2 delegate = host.l();
                delegate.a();
                ((P1.e_2) host.w.d).c("androidx:appcompat");
                delegate.c();
                return;
            }
        }
    }
}

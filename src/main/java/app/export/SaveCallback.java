/*
 * Adapts DetailBackCallback to DeleteProgressHost: show and hideQuietly toggle the progress
 * overlay, while hide leaves the screen only when the combined media map holds at most one entry.
 */
package app.export;

import android.view.View;
import androidx.navigation.fragment.NavHostFragment;
import app.nav.DeleteProgressHost;

import java.util.Map;

public final class SaveCallback implements DeleteProgressHost {
    public final DetailBackCallback callback;

    public SaveCallback(DetailBackCallback detailBackCallback) {
        this.callback = detailBackCallback;
    }

    @Override // app.nav.DeleteProgressHost
    public final void hide() {
        Map map = (Map) this.callback.galleryViewModel.combinedMedia.getValue();
        // A null map counts as size 0. With 0 or 1 entries the screen navigates up, and with 2 or
        // more it stays open.
        if ((map != null ? map.size() : 0) <= 1) {
            NavHostFragment.findNavController(this.callback.fragment).navigateUp();
        }
    }

    @Override // app.nav.DeleteProgressHost
    public final void hideQuietly() {
        // Unlike hide, this never navigates and only hides the overlay.
        this.callback.progressOverlay.setVisibility(View.GONE);
    }

    @Override // app.nav.DeleteProgressHost
    public final void show() {
        this.callback.progressOverlay.setVisibility(View.VISIBLE);
    }
}

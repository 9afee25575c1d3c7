package grid;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;

import com.lanronex.galleryx.gallery.grid.GridFragment;
import com.lanronex.galleryx.gallery.slideshow.SlideshowFragment;

import app.gallery.grid.GridViewModel;
import app.gallery.media.AllMediaView;
import app.nav.AnalyticsEvent;
import kotlin.collections.EmptySet;

/**
 * System back on a screen, chosen by kind: 0 on the grid (a GridFragment target) first leaves
 * selection mode, then a folder for all media, and otherwise lets the activity handle back; 1 on
 * the slideshow (a SlideshowFragment target) stops it, goes up and logs slideshow_nav_back.
 */
public final class BackPressedHandler extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    public BackPressedHandler(int kind, Object target) {
        super(true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handleOnBackPressed() {
        if (kind == 0) {
            GridFragment fragment = (GridFragment) target;
            GridViewModel gridViewModel = fragment.getGridViewModel();
            if (gridViewModel.hasSelection()) {
                gridViewModel.selectedUris.setValue(EmptySet.INSTANCE);
            } else if (!AllMediaView.ALL_MEDIA.equals(fragment.getMainViewModel().viewOption.getValue())) {
                // In a folder (or the trash), back returns to all media (the toolbar's back arrow too).
                fragment.getMainViewModel().viewOption.setValue(AllMediaView.ALL_MEDIA);
            } else {
                // Handing the press on: with this callback off for the call, the activity's own back runs.
                setEnabled(false);
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                setEnabled(true);
            }
        } else {
            SlideshowFragment fragment = (SlideshowFragment) target;
            fragment.stopSlideshow();
            NavHostFragment.findNavController(fragment).navigateUp();
            fragment.logWatchEvent(AnalyticsEvent.SLIDESHOW_NAV_BACK);
        }
    }
}

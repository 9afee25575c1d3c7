/*
 * Reacts to ViewPager2 page events in one of three ways, chosen by a kind code fixed at
 * construction, and target holds a different type for each kind. When the detail pager selects a
 * page, it stores the new index in the fragment's view model. It then uses the fragment's back
 * callback to hide the progress overlay, record the shown page, refresh the bottom bar's info row,
 * action button and favourite buttons, and attach a photo-loaded listener. The forwarding kind
 * passes every event to each callback in an ArrayList, in list order.
 */
package app.export;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.lanronex.galleryx.gallery.detail.DetailFragment;

import controls.Switchable;
import app.binding.BottomBarBinding;
import app.binding.DetailBinding;
import androidx.fragment.app.Fragment;
import app.media.model.MediaCommonData;
import app.media.model.MediaEntry;
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;
import kotlin.jvm.internal.Intrinsics;
import bindings.DetailLayoutBinding;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Map;

/**
 * Page change callback shared by several pagers: kind 0 follows the detail pager,
 * kind 1 disables a switchable, kind 2 forwards every event to a list of callbacks.
 */
public final class DetailPageDispatcher extends OnPageChangeCallback {
    /**
     * Selects the behaviour. onPageSelected treats any value other than 0 and 1 as forwarding, but
     * the scroll methods forward only when the value is exactly 2.
     */
    public final int kind;
    /**
     * Holds a DetailFragment for kind 0, a Switchable for kind 1 and an ArrayList of
     * OnPageChangeCallback for forwarding. A wrong type shows up as ClassCastException only when
     * an event arrives.
     */
    public final Object target;

    @Override
    public final void onPageSelected(int position) {
        switch (kind) {
            case 0:
                DetailFragment detailFragment = (DetailFragment) target;
                Map map = (Map) detailFragment.getViewModel().combinedMedia.getValue();
                boolean actionEnabled = false;
                // Does nothing until the combined media map holds at least one entry, so a null or
                // empty map leaves selectedIndex unchanged.
                if ((map != null ? map.size() : 0) > 0) {
                    detailFragment.getViewModel().selectedIndex.setValue(Integer.valueOf(position));
                    DetailLayoutBinding detailFragmentBinding = detailFragment.binding;
                    if (detailFragmentBinding != null) {
                        // If the binding is gone or no page fragment is found, the bar updates
                        // below are skipped, but the index above has already been stored.
                        Fragment currentFragment = DetailFragment.findCurrentFragment(detailFragment, (ViewPager2) detailFragmentBinding.viewPager);
                        if (currentFragment != null) {
                            DetailBackCallback detailBackCallback = detailFragment.backCallback;
                            if (detailBackCallback != null) {
                                // Assumes every page in this pager is a MediaPageFragment. Any
                                // other Page type throws ClassCastException here.
                                MediaPageFragment mediaPageFragment = (MediaPageFragment) currentFragment;
                                View view = detailBackCallback.progressOverlay;
                                // Hides (GONE) the progress overlay on every page change.
                                view.setVisibility(View.GONE);
                                detailBackCallback.currentPage = mediaPageFragment;
                                // Stays null unless the page is a MediaFragment, and while null
                                // the action-button check and the listener step below are skipped.
                                MediaFragment mediaFragment = null;
                                if (mediaPageFragment instanceof MediaFragment) {
                                    mediaFragment = (MediaFragment) mediaPageFragment;
                                }
                                MediaEntry currentItem = detailBackCallback.currentEntry();
                                MediaCommonData data;
                                boolean trashed;
                                // A missing entry or missing data counts as not trashed, so the
                                // info row stays visible.
                                if (currentItem != null && (data = currentItem.getData()) != null) {
                                    trashed = data.isTrashed;
                                } else {
                                    trashed = false;
                                }
                                // The info row is hidden for trashed items and shown for all
                                // others.
                                BottomBarBinding bottomBarBinding = detailBackCallback.bottomBar;
                                ((LinearLayout) bottomBarBinding.infoRow).setVisibility(trashed ? View.GONE : View.VISIBLE);
                                MediaEntry currentItem2 = detailBackCallback.currentEntry();
                                // The action button is enabled only when an entry exists, it is
                                // not on the SD card, the page is a PhotoViewFragment with a
                                // supported MIME type, and its image view already holds a
                                // drawable. Every other case leaves actionEnabled false.
                                if (currentItem2 != null && !currentItem2.getData().isOnSdCard && mediaFragment != null) {
                                    PhotoViewFragment photoViewFragment = (PhotoViewFragment) mediaFragment;
                                    if (photoViewFragment.isSupportedMimeType()) {
                                        DetailBinding detailBinding = photoViewFragment.binding;
                                        if ((detailBinding != null ? ((ImageView) detailBinding.imageView).getDrawable() : null) != null) {
                                            actionEnabled = true;
                                        }
                                    }
                                }
                                ((ImageView) bottomBarBinding.actionButton).setEnabled(actionEnabled);
                                // Each selection replaces the page's photo-loaded listener with a
                                // new BooleanSink bound to the back callback.
                                if (mediaFragment != null) {
                                    ((PhotoViewFragment) mediaFragment).photoLoadedListener = new BooleanSink(detailBackCallback, 1);
                                }
                                MediaEntry currentItem3 = detailBackCallback.currentEntry();
                                if (currentItem3 != null) {
                                    detailBackCallback.updateFavoriteButtons(currentItem3);
                                }
                                // Counts every selection that reaches this point, including repeat
                                // selections of the same page.
                                detailBackCallback.viewedItems++;
                            }
                        }
                    }
                    Intrinsics.checkNotNullParameter("the current position becomes #" + position, "msg");
                }
                return;
            case 1:
                ((Switchable) target).setEnabled(false);
                return;
            default:
                // The ArrayList iterator throws ConcurrentModificationException if the list
                // changes during the loop. That exception is rethrown as IllegalStateException
                // with the original kept as its cause.
                try {
                    for (OnPageChangeCallback callback : (ArrayList<OnPageChangeCallback>) target) {
                        callback.onPageSelected(position);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }

    public DetailPageDispatcher(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only the forwarding kind reacts to scroll offsets; kinds 0 and 1 ignore them.
        switch (this.kind) {
            case 2:
                try {
                    for (OnPageChangeCallback callback : (ArrayList<OnPageChangeCallback>) this.target) {
                        callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Kind 1 disables the switchable on any state change, just as it does on a selection. Kind
        // 0 ignores state changes.
        switch (this.kind) {
            case 1:
                ((Switchable) this.target).setEnabled(false);
                return;
            case 2:
                try {
                    for (OnPageChangeCallback callback : (ArrayList<OnPageChangeCallback>) this.target) {
                        callback.onPageScrollStateChanged(state);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    /**
     * Creates an empty forwarding dispatcher whose list starts with capacity three. Nothing is
     * forwarded until callbacks are added to the list held in target.
     */
    public DetailPageDispatcher() {
        this.kind = 2;
        this.target = new ArrayList<>(3);
    }
}

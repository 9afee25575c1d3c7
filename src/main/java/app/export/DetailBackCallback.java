/*
 * Drives the detail screen's bar buttons and back handling around the current media page. The
 * constructor binds the top and bottom bars found in the given frame layout, builds a separate
 * BottomBarBinding for media actions, stamps the start time and gives each button a
 * DetailClickListener with its own index from 0 to 9. handleOnBackPressed either routes back to
 * the cancel button or leaves the screen, and logEvent reports the time since construction with
 * viewedItems. updateFlag publishes a changed entry and hands persistence to PhotoRecordSync.
 * currentPage is the shared state: currentEntry, showNormalControls and, through them, the
 * favorite buttons depend on it.
 */
package app.export;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.BottomBarBinding;
import app.coroutines.AppScopes;
import app.gallery.media.GalleryViewModel;
import app.gallery.media2.MediaStoreRequester;
import app.media.model.MediaCommonData;
import app.media.model.MediaEntry;
import app.media.model.PhotoEntry;
import app.media.model.VideoEntry;
import app.nav.AnalyticsEvent;
import app.toolbar.TopBarBinding;
import kotlin.NoWhenBranchMatchedException;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanronex.galleryx.R;
import com.lanronex.galleryx.common.PullBackLayout;
import com.lanronex.galleryx.data.room.MediaDatabase;
import com.lanronex.galleryx.gallery.detail.DetailFragment;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Back callback for DetailFragment; also wires the top and bottom bar buttons
 * of the detail screen to DetailClickListener.
 */
public final class DetailBackCallback extends androidx.activity.OnBackPressedCallback {
    public final View progressOverlay;
    public final PullBackLayout pullBackLayout;
    public final ViewPager2 viewPager;
    public final MediaStoreRequester mediaUpdater;
    public final GalleryViewModel galleryViewModel;
    public final MediaDatabase mediaDatabase;
    public final DetailFragment fragment;
    public final TopBarBinding topBar;
    public final BottomBarBinding bottomBar;
    /**
     * Built from the fragment's context, the requester and the view model's analytics, unlike the
     * two bars, which are bound from the layout.
     */
    public final BottomBarBinding mediaActions;
    /**
     * Wall-clock start; logEvent subtracts it to get the reported view time.
     */
    public final long startTimeMs;
    /**
     * Read by currentEntry; while it is null, currentEntry returns null and showNormalControls
     * leaves the favorite buttons as they are.
     */
    public MediaPageFragment currentPage;
    /**
     * Reported as detail_viewed_items with every event that logEvent sends.
     */
    public int viewedItems;

    public DetailBackCallback(DetailFragment detailFragment, View view, FrameLayout frameLayout, PullBackLayout pullBackLayout, ViewPager2 viewPager2, MediaStoreRequester mediaStoreRequester, GalleryViewModel galleryViewModel, MediaDatabase mediaDatabase) {
        // Starts enabled; handleOnBackPressed disables it when leaving the screen.
        super(true);
        Intrinsics.checkNotNullParameter(mediaStoreRequester, "mediaUpdater");
        Intrinsics.checkNotNullParameter(galleryViewModel, "galleryViewModel");
        Intrinsics.checkNotNullParameter(mediaDatabase, "mediaDatabase");
        this.fragment = detailFragment;
        this.progressOverlay = view;
        this.pullBackLayout = pullBackLayout;
        this.viewPager = viewPager2;
        this.mediaUpdater = mediaStoreRequester;
        this.galleryViewModel = galleryViewModel;
        this.mediaDatabase = mediaDatabase;
        this.topBar = TopBarBinding.bind(frameLayout.findViewById(R.id.detailTopBar));
        this.bottomBar = BottomBarBinding.bind(frameLayout.findViewById(R.id.detailBottomBar));
        this.mediaActions = new BottomBarBinding(detailFragment.requireContext(), mediaStoreRequester, galleryViewModel.analytics);
        this.startTimeMs = System.currentTimeMillis();
        // Each button gets its own index, which DetailClickListener receives; the top bar uses 0
        // to 5 in the order back, cancel, confirm, favorite, unfavorite, edit.
        TopBarBinding topBarBinding = this.topBar;
        ((ImageView) topBarBinding.backButton).setOnClickListener(new DetailClickListener(this, 0));
        ((ImageView) topBarBinding.cancelButton).setOnClickListener(new DetailClickListener(this, 1));
        ((ImageView) topBarBinding.confirmButton).setOnClickListener(new DetailClickListener(this, 2));
        ((ImageView) topBarBinding.favoriteButton).setOnClickListener(new DetailClickListener(this, 3));
        ((ImageView) topBarBinding.unfavoriteButton).setOnClickListener(new DetailClickListener(this, 4));
        ((ImageView) topBarBinding.editButton).setOnClickListener(new DetailClickListener(this, 5));
        // The bottom bar uses 6 for action, 8 for share, 7 for delete and 9 for info; the index,
        // not the order of these lines, decides what DetailClickListener is given.
        BottomBarBinding bottomBarBinding = this.bottomBar;
        ((ImageView) bottomBarBinding.actionButton).setOnClickListener(new DetailClickListener(this, 6));
        ((ImageView) bottomBarBinding.shareButton).setOnClickListener(new DetailClickListener(this, 8));
        ((ImageView) bottomBarBinding.deleteButton).setOnClickListener(new DetailClickListener(this, 7));
        ((ImageView) bottomBarBinding.infoButton).setOnClickListener(new DetailClickListener(this, 9));
    }

    /**
     * Restores the default bar state: back, edit, share and delete are visible, cancel and confirm
     * are gone, and pull-back and swiping between pages are re-enabled.
     */
    public final void showNormalControls() {
        TopBarBinding topBarBinding = this.topBar;
        ((ImageView) topBarBinding.backButton).setVisibility(View.VISIBLE);
        ((ImageView) topBarBinding.cancelButton).setVisibility(View.GONE);
        ((ImageView) topBarBinding.editButton).setVisibility(View.VISIBLE);
        ((ImageView) topBarBinding.confirmButton).setVisibility(View.GONE);
        BottomBarBinding bottomBarBinding = this.bottomBar;
        ((ImageView) bottomBarBinding.shareButton).setVisibility(View.VISIBLE);
        ((ImageView) bottomBarBinding.deleteButton).setVisibility(View.VISIBLE);
        this.pullBackLayout.setEnabled(true);
        this.viewPager.setUserInputEnabled(true);
        // The favorite buttons depend on the entry, so they are refreshed only when a page is
        // current.
        MediaEntry mediaEntry = currentEntry();
        if (mediaEntry != null) {
            updateFavoriteButtons(mediaEntry);
        }
    }

    public final MediaEntry currentEntry() {
        MediaPageFragment mediaPageFragment = this.currentPage;
        if (mediaPageFragment != null) {
            return mediaPageFragment.getMediaEntry();
        }
        return null;
    }

    @Override
    public final void handleOnBackPressed() {
        if (!isEnabled()) {
            return;
        }
        // A visible cancel button means back acts as a tap on it; when the button is visible but
        // disabled, the press is consumed and nothing happens.
        ImageView imageView = (ImageView) this.topBar.cancelButton;
        if (imageView.getVisibility() == View.VISIBLE) {
            if (imageView.isEnabled()) {
                imageView.callOnClick();
            }
        } else {
            // The callback is disabled before forwarding so that the activity's back dispatch does
            // not route the press to this callback again.
            setEnabled(false);
            androidx.activity.ComponentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
            // The event is logged only on this path, after the activity handles back, and not when
            // cancel takes the press.
            logEvent(AnalyticsEvent.DETAIL_NAV_BACK);
        }
    }

    public final void logEvent(AnalyticsEvent analyticsEvent) {
        long currentTimeMillis = System.currentTimeMillis();
        FirebaseAnalytics firebaseAnalytics = this.galleryViewModel.analytics;
        // Nothing is logged when the view model has no analytics instance.
        if (firebaseAnalytics != null) {
            // View time is in whole seconds by integer division: 125,900 ms after construction
            // gives 125.
            app.analytics.AnalyticsLogger.logEvent(firebaseAnalytics, analyticsEvent, MapsKt.mapOf(new kotlin.Pair("detail_view_time_sec", Long.valueOf((currentTimeMillis - this.startTimeMs) / 1000)), new kotlin.Pair("detail_viewed_items", Integer.valueOf(this.viewedItems))));
        }
    }

    public final void updateFavoriteButtons(MediaEntry mediaEntry) {
        TopBarBinding topBarBinding = this.topBar;
        boolean isTrashed = mediaEntry.getData().isTrashed;
        ImageView favoriteButton = (ImageView) topBarBinding.favoriteButton;
        ImageView unfavoriteButton = (ImageView) topBarBinding.unfavoriteButton;
        // Trash overrides the favorite state and hides both buttons; otherwise exactly one of the
        // pair shows, chosen by isFavorite.
        if (isTrashed) {
            favoriteButton.setVisibility(View.GONE);
            unfavoriteButton.setVisibility(View.GONE);
        } else if (mediaEntry.getData().isFavorite) {
            favoriteButton.setVisibility(View.GONE);
            unfavoriteButton.setVisibility(View.VISIBLE);
        } else {
            favoriteButton.setVisibility(View.VISIBLE);
            unfavoriteButton.setVisibility(View.GONE);
        }
    }

    /*
     * Publishes a copy of the entry with the new flag value, then syncs the record in the background.
     */
    public final void updateFlag(MediaEntry mediaEntry, boolean value) {
        // Only photo and video entries are accepted; any other type throws
        // NoWhenBranchMatchedException before anything is published.
        MediaEntry updatedEntry;
        if (mediaEntry instanceof PhotoEntry) {
            updatedEntry = new PhotoEntry(MediaCommonData.copy(((PhotoEntry) mediaEntry).data, 0, 0, 0, value, 30719));
        } else {
            if (!(mediaEntry instanceof VideoEntry)) {
                throw new NoWhenBranchMatchedException();
            }
            // Same copy arguments as the photo branch, so both kinds change the same flag.
            updatedEntry = VideoEntry.copy((VideoEntry) mediaEntry, MediaCommonData.copy(((VideoEntry) mediaEntry).data, 0, 0, 0, value, 30719));
        }
        // updateMedia runs synchronously here, before the sync is even launched.
        GalleryViewModel galleryViewModel = this.galleryViewModel;
        galleryViewModel.getClass();
        galleryViewModel.updateMedia(CollectionsKt.listOf(updatedEntry));
        // PhotoRecordSync receives the original entry, not the copy, together with the new value;
        // it runs on AppScopes.io with the default start.
        BuildersKt.launch(AppScopes.io, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PhotoRecordSync(this, mediaEntry, value, null));
    }
}

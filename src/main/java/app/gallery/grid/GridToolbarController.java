/*
 * Keeps the grid screen's main toolbar and its selection toolbar consistent with the gallery and
 * grid view models. onCreate attaches click listeners to both toolbars, including the main
 * toolbar's title TextView, and onDestroy removes them. refreshToolbar rebuilds the main toolbar's
 * title, subtitle, navigation icon and menu visibility from the current view option and media
 * filter. updateSelectionToolbar sets the selection toolbar's count title and menu items from the
 * selected entries. updateSelectedFavorites changes favorites in memory, redraws the selection
 * toolbar, then starts the save on a background coroutine.
 */
package app.gallery.grid;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import app.coroutines.AppScopes;
import app.gallery.dao.GalleryComponent;
import app.gallery.media.AllMediaView;
import app.gallery.media.FilterOption;
import app.gallery.media.GalleryViewModel;
import app.gallery.media.MediaTypeFilter;
import app.gallery.media.ViewOption;
import app.gallery.media2.MediaStoreRequester;
import app.media.model.MediaEntry;
import app.media.model.MediaCommonData;
import app.media.model.PhotoEntry;
import app.media.model.VideoEntry;
import app.menu.ToolbarMenuListener;
import app.nav.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import app.analytics.AnalyticsLogger;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanronex.galleryx.R;
import com.lanronex.galleryx.data.room.MediaDatabase;
import com.lanronex.galleryx.gallery.grid.GridFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Lifecycle observer that sets toolbar listeners in onCreate, removes them in onDestroy, and keeps both toolbars
 * in step with the view models.
 */
public final class GridToolbarController implements androidx.lifecycle.DefaultLifecycleObserver {
    public final Context context;
    public final GridFragment fragment;

    /**
     * Toolbar used while items are selected; onCreate gives it its close and menu listeners, and
     * updateSelectionToolbar sets its title and items.
     */
    public final MaterialToolbar selectionToolbar;

    public final RecyclerView recyclerView;

    public final MediaDatabase mediaDatabase;


    public final View rootView;
    public final MaterialToolbar toolbar;

    public final GalleryViewModel galleryViewModel;
    public final GridViewModel gridViewModel;

    /**
     * Only passed on to the main toolbar's menu listener in onCreate.
     */
    public final MediaStoreRequester mediaUpdater;


    public GridToolbarController(GridFragment gridFragment, View view, MaterialToolbar materialToolbar, MaterialToolbar materialToolbar2, GalleryViewModel galleryViewModel, GridViewModel gridViewModel, MediaStoreRequester mediaStoreRequester, RecyclerView recyclerView, MediaDatabase mediaDatabase) {
        // Only these four are null-checked; the fragment is used at once below, so a null fragment
        // fails there.
        Intrinsics.checkNotNullParameter(galleryViewModel, "galleryViewModel");

        Intrinsics.checkNotNullParameter(gridViewModel, "gridViewModel");

        Intrinsics.checkNotNullParameter(mediaStoreRequester, "mediaUpdater");

        Intrinsics.checkNotNullParameter(mediaDatabase, "mediaDatabase");


        this.fragment = gridFragment;
        this.rootView = view;
        this.toolbar = materialToolbar;
        this.selectionToolbar = materialToolbar2;
        this.galleryViewModel = galleryViewModel;
        this.gridViewModel = gridViewModel;
        this.mediaUpdater = mediaStoreRequester;
        this.recyclerView = recyclerView;
        this.mediaDatabase = mediaDatabase;


        // requireContext throws if the fragment is not attached, so the controller must be built
        // after attach; the context is then cached for string and style lookups.
        this.context = gridFragment.requireContext();
    }

    /**
     * Static and given the controller explicitly; reads the current view option and filter,
     * falling back to ALL_MEDIA and MediaTypeFilter.ALL when either LiveData holds null. The title
     * is set before findTitleView runs, because that lookup matches child text against the
     * toolbar's title.
     */
    public static final void refreshToolbar(GridToolbarController gridToolbarController) {
        GalleryViewModel galleryViewModel = gridToolbarController.galleryViewModel;
        ViewOption viewOption = (ViewOption) galleryViewModel.viewOption.getValue();
        if (viewOption == null) {
            viewOption = AllMediaView.ALL_MEDIA;
        }
        Context context = gridToolbarController.context;
        Number titleRes = viewOption.titleRes;
        String title;
        // The string resource is used when titleRes is present; the option's plain title is used
        // when titleRes is null.
        if (titleRes == null || (title = context.getString(titleRes.intValue())) == null) {
            title = viewOption.title;
        }
        MaterialToolbar materialToolbar = gridToolbarController.toolbar;
        materialToolbar.setTitle(title);
        int textAppearance = viewOption.textAppearance;
        // The text appearance is applied only when a child TextView holding the title is found.
        TextView titleTextView = GridToolbarController.findTitleView(materialToolbar);
        if (titleTextView != null) {
            titleTextView.setTextAppearance(context, textAppearance);
        }
        FilterOption filterOption = (FilterOption) galleryViewModel.mediaFilter.getValue();
        Number labelRes = (filterOption == null ? MediaTypeFilter.ALL : filterOption).labelRes;
        String subtitle;
        // A null label resource gives an empty subtitle, which skips the subtitle listener and the
        // analytics event below.
        if (labelRes == null || (subtitle = context.getString(labelRes.intValue())) == null) {
            subtitle = "";
        }
        materialToolbar.setSubtitle(subtitle);
        CharSequence currentSubtitle = materialToolbar.getSubtitle();
        Intrinsics.checkNotNullExpressionValue(currentSubtitle, "getSubtitle(...)");
        // Only a non-empty subtitle gets a click listener (action 2, which opens the folder list)
        // and a GRID_SUBTITLE event; the event is logged on every refresh that shows a subtitle,
        // not when it is tapped.
        if (currentSubtitle.length() > 0) {
            // Look for the child TextView that shows the subtitle.
            int i = 0;
            View childAt;
            while (true) {
                if (i >= materialToolbar.getChildCount()) {
                    childAt = null;
                    break;
                }
                int i2 = i + 1;
                childAt = materialToolbar.getChildAt(i);
                // A null child within the counted range is reported as IndexOutOfBoundsException.
                if (childAt == null) {
                    throw new IndexOutOfBoundsException();
                }
                // Matching is by text rather than view identity, so the first TextView whose text
                // equals the subtitle is used.
                if (childAt instanceof TextView && Intrinsics.areEqual(((TextView) childAt).getText(), materialToolbar.getSubtitle())) {
                    break;
                }
                i = i2;
            }
            TextView subtitleView = (TextView) childAt;
            if (subtitleView != null) {
                subtitleView.setOnClickListener(new ToolbarClickListener(gridToolbarController, 2));
            }
            FirebaseAnalytics firebaseAnalytics = galleryViewModel.analytics;
            if (firebaseAnalytics != null) {
                AnalyticsLogger.logEvent(firebaseAnalytics, AnalyticsEvent.GRID_SUBTITLE, MapsKt.emptyMap());
            }
        }
        AllMediaView allMediaView = AllMediaView.ALL_MEDIA;
        // Any view option other than ALL_MEDIA gets a back arrow wired to action 3, which presses
        // back; ALL_MEDIA clears both the icon and the listener.
        if (!viewOption.equals(allMediaView)) {
            materialToolbar.setNavigationIcon(materialToolbar.getContext().getDrawable(R.drawable.ic_baseline_arrow_back_24));
            materialToolbar.setNavigationOnClickListener(new ToolbarClickListener(gridToolbarController, 3));
        } else {
            materialToolbar.setNavigationIcon(null);
            materialToolbar.setNavigationOnClickListener(null);
        }
        // Camera shows only for ALL_MEDIA; a trash view hides slideshow, settings and about and
        // shows trash info and empty trash. For example, a non-trash view other than ALL_MEDIA
        // shows slideshow, settings and about, but not camera.
        boolean isTrash = viewOption.isTrash();
        materialToolbar.getMenu().findItem(R.id.action_camera).setVisible(viewOption.equals(allMediaView));
        MenuItem findItem = materialToolbar.getMenu().findItem(R.id.action_slideshow);
        boolean notTrash = !isTrash;
        findItem.setVisible(notTrash);
        materialToolbar.getMenu().findItem(R.id.action_settings).setVisible(notTrash);
        materialToolbar.getMenu().findItem(R.id.action_about).setVisible(notTrash);
        materialToolbar.getMenu().findItem(R.id.action_trash_info).setVisible(isTrash);
        materialToolbar.getMenu().findItem(R.id.action_empty_trash).setVisible(isTrash);
    }

    /**
     * Start, resume, pause and stop need no work; only create and destroy attach and detach
     * listeners.
     */
    @Override
    public final void onStart(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public final void onResume(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public final void onPause(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public final void onStop(androidx.lifecycle.LifecycleOwner owner) {
    }

    /**
     * Removes each listener set in onCreate so the toolbars keep no reference to this controller after
     * this call.
     */
    @Override
    public final void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
            MaterialToolbar materialToolbar = this.toolbar;

            materialToolbar.setOnMenuItemClickListener(null);
            TextView findTitleView2 = GridToolbarController.findTitleView(materialToolbar);
            if (!(findTitleView2 == null)) {
                findTitleView2.setOnClickListener(null);
            }
            Toolbar toolbar = this.selectionToolbar;
            toolbar.setNavigationOnClickListener(null);

            toolbar.setOnMenuItemClickListener(null);
    }

    /**
     * Returns the first child TextView whose text equals the toolbar's current title, or null when
     * none matches. Callers use it to attach, clear or style the title, so it gives a result only
     * after a title has been set.
     */
    public static TextView findTitleView(MaterialToolbar materialToolbar) {
        int i = 0;
        while (true) {
            View childAt;
            if (i < materialToolbar.getChildCount()) {
                int i2 = i + 1;
                childAt = materialToolbar.getChildAt(i);
                if (childAt == null) {
                    throw new IndexOutOfBoundsException();
                }
                if (!(childAt instanceof TextView) || !Intrinsics.areEqual(((TextView) childAt).getText(), materialToolbar.getTitle())) {
                    i = i2;
                    continue;
                }
            } else {
                childAt = null;
            }
            return (TextView) childAt;
        }
    }

    @Override
    public final void onCreate(androidx.lifecycle.LifecycleOwner owner) {
            View view = this.rootView;
            GridFragment gridFragment = this.fragment;
            MaterialToolbar materialToolbar = this.toolbar;
            GalleryViewModel galleryViewModel = this.galleryViewModel;
            MediaStoreRequester mediaStoreRequester = this.mediaUpdater;
            materialToolbar.setOnMenuItemClickListener(new GalleryComponent(gridFragment, galleryViewModel, materialToolbar, view, mediaStoreRequester));
            // The title listener (action 0, scroll to top) is attached only if the title TextView
            // exists now; a title view that first appears later gets no listener from here.
            TextView findTitleView = GridToolbarController.findTitleView(materialToolbar);
            if (findTitleView != null) {
                findTitleView.setOnClickListener(new ToolbarClickListener(this, 0));
            }
            // Action 1 on the selection toolbar's navigation button logs the close and then
            // presses back.
            ToolbarClickListener listener = new ToolbarClickListener(this, 1);
            Toolbar toolbar = this.selectionToolbar;
            toolbar.setNavigationOnClickListener(listener);

            toolbar.setOnMenuItemClickListener(new ToolbarMenuListener(this, 3, toolbar));
    }

    /**
     * The title count is the size of selectionState, 0 when it is null, while the menu flags below
     * look at the entries from getSelectedItems.
     */
    public final void updateSelectionToolbar() {
        GridViewModel gridViewModel2 = this.gridViewModel;
        Set set = (Set) gridViewModel2.selectionState.getValue();
        int count = set != null ? set.size() : 0;
        String quantityString = this.fragment.getResources().getQuantityString(R.plurals.select_mode_toolbar_title, count, Integer.valueOf(count));
        MaterialToolbar materialToolbar = this.selectionToolbar;

            materialToolbar.setTitle(quantityString);
            Set selectedItems = gridViewModel2.getSelectedItems();
            // Slideshow is enabled when any selected entry is a PhotoEntry. For example, two
            // selected videos give a disabled item with icon alpha 96 of 255; adding one photo
            // enables it at alpha 255.
            boolean hasPhoto = false;
            Iterator it2 = selectedItems.iterator();
            while (it2.hasNext()) {
                if (((MediaEntry) it2.next()) instanceof PhotoEntry) {
                    hasPhoto = true;
                    break;
                }
            }
            // True when every selected item is already a favorite, or nothing is selected.
            boolean allFavorite = true;
            Iterator it = selectedItems.iterator();
            while (it.hasNext()) {
                if (!((MediaEntry) it.next()).getData().isFavorite) {
                    allFavorite = false;
                    break;
                }
            }
            MenuItem findItem = materialToolbar.getMenu().findItem(R.id.select_toolbar_slideshow);
            Intrinsics.checkNotNull(findItem);
            if (hasPhoto) {
                findItem.setEnabled(true);
                Drawable icon = findItem.getIcon();
                if (icon != null) {
                    icon.setAlpha(255);
                }
            } else {
                findItem.setEnabled(false);
                Drawable icon2 = findItem.getIcon();
                if (icon2 != null) {
                    icon2.setAlpha(96);
                }
            }
            ViewOption viewOption = (ViewOption) this.galleryViewModel.viewOption.getValue();
            // A null view option counts as not trash.
            boolean isTrash = viewOption != null ? viewOption.isTrash() : false;
            // Outside trash exactly one of these two shows: with any non-favorite item the first,
            // otherwise the second. With nothing selected allFavorite stays true, so the second
            // shows.
            materialToolbar.getMenu().findItem(R.id.select_toolbar_favorite).setVisible(!isTrash && !allFavorite);
            materialToolbar.getMenu().findItem(R.id.select_toolbar_unfavorite).setVisible(!isTrash && allFavorite);
            // In trash, only restore shows among these five items. For example, with 3 selected,
            // one of them not a favorite, outside trash: favorite, share and slideshow show, while
            // unfavorite and restore are hidden.
            materialToolbar.getMenu().findItem(R.id.select_toolbar_restore).setVisible(isTrash);
            materialToolbar.getMenu().findItem(R.id.select_toolbar_share).setVisible(!isTrash);
            materialToolbar.getMenu().findItem(R.id.select_toolbar_slideshow).setVisible(!isTrash);
    }

    /**
     * Writes favorite into a copy of each selected entry's data, pushes the copies to the gallery view
     * model, refreshes the toolbar, then starts background work.
     */
    public final void updateSelectedFavorites(boolean favorite) {
        GridViewModel gridViewModel2 = this.gridViewModel;
        Set set = (Set) gridViewModel2.selectionState.getValue();
        // A null selection state or an empty getSelectedItems result returns at once: nothing
        // changes and nothing is saved.
        if (set != null) {
            Set selectedItems = gridViewModel2.getSelectedItems();
            if (!selectedItems.isEmpty()) {
                Collection<MediaEntry> collection = selectedItems;
                List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(collection, 10));
                // Videos are copied from the existing VideoEntry with the new data, while photos
                // get a new PhotoEntry built from the new data alone.
                for (MediaEntry mediaEntry : collection) {
                    if (mediaEntry instanceof PhotoEntry) {
                        MediaCommonData mediaCommonData = ((PhotoEntry) mediaEntry).data;

                            mediaEntry = new PhotoEntry(MediaCommonData.copy(mediaCommonData, 0, 0, 0, favorite, 30719));

                    } else if (mediaEntry instanceof VideoEntry) {

                            VideoEntry videoEntry = (VideoEntry) mediaEntry;
                            MediaCommonData mediaCommonData2 = ((VideoEntry) mediaEntry).data;

                            mediaEntry = VideoEntry.copy(videoEntry, MediaCommonData.copy(mediaCommonData2, 0, 0, 0, favorite, 30719));

                    } else {
                        // Any other MediaEntry subtype throws here, before the view model is
                        // touched.
                        throw new NoWhenBranchMatchedException();
                    }
                    arrayList.add(mediaEntry);
                }
                // The in-memory update and the toolbar redraw happen synchronously first, and
                // saving runs later on AppScopes.background, so the screen shows the new state
                // before it is saved.
                this.galleryViewModel.updateMedia(arrayList);
                updateSelectionToolbar();

                // The background job gets the selection set read above and favorite, not the updated
                // copies.
                BuildersKt.launch(AppScopes.background, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveFavoritesJob(this, set, favorite));
            }
        }
    }
}

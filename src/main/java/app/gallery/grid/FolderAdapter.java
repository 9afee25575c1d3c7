/*
 * Shows media folders as RecyclerView rows. updateFolders turns the (Bucket, BucketStats) pairs
 * held in folders into DisplayFolder rows, which onBindViewHolder then draws. Rows are sorted by
 * the chained ItemComparator. Excluded folders are dropped unless mode is EDIT, and each row's
 * count follows the view model's media filter. While displayed is empty, a new list is installed
 * at once. Otherwise LoadFoldersSuspend diffs it on AppScopes.background and
 * FolderListUpdateSuspend installs it on AppScopes.main. Either way, the optional callbacks then
 * get refresh().
 */
package app.gallery.grid;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.coroutines.AppScopes;
import app.gallery.dao.DispatchHolder;
import app.gallery.media.BucketView;
import app.gallery.media.FilterOption;
import app.gallery.media.GalleryViewModel;
import app.gallery.media.MediaComparator;
import app.gallery.media.MediaTypeFilter;
import app.gallery.media.ViewOption;
import app.media.model.Bucket;
import app.media.model.BucketStats;
import app.nav.ViewUtils;
import app.photo.LoadListener;
import app.photo.PhotoThumbnailLoader;
import app.photo.SizedColorDrawable;

import com.lanronex.galleryx.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FolderAdapter extends RecyclerView.Adapter {
    /**
     * Orders the (Bucket, BucketStats) pairs in updateFolders before excluded folders are filtered
     * out.
     */
    public final ItemComparator comparator;
    public final GalleryViewModel galleryViewModel;
    public final PhotoThumbnailLoader imageLoader;
    /**
     * Source pairs of Bucket and BucketStats, as the casts in updateFolders and ItemComparator
     * require. Within this class only updateFolders reads it, so assigning it shows nothing until
     * that method runs.
     */
    public List folders;
    /**
     * The DisplayFolder list that getItemCount and onBindViewHolder read, cast to List at each
     * use. It is replaced whole, either in updateFolders or by FolderListUpdateSuspend.
     */
    public Object displayed;
    /**
     * Read only by updateFolders, so a change of mode shows after the next call.
     */
    public ViewMode mode;
    /**
     * May be null. When set, refresh() is called after each replacement of displayed.
     */
    public DispatchHolder callbacks;

    public FolderAdapter(GalleryViewModel galleryViewModel, PhotoThumbnailLoader imageLoader) {
        Intrinsics.checkNotNullParameter(galleryViewModel, "galleryViewModel");
        Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
        this.galleryViewModel = galleryViewModel;
        this.imageLoader = imageLoader;
        // Built innermost first, so MediaComparator(3) has the highest priority and the outer
        // ItemComparator(3) display-name check has the lowest.
        this.comparator = new ItemComparator(3, new ItemComparator(2, new ItemComparator(1, new ItemComparator(0, new MediaComparator(3)))));
        // Both lists start empty, so the first updateFolders call takes the direct install path
        // rather than diffing.
        this.folders = kotlin.collections.EmptyList.INSTANCE;
        this.displayed = kotlin.collections.EmptyList.INSTANCE;
        this.mode = ViewMode.VIEW;
    }

    @Override
    public final int getItemCount() {
        return ((List) this.displayed).size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
        DisplayFolder displayFolder = (DisplayFolder) ((List) this.displayed).get(position);
        Intrinsics.checkNotNullParameter(displayFolder, "folder");
        folderViewHolder.nameView.setText(displayFolder.displayName);
        // Uses the default locale's grouping; for example 1234 shows as "1,234" under US English.
        folderViewHolder.countView.setText(NumberFormat.getInstance().format(displayFolder.numEntries));
        folderViewHolder.editIndicator.setVisibility(displayFolder.isSelected ? View.VISIBLE : View.GONE);
        PhotoThumbnailLoader photoThumbnailLoader = folderViewHolder.imageLoader;
        Uri uri = displayFolder.thumbUri;
        ImageView thumb = folderViewHolder.thumbnail;
        photoThumbnailLoader.getClass();
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(thumb, "view");
        com.bumptech.glide.RequestManager requestManager = photoThumbnailLoader.requestManager;
        // Loads the thumbnail as a bitmap with no transition. Until the load lands, a 1x1 drawable
        // in the loader's placeholder colour shows instead of whatever the reused view showed
        // before.
        com.bumptech.glide.request.BaseRequestOptions request = requestManager.asBitmap().load(uri);
        ((com.bumptech.glide.RequestBuilder) request.placeholder(new SizedColorDrawable(photoThumbnailLoader.placeholderColor, 1, 1))).transition(com.bumptech.glide.GenericTransitionOptions.withNoTransition()).listener(new LoadListener("folder thumbnail", null)).into(thumb);

        // isVisible is null in VIEW mode, so the badge and the handle are both hidden and the
        // thumbnail stays fully opaque. In EDIT mode TRUE shows editBadge, and FALSE shows
        // dragHandle and dims the thumbnail to 30% alpha.
        Boolean vis = displayFolder.isVisible;
        folderViewHolder.editBadge.setVisibility(Intrinsics.areEqual(vis, Boolean.TRUE) ? View.VISIBLE : View.GONE);

        folderViewHolder.dragHandle.setVisibility(Intrinsics.areEqual(vis, Boolean.FALSE) ? View.VISIBLE : View.GONE);
        thumb.setAlpha(Intrinsics.areEqual(vis, Boolean.FALSE) ? 0.3f : 1.0f);

        // A new listener per bind captures this row's folder, and onViewRecycled removes it again.
        folderViewHolder.itemView.setOnClickListener(new FolderClickListener(folderViewHolder, displayFolder));

        ViewUtils.setVisible(folderViewHolder.checkMark, displayFolder.isOnSdCard);
        // The fixed bucket ids 100001 and 100002 each switch on their own icon; any other id hides
        // both.
        ViewUtils.setVisible(folderViewHolder.lockIcon, displayFolder.bucketId == 100001);
        ViewUtils.setVisible(folderViewHolder.selectedIcon, displayFolder.bucketId == 100002);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gallery_item_folder, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // Each holder gets its own DispatchHolder built with this adapter. FolderClickListener
        // calls it as onFolderSelected(bucketId).
        return new FolderViewHolder(inflate, this.imageLoader, new DispatchHolder(11, this));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
        Intrinsics.checkNotNullParameter(folderViewHolder, "holder");
        // Clears the thumbnail through the loader and drops the click listener, so the reused view
        // keeps neither the previous row's image load nor its folder.
        folderViewHolder.imageLoader.clear(folderViewHolder.thumbnail);
        folderViewHolder.itemView.setOnClickListener(null);
    }

    public final void updateFolders() {
        // In view mode the folder currently shown is marked as selected
        Integer selectedBucketId = null;
        // A selected id exists only in VIEW mode, and only when the current view option is a
        // BucketView with a non-null bucket. Otherwise no row is marked.
        if (this.mode == ViewMode.VIEW) {
            ViewOption viewOption = (ViewOption) this.galleryViewModel.viewOption.getValue();
            if (viewOption instanceof BucketView) {
                Bucket bucket = ((BucketView) viewOption).bucket;
                if (bucket != null) {
                    selectedBucketId = bucket.bucketId;
                }
            }
        }
        // Sorting comes before filtering, so both modes keep the same relative order of the
        // folders they show.
        Iterable sorted = (Iterable) CollectionsKt.sortedWith((Iterable) this.folders, this.comparator);
        ArrayList arrayList = new ArrayList();
        for (Object item : sorted) {
            // In EDIT every pair passes. In VIEW, pairs whose bucket is excluded are dropped.
            if (this.mode == ViewMode.EDIT || !((Bucket) ((kotlin.Pair) item).getFirst()).isExcluded) {
                arrayList.add(item);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (kotlin.Pair pair : (ArrayList<kotlin.Pair>) arrayList) {
            Bucket bucket = (Bucket) pair.getFirst();
            BucketStats stats = (BucketStats) pair.getSecond();
            // The filter is read again for each folder. For example, 12 photos and 3 videos give
            // 12 for IMAGES, 3 for VIDEOS and 15 for ALL or a null filter. Any other FilterOption
            // throws NoWhenBranchMatchedException.
            FilterOption filterOption = (FilterOption) galleryViewModel.mediaFilter.getValue();
            int numEntries;
            if (Intrinsics.areEqual(filterOption, MediaTypeFilter.IMAGES)) {
                numEntries = stats.numPhotos;
            } else if (Intrinsics.areEqual(filterOption, MediaTypeFilter.VIDEOS)) {
                numEntries = stats.numVideos;
            } else if (Intrinsics.areEqual(filterOption, MediaTypeFilter.ALL)) {
                numEntries = stats.numPhotos + stats.numVideos;
            } else if (filterOption == null) {
                numEntries = stats.numPhotos + stats.numVideos;
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            // isSelected is true only when this bucket's id equals the VIEW-mode selected id.
            // isVisible is !isExcluded boxed in EDIT, and null in VIEW.
            arrayList2.add(new DisplayFolder(bucket.bucketId, bucket.displayName, stats.lastMediaUri, numEntries, selectedBucketId != null && bucket.bucketId == selectedBucketId.intValue(), bucket.isOnSdCard, this.mode == ViewMode.EDIT ? Boolean.valueOf(!bucket.isExcluded) : null));
        }
        // With nothing shown there is nothing to diff against, so the list is installed directly
        // and a full rebind is requested.
        if (((List) this.displayed).isEmpty()) {
            this.displayed = arrayList2;
            notifyDataSetChanged();
            DispatchHolder callbacks = this.callbacks;
            if (callbacks != null) {
                callbacks.refresh();
            }
            return;
        }
        // displayed keeps its old value here. It changes only when FolderListUpdateSuspend runs on
        // AppScopes.main after the background diff.
        BuildersKt.launch(AppScopes.background, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFoldersSuspend(this, arrayList2, null));
    }
}

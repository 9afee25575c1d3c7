/*
 * Serves as the change callback for one source of a MediatorLiveData, with index naming the view
 * model value that changed: 0 buckets, 1 bucket stats, 2 media items, 3 buckets, 4 view option,
 * and any other index the filter option. Indices 0 and 1 rebuild the list of bucket and stats
 * pairs with pairBuckets, and the rest rebuild the filtered media map with filterMedia. The
 * changed value comes in as the argument, the other inputs are read from the view model, and
 * nothing is set until each of them is non-null. It calls setValue, so it must run on the main
 * thread.
 */
package app.gallery.media;

import android.net.Uri;

import androidx.lifecycle.MediatorLiveData;

import app.media.model.MediaEntry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StateUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final MediatorLiveData liveData;
    public final GalleryViewModel viewModel;

    public StateUpdater(GalleryViewModel viewModel, MediatorLiveData liveData, int i) {
        super(1);
        this.index = i;
        this.viewModel = viewModel;
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object value) {

        switch (this.index) {
            // Buckets changed: rebuild the bucket/stats pairs, but only once bucket stats
            // exist.
            case 0: {
                Map buckets = (Map) value;
                // A null buckets value throws here before stats are checked, while case 1 checks
                // its argument only once buckets exist.
                Intrinsics.checkNotNull(buckets);
                Map stats = (Map) this.viewModel.bucketStats.getValue();
                if (stats != null) {
                    // Equal lists are not set again, so observers of the pairs are not woken by a
                    // repeat.
                    ArrayList pairs = GalleryViewModel.pairBuckets(buckets, stats);
                    MediatorLiveData data = this.liveData;
                    // Pairs are set only when Intrinsics.areEqual returns false for the current and new list.
                    if (!Intrinsics.areEqual(data.getValue(), pairs)) {
                        data.setValue(pairs);
                    }
                }
                break;
            }
            // Bucket stats changed: same pairing, waiting until buckets exist.
            case 1: {
                Map stats = (Map) value;
                Map buckets = (Map) this.viewModel.buckets.getValue();
                if (buckets != null) {
                    Intrinsics.checkNotNull(stats);
                    ArrayList pairs = GalleryViewModel.pairBuckets(buckets, stats);
                    MediatorLiveData data = this.liveData;
                    if (!Intrinsics.areEqual(data.getValue(), pairs)) {
                        data.setValue(pairs);
                    }
                }
                break;
            }
            case 2: {
                List mediaItems = (List) value;
                GalleryViewModel viewModel = this.viewModel;
                Map buckets = (Map) viewModel.buckets.getValue();
                if (buckets != null) {
                    ViewOption viewOption = (ViewOption) viewModel.viewOption.getValue();
                    if (viewOption != null) {
                        FilterOption filterOption = (FilterOption) viewModel.mediaFilter.getValue();
                        if (filterOption != null) {
                            MediaEntry current = viewModel.getCurrentMedia();
                            // The selected uri is taken before filterMedia runs and before the new
                            // map is set, so the same item can be looked up in the rebuilt map.
                            Uri selectedUri = current != null ? current.getData().uri : null;
                            Intrinsics.checkNotNull(mediaItems);
                            LinkedHashMap filteredMedia = GalleryViewModel.filterMedia(
                                    viewModel,
                                    mediaItems,
                                    buckets,
                                    viewOption,
                                    filterOption);
                            // Keep the current media selected at its new position.
                            if (selectedUri != null) {
                                // The position is the uri's index among the new map's keys in
                                // insertion order; for example, keys u1, u2, u3 with u2 selected
                                // give index 1. If the uri was filtered out, indexOf yields -1 and
                                // the old index is left unchanged.
                                int index = CollectionsKt.indexOf(filteredMedia.keySet(), selectedUri);
                                if (index > -1) {
                                    // The index is set before the map, so selectedIndex observers
                                    // run while the live data still holds the old map.
                                    viewModel.selectedIndex.setValue(index);
                                }
                            }
                            // Unlike the pair cases, the filtered map is set even when it equals
                            // the current one.
                            this.liveData.setValue(filteredMedia);
                        }
                    }
                }
                break;
            }
            case 3: {
                Map buckets = (Map) value;
                GalleryViewModel viewModel = this.viewModel;
                List mediaItems = (List) viewModel.mediaItems.getValue();
                if (mediaItems != null) {
                    ViewOption viewOption = (ViewOption) viewModel.viewOption.getValue();
                    if (viewOption != null) {
                        FilterOption filterOption = (FilterOption) viewModel.mediaFilter.getValue();
                        if (filterOption != null) {
                            Intrinsics.checkNotNull(buckets);
                            LinkedHashMap filteredMedia = GalleryViewModel.filterMedia(
                                    viewModel,
                                    mediaItems,
                                    buckets,
                                    viewOption,
                                    filterOption);
                            this.liveData.setValue(filteredMedia);
                            // A bucket change clears the selection instead of keeping it, after
                            // the new map is set.
                            viewModel.selectedIndex.setValue(null);
                        }
                    }
                }
                break;
            }
            case 4: {
                ViewOption viewOption = (ViewOption) value;
                GalleryViewModel viewModel = this.viewModel;
                List mediaItems = (List) viewModel.mediaItems.getValue();
                if (mediaItems != null) {
                    Map buckets = (Map) viewModel.buckets.getValue();
                    if (buckets != null) {
                        FilterOption filterOption = (FilterOption) viewModel.mediaFilter.getValue();
                        if (filterOption != null) {
                            Intrinsics.checkNotNull(viewOption);
                            LinkedHashMap filteredMedia = GalleryViewModel.filterMedia(
                                    viewModel,
                                    mediaItems,
                                    buckets,
                                    viewOption,
                                    filterOption);
                            this.liveData.setValue(filteredMedia);
                            // The order matches case 3: the new map first, then the selection is
                            // cleared.
                            viewModel.selectedIndex.setValue(null);
                        }
                    }
                }
                break;
            }
            default: {
                // Any index other than 0 to 4 lands here and treats the value as a FilterOption,
                // so any other value fails the cast.
                FilterOption filterOption = (FilterOption) value;
                GalleryViewModel viewModel = this.viewModel;
                List mediaItems = (List) viewModel.mediaItems.getValue();
                if (mediaItems != null) {
                    Map buckets = (Map) viewModel.buckets.getValue();
                    if (buckets != null) {
                        ViewOption option = (ViewOption) viewModel.viewOption.getValue();
                        if (option != null) {
                            Intrinsics.checkNotNull(filterOption);
                            LinkedHashMap filteredMedia = GalleryViewModel.filterMedia(
                                    viewModel,
                                    mediaItems,
                                    buckets,
                                    option,
                                    filterOption);
                            this.liveData.setValue(filteredMedia);
                            viewModel.selectedIndex.setValue(null);
                        }
                    }
                }
                break;
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}

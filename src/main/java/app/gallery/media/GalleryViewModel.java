/*
 * Keeps the gallery's state in LiveData, with selection held as an index into the iteration order
 * of the combined media map. pairBuckets builds the list of bucket and stats pairs, and
 * filterMedia builds a uri-keyed map of the media that pass the exclusion, view and type rules;
 * neither static helper touches LiveData. getCurrentMedia turns the selected index into an entry,
 * and indexOfMedia goes the other way. updateMedia edits a copy of the raw list, publishes it to
 * mediaItems, which is a source of combinedMedia, and then starts a summary job on the IO scope.
 */
package app.gallery.media;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.layout.ThumbOffsetFunction;
import app.media.model.Bucket;
import app.media.model.BucketStats;
import app.media.model.MediaEntry;
import app.media.model.PhotoEntry;
import app.media.model.VideoEntry;
import app.coroutines.AppScopes;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanronex.galleryx.data.room.MediaDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Holds the raw media list, buckets, bucket stats and view and filter options as LiveData.
 * combinedMedia observes mediaItems, buckets, viewOption and mediaFilter, and combinedBuckets
 * observes buckets and bucketStats.
 */
public final class GalleryViewModel extends ViewModel {
    public final MediaDatabase database;
    public final MutableLiveData mediaItems;
    public final MutableLiveData buckets;
    public final MutableLiveData bucketStats;
    public final MutableLiveData selectedIndex;
    public final MutableLiveData viewOption;
    public final MutableLiveData mediaFilter;
    public final MutableLiveData loadState;
    /**
     * The constructor does not set this field, so it stays null until it is assigned from outside.
     */
    public FirebaseAnalytics analytics;
    public final MutableLiveData pendingUpdates;
    public final MediatorLiveData combinedMedia;
    public final MediatorLiveData combinedBuckets;

    public GalleryViewModel(MediaDatabase mediaDatabase) {
        Intrinsics.checkNotNullParameter(mediaDatabase, "database");
        this.database = mediaDatabase;
        this.mediaItems = new MutableLiveData();
        this.buckets = new MutableLiveData();
        this.bucketStats = new MutableLiveData();
        this.selectedIndex = new MutableLiveData();
        // View option, type filter and load state start with values, while mediaItems, buckets,
        // bucketStats, selectedIndex and pendingUpdates start unset.
        this.viewOption = new MutableLiveData(AllMediaView.ALL_MEDIA);
        this.mediaFilter = new MutableLiveData(MediaTypeFilter.ALL);
        this.loadState = new MutableLiveData(LoadState.UNINITIALIZED);
        this.pendingUpdates = new MutableLiveData();
        MediatorLiveData mediatorLiveData = new MediatorLiveData();
        // Each source gets its own StateUpdater with a distinct number: 2 to 5 here, and 0 and 1
        // for combinedBuckets. A change to a source runs the updater built for that source against
        // the mediator it was given.
        StateUpdater stateUpdater = new StateUpdater(this, mediatorLiveData, 2);
        mediatorLiveData.addSource(this.mediaItems, new ObserverAdapter(0, stateUpdater));
        StateUpdater stateUpdater2 = new StateUpdater(this, mediatorLiveData, 3);
        mediatorLiveData.addSource(this.buckets, new ObserverAdapter(0, stateUpdater2));
        StateUpdater stateUpdater3 = new StateUpdater(this, mediatorLiveData, 4);
        mediatorLiveData.addSource(this.viewOption, new ObserverAdapter(0, stateUpdater3));
        StateUpdater stateUpdater4 = new StateUpdater(this, mediatorLiveData, 5);
        mediatorLiveData.addSource(this.mediaFilter, new ObserverAdapter(0, stateUpdater4));
        this.combinedMedia = mediatorLiveData;
        MediatorLiveData mediatorLiveData2 = new MediatorLiveData();
        StateUpdater stateUpdater5 = new StateUpdater(this, mediatorLiveData2, 0);
        // buckets feeds both mediators, so a single bucket change reaches both combinedMedia and
        // combinedBuckets.
        mediatorLiveData2.addSource(this.buckets, new ObserverAdapter(0, stateUpdater5));
        StateUpdater stateUpdater6 = new StateUpdater(this, mediatorLiveData2, 1);
        mediatorLiveData2.addSource(this.bucketStats, new ObserverAdapter(0, stateUpdater6));
        this.combinedBuckets = mediatorLiveData2;
    }

    /**
     * Pairs each bucket with the stats stored in map2 under its bucketId, following map's value
     * order, and skips a bucket with no stats entry. For example, bucket A with id 1 and bucket B
     * with id 2, with stats only under 1, give one pair: A and its stats.
     */
    public static final ArrayList pairBuckets(Map map, Map map2) {
        Collection values = map.values();
        ArrayList arrayList = new ArrayList();
        Iterator it = values.iterator();
        while (it.hasNext()) {
            Bucket bucket = (Bucket) it.next();
            BucketStats bucketStats = (BucketStats) map2.get(bucket.bucketId);
            kotlin.Pair bucketPair = null;
            if (bucketStats != null) {
                bucketPair = new kotlin.Pair(bucket, bucketStats);
            }
            if (bucketPair != null) {
                arrayList.add(bucketPair);
            }
        }
        return arrayList;
    }

    /**
     * Filters in this order: excluded buckets, then the view option, then the media type. The
     * result is keyed by uri and keeps the input list's order.
     */
    public static final LinkedHashMap filterMedia(GalleryViewModel galleryViewModel, List list, Map map, ViewOption viewOption, FilterOption filterOption) {
        // Media in excluded buckets is left out.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Collects the buckets flagged isExcluded. Their map keys are then compared with each
        // entry's bucketId, so exclusion only works when map is keyed by bucket id.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (((Bucket) entry.getValue()).isExcluded) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        Set keySet = linkedHashMap.keySet();
        ArrayList arrayList2 = new ArrayList();
        Iterator objectIterator = list.iterator();
        while (objectIterator.hasNext()) {
            Object next = objectIterator.next();
            MediaEntry mediaEntry = (MediaEntry) next;
            if (!keySet.contains(mediaEntry.getData().bucketId)) {
                arrayList2.add(next);
            }
        }
        ArrayList arrayList3;
        // Neither AllMediaView nor ViewOption overrides equals, so only the ALL_MEDIA instance
        // itself takes this branch. That branch keeps every entry that is not trashed.
        if (Intrinsics.areEqual(viewOption, AllMediaView.ALL_MEDIA)) {
            arrayList3 = new ArrayList();
            Iterator objectIterator9 = arrayList2.iterator();
            while (objectIterator9.hasNext()) {
                Object next2 = objectIterator9.next();
                MediaEntry mediaEntry2 = (MediaEntry) next2;
                if (!mediaEntry2.getData().isTrashed) {
                    arrayList3.add(next2);
                }
            }
        } else {
            // A view option that fails the ALL_MEDIA check and is not a BucketView throws
            // NoWhenBranchMatchedException.
            if (!(viewOption instanceof BucketView)) {
                throw new NoWhenBranchMatchedException();
            }
            BucketView bucketView = (BucketView) viewOption;
            // Id 100001 keeps entries that are favorite and not trashed, and 100002 keeps only
            // trashed entries. Any other id keeps the untrashed entries whose bucketId equals it,
            // so trashed media appears only under 100002.
            switch (bucketView.bucket.bucketId) {
                // Favorites
                case 100001:
                    arrayList3 = new ArrayList();
                    Iterator objectIterator8 = arrayList2.iterator();

                    while (objectIterator8.hasNext()) {
                        Object next4 = objectIterator8.next();
                        MediaEntry mediaEntry3 = (MediaEntry) next4;
                        if (mediaEntry3.getData().isFavorite && !mediaEntry3.getData().isTrashed) {
                            arrayList3.add(next4);
                        }
                    }

                    break;
                // Trash
                case 100002:
                    arrayList3 = new ArrayList();
                    Iterator objectIterator4 = arrayList2.iterator();

                    while (objectIterator4.hasNext()) {
                        Object next3 = objectIterator4.next();
                        MediaEntry mediaEntry4 = (MediaEntry) next3;
                        if (mediaEntry4.getData().isTrashed) {
                            arrayList3.add(next3);
                        }
                    }

                    break;
                default:
                    arrayList3 = new ArrayList();
                    Iterator objectIterator2 = arrayList2.iterator();

                    while (objectIterator2.hasNext()) {
                        Object next6 = objectIterator2.next();
                        MediaEntry mediaEntry5 = (MediaEntry) next6;
                        if (mediaEntry5.getData().bucketId == bucketView.bucket.bucketId && !mediaEntry5.getData().isTrashed) {
                            arrayList3.add(next6);
                        }
                    }

                    break;
            }
        }

        // IMAGES keeps only PhotoEntry, VIDEOS keeps only VideoEntry, and ALL keeps everything.
        // Any other filter throws NoWhenBranchMatchedException.
        if (Intrinsics.areEqual(filterOption, MediaTypeFilter.IMAGES)) {
            ArrayList arrayList5 = new ArrayList();
            Iterator objectIterator7 = arrayList3.iterator();

            while (objectIterator7.hasNext()) {
                Object next5 = objectIterator7.next();
                if (next5 instanceof PhotoEntry) {
                    arrayList5.add(next5);
                }
            }

            arrayList3 = arrayList5;
        } else if (!Intrinsics.areEqual(filterOption, MediaTypeFilter.ALL)) {
            if (!Intrinsics.areEqual(filterOption, MediaTypeFilter.VIDEOS)) {
                throw new NoWhenBranchMatchedException();
            }
            ArrayList arrayList6 = new ArrayList();
            Iterator objectIterator6 = arrayList3.iterator();

            while (objectIterator6.hasNext()) {
                Object next7 = objectIterator6.next();
                if (next7 instanceof VideoEntry) {
                    arrayList6.add(next7);
                }
            }

            arrayList3 = arrayList6;
        }

        // The capacity comes from the filtered count through mapCapacity, which leaves room for
        // the load factor, and is never set below 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
        if (capacity < 16) {
            capacity = 16;
        }

        // An empty filtered list still yields an empty map, never null.
        LinkedHashMap destination = new LinkedHashMap(capacity);
        Iterator objectIterator5 = arrayList3.iterator();

        while (objectIterator5.hasNext()) {
            Object next8 = objectIterator5.next();
            // If a uri repeats, the later entry replaces the value but the key keeps its first
            // position.
            destination.put(((MediaEntry) next8).getData().uri, next8);
        }

        return destination;
    }

    public final MediaEntry getCurrentMedia() {
        // Returns null when no index is selected, when combinedMedia has no value, or when the
        // index is not below the map's size.
        Integer selectedIndex = getSelectedIndex();
        MediaEntry mediaEntry = null;
        if (selectedIndex != null) {
            int intValue = selectedIndex.intValue();
            Map map = (Map) this.combinedMedia.getValue();
            if (map != null) {
                Collection values = map.values();
                // The size check rules out indexes past the end. A values view that is a List is
                // indexed directly; otherwise the loop walks the iterator, counting until the
                // counter equals the index.
                if (values != null && values.size() > intValue) {
                    Iterable iterable = values;
                    boolean isList = iterable instanceof List;
                    Object element;
                    lookup: {
                        if (isList) {
                            element = ((List) iterable).get(intValue);
                        } else {
                            ThumbOffsetFunction thumbOffsetFunction = new ThumbOffsetFunction(intValue, 2);
                            if (!isList) {
                                if (intValue < 0) {
                                    thumbOffsetFunction.invoke(intValue);
                                    throw null;
                                }
                                Iterator objectIterator = iterable.iterator();
                                int counter = 0;
                                while (objectIterator.hasNext()) {
                                    element = objectIterator.next();
                                    int nextCounter = counter + 1;
                                    if (intValue == counter) {
                                        break lookup;
                                    }
                                    counter = nextCounter;
                                }
                                thumbOffsetFunction.invoke(intValue);
                                throw null;
                            }
                            List list = (List) iterable;
                            if (intValue < 0 || intValue > CollectionsKt.getLastIndex(list)) {
                                thumbOffsetFunction.invoke(intValue);
                                throw null;
                            }
                            element = list.get(intValue);
                        }
                    }
                    mediaEntry = (MediaEntry) element;
                }
            }
        }

        return mediaEntry;
    }

    public final Integer getSelectedIndex() {
        return (Integer) this.selectedIndex.getValue();
    }

    /**
     * Position of the media's uri among combinedMedia's keys. This is the same order
     * getCurrentMedia indexes, and it is -1 when combinedMedia has no value.
     */
    public final int indexOfMedia(MediaEntry media) {
        // Also returns -1 when the uri is not among the keys, since indexOf reports a miss that
        // way. For example, with keys u1, u2, u3, a media entry with uri u3 gives 2, and
        // getCurrentMedia with selected index 2 returns the entry stored under u3.
        Intrinsics.checkNotNullParameter(media, "media");
        Map map = (Map) this.combinedMedia.getValue();
        if (map != null) {
            Set keys = map.keySet();
            if (keys != null) {
                return CollectionsKt.indexOf(keys, media.getData().uri);
            }
        }

        return -1;
    }

    /**
     * Swaps in each given item for the entry with the same uri. Items with no match are
     * dropped, not appended. Does nothing while mediaItems has no value.
     */
    public final void updateMedia(Collection items) {
        MutableLiveData mutableLiveData = this.mediaItems;
        List list = (List) mutableLiveData.getValue();
        if (list != null) {
            // Works on a copy so the list held by mediaItems is never modified in place; the new
            // list is published as a whole.
            ArrayList list2 = (ArrayList) CollectionsKt.toMutableList((Collection) list);
            for (MediaEntry mediaEntry : (Collection<MediaEntry>) items) {
                Iterator objectIterator = list2.iterator();
                // i counts the entries passed, so on a match it holds the matched position.
                // Running out without a match sets it to -1, and nothing is written.
                int i = 0;
                while (true) {
                    if (objectIterator.hasNext()) {
                        // Only the first entry with a matching uri is replaced.
                        if (!Intrinsics.areEqual(((MediaEntry) objectIterator.next()).getData().uri, mediaEntry.getData().uri)) {
                            i++;
                            continue;
                        }
                    } else {
                        i = -1;
                    }

                    if (i != -1) {
                        // For example, with the list a, b, c and an item b2 whose uri equals b's,
                        // b2 is written at position 1, giving a, b2, c. If items holds two entries
                        // with the same uri, the later one overwrites the earlier at that
                        // position.
                        list2.set(i, mediaEntry);
                    }
                    break;
                }
            }

            // setValue is LiveData's main-thread setter, so updateMedia must be called on the main
            // thread.
            mutableLiveData.setValue(list2);
            // The job starts only when mediaItems had a value. An empty items collection still
            // republishes an unchanged copy and still starts the job.
            BuildersKt.launch(AppScopes.io, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SummaryUpdater(this, null));
        }
    }
}

/*
 * Keeps the gallery's media list, album maps, current position and filter choices as LiveData, and
 * derives two views from them: a uri-keyed map of media and a list of album/detail pairs.
 * mediaByUri is a mediator fed by mediaItems, albums, filter and mediaType, and albumPairs is a
 * mediator fed by albums and albumDetails. Position-based lookups such as getCurrentMedia and
 * indexOfMedia read the current value of mediaByUri in its iteration order. updateMedia writes
 * replacements back into mediaItems and then starts an UpdateMediaTask in the application scope.
 */
package com.lanronex.galleryx.gallery;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanronex.galleryx.data.room.MediaDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.AppScope;

import base.NoBranchMatchedException;
import base.ValuePair;

import checks.Checks;

import collections.IndexFallback;
import collections.IterableExtensions;
import collections.IterableSizes;

import filter.AlbumFilter;
import filter.MediaSourceObserver;
import filter.MediaTypeFilter;
import filter.UpdateMediaTask;

import lists.ListExtensions;

import model.Album;
import model.AlbumDetail;
import model.ImageMedia;
import model.Media;
import model.VideoMedia;

import runtime.Builders;

public final class GalleryViewModel extends ViewModel {

    public FirebaseAnalytics analytics;
    public final MediaDatabase database;
    public final MutableLiveData<List<Media>> mediaItems = new MutableLiveData<>();
    public final MutableLiveData<Map<Integer, Album>> albums = new MutableLiveData<>();
    public final MutableLiveData<Map<Integer, AlbumDetail>> albumDetails = new MutableLiveData<>();
    /**
     * Position into the values of mediaByUri; holds no value until something sets it, and
     * getCurrentMedia treats that as no selection.
     */
    public final MutableLiveData<Integer> currentIndex = new MutableLiveData<>();
    public final MutableLiveData<AlbumFilter> filter;
    public final MutableLiveData<MediaTypeFilter> mediaType;
    public final MutableLiveData<GallerySort> sort;
    public final LiveData<Map<Uri, Media>> mediaByUri;
    public final LiveData<List<ValuePair<Album, AlbumDetail>>> albumPairs;

    // Pairs every album with its detail; albums without a detail are skipped.
    public static final List<ValuePair<Album, AlbumDetail>> zipAlbums(Map<Integer, Album> map, Map<Integer, AlbumDetail> map2) {
        // Pair order follows the iteration order of the album map; for albums with ids 1 and 2 and
        // details only for 2, the result is the single pair of album 2 and its detail.
        Collection<Album> albumList = map.values();
        ArrayList arrayList = new ArrayList();
        Iterator it = albumList.iterator();
        while (true) {
            ValuePair pair = null;
            if (!it.hasNext()) {
                return arrayList;
            }
            Album album = (Album) it.next();
            // The detail is looked up by the album's own id, not by its key in the album map.
            AlbumDetail detail = (AlbumDetail) map2.get(Integer.valueOf(album.id));
            if (detail != null) {
                pair = new ValuePair(album, detail);
            }
            if (pair != null) {
                arrayList.add(pair);
            }
        }
    }

    // Drops media of hidden albums, then applies the album filter and the media type filter.
    public static final Map<Uri, Media> filterMedia(GalleryViewModel galleryViewModel, List<? extends Media> list,
            Map<Integer, Album> map, AlbumFilter albumFilter, MediaTypeFilter mediaTypeFilter) {
        // First gathers the albums marked hidden, keeping their map keys.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : map.entrySet()) {
            if (((Album) entry.getValue()).hidden) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        Set albumList = linkedHashMap.keySet();
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            // A media item is dropped when its bucketId matches the key of any hidden album,
            // whatever the later filters choose.
            if (!albumList.contains(Integer.valueOf(((Media) obj).getInfo().bucketId))) {
                arrayList.add(obj);
            }
        }
        // With the All filter, everything left that is not trashed is kept.
        if (Checks.areEqual(albumFilter, AlbumFilter.All.INSTANCE)) {
            ArrayList arrayList2 = new ArrayList();
            for (Object obj2 : arrayList) {
                if (!((Media) obj2).getInfo().trashed) {
                    arrayList2.add(obj2);
                }
            }
            arrayList = arrayList2;
        } else if (albumFilter instanceof AlbumFilter.ByAlbum) {
            AlbumFilter.ByAlbum byAlbum = (AlbumFilter.ByAlbum) albumFilter;
            switch (byAlbum.album.id) {
                // Album id 100001 keeps only items that are favorite and not trashed.
                case 100001:
                    ArrayList arrayList3 = new ArrayList();
                    for (Object obj3 : arrayList) {
                        Media media = (Media) obj3;
                        if (media.getInfo().favorite && !media.getInfo().trashed) {
                            arrayList3.add(obj3);
                        }
                    }
                    arrayList = arrayList3;
                    break;
                // Album id 100002 keeps only trashed items, the one branch that does not exclude
                // them.
                case 100002:
                    ArrayList arrayList4 = new ArrayList();
                    for (Object obj4 : arrayList) {
                        if (((Media) obj4).getInfo().trashed) {
                            arrayList4.add(obj4);
                        }
                    }
                    arrayList = arrayList4;
                    break;
                // Any other album id keeps items whose bucketId equals that id and that are not
                // trashed.
                default:
                    ArrayList arrayList5 = new ArrayList();
                    for (Object obj5 : arrayList) {
                        Media media2 = (Media) obj5;
                        if (media2.getInfo().bucketId == byAlbum.album.id && !media2.getInfo().trashed) {
                            arrayList5.add(obj5);
                        }
                    }
                    arrayList = arrayList5;
                    break;
            }
        } else {
            // An AlbumFilter that is neither All nor ByAlbum is rejected with an exception.
            throw new NoBranchMatchedException();
        }
        // Images keeps ImageMedia only, Videos keeps VideoMedia only, All leaves the list as it
        // is, and any other value throws.
        if (Checks.areEqual(mediaTypeFilter, MediaTypeFilter.Images.INSTANCE)) {
            ArrayList arrayList6 = new ArrayList();
            for (Object obj6 : arrayList) {
                if (obj6 instanceof ImageMedia) {
                    arrayList6.add(obj6);
                }
            }
            arrayList = arrayList6;
        } else if (!Checks.areEqual(mediaTypeFilter, MediaTypeFilter.All.INSTANCE)) {
            if (Checks.areEqual(mediaTypeFilter, MediaTypeFilter.Videos.INSTANCE)) {
                ArrayList arrayList7 = new ArrayList();
                for (Object obj7 : arrayList) {
                    if (obj7 instanceof VideoMedia) {
                        arrayList7.add(obj7);
                    }
                }
                arrayList = arrayList7;
            } else {
                throw new NoBranchMatchedException();
            }
        }
        List<Media> result = arrayList;
        // The size hint is the list size, or 10 for a non-collection, and the capacity is never
        // below 16.
        int capacity = Builders.mapCapacity(IterableSizes.collectionSizeOrDefault(result, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        Map destination = new LinkedHashMap(capacity);
        for (Object item : result) {
            // Insertion order keeps the filtered order; if two items share a uri, the later one
            // replaces the value but the key keeps its first position.
            destination.put(((Media) item).getUri(), item);
        }
        return destination;
    }

    public GalleryViewModel(MediaDatabase database) {
        // A null database fails here, before any LiveData is created.
        Checks.checkNotNullParameter(database, "database");
        this.database = database;
        // Both filters start at All, so filterMedia never sees a missing filter from the initial
        // state.
        this.filter = new MutableLiveData<>(AlbumFilter.All.INSTANCE);
        this.mediaType = new MutableLiveData<>(MediaTypeFilter.All.INSTANCE);

        // Unlike the filters, sort starts with no value.
        this.sort = new MutableLiveData<>();

        MediatorLiveData<Map<Uri, Media>> media = new MediatorLiveData<>();
        // Each source gets its own observer, built with this view model, the mediator and a
        // distinct integer code from 0 to 5 across both mediators.
        media.addSource(mediaItems, new MediaSourceObserver(this, media, 0));
        media.addSource(albums, new MediaSourceObserver(this, media, 1));
        media.addSource(filter, new MediaSourceObserver(this, media, 2));
        media.addSource(mediaType, new MediaSourceObserver(this, media, 3));
        this.mediaByUri = media;

        // This local shadows the albums field, so the sources below name the fields through this.
        MediatorLiveData<List<ValuePair<Album, AlbumDetail>>> albums = new MediatorLiveData<>();
        albums.addSource(this.albums, new MediaSourceObserver(this, albums, 4));
        albums.addSource(this.albumDetails, new MediaSourceObserver(this, albums, 5));
        this.albumPairs = albums;
    }

    /**
     * Returns null when there is no current index, no published map, or the index is at or beyond
     * the number of values.
     */
    public final Media getCurrentMedia() {
        Integer currentIndex = getCurrentIndex();
        if (currentIndex == null) {
            return null;
        }
        int i = currentIndex.intValue();
        Map<Uri, Media> map = mediaByUri.getValue();
        Collection<Media> values = map == null ? null : map.values();
        // Only the upper bound is checked here; a negative index goes on to the lookup below.
        if (values == null || values.size() <= i) {
            return null;
        }
        Checks.checkNotNullParameter(values, "<this>");
        // Values that are a List are read by index; other collections are walked in iteration
        // order.
        boolean isList = values instanceof List;
        Object element;
        found:
        {
            if (isList) {
                element = ((List) values).get(i);
            } else {
                // Walks the values when they cannot be indexed directly.
                IndexFallback fallback = new IndexFallback(i);
                Checks.checkNotNullParameter(values, "<this>");
                Checks.checkNotNullParameter(fallback, "defaultValue");
                if (!isList) {
                    if (i < 0) {
                        fallback.invoke(i);
                        throw null;
                    }
                    Iterator<Media> iterator = values.iterator();
                    int position = 0;
                    // Counts positions from 0 and stops at the match; for i = 2 the third value is
                    // returned.
                    while (iterator.hasNext()) {
                        element = iterator.next();
                        int next = position + 1;
                        if (i == position) {
                            break found;
                        }
                        position = next;
                    }
                    fallback.invoke(i);
                    throw null;
                }
                List<Media> list = (List) values;
                if (i < 0 || i > ListExtensions.lastIndex(list)) {
                    fallback.invoke(i);
                    throw null;
                }
                element = list.get(i);
            }
        }
        return (Media) element;
    }

    /**
     * Reads the LiveData directly, so the result is null until a value has been set.
     */
    public final Integer getCurrentIndex() {
        return currentIndex.getValue();
    }

    /**
     * Looks up the last published map; returns null both when no map exists yet and when the uri
     * is absent.
     */
    public final Media findByUri(Uri uri) {
        Checks.checkNotNullParameter(uri, "uri");
        Map<Uri, Media> map = mediaByUri.getValue();
        if (map == null) {
            return null;
        }
        return map.get(uri);
    }

    /**
     * The index is the uri's position among the map's keys, which matches the position
     * getCurrentMedia uses.
     */
    public final int indexOfMedia(Media media) {
        Map<Uri, Media> map = mediaByUri.getValue();
        // Stays -1 when no map has been published.
        int index = -1;
        if (map != null) {
            Set<Uri> keySet = map.keySet();
            if (keySet != null) {
                index = IterableExtensions.indexOf(keySet, media.getUri());
            }
        }
        return index;
    }

    // Replaces the stored items that share a uri with the given ones.
    public final void updateMedia(Collection<? extends Media> collection) {
        // Does nothing, not even launching the task, when mediaItems has never been set.
        List<Media> list = this.mediaItems.getValue();
        final List<Media> mutableList = list == null ? null : IterableExtensions.toMutableList(list);
        if (mutableList == null) {
            return;
        }
        // Each update replaces the first stored item with an equal uri; updates with no match are
        // ignored.
        for (Media updateItem : collection) {
            Iterator iterator = mutableList.iterator();
            int index = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                } else if (Checks.areEqual(((Media) iterator.next()).getUri(), updateItem.getUri())) {
                    break;
                } else {
                    index++;
                }
            }
            if (index != -1) {
                mutableList.set(index, updateItem);
            }
        }
        // setValue is the main-thread LiveData setter, so this method must run on the main thread.
        this.mediaItems.setValue(mutableList);
        // The background task is started only after the new list is published.
        Builders.launch(AppScope.scope, null, 0, new UpdateMediaTask(this, null), 3, null);
    }
}

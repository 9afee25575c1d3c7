/*
 * Background job that turns the uri-keyed media map into the grid's list. It builds one
 * SectionHeader per calendar day holding that day's uris, plus one grid item per media entry.
 * These are merged, sorted with MediaComparator(4) and posted to the items mediator. A Firebase
 * Performance trace times the work and records num_items as headers plus items. When the mediator
 * held no list, or an empty one, before this run, a PrefetchJob on the io scope loads the new
 * headers' date labels.
 */
package app.gallery.grid;

import android.net.Uri;

import com.google.firebase.perf.metrics.Trace;

import java.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.google.firebase.perf.FirebasePerformance;
import app.coroutines.AppScopes;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import app.gallery.media.MediaComparator;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import app.mapping.MediaItems;
import app.media.model.MediaEntry;
import app.nav.ViewUtils;
import kotlin.Unit;

public final class PrepareGridItemsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read for the previous list's size and written with postValue, because this job runs off the
     * main thread.
     */
    public final androidx.lifecycle.MediatorLiveData itemsMediator;
    public final Map media;
    /**
     * Taken by GridObserver at launch time, so the logged duration includes time spent waiting to
     * start.
     */
    public final long startTime;
    public final GridViewModel viewModel;

    public PrepareGridItemsJob(androidx.lifecycle.MediatorLiveData mediator, Map map, long startTime, GridViewModel gridViewModel, Continuation continuation) {
        super(2, continuation);
        this.itemsMediator = mediator;
        this.media = map;
        this.startTime = startTime;
        this.viewModel = gridViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PrepareGridItemsJob(this.itemsMediator, this.media, this.startTime, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PrepareGridItemsJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int size;
        ResultKt.throwOnFailure(obj);
        FirebasePerformance.getInstance();
        Trace trace = Trace.create("prepare_grid_items");
        trace.start();
        androidx.lifecycle.MutableLiveData itemsLiveData = this.itemsMediator;
        // Measured before the new list is posted, so it reflects the previous build. On the first
        // build the value is null, giving 0, so the prefetch runs; a later rebuild over 500 items
        // skips it.
        List list = (List) itemsLiveData.getValue();
        if (list == null) {
            size = 0;
        } else {
            size = list.size();
        }
        Map map = this.media;
        Iterable values = (Iterable) map.values();
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(values, 10));
        // The initial capacity is derived from the entry count and never goes below 16, so small
        // maps start at the default size.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        // Day of each media item, keyed by its uri.
        LinkedHashMap dayByUri = new LinkedHashMap<>(initialCapacity);
        for (MediaEntry mediaEntry : (Iterable<MediaEntry>) values) {
            // Keyed by uri, so each uri appears once; LinkedHashMap keeps the media map's
            // iteration order.
            dayByUri.put(mediaEntry.getData().uri, ViewUtils.truncateToDay(mediaEntry.getInstant()));
        }
        Iterable entries = dayByUri.entrySet();
        Intrinsics.checkNotNullParameter(entries, "<this>");
        // Entries grouped by day.
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        for (Object next : entries) {
            ZonedDateTime keySelector = (ZonedDateTime) ((Map.Entry) next).getValue();
            Object obj2 = linkedHashMap.get(keySelector);
            if (obj2 == null) {
                obj2 = new ArrayList<>();
                linkedHashMap.put(keySelector, obj2);
            }
            ((List) obj2).add(next);
        }
        // Uris grouped by day.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap<>(MapsKt.mapCapacity(linkedHashMap.size()));
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            Object key = entry.getKey();
            Iterable iterable2 = (Iterable) (List) entry.getValue();
            ArrayList collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            for (Map.Entry entry2 : (Iterable<Map.Entry>) iterable2) {
                collection.add((Uri) entry2.getKey());
            }
            linkedHashMap2.put(key, collection);
        }
        ArrayList headers = new ArrayList<>(linkedHashMap2.size());
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
            // Exactly one header per distinct day, so the header count equals the number of
            // distinct days.
            headers.add(new SectionHeader((ZonedDateTime) entry.getKey(), (List) entry.getValue()));
        }

        Iterable values3 = (Iterable) map.values();
        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values3, 10));
        for (MediaEntry mediaEntry2 : (Iterable<MediaEntry>) values3) {
            items.add(MediaItems.toGridItem(mediaEntry2));
        }
        // The final order comes from MediaComparator(4) alone. sortedWith is stable, so putting
        // headers before items only breaks ties between elements the comparator treats as equal.
        itemsLiveData.postValue(CollectionsKt.sortedWith(CollectionsKt.plus(headers, items), new MediaComparator(4)));
        int headerCount = headers.size();
        // Example: media spread over 3 days with 10 entries records 13.
        trace.putMetric("num_items", items.size() + headerCount);
        trace.stop();
        Intrinsics.checkNotNullParameter("Creating grid items done. It takes " + (System.currentTimeMillis() - this.startTime) + " ms", "msg");
        // Prefetch runs only on a build that replaced a null or empty list, so label warming is
        // not repeated on every media change.
        if (size == 0) {
            BuildersKt.launch(AppScopes.io, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrefetchJob(headers, this.viewModel, null));
        }
        return Unit.INSTANCE;
    }
}

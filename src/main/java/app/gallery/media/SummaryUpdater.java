/*
 * Runs as a coroutine body for the view model. It takes a mutable copy of the current bucket
 * stats, selects favorite, non-trashed media, and posts the copy with summary entry 100001 added
 * or replaced, or with that entry removed. Nothing happens while bucket stats are still null, and
 * nothing is posted when no media qualifies and no summary entry exists. create returns a fresh
 * instance for the same view model, and invoke runs its body at once.
 */
package app.gallery.media;

import androidx.lifecycle.MutableLiveData;

import java.time.Instant;

import app.media.model.BucketStats;
import app.media.model.MediaEntry;
import app.media.model.PhotoEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

/**
 * Recomputes the summary entry under id 100001 in the bucket stats map from the visible media, or
 * removes it when none is visible.
 */
public final class SummaryUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final GalleryViewModel viewModel;

    public SummaryUpdater(GalleryViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new SummaryUpdater(viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SummaryUpdater updater = (SummaryUpdater) this.create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        updater.invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        GalleryViewModel viewModel = this.viewModel;
        Map stats = (Map) viewModel.bucketStats.getValue();
        if (stats != null) {
            // Edits are made on the map returned by toMutableMap, which is then pushed back whole.
            Map updatedStats = MapsKt.toMutableMap(stats);

            List mediaItems = (List) viewModel.mediaItems.getValue();
            List visibleItems;
            if (mediaItems != null) {
                ArrayList filtered = new ArrayList<>();
                visibleItems = filtered;
                for (Object element : mediaItems) {
                    MediaEntry it = (MediaEntry) element;
                    // An entry counts only if it is a favorite and not in the trash.
                    if (it.getData().isFavorite && !it.getData().isTrashed) {
                        filtered.add(element);
                    }
                }
            } else {
                // With no media items the visible list is empty, which removes any summary entry
                // below.
                visibleItems = kotlin.collections.EmptyList.INSTANCE;
            }

            MutableLiveData statsData = viewModel.bucketStats;
            if (visibleItems.isEmpty()) {
                // No visible media: drop the summary entry.
                if (updatedStats.containsKey(100001)) {
                    updatedStats.remove(100001);
                    // postValue hands the map to the main thread asynchronously, so a read of
                    // bucketStats straight after may still return the old map.
                    statsData.postValue(updatedStats);
                }
            } else {
                // Find the most recent visible entry.
                Iterator iterator = visibleItems.iterator();
                Object latestElement;
                if (!iterator.hasNext()) {
                    latestElement = null;
                } else {
                    latestElement = iterator.next();
                    if (iterator.hasNext()) {
                        Instant latestInstant = ((MediaEntry) latestElement).getInstant();
                        do {
                            Object next = iterator.next();
                            Instant nextInstant = ((MediaEntry) next).getInstant();
                            // Strict less-than keeps the first of several entries with equal
                            // instants; for example, instants 10, 30, 30 pick the first 30.
                            if (latestInstant.compareTo(nextInstant) < 0) {
                                latestElement = next;
                                latestInstant = nextInstant;
                            }
                        } while (iterator.hasNext());
                    }
                }

                MediaEntry latest = (MediaEntry) latestElement;
                if (latest == null) {
                    return kotlin.Unit.INSTANCE;
                }

                int photoCount = 0;
                if (!visibleItems.isEmpty()) {
                    for (Object element : visibleItems) {
                        // The counter throws ArithmeticException if it wraps past
                        // Integer.MAX_VALUE.
                        if (element instanceof PhotoEntry && ++photoCount < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }

                // Every visible entry that is not a PhotoEntry counts as a video; for example, 5
                // entries with 3 PhotoEntry give 3 photos and 2 videos.
                int videoCount = visibleItems.size() - photoCount;
                Integer summaryId = 100001;
                // The summary takes the newest entry's uri and instant together with the counts
                // above.
                BucketStats bucketStats = new BucketStats(100001, latest.getData().uri,
                        latest.getInstant(),
                        photoCount,
                        videoCount);
                updatedStats.put(summaryId, bucketStats);
                statsData.postValue(updatedStats);

            }
        }

        return kotlin.Unit.INSTANCE;
    }
}

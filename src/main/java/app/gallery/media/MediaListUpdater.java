/*
 * Reacts to the media repository on behalf of the gallery activity. onMediaChanged pushes the
 * shared bucket and bucket stats maps and a sorted media list into the view model's live data.
 * onLoadFinished detaches this listener, starts the analytics report and marks loading done. The
 * three maps are held by reference, not copied, so changes made to them elsewhere show up at the
 * next onMediaChanged.
 */
package app.gallery.media;

import androidx.lifecycle.MutableLiveData;

import app.gallery.media2.ExternalStorageProvider;
import app.media.model.MediaRepository;

import com.lanronex.galleryx.gallery.GalleryActivity;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MediaListUpdater {
    public final GalleryActivity activity;
    public final ConcurrentHashMap items;
    public final LinkedHashMap buckets;
    public final LinkedHashMap bucketStats;

    public MediaListUpdater(GalleryActivity activity, ConcurrentHashMap items, LinkedHashMap buckets, LinkedHashMap bucketStats) {
        this.activity = activity;
        this.items = items;
        this.buckets = buckets;
        this.bucketStats = bucketStats;
    }

    public final void onLoadFinished() {
        MediaRepository loader = this.activity.mediaRepository;
        if (loader == null) {
            // An unset repository raises Kotlin's uninitialized-property error named mediaLoader;
            // throwUninitializedPropertyAccessException always throws, so the throw after it is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("mediaLoader");
            throw null;
        } else {
            ((ExternalStorageProvider) loader).listeners.remove(this);
            // The report runs on the io scope and is not awaited, so LOADED can be posted before
            // the analytics finish.
            BuildersKt.launch(app.coroutines.AppScopes.io,
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new AnalyticsReporter(this.activity, this.bucketStats, null));
            // postValue delivers on the main thread later, so observers see LOADED only after this
            // method returns.
            this.activity.getViewModel().loadState.postValue(LoadState.LOADED);
        }
    }

    public final void onMediaChanged() {
        // Reading the static field makes sure GalleryActivity's static state is initialized.
        List mediaPermissions = GalleryActivity.mediaPermissions;
        GalleryViewModel viewModel = this.activity.getViewModel();
        Collection values = this.items.values();
        Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
        Map buckets = this.buckets;
        Map bucketStats = this.bucketStats;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("media list has been reloaded, now has ");
        stringBuilder.append(values.size());
        stringBuilder.append(" entries, ");
        stringBuilder.append(buckets.size());
        stringBuilder.append(" buckets, ");
        stringBuilder.append(bucketStats.size());
        stringBuilder.append(" bucket stats");
        String message = stringBuilder.toString();
        Intrinsics.checkNotNullParameter(message, "msg");
        MutableLiveData bucketsData = viewModel.buckets;
        // Each value is pushed only when Intrinsics.areEqual returns false for the current and new value.
        if (!(Intrinsics.areEqual(bucketsData.getValue(), buckets))) {
            bucketsData.postValue(buckets);
        }

        MutableLiveData statsData = viewModel.bucketStats;
        if (!(Intrinsics.areEqual(statsData.getValue(), bucketStats))) {
            statsData.postValue(bucketStats);
        }
        // Values are copied into a new list sorted newest instant first, and that list is compared
        // with the current one by list equality.
        List sorted = CollectionsKt.sortedWith((Iterable) values, new MediaComparator(0));
        MutableLiveData itemsData = viewModel.mediaItems;
        if (!(Intrinsics.areEqual(itemsData.getValue(), sorted))) {
            itemsData.postValue(sorted);
        }

    }
}

package app.gallery.media;

import androidx.lifecycle.B_2;

import app.gallery.media2.ExternalStorageProvider;
import app.media.model.MediaLoader;

import com.lanronex.galleryx.gallery.GalleryActivity;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.job.w_2;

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

    /**
     * Requires activity.mediaLoader to be set, and a null loader ends in a thrown exception. Stops
     * listening to the loader, hands bucketStats to AnalyticsReporter, then marks loading done.
     */
    public final void detach() {
        MediaLoader loader = this.activity.mediaLoader;
        if (loader == null) {
            m6.h_2.h("mediaLoader");
            throw null;
        } else {
            ((ExternalStorageProvider) loader).listeners.remove(this);
            w_2.l(x5.b_2.c,
                    null,
                    new AnalyticsReporter(this.activity, this.bucketStats, null),
                    3);
            this.activity.getViewModel().loadState.i(LoadState.LOADED);
        }
    }

    /**
     * Pushes buckets, then bucket stats, then the sorted items into the view model. Items go last
     * so observers reacting to them find buckets already set.
     */
    public final void publish() {
        // Reading the static field makes sure GalleryActivity's static state is initialized.
        List mediaPermissions = GalleryActivity.mediaPermissions;
        GalleryViewModel viewModel = this.activity.getViewModel();
        Collection values = this.items.values();
        m6.h_2.d("<get-values>(...)", values);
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
        m6.h_2.e("msg", message);
        B_2 bucketsData = viewModel.buckets;
        // Each value is pushed only when m6.h_2.a returns false for the current and new value.
        if (!(m6.h_2.a(bucketsData.d(), buckets))) {
            bucketsData.i(buckets);
        }

        B_2 statsData = viewModel.selection;
        if (!(m6.h_2.a(statsData.d(), bucketStats))) {
            statsData.i(bucketStats);
        }
        // MediaComparator(0) passes entries to its helper as (b, a), reversing the order the
        // helper gives.
        List sorted = a6.i.Y((Iterable) values, new MediaComparator(0));
        B_2 itemsData = viewModel.mediaItems;
        if (!(m6.h_2.a(itemsData.d(), sorted))) {
            itemsData.i(sorted);
        }

    }
}

/*
 * Applies an order chosen in the radio group. It maps the checked id to a SlideshowOrder, replaces
 * the adapter's positionMapper with one built for the current item count and saves the choice
 * under pref_order. If a run is active, it also fades out with a DetailStoreProvider callback. The
 * analytics event is sent only when the options overlay is showing, so choices made while it is
 * hidden are saved but not logged.
 */
package app.slideshow;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import app.analytics.AnalyticsLogger;
import app.databinding.SlideshowControls;
import app.export.DetailStoreProvider;
import app.nav.AnalyticsEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanronex.galleryx.R;
import com.lanronex.galleryx.gallery.slideshow.SlideshowFragment;

public final class SlideshowOrderListener implements RadioGroup.OnCheckedChangeListener {
    public final SlideshowFragment fragment;

    public SlideshowOrderListener(SlideshowFragment slideshowFragment) {
        this.fragment = slideshowFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SlideshowFragment slideshowFragment = this.fragment;
        Intrinsics.checkNotNullParameter(slideshowFragment, "this$0");
        // order_non_chronological maps to REVERSE_CHRONOLOGICAL. Any other id, such as the -1 a
        // RadioGroup sends when it is cleared, throws.
        SlideshowOrder slideshowOrder = checkedId == R.id.order_non_chronological ? SlideshowOrder.REVERSE_CHRONOLOGICAL : checkedId == R.id.order_chronological ? SlideshowOrder.CHRONOLOGICAL : checkedId == R.id.order_random ? SlideshowOrder.SHUFFLE : null;
        if (slideshowOrder == null) {
            throw new IllegalStateException("order is required");
        }
        SlideshowAdapter slideshowAdapter = slideshowFragment.pagerAdapter;
        if (slideshowAdapter != null) {
            // The new mapping is built for the item count at this moment.
            slideshowAdapter.positionMapper = slideshowOrder.sorter.forSize(slideshowAdapter.viewModel.getItems().size());
        }
        SharedPreferences sharedPreferences = slideshowFragment.preferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            if (edit != null) {
                // Stores prefValue, for example 1 for CHRONOLOGICAL; apply writes it without
                // blocking.
                edit.putInt("pref_order", slideshowOrder.prefValue);
                edit.apply();
            }
        }
        SlideshowAction slideshowAction = slideshowFragment.watchTracker;
        if (slideshowAction != null) {
            // A timestamp of -1 means paused, so a paused show only gets the new mapping. A
            // running one is hidden and faded out, with a DetailStoreProvider built from this
            // action, 3 and the fragment as the callback.
            if (slideshowAction.timestamp != -1) {
                slideshowAction.hideAndFade(new DetailStoreProvider(slideshowAction, 3, slideshowFragment));
            }
            SlideshowControls slideshowControls = slideshowFragment.binding;
            // Logs only when a binding exists and the options overlay is VISIBLE.
            if (!(slideshowControls == null || slideshowControls.overlay.getVisibility() != View.VISIBLE)) {
                FirebaseAnalytics analytics = slideshowFragment.getViewModel().analytics;
                if (analytics != null) {
                    AnalyticsLogger.logEvent(analytics, AnalyticsEvent.SLIDESHOW_ORDER_OPTION, MapsKt.mapOf(new Pair("slideshow_chosen_order", Integer.valueOf(slideshowOrder.prefValue))));
                }
            }
        }
    }
}

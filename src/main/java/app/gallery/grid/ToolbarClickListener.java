/*
 * One click listener class for several grid toolbar controls; it picks its action from the code
 * given at construction. GridToolbarController uses 0 for the title, 1 for the selection toolbar's
 * close button, 2 for the subtitle and 3 for the back arrow. Any code other than 0, 1 or 2 takes
 * the last branch.
 */
package app.gallery.grid;

import android.view.View;

import kotlin.collections.MapsKt;
import androidx.navigation.fragment.NavHostFragment;
import app.nav.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;
import app.analytics.AnalyticsLogger;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanronex.galleryx.R;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final GridToolbarController owner;

    public ToolbarClickListener(GridToolbarController gridToolbarController, int action) {
        this.action = action;
        this.owner = gridToolbarController;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                GridToolbarController gridToolbarController = this.owner;
                // A null owner throws NullPointerException here, before any action.
                Intrinsics.checkNotNullParameter(gridToolbarController, "this$0");

                // Scrolls smoothly back to the first grid position, then logs GRID_TITLE only when
                // analytics is available.
                gridToolbarController.recyclerView.smoothScrollToPosition(0);
                FirebaseAnalytics firebaseAnalytics = gridToolbarController.galleryViewModel.analytics;
                if (firebaseAnalytics != null) {
                    AnalyticsLogger.logEvent(firebaseAnalytics, AnalyticsEvent.GRID_TITLE, MapsKt.emptyMap());
                    return;
                }
                return;
            case 1:
                GridToolbarController gridToolbarController2 = this.owner;
                Intrinsics.checkNotNullParameter(gridToolbarController2, "this$0");

                FirebaseAnalytics firebaseAnalytics2 = gridToolbarController2.galleryViewModel.analytics;
                if (firebaseAnalytics2 != null) {
                    AnalyticsLogger.logEvent(firebaseAnalytics2, AnalyticsEvent.GRID_SELECT_CLOSE_BTN, MapsKt.emptyMap());
                }
                // The close button logs first and then uses the activity's back handling, rather
                // than clearing the selection itself.
                this.owner.fragment.requireActivity().onBackPressed();
                return;
            case 2:
                GridToolbarController gridToolbarController3 = this.owner;
                Intrinsics.checkNotNullParameter(gridToolbarController3, "this$0");

                // findNavController throws IllegalStateException if the fragment is not inside a
                // navigation host.
                NavHostFragment.findNavController(gridToolbarController3.fragment).navigate(R.id.folders_dest);
                return;
            default:
                GridToolbarController gridToolbarController4 = this.owner;
                Intrinsics.checkNotNullParameter(gridToolbarController4, "this$0");

                // This back path logs no analytics event.
                gridToolbarController4.fragment.requireActivity().onBackPressed();
                return;
        }
    }
}

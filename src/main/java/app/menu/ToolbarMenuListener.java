/*
 * Handles clicks on the grid's selection toolbar. It reads the current selection from the grid
 * view model and runs the matching action: a favorite change, a share chooser, slideshow
 * navigation or a trash restore. Each action it handles is then logged as an analytics event.
 * shareType picks the single MIME type the share intent needs, and SelectionCloser receives the
 * restore request's outcome and clears the selection once access is granted.
 */
package app.menu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanronex.galleryx.R;

import java.util.ArrayList;
import java.util.Set;

import app.analytics.AnalyticsLogger;
import kotlin.collections.MapsKt;
import app.gallery.grid.GridToolbarController;
import app.media.model.MediaEntry;
import app.media.model.MediaOperation;
import app.media.model.PhotoEntry;
import app.nav.AnalyticsEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Menu clicks of a toolbar, chosen by kind; kind 3 is the grid's selection toolbar (favorite,
 * unfavorite, share, slideshow and restore of the selected items).
 */
public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    /**
     * Cast to GridToolbarController when kind is 3; for any other kind it is never read.
     */
    public final Object owner;
    public final int kind;
    public final Toolbar toolbar;

    public ToolbarMenuListener(Object owner, int kind, Toolbar toolbar) {
        this.owner = owner;
        this.kind = kind;
        this.toolbar = toolbar;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Any other kind reports the click as unhandled.
        if (kind != 3) {
            return false;
        }
        GridToolbarController controller = (GridToolbarController) owner;
        // Read before branching; share, slideshow and restore act on this same set.
        Set<MediaEntry> selected = controller.gridViewModel.getSelectedItems();
        AnalyticsEvent event;
        int id = item.getItemId();
        if (id == R.id.select_toolbar_favorite || id == R.id.select_toolbar_unfavorite) {
            boolean favorite = id == R.id.select_toolbar_favorite;
            controller.updateSelectedFavorites(favorite);
            event = favorite ? AnalyticsEvent.GRID_SELECT_FAVORITE_BTN : AnalyticsEvent.GRID_SELECT_UNFAVORITE_BTN;
        } else if (id == R.id.select_toolbar_share) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (MediaEntry entry : selected) {
                uris.add(entry.getData().uri);
            }
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            intent.setType(shareType(selected));
            // Without this flag the receiving app could not open the content uris it is handed.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // A null title leaves the chooser's title to the system.
            controller.fragment.startActivity(Intent.createChooser(intent, null));
            event = AnalyticsEvent.GRID_SELECT_SHARE_BTN;
        } else if (id == R.id.select_toolbar_slideshow) {
            // The slideshow shows photos only.
            ArrayList<Uri> uris = new ArrayList<>();
            for (MediaEntry entry : selected) {
                if (entry instanceof PhotoEntry) {
                    uris.add(entry.getData().uri);
                }
            }
            Bundle args = new Bundle();
            args.putParcelableArrayList("selected_uris", uris);
            NavHostFragment.findNavController(controller.fragment).navigate(R.id.slideshow_dest, args);
            event = AnalyticsEvent.GRID_SELECT_SLIDESHOW_BTN;
        } else if (id == R.id.select_toolbar_restore) {
            AppCompatActivity activity = (AppCompatActivity) controller.fragment.requireActivity();
            // The restore goes through an access request; SelectionCloser gets its outcome.
            controller.mediaUpdater.requestAccess(activity, selected, MediaOperation.RESTORE_TRASH, new SelectionCloser(controller));
            event = AnalyticsEvent.GRID_SELECT_RESTORE_BTN;
        } else {
            // Unknown ids return before logging, so only handled actions produce an event.
            return false;
        }
        FirebaseAnalytics analytics = controller.galleryViewModel.analytics;
        // With no analytics instance the action still counts as handled.
        if (analytics != null) {
            AnalyticsLogger.logEvent(analytics, event, MapsKt.emptyMap());
        }
        return true;
    }

    /** One MIME type for all items: theirs if they share it, else the shared top type, else any. */
    static String shareType(Set<MediaEntry> entries) {
        String type = null;
        for (MediaEntry entry : entries) {
            String mime = entry.getData().mimeType;
            if (mime == null) {
                // One entry of unknown type makes any narrower type wrong for the whole set.
                return "*/*";
            }
            if (type == null) {
                type = mime;
            } else if (!type.equals(mime)) {
                String top = mime.substring(0, mime.indexOf('/') + 1);
                type = type.startsWith(top) ? top + "*" : "*/*";
            }
        }
        return type == null ? "*/*" : type;
    }

    /** Ends selection mode once the system has granted the restore. */
    static final class SelectionCloser extends Lambda implements Function1 {
        final GridToolbarController controller;

        SelectionCloser(GridToolbarController controller) {
            // Arity 1: the callback takes one argument, whether access was granted.
            super(1);
            this.controller = controller;
        }

        @Override
        public Object invoke(Object granted) {
            // Anything but Boolean.TRUE, including null, leaves the selection as it is.
            if (Boolean.TRUE.equals(granted)) {
                controller.gridViewModel.selectedUris.setValue(kotlin.collections.EmptySet.INSTANCE);
            }
            return Unit.INSTANCE;
        }
    }
}

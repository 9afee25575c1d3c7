package app.binding;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.exifinterface.media.ExifInterface;

import app.exif.ExifEditor;
import app.gallery.media2.MediaStoreRequester;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanronex.galleryx.R;

/**
 * One holder that the detail screen uses in three roles, each made by its own factory:
 * <ul>
 * <li>{@link #bind}: the bottom bar's views (current is the share button);</li>
 * <li>the media-action helper (context, also menuContext; the MediaStoreRequester, also read as
 * deleteButton; analytics; current is the page in rotation mode);</li>
 * <li>an overflow popup anchored to a view (menuContext is its menu, actionButton its
 * MenuPopupHelper, current the item click listener).</li>
 * </ul>
 */
public final class BottomBarBinding {
    public final Object context;
    public final Object menuContext;
    public final Object analytics;
    public final Object infoRow;
    public final Object infoButton;
    public final Object actionButton;
    public final Object shareButton;
    public final Object deleteButton;
    public Object current;
    /** The bar's own view (bind's view; null in the other roles), as DispatchTask2 pads it for the window insets. */
    public View root;

    private BottomBarBinding(Object context, Object menuContext, Object analytics, Object infoRow, Object infoButton, Object actionButton, Object shareButton, Object deleteButton, Object current) {
        this.context = context;
        this.menuContext = menuContext;
        this.analytics = analytics;
        this.infoRow = infoRow;
        this.infoButton = infoButton;
        this.actionButton = actionButton;
        this.shareButton = shareButton;
        this.deleteButton = deleteButton;
        this.current = current;
    }

    /** The media-action helper of the detail screen. */
    public BottomBarBinding(Context context, MediaStoreRequester mediaStoreRequester, FirebaseAnalytics analytics) {
        this(context, context, analytics, null, null, null, null, mediaStoreRequester, null);
    }

    /** An overflow popup menu anchored to anchor; a chosen item goes to current once it is set. */
    public BottomBarBinding(Context context, View anchor) {
        this(context, anchor, new MenuBuilder(context));
    }

    private BottomBarBinding(Context context, View anchor, MenuBuilder menu) {
        this(context, menu, null, null, null, new MenuPopupHelper(context, menu, anchor), null, null, null);
        menu.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder builder, MenuItem item) {
                Object listener = current;
                return listener instanceof PopupMenu.OnMenuItemClickListener
                        && ((PopupMenu.OnMenuItemClickListener) listener).onMenuItemClick(item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder builder) {
            }
        });
    }

    /** Binds the bottom bar's views; a missing one is an error in the layout. */
    public static BottomBarBinding bind(View view) {
        View shareButton = find(view, R.id.detail_share_button);
        BottomBarBinding binding = new BottomBarBinding(view.getContext(), null, null, find(view, R.id.detail_info_row),
                find(view, R.id.detail_info_button), find(view, R.id.detail_action_button), shareButton,
                find(view, R.id.detail_delete_button), shareButton);
        binding.root = view;
        return binding;
    }

    /**
     * Turns the stored orientation by rotationDegrees, a multiple of 90 (negative is counterclockwise).
     * An undefined orientation (0, which viewers show upright) counts as normal, else ExifInterface
     * would leave it undefined and the saved photo unturned.
     */
    public static void writeExif(BottomBarBinding helper, ExifEditor editor, int rotationDegrees) {
        ExifInterface exif = editor.exif;
        if (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL) == ExifInterface.ORIENTATION_UNDEFINED) {
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, Integer.toString(ExifInterface.ORIENTATION_NORMAL));
        }
        exif.rotate(rotationDegrees);
    }

    private static View find(View root, int id) {
        View child = root.findViewById(id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return child;
    }
}

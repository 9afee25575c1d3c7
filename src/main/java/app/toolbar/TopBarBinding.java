package app.toolbar;

import android.view.View;

import com.lanronex.galleryx.R;

/**
 * The detail screen's top bar. cancelButton and confirmButton close and save a rotation;
 * editButton opens the overflow menu.
 */
public final class TopBarBinding {
    /** The bar itself, as DispatchTask2 pads it for the window insets. */
    public final View root;
    /** HideProgressCoroutine anchors its Snackbar to it. */
    public final Object backButton;
    public final Object cancelButton;
    public final Object confirmButton;
    public final Object favoriteButton;
    public final Object unfavoriteButton;
    public final Object editButton;
    public final Object infoButton;
    public final Object rotateButton;

    public TopBarBinding(View view, View backButton, View cancelButton, View confirmButton, View favoriteButton, View unfavoriteButton, View editButton, View infoButton, View rotateButton) {
        this.root = view;
        this.backButton = backButton;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.favoriteButton = favoriteButton;
        this.unfavoriteButton = unfavoriteButton;
        this.editButton = editButton;
        this.infoButton = infoButton;
        this.rotateButton = rotateButton;
    }

    /** Binds the bar's buttons; a missing one is an error in the layout. */
    public static TopBarBinding bind(View view) {
        return new TopBarBinding(view, find(view, R.id.detail_back_button), find(view, R.id.detail_cancel_button),
                find(view, R.id.detail_confirm_button), find(view, R.id.detail_favorite_button),
                find(view, R.id.detail_unfavorite_button), find(view, R.id.detail_edit_button),
                find(view, R.id.detail_top_info_button),
                find(view, R.id.detail_rotate_button));
    }

    static View find(View root, int id) {
        View child = root.findViewById(id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return child;
    }
}

package app.toolbar;

import android.view.View;

import com.lanronex.galleryx.R;

/**
 * The detail screen's top bar. Its users name three buttons twice: cancelButton is
 * closeRotationButton, confirmButton is saveRotationButton, and editButton, which opens the
 * overflow menu, is moreButton.
 */
public final class TopBarBinding {
    /** An ImageView of the bar (the back button): HideProgressCoroutine anchors its Snackbar to it. */
    public final View view;
    /** The bar itself, as DispatchTask2 pads it for the window insets. */
    public final View root;
    public final Object backButton;
    public final Object cancelButton;
    public final Object closeRotationButton;
    public final Object confirmButton;
    public final Object saveRotationButton;
    public final Object favoriteButton;
    public final Object unfavoriteButton;
    public final Object editButton;
    public final Object moreButton;
    public final Object infoButton;
    public final Object rotateButton;

    public TopBarBinding(View view, View backButton, View cancelButton, View confirmButton, View favoriteButton, View unfavoriteButton, View editButton, View infoButton, View rotateButton) {
        this.view = backButton;
        this.root = view;
        this.backButton = backButton;
        this.cancelButton = cancelButton;
        this.closeRotationButton = cancelButton;
        this.confirmButton = confirmButton;
        this.saveRotationButton = confirmButton;
        this.favoriteButton = favoriteButton;
        this.unfavoriteButton = unfavoriteButton;
        this.editButton = editButton;
        this.moreButton = editButton;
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

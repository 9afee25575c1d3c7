/*
 * Holds the root and five views of the permissions screen in final fields, filled once by the
 * constructor; the views are found by whoever constructs it, not here.
 */
package bindings;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of the permissions screen (layout activity_permissions) that PermissionsActivity reads. */
public final class PermissionsBinding {
    public final LinearLayout root;
    public final Button primaryButton;
    public final ImageView imageView;
    public final Button rationaleButton;
    public final TextView primaryText;
    public final TextView rationaleText;

    /**
     * No argument is checked, so a null view is stored as given.
     */
    public PermissionsBinding(LinearLayout root, Button primaryButton, ImageView imageView, Button rationaleButton,
            TextView primaryText, TextView rationaleText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.imageView = imageView;
        this.rationaleButton = rationaleButton;
        this.primaryText = primaryText;
        this.rationaleText = rationaleText;
    }
}

package handlers;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.lanronex.galleryx.onboard.PermissionsActivity;

/**
 * Clicks on the permissions screen: kind 0 (the picture) plays its animation again; kinds 1 and 2
 * (the primary and the rationale button) ask for the missing permissions, which opens the app's
 * settings when a rationale is due.
 */
public final class ClickHandler implements View.OnClickListener {
    public final PermissionsActivity activity;
    public final int kind;

    public ClickHandler(PermissionsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).stop();
                ((Animatable) drawable).start();
            }
        } else {
            PermissionsActivity.askForPermissions(activity);
        }
    }
}

package taptarget;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.getkeepsafe.taptargetview.TapTarget;

/**
 * Settings of a first-run tip that highlights one view; colours are colour resource ids.
 * {@link #toTapTarget()} hands them on to the TapTargetView library.
 */
public final class TapTargetBuilder {
    public final View view;
    public final CharSequence title;
    public final CharSequence description;
    public int outerCircleColor;
    public float outerCircleAlpha = 0.96f;
    public int titleTextColor;
    public int descriptionTextColor;
    public int textColor;
    public int targetCircleColor;
    public boolean cancelable = true;
    public boolean tintTarget = true;
    public Drawable icon;
    public int targetRadius = 44;

    public TapTargetBuilder(View view, CharSequence title, CharSequence description) {
        this.view = view;
        this.title = title;
        this.description = description;
    }

    public final TapTarget toTapTarget() {
        TapTarget target = TapTarget.forView(view, title, description)
                .outerCircleColor(outerCircleColor)
                .outerCircleAlpha(outerCircleAlpha)
                .textColor(textColor)
                .titleTextColor(titleTextColor)
                .descriptionTextColor(descriptionTextColor)
                .targetCircleColor(targetCircleColor)
                .cancelable(cancelable)
                .tintTarget(tintTarget)
                .targetRadius(targetRadius);
        // The caller has already set the icon's bounds.
        return icon == null ? target : target.icon(icon, true);
    }
}

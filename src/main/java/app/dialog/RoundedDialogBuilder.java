/*
 * Builds Material-styled alert dialogs whose window background is a rounded shape drawable, inset
 * from the window edges. The constructor first wraps the caller's context in the Material alert
 * dialog theme. It then reads four background insets and a background color from the
 * MaterialAlertDialog styleable, and prepares a MaterialShapeDrawable. On Android P and later,
 * that drawable's corners follow the platform dialog corner radius. create() places this drawable,
 * inset by insetRect, behind the built dialog and installs a touch listener that uses the same
 * rect. The remaining setters forward to AlertBuilder or write its params directly.
 */
package app.dialog;

import android.content.DialogInterface.OnClickListener;

import com.google.android.material.resources.MaterialAttributes;
import theme.ThemeVerifier;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.MaterialShapeDrawable;

import androidx.core.view.ViewCompat;

import com.google.android.material.dialog.InsetDialogOnTouchListener;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import com.google.android.material.color.MaterialColors;

import alert.AlertBuilder;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.shape.ShapeAppearanceModel;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import com.google.android.material.R;

import androidx.appcompat.view.ContextThemeWrapper;

import java.util.WeakHashMap;

public final class RoundedDialogBuilder extends AlertBuilder {
    /**
     * Insets in pixels, already corrected for layout direction. create() passes the same rect to
     * both the InsetDrawable and the touch listener, so the drawn area and the touch area agree.
     */
    public final Rect insetRect;
    /**
     * Created once per builder, so every dialog from create() wraps this same instance and gets
     * its elevation reset on each call.
     */
    public final MaterialShapeDrawable background;

    public RoundedDialogBuilder(Context context) {
        // Both helpers resolve materialAlertDialogTheme on the caller's original context.
        // themedContext adds the Material dialog overlay, and themeResId hands the resolved theme
        // id, or 0 if it is absent, to AlertBuilder.
        super(themedContext(context), themeResId(context));
        final Context context2 = getContext();
        final Resources.Theme theme = context2.getTheme();
        final int defStyleAttr = R.attr.alertDialogStyle;
        final int defStyleRes = R.style.MaterialAlertDialog_MaterialComponents;
        final int[] attrs = R.styleable.MaterialAlertDialog;
        // Theme checks run against the themed context before any styled attribute is read from it.
        ThemeVerifier.verifyTheme(context2, null, defStyleAttr, defStyleRes);
        ThemeVerifier.verifyAttributes(context2, null, attrs, defStyleAttr, defStyleRes, new int[0]);
        // Values come from the theme's alertDialogStyle first and then from the default
        // MaterialAlertDialog style; the array is recycled right after the four reads.
        final TypedArray a1 = context2.obtainStyledAttributes(null, attrs, defStyleAttr, defStyleRes);
        // Left and right fall back to the start and end dimensions, so they only hold for
        // left-to-right until the swap below. For example, start 24 and end 16 give left 24, right
        // 16 in LTR, and left 16, right 24 in RTL.
        final int left = a1.getDimensionPixelSize(2, context2.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        final int top = a1.getDimensionPixelSize(3, context2.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        final int right = a1.getDimensionPixelSize(1, context2.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        final int bottom = a1.getDimensionPixelSize(0, context2.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        a1.recycle();
        int rtlLeft = left;
        int rtlRight = right;
        // Swap the horizontal insets for right-to-left layouts.
        if (context2.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            rtlLeft = right;
            rtlRight = left;
        }
        insetRect = new Rect(rtlLeft, top, rtlRight, bottom);
        // The theme's surface color is the fallback. The class name labels the error
        // MaterialColors raises if colorSurface cannot be resolved.
        final int defaultDialogBackground = MaterialColors.getColor(context2, R.attr.colorSurface, RoundedDialogBuilder.class.getCanonicalName());
        final TypedArray a2 = context2.obtainStyledAttributes(null, attrs, defStyleAttr, defStyleRes);
        final int dialogBackground = a2.getColor(4, defaultDialogBackground);
        a2.recycle();
        MaterialShapeDrawable dialogBackgroundDrawable = new MaterialShapeDrawable(context2, null, defStyleAttr, defStyleRes);
        // Lets the elevation set later in create() tint the fill where the theme enables elevation
        // overlays.
        dialogBackgroundDrawable.initializeElevationOverlay(context2);
        dialogBackgroundDrawable.setFillColor(ColorStateList.valueOf(dialogBackground));
        // The platform dialogCornerRadius attribute exists only from API 28; on older versions the
        // drawable keeps the corner shape from the default style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            float dimension = typedValue.getDimension(getContext().getResources().getDisplayMetrics());
            // Only a real dimension is applied; a missing attribute or another value type leaves
            // the style's corners as they are. For example, 8dp at density 2.0 becomes 16px on all
            // four corners.
            if (typedValue.type == TypedValue.TYPE_DIMENSION && dimension >= 0) {
                ShapeAppearanceModel.Builder cornerDefault = dialogBackgroundDrawable.getShapeAppearanceModel().toBuilder();
                cornerDefault.setTopLeftCornerSize(new AbsoluteCornerSize(dimension));
                cornerDefault.setTopRightCornerSize(new AbsoluteCornerSize(dimension));
                cornerDefault.setBottomRightCornerSize(new AbsoluteCornerSize(dimension));
                cornerDefault.setBottomLeftCornerSize(new AbsoluteCornerSize(dimension));
                dialogBackgroundDrawable.setShapeAppearanceModel(cornerDefault.build());
            }
        }
        background = dialogBackgroundDrawable;
    }

    /**
     * Applies the Material overlay first, then layers a non-zero materialAlertDialogTheme on top
     * so its values take precedence.
     */
    private static Context themedContext(Context context) {
        final TypedValue typedValueAttr = MaterialAttributes.resolve(context, R.attr.materialAlertDialogTheme);
        final int dialogTheme = typedValueAttr == null ? 0 : typedValueAttr.data;
        final int overlayThemeId = R.style.MaterialAlertDialog_MaterialComponents;
        Context wrappedContext = MaterialThemeOverlay.wrap(context, null, R.attr.alertDialogStyle, overlayThemeId);
        return (dialogTheme != 0) ? new ContextThemeWrapper(wrappedContext, dialogTheme) : wrappedContext;
    }

    /**
     * Resolves the same attribute as themedContext and returns 0 when the theme does not define
     * it.
     */
    private static int themeResId(Context context) {
        final TypedValue typedValueAttr = MaterialAttributes.resolve(context, R.attr.materialAlertDialogTheme);
        return (typedValueAttr == null) ? 0 : typedValueAttr.data;
    }

    @Override
    public final AlertBuilder setIcon(Drawable icon) {
        // Writes the params directly instead of going through the parent's setter.
        params.icon = icon;
        return this;
    }

    @Override
    public final void setMessage(CharSequence message) {
        params.message = message;
    }

    @Override
    public final AlertBuilder setItems(CharSequence items, OnClickListener listener) {
        super.setItems(items, listener);
        return this;
    }

    @Override
    public final AlertBuilder setCheckableItems(CharSequence items, OnClickListener listener) {
        super.setCheckableItems(items, listener);
        return this;
    }

    @Override
    public final AlertDialog create() {
        // The window and its decor view are only available once the parent has built the dialog.
        AlertDialog dialog = super.create();
        Window window = dialog.getWindow();
        View dialogView = window.getDecorView();

        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable materialBackground = (MaterialShapeDrawable) background;
            // Copies the decor view's current elevation onto the shared drawable so its shadow and
            // overlay match the window.
            float elevation = ViewCompat.getElevation(dialogView);
            materialBackground.setElevation(elevation);
        }
        // The visible shape sits insetRect pixels inside each window edge, and the margin around
        // it still belongs to the window.
        Drawable insetBackground = new InsetDrawable(background, insetRect.left, insetRect.top, insetRect.right, insetRect.bottom);
        window.setBackgroundDrawable(insetBackground);
        // Handed the same rect as the background, so touch handling follows the area the inset
        // shape actually covers.
        dialogView.setOnTouchListener(new InsetDialogOnTouchListener(dialog, insetRect));
        return dialog;
    }

    /**
     * Pass-through to AlertBuilder, like the other button, title and view setters below.
     */
    @Override
    public final AlertBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        return super.setNegativeButton(textId, listener);
    }

    @Override
    public final AlertBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        return super.setPositiveButton(textId, listener);
    }

    @Override
    public final AlertBuilder setTitle(CharSequence title) {
        return super.setTitle(title);
    }

    @Override
    public final AlertBuilder setView(View view) {
        return super.setView(view);
    }
}

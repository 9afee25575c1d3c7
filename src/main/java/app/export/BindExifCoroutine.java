/*
 * Holds one photo's camera and exposure values and writes them into the captured fragment's info
 * dialog views when n runs. f makes a fresh instance with the same values and the given d6.d_2,
 * and h calls f and then n with Z5.k_2.a. n judges the camera row and the exposure row separately,
 * so one row can show while the other hides. Every access to fragment.binding goes through
 * Intrinsics.checkNotNull, so n throws NullPointerException if the binding is null.
 */
package app.export;

import com.lanronex.galleryx.gallery.detail.InfoDialogFragment;

import java.util.Arrays;

import app.binding.InfoDialogBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the camera name and exposure values; hides a row when its values are missing.
 */
public final class BindExifCoroutine extends f6.h_2 implements l6.p_2 {
    /**
     * The camera row shows only when make and model are both non-null and non-empty.
     */
    public final String make;
    public final String model;
    public final InfoDialogFragment fragment;
    /**
     * The four exposure values count as missing when zero; a single zero hides the whole exposure
     * row.
     */
    public final double aperture;
    public final double exposureTime;
    public final double focalLength;
    public final int iso;

    public BindExifCoroutine(String str, String str2, InfoDialogFragment infoDialogFragment, double d, double d2, double d3, int i, d6.d_2 continuation) {
        super(2, continuation);
        this.make = str;
        this.model = str2;
        this.fragment = infoDialogFragment;
        this.aperture = d;
        this.exposureTime = d2;
        this.focalLength = d3;
        this.iso = i;
    }

    @Override
    public final d6.d_2 f(d6.d_2 continuation, Object obj) {
        return new BindExifCoroutine(this.make, this.model, this.fragment, this.aperture, this.exposureTime, this.focalLength, this.iso, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // Only obj2 reaches the new instance; obj is cast to w6.v_2, but f ignores its second
        // argument.
        BindExifCoroutine bindExifCoroutine = (BindExifCoroutine) f((d6.d_2) obj2, (w6.v_2) obj);
        Z5.k_2 unit = Z5.k_2.a;
        bindExifCoroutine.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        y4.u0_2.z(obj);
        String make = this.make;
        InfoDialogFragment infoDialogFragment = this.fragment;
        String model;
        if (make != null && make.length() != 0 && (model = this.model) != null && model.length() != 0) {
            InfoDialogBinding infoDialogBinding = infoDialogFragment.binding;
            Intrinsics.checkNotNull(infoDialogBinding);
            // Make and model are joined with one space, e.g. make "Make" and model "M1" give "Make
            // M1".
            String str = make + " " + model;
            infoDialogBinding.cameraText.setText(str);
        } else {
            InfoDialogBinding infoDialogBinding = infoDialogFragment.binding;
            Intrinsics.checkNotNull(infoDialogBinding);
            // 8 is View.GONE, so the row takes no space.
            infoDialogBinding.cameraText.setVisibility(8);
        }
        double aperture = this.aperture;
        double exposureTime;
        double focalLength;
        int iso;
        if (aperture != 0.0d && (exposureTime = this.exposureTime) != 0.0d && (focalLength = this.focalLength) != 0.0d && (iso = this.iso) != 0) {
            InfoDialogBinding infoDialogBinding2 = infoDialogFragment.binding;
            Intrinsics.checkNotNull(infoDialogBinding2);
            // %.1f keeps one decimal and uses the default locale's separator; aperture 2.0 gives
            // "f/2.0".
            String str3 = "f/".concat(String.format("%.1f", Arrays.copyOf(new Object[]{new Double(aperture)}, 1)));
            infoDialogBinding2.apertureText.setText(str3);
            InfoDialogBinding infoDialogBinding3 = infoDialogFragment.binding;
            Intrinsics.checkNotNull(infoDialogBinding3);
            // The shutter shows as the reciprocal: exposureTime 0.008 gives 125 and "1/125"; 0.3
            // gives 3.33, rounded to 3, so "1/3".
            double d5 = 1.0d / exposureTime;
            // Zero was excluded above, but a NaN exposureTime passes the != 0.0 test and ends up
            // here.
            if (Double.isNaN(d5)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            // Out-of-range values clamp to the int limits; all others go through Math.round.
            String str4 = "1/" + (d5 > 2.147483647E9d ? Integer.MAX_VALUE : d5 < -2.147483648E9d ? Integer.MIN_VALUE : (int) Math.round(d5));
            infoDialogBinding3.shutterText.setText(str4);
            InfoDialogBinding infoDialogBinding4 = infoDialogFragment.binding;
            Intrinsics.checkNotNull(infoDialogBinding4);
            // This is plain double concatenation with no rounding, so 50.0 gives "50.0mm".
            String str5 = focalLength + "mm";
            infoDialogBinding4.focalLengthText.setText(str5);
            InfoDialogBinding infoDialogBinding5 = infoDialogFragment.binding;
            Intrinsics.checkNotNull(infoDialogBinding5);
            // No space is inserted: iso 100 gives "ISO100".
            String str6 = "ISO" + iso;
            infoDialogBinding5.isoText.setText(str6);
        } else {
            InfoDialogBinding infoDialogBinding6 = infoDialogFragment.binding;
            Intrinsics.checkNotNull(infoDialogBinding6);
            infoDialogBinding6.exposureLayout.setVisibility(8);
        }
        return Z5.k_2.a;
    }
}

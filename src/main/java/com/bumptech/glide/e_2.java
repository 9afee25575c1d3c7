package com.bumptech.glide;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

/** Static helpers of the compiled code under the name it calls: Material's theme colour, Kotlin's rounding and one-element list. */
public final class e_2 {
    private e_2() {
    }

    /** The theme's colour for the attribute; throws naming the caller when the theme lacks it. */
    public static int j(int attribute, Context context, String caller) {
        return MaterialColors.getColor(context, attribute, caller);
    }

    /** listOf one element. */
    public static List u(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** roundToInt: rounds half up to the nearest int. */
    public static int x(float value) {
        return MathKt.roundToInt(value);
    }
}

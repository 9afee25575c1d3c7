package com.bumptech.glide;

import android.content.Context;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.resources.MaterialAttributes;

/** Static helpers of the compiled code under the name it calls: Hilt's fragment view-model factory and Material's attribute lookup. */
public final class c_2 {
    private c_2() {
    }

    /** The Hilt view-model factory of a fragment, falling back to its default one. */
    public static ViewModelProvider.Factory l(Fragment fragment, ViewModelProvider.Factory delegate) {
        return S5.e_2.fragmentFactory(fragment, delegate);
    }

    /** The theme's value of the attribute, or null when the theme does not set it. */
    public static TypedValue u(Context context, int attribute) {
        return MaterialAttributes.resolve(context, attribute);
    }
}

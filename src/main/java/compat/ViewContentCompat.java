package compat;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

/** Hands received content to a view, through AndroidX's ViewCompat. */
public final class ViewContentCompat {
    private ViewContentCompat() {
    }

    /** The part of payload the view did not consume, or null when it took all of it. */
    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat payload) {
        return ViewCompat.performReceiveContent(view, payload);
    }
}

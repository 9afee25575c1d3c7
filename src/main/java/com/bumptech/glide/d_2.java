package com.bumptech.glide;

import android.util.Log;
import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Static helpers of the compiled code under the name it calls: view-binding lookups and the transport's log tags. */
public final class d_2 {
    private d_2() {
    }

    /** The transport log's debug line, written only when its tag is loggable at debug level. */
    public static void i(String tag, String format, Object argument) {
        String logTag = t(tag);
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            Log.d(logTag, String.format(format, argument));
        }
    }

    /** The transport log's error line. */
    public static void k(String tag, String message, Throwable error) {
        String logTag = t(tag);
        if (Log.isLoggable(logTag, Log.ERROR)) {
            Log.e(logTag, message, error);
        }
    }

    /** The child of root with the id, as a generated view binding looks it up, or null. */
    public static View l(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    /** The transport log's tag for a class name: "TRuntime." before it, cut to Android's 23 characters. */
    public static String t(String tag) {
        String logTag = "TRuntime.".concat(tag);
        return logTag.length() > 23 ? logTag.substring(0, 23) : logTag;
    }
}

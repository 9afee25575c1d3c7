package app.transport;

import android.util.Log;

/** DataTransport's log: lines under a "TRuntime." tag, written only when the tag is loggable at their level. */
public final class TransportLogging {
    private TransportLogging() {
    }

    /** The debug line. */
    public static void d(String tag, String format, Object argument) {
        String logTag = getTag(tag);
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            Log.d(logTag, String.format(format, argument));
        }
    }

    /** The error line. */
    public static void e(String tag, String message, Throwable error) {
        String logTag = getTag(tag);
        if (Log.isLoggable(logTag, Log.ERROR)) {
            Log.e(logTag, message, error);
        }
    }

    /** The log tag for a class name: "TRuntime." before it, cut to Android's 23 characters. */
    public static String getTag(String tag) {
        String logTag = "TRuntime.".concat(tag);
        return logTag.length() > 23 ? logTag.substring(0, 23) : logTag;
    }
}

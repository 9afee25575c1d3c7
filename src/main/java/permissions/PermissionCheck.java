package permissions;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Runtime-permission checks, handing on to AndroidX ContextCompat. */
public final class PermissionCheck {
    private PermissionCheck() {
    }

    /** Returns PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}

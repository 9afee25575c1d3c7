package S;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.WindowInsetsController;

import java.util.Collection;

/**
 * Platform calls of API 30 and later that the shrinker moved out of their callers, handed on to
 * the platform.
 */
public final class q0_2 {
    private q0_2() {
    }

    /** Asks the user to move the media to the trash. */
    public static PendingIntent g(ContentResolver resolver, Collection<Uri> uris) {
        return MediaStore.createTrashRequest(resolver, uris, true);
    }

    /** Asks the user to take the media out of the trash. */
    public static PendingIntent t(ContentResolver resolver, Collection<Uri> uris) {
        return MediaStore.createTrashRequest(resolver, uris, false);
    }

    /** Sets the light-status-bar bit of the system bars' appearance to that of appearance. */
    public static void p(WindowInsetsController controller, int appearance) {
        controller.setSystemBarsAppearance(appearance, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}

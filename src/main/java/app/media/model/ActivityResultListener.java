/*
 * Callback for a finished activity: request code, result code and returned Intent.
 */
package app.media.model;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}

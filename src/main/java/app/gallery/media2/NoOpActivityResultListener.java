/*
 * Implements ActivityResultListener with an onActivityResult that ignores every request code,
 * result and intent.
 */
package app.gallery.media2;

import android.content.Intent;

import app.media.model.ActivityResultListener;

public final class NoOpActivityResultListener implements ActivityResultListener {
   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
   }
}

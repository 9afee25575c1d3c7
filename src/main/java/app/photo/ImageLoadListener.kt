package app.photo

import android.net.Uri
import android.util.Log
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

/**
 * Listener of the zoomable view's full-size load of [uri]: [onReady] runs once the image is
 * shown; a failure is logged and the thumbnail stays.
 */
class ImageLoadListener(
    private val onReady: () -> Unit,
    private val uri: Uri,
) : SubsamplingScaleImageView.DefaultOnImageEventListener() {
    override fun onImageLoaded() {
        // invoke: a plain onReady() would call the listener's own (empty) onReady callback.
        onReady.invoke()
    }

    override fun onImageLoadError(e: Exception) {
        Log.d("ImageLoadListener", "failed to load full-sized photo for $uri (scalable)", e)
    }
}

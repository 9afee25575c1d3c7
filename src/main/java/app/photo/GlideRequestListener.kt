package app.photo

import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide listener of a photo load: [onReady] runs once the image is ready; a failure is logged and
 * leaves what is shown as it is. Glide still sets the result on its target either way.
 */
class GlideRequestListener(
    private val description: String,
    private val onReady: () -> Unit,
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean,
    ): Boolean {
        Log.d(TAG, "failed to load $description for $model", e)
        return false
    }

    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        onReady()
        return false
    }

    private companion object {
        const val TAG = "GlideRequestListener"
    }
}

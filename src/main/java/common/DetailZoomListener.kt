package common

import androidx.fragment.app.Fragment
import app.panorama.ZoomListener

/**
 * The zoom listener a photo page gives its ZoomableImageView: it carries the page, whose analytics
 * the tilt-to-pan events are logged with, and hands each zoom change to [onZoom].
 */
class DetailZoomListener(val fragment: Fragment, private val onZoom: (Boolean) -> Unit) : ZoomListener {
    override fun onZoomChanged(zoomed: Boolean) = onZoom(zoomed)
}

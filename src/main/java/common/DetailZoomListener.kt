package common

import androidx.fragment.app.Fragment
import app.gallery.dao.DispatchHolder
import app.panorama.ZoomListener

/**
 * The zoom listener a photo page gives its ZoomableImageView: it carries the page, whose analytics
 * the tilt-to-pan events are logged with, and hands each zoom change to [onZoom]. It is the
 * DispatchHolder (kind 2, target the page) that StateChangeListener reads the page from.
 */
class DetailZoomListener(val fragment: Fragment, private val onZoom: (Boolean) -> Unit) : DispatchHolder(2, fragment), ZoomListener {
    override fun onZoomChanged(zoomed: Boolean) = onZoom(zoomed)
}

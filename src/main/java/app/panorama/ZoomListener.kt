package app.panorama

/**
 * Told by the zoomable photo view whether the photo is now zoomed in.
 */
fun interface ZoomListener {
    fun onZoomChanged(zoomed: Boolean)
}

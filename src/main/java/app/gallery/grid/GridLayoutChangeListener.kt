/*
 * Sizes the media grid after a layout pass. It works out the window's usable height, gives the
 * recycler view a minimum height that fills the space below the top offset and the laid-out view,
 * and moves the fast scrollbar down to start under that view. The listener removes itself from the
 * app bar on its first call, so it runs once for each registration.
 */
package app.gallery.grid

import android.graphics.Insets
import android.graphics.Point
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import com.lanronex.galleryx.gallery.grid.GridFragment

class GridLayoutChangeListener(
    private val fragment: GridFragment,
    private val topOffset: Int,
    private val bottomMargin: Int
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The listener is removed first, so the app bar's later layout passes do not repeat this
        // work.
        val binding = fragment.binding!!
        (binding.appBar as View).removeOnLayoutChangeListener(this)
        
        val windowManager = fragment.requireActivity().windowManager
        
        var availableHeight: Int
        
        // On API 30 and later, the height comes from the window metrics minus the insets. Earlier
        // versions use the default display's size as it is.
        if (Build.VERSION.SDK_INT >= 30) {
            val metrics = windowManager.currentWindowMetrics
            val insets = metrics.windowInsets
            
            // Get navigation bar insets
            var navInsets = insets.getInsets(WindowInsets.Type.navigationBars())
            
            // Take the larger of these and the cutout insets if available
            val cutout = insets.displayCutout
            if (cutout != null) {
                val cutoutInsets = Insets.of(
                    cutout.safeInsetLeft,
                    cutout.safeInsetTop,
                    cutout.safeInsetRight,
                    cutout.safeInsetBottom
                )
                // Insets.max keeps the larger value on each side. For example, a navigation bottom
                // of 48 and a cutout top of 80 give a top of 80 and a bottom of 48.
                navInsets = Insets.max(navInsets, cutoutInsets)
            }
            
            // Only the top and bottom sides are subtracted. With 80 and 48 on a window 2400 tall,
            // availableHeight is 2272.
            val totalInsetTop = navInsets.top + navInsets.bottom
            
            availableHeight = metrics.bounds.height() - totalInsetTop
        } else {
            val point = Point()
            windowManager.defaultDisplay.getSize(point)
            availableHeight = point.y
        }
        
        val height = bottom - top
        
        (binding.recyclerView as View).setMinimumHeight(
            availableHeight - topOffset - height
        )
        
        val fastScrollbar = binding.scrollbar as View
        fastScrollbar.setLayoutParams(
            (fastScrollbar.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // With a topOffset of 100 and a height of 200, the margin is 300. With an
                // availableHeight of 2272, the grid's minimum height is 1972.
                topMargin = topOffset + height
                // The qualified name is needed because the apply receiver's own bottomMargin field
                // shadows the constructor property.
                bottomMargin = this@GridLayoutChangeListener.bottomMargin
            }
        )
    }
}

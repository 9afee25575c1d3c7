/*
 * Waits three seconds, then navigates up from the fragment; a null fragment throws only after the
 * delay.
 */
package app.slideshow

import androidx.navigation.fragment.NavHostFragment
import com.lanronex.galleryx.gallery.slideshow.SlideshowFragment
import kotlinx.coroutines.delay

suspend fun hideAfterDelayCoroutine(fragment: SlideshowFragment?) {
    delay(3000L)
    NavHostFragment.findNavController(fragment!!).navigateUp()
}

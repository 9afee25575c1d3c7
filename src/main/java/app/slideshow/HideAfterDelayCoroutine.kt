package app.slideshow

import android.support.v4.media.session.b_2
import com.lanronex.galleryx.gallery.slideshow.SlideshowFragment
import kotlinx.coroutines.delay

suspend fun hideAfterDelayCoroutine(fragment: SlideshowFragment?) {
    // Cancelling the coroutine during the 3 second wait skips the call below.
    delay(3000L)
    b_2.O(fragment)
}

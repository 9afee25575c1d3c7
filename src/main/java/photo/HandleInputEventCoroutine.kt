/*
 * Passes the photo URI and the input event to c on loader's a.
 */
package photo

import H1.d_2
import android.net.Uri
import android.view.InputEvent

internal suspend fun handleInputEventCoroutine(
    loader: d_2,
    photo: Uri,
    event: InputEvent
) {
    loader.a.c(photo, event)
}

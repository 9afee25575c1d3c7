package coroutine

import android.widget.Button
import android.widget.TextView
import com.lanronex.galleryx.onboard.PermissionsActivity
import kotlinx.coroutines.delay
import ui.DetailBinding

// Waits for the activity's configured delay, then reveals the button and its text.
internal suspend fun showButtons(activity: PermissionsActivity, binding: DetailBinding) {
    // revealDelay is read as any Number, so a fractional value is truncated to whole milliseconds.
    delay((activity.revealDelay.value as Number).toLong())
    (binding.actionButton as Button).visibility = 0
    (binding.hintText as TextView).visibility = 0
}

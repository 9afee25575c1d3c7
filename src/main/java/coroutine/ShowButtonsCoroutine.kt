package coroutine

import android.view.View
import com.lanronex.galleryx.onboard.PermissionsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import bindings.PermissionsBinding

// Waits for the activity's configured delay, then reveals the button and its text.
internal suspend fun showButtons(activity: PermissionsActivity, binding: PermissionsBinding) {
    // animationDuration is read as any Number, so a fractional value is truncated to whole milliseconds.
    delay((activity.animationDuration.value as Number).toLong())
    binding.primaryButton.visibility = View.VISIBLE
    binding.primaryText.visibility = View.VISIBLE
}

/** The coroutine that PermissionsActivity.updateUi launches: runs [showButtons]; the completion slot is unused. */
class ShowButtonsCoroutine(
    private val activity: PermissionsActivity,
    private val binding: PermissionsBinding,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = showButtons(activity, binding)
}

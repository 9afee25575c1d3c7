package app.export

import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that refreshes the owner's view state after a one-second delay.
 */
class HideHintSuspend(
    val owner: VideoPlayerController
) : suspend (CoroutineScope) -> Unit {
    /** The form VideoFragment launches it in: the owner and the (unused) completion. */
    constructor(owner: VideoPlayerController, completion: Continuation<Unit>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        owner.playerView.hideController()
    }
}

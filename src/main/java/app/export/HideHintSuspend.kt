package app.export

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that refreshes the owner's view state after a one-second delay.
 */
class HideHintSuspend(
    val owner: DetailStoreProvider
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        owner.view.refresh()
    }
}

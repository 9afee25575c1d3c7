package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The app's process-wide coroutine scopes, one per dispatcher; a failed job leaves the others running. */
object AppScopes {
    @JvmField
    val main: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmField
    val io: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmField
    val background: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}

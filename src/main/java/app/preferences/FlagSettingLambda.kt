/*
 * Runs the delegate on this state and marks the resulting state dirty.
 */
package app.preferences

private suspend inline fun PreferencesState.flagSetting(
    crossinline delegate: suspend PreferencesState.() -> PreferencesState,
): PreferencesState {
    val result = delegate.invoke(this)
    result.dirty.set(true)
    return result
}

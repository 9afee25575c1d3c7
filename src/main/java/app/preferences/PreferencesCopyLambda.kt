/*
 * Builds a non-dirty state over a copy of the entries, lets the delegate change it, and returns
 * that state.
 */
package app.preferences

private suspend inline fun PreferencesState.preferencesCopy(
    crossinline delegate: suspend PreferencesState.() -> Any,
): PreferencesState {
    val instance = PreferencesState(
        entries = entries.toMutableMap(),
        dirty = false,
    )
    // The delegate's return value is discarded.
    delegate.invoke(instance)
    return instance
}

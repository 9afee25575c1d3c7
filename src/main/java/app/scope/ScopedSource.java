/*
 * Adds no members to Provider; it marks the sources that ScopedProvider.of accepts for wrapping.
 */
package app.scope;

import app.inject.Provider;

public interface ScopedSource
extends Provider {
}

package app.gallery.media;

/**
 * onLoadFinished() in MediaListUpdater sets LOADED after its listener is removed from the
 * repository.
 */
public enum LoadState {
    UNINITIALIZED,
    LOADING,
    LOADED
}

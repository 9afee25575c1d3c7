package app.gallery.media;

/**
 * detach() in MediaListUpdater sets LOADED after the loader listener is removed.
 */
public enum LoadState {
    UNINITIALIZED,
    LOADING,
    LOADED
}

package app.nav;

/**
 * The screen's side of a delete: the grid (its selection toolbar) and the viewer (SaveCallback)
 * show their progress while the media is removed, then hide it.
 */
public interface DeleteProgressHost {
    /** The delete has started. */
    void show();

    /** Media was deleted: the screen hides its progress and updates for the removal. */
    void hide();

    /** Nothing was deleted: the progress goes away and the screen stays as it was. */
    void hideQuietly();
}

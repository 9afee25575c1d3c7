package app.gallery.grid;

/**
 * Modes of the folder list:
 *
 * VIEW -> excluded folders are hidden and the folder currently shown is marked.
 * EDIT -> every folder is listed together with whether it is shown or excluded.
 */
public enum ViewMode {
    VIEW,
    /**
     * In EDIT mode each folder carries a visibility flag. In VIEW mode that flag is null.
     */
    EDIT
}

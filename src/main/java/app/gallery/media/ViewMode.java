/*
 * Lists three display modes: grid, detail and slideshow.
 */
package app.gallery.media;

public enum ViewMode {
    GRID,
    DETAIL,
    SLIDESHOW;
}

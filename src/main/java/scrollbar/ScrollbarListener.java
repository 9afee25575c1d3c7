package scrollbar;

import app.scroll.ScrollbarDrag;

/**
 * Told about the fast scrollbar: when its handle shows or hides, and when a drag of the handle
 * begins.
 */
public interface ScrollbarListener {
    void onVisibilityChanged(boolean visible);

    void onDragStarted(ScrollbarDrag scrollbarDrag);
}

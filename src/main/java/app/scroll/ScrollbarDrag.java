package app.scroll;

/** A drag of the fast scrollbar's handle, as its listener is told of it. */
public interface ScrollbarDrag {
    void setDragEnabled(boolean enabled);
}

package app.util;

/** The companion object of one of the app's enums; kind tells which (7: SlideshowSpeed). */
public final class Companions {
    public final int kind;

    public Companions(int kind) {
        this.kind = kind;
    }
}

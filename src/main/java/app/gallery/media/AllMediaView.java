package app.gallery.media;

public final class AllMediaView extends ViewOption {
    public static final AllMediaView ALL_MEDIA;

    static {
        // Mask 4 drops the tag, which is null anyway, and the label id is kept.
        ALL_MEDIA = new AllMediaView(2132083518, Integer.valueOf(2132017192), null, 4);
    }

    /** ALL_MEDIA under the name the grid's toolbar reads. */
    public static final AllMediaView INSTANCE = ALL_MEDIA;

    public AllMediaView(int titleResId, Integer labelResId, String tag, int mask) {
        super(titleResId, labelResId, tag, mask);
    }
}

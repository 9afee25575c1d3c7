package app.gallery.media;

public final class AllMediaView extends ViewOption {
    public static final AllMediaView ALL_MEDIA;

    static {
        // Mask 4 drops the title, which is null anyway, and the title string is kept.
        ALL_MEDIA = new AllMediaView(2132083518, Integer.valueOf(2132017192), null, 4);
    }

    public AllMediaView(int textAppearance, Integer titleRes, String title, int mask) {
        super(textAppearance, titleRes, title, mask);
    }
}

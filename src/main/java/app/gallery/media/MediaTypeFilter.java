package app.gallery.media;

/**
 * filterMedia handles only these three instances and throws for any other.
 */
public final class MediaTypeFilter extends FilterOption {
    public static final MediaTypeFilter ALL;
    public static final MediaTypeFilter IMAGES;
    public static final MediaTypeFilter VIDEOS;

    static {
        // ALL has no labelRes; IMAGES and VIDEOS each carry one.
        ALL = new MediaTypeFilter(null, 2131362206);
        IMAGES = new MediaTypeFilter(Integer.valueOf(2132017306), 2131362207);
        VIDEOS = new MediaTypeFilter(Integer.valueOf(2132017307), 2131362209);
    }

    public MediaTypeFilter(Integer labelRes, int buttonId) {
        super(labelRes, buttonId);
    }
}

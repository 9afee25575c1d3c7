package app.gallery.media;

public abstract class ViewOption {
    public final int titleResId;
    public final Integer labelResId;
    public final String tag;
    /** The same values under the names the grid's toolbar reads: text appearance, title string, plain title. */
    public final int textAppearance;
    public final Integer titleRes;
    public final String title;

    // Bit 2 of mask drops labelResId, bit 4 drops tag.
    public ViewOption(int titleResId, Integer labelResId, String tag, int mask) {
        Integer label = (mask & 2) != 0 ? null : labelResId;
        String resolvedTag = (mask & 4) != 0 ? null : tag;
        this.titleResId = titleResId;
        this.labelResId = label;
        this.tag = resolvedTag;
        this.textAppearance = titleResId;
        this.titleRes = label;
        this.title = resolvedTag;
    }

    /**
     * Uses the same id, 100002, that filterMedia treats as the trash view, so ALL_MEDIA is never
     * trash.
     */
    public final boolean isTrash() {
        return this instanceof BucketView && ((BucketView) this).bucket.bucketId == 100002;
    }
}

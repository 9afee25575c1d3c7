package app.gallery.media;

public abstract class FilterOption {
    /**
     * May be null, as for MediaTypeFilter.ALL.
     */
    public final Integer themeResId;
    public final int layoutResId;

    public FilterOption(Integer themeResId, int layoutResId) {
        this.themeResId = themeResId;
        this.layoutResId = layoutResId;
    }
}

package app.gallery.media;

public abstract class FilterOption {
    /**
     * May be null, as for MediaTypeFilter.ALL.
     */
    public final Integer themeResId;
    public final int layoutResId;
    /** themeResId under the name the grid's toolbar reads: the subtitle string. */
    public final Integer labelRes;

    public FilterOption(Integer themeResId, int layoutResId) {
        this.themeResId = themeResId;
        this.layoutResId = layoutResId;
        this.labelRes = themeResId;
    }
}

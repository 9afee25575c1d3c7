/*
 * Base for toolbar view options: a text appearance plus a title resource or a title string.
 */
package app.gallery.media;

public abstract class ViewOption {
    public final int textAppearance;
    public final Integer titleRes;
    public final String title;

    // Bit 2 of mask drops titleRes, bit 4 drops title.
    public ViewOption(int textAppearance, Integer titleRes, String title, int mask) {
        // For example, mask 6 sets both bits, so titleRes and title both end up null.
        Integer resolvedTitleRes = (mask & 2) != 0 ? null : titleRes;
        String resolvedTitle = (mask & 4) != 0 ? null : title;
        this.textAppearance = textAppearance;
        this.titleRes = resolvedTitleRes;
        this.title = resolvedTitle;
    }

    public final boolean isTrash() {
        // Uses the same bucket id as filterMedia's trashed-only branch.
        return this instanceof BucketView && ((BucketView) this).bucket.bucketId == 100002;
    }
}

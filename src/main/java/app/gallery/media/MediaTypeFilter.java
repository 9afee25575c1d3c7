/*
 * Declares the three type filters that filterMedia recognises.
 */
package app.gallery.media;

import com.lanronex.galleryx.R;

public final class MediaTypeFilter extends FilterOption {
    public static final MediaTypeFilter ALL;
    public static final MediaTypeFilter IMAGES;
    public static final MediaTypeFilter VIDEOS;

    static {
        // ALL has no labelRes; IMAGES and VIDEOS each carry one.
        ALL = new MediaTypeFilter(null, R.id.filter_all);
        IMAGES = new MediaTypeFilter(Integer.valueOf(R.string.filter_subtitle_images), R.id.filter_images);
        VIDEOS = new MediaTypeFilter(Integer.valueOf(R.string.filter_subtitle_videos), R.id.filter_videos);
    }

    public MediaTypeFilter(Integer labelRes, int buttonId) {
        super(labelRes, buttonId);
    }
}

package app.gallery.media;

import com.lanronex.galleryx.R;

public final class AllMediaView extends ViewOption {
    public static final AllMediaView ALL_MEDIA;

    static {
        // Mask 4 drops the title, which is null anyway, and the title string is kept.
        ALL_MEDIA = new AllMediaView(R.style.TextAppearance_GalleryX_ToolbarTitle_AllMedia, Integer.valueOf(R.string.app_name), null, 4);
    }

    public AllMediaView(int textAppearance, Integer titleRes, String title, int mask) {
        super(textAppearance, titleRes, title, mask);
    }
}

package app.mapping;

import app.gallery.grid.MediaItem;
import app.gallery.grid.PhotoThumbnail;
import app.gallery.grid.VideoThumbnail;
import app.media.model.MediaEntry;
import app.media.model.PhotoEntry;
import app.media.model.VideoEntry;

/** Maps media entries to the grid's items. */
public final class MediaItems {
    private MediaItems() {
    }

    /** The grid tile of a photo or video entry; any other entry is an error. */
    public static MediaItem toGridItem(MediaEntry entry) {
        if (entry instanceof PhotoEntry) {
            return new PhotoThumbnail((PhotoEntry) entry);
        }
        if (entry instanceof VideoEntry) {
            return new VideoThumbnail((VideoEntry) entry);
        }
        throw new IllegalArgumentException("Unknown media entry: " + entry);
    }
}

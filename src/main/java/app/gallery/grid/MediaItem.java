package app.gallery.grid;

import android.net.Uri;
import android.util.Size;

import java.time.Instant;

/**
 * Represents a media item in the grid.
 */
public abstract sealed class MediaItem permits PhotoThumbnail, VideoThumbnail, SectionHeader {
    /**
     * Fixed at construction; subclasses supply the uri, stable id and size.
     */
    public final Instant timestamp;

    public MediaItem(Instant timestamp) {
        this.timestamp = timestamp;
    }

    public abstract Uri getUri();

    public abstract long getStableId();

    public abstract Size getSize();
}

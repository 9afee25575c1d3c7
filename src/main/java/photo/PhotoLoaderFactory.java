package photo;

import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.fragment.app.Fragment;

import app.gallery.media.ViewMode;
import app.photo.PhotoThumbnailLoader;

import com.bumptech.glide.Glide;

/**
 * Builds the Glide thumbnail loader of a fragment. Without a style it serves the grid, whose
 * tiles keep their size with a placeholder while loading; with one (the viewer's dark theme) the
 * placeholder colour comes from that style.
 */
public final class PhotoLoaderFactory {
    private PhotoLoaderFactory() {
    }

    public static PhotoThumbnailLoader create(Fragment fragment, Integer style) {
        Context context = fragment.requireContext();
        if (style != null) {
            context = new ContextThemeWrapper(context, style);
        }
        return new PhotoThumbnailLoader(context, Glide.with(fragment), style == null ? ViewMode.GRID : ViewMode.DETAIL);
    }
}

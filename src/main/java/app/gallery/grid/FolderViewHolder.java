/*
 * Holds one folder row's views, found once by id when the holder is built, so binding never
 * searches the view tree. It also keeps the thumbnail loader and the click target that
 * FolderAdapter passes in. FolderAdapter sets the text, visibility and image of these views on
 * each bind.
 */
package app.gallery.grid;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.LightingColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.gallery.dao.DispatchHolder;
import app.photo.PhotoThumbnailLoader;

import com.lanronex.galleryx.R;
import kotlin.jvm.internal.Intrinsics;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public final PhotoThumbnailLoader imageLoader;
    public final DispatchHolder listener;
    public final TextView nameView;
    public final TextView countView;
    public final ImageView thumbnail;
    public final View editIndicator;
    public final View checkMark;
    public final View lockIcon;
    public final View selectedIcon;
    public final View editBadge;
    public final View dragHandle;

    public FolderViewHolder(View view, PhotoThumbnailLoader imageLoader, DispatchHolder listener) {
        super(view);
        Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
        this.imageLoader = imageLoader;
        this.listener = listener;
        this.nameView = view.findViewById(R.id.folder_name);
        this.countView = view.findViewById(R.id.folder_entry_count);
        ImageView imageView = view.findViewById(R.id.folder_thumbnail);
        // The filter multiplies each RGB channel by 0x77/0xFF, about 0.47, and adds nothing, which
        // darkens the thumbnail. A channel value of 255 becomes 119.
        imageView.setColorFilter(new LightingColorFilter(0x777777, 0));
        this.thumbnail = imageView;
        this.editIndicator = view.findViewById(R.id.edit_mode_indicator);
        this.checkMark = view.findViewById(R.id.folder_check_mark);
        this.lockIcon = view.findViewById(R.id.folder_lock_icon);
        this.selectedIcon = view.findViewById(R.id.folder_selected_icon);
        this.editBadge = view.findViewById(R.id.folder_edit_badge);
        this.dragHandle = view.findViewById(R.id.folder_drag_handle);
    }
}

/*
 * Handles a long press on a grid tile by adding to GridController's selection, never removing from
 * it. The tile's own uri is added, and for a section header so is every uri in its section.
 * notifySelectionChanged fires only when an add changed the set. The tile's wrapper is then
 * refreshed and the press is consumed.
 */
package app.gallery.grid;

import android.net.Uri;
import android.view.View;

import app.holder.TripleHolder;

import java.util.Set;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final BaseViewHolder holder;

    public ItemLongClickListener(BaseViewHolder baseViewHolder) {
        this.holder = baseViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        BaseViewHolder viewHolder = this.holder;
        ViewWrapper createInfo = viewHolder.createInfo();
        TripleHolder listener = viewHolder.listener;
        GridController tracker = (GridController) listener.third;
        Set<Uri> set = tracker.selectedUris;
        Uri uri = createInfo.uri;
        // A null uri is skipped, and a uri already selected leaves the set unchanged, so no
        // notification is sent.
        if (uri != null && set.add(uri)) {
            tracker.notifySelectionChanged();
        }
        MediaItem mediaItem = createInfo.item;
        SectionHeader header = mediaItem instanceof SectionHeader ? (SectionHeader) mediaItem : null;
        // For a header, a second notification can follow the first; it fires only if at least one
        // section uri was new.
        if (header != null && set.addAll(header.sectionUris)) {
            tracker.notifySelectionChanged();
        }
        tracker.refresh(createInfo);
        // Returning true consumes the long press, so Android does not also deliver a click for it.
        return true;
    }
}

/*
 * Tells DiffUtil how two lists of gallery items differ, with three constructors that fix the
 * comparison mode and which field holds which list. In mode 0 primaryList is the old list and
 * secondaryList the new one; in modes 1 and 2 the roles swap, so every method switches on type to
 * index the right list. Identity comes from a key per mode (uri, bucket id, or a key per item
 * kind), while content equality uses equals on the whole item.
 */
package app.export;

import app.gallery.grid.DisplayFolder;
import app.gallery.grid.MediaItem;
import app.gallery.grid.PhotoThumbnail;
import app.gallery.grid.SectionHeader;
import app.gallery.grid.VideoThumbnail;
import app.media.model.MediaEntry;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Diff callback whose type selects the compared items: 0 media entries, 1 folders, 2 grid items.
 */
public final class ItemDiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {
    public final int type;
    /**
     * Holds the old list in mode 0 and the new list in modes 1 and 2.
     */
    public final List primaryList;
    /**
     * Typed Object and cast to List at each use; it holds the new list in mode 0 and the old list
     * in modes 1 and 2.
     */
    public final Object secondaryList;

    /**
     * Overloads are picked by static types: two ArrayList arguments match this constructor and the
     * mode 1 constructor equally and do not compile, so callers type one argument as List.
     */
    public ItemDiffCallback(ArrayList arrayList, List list) {
        super();
        this.type = 0;
        // Only the old list is null-checked in this mode.
        Intrinsics.checkNotNullParameter(arrayList, "oldList");
        this.primaryList = arrayList;
        this.secondaryList = list;
    }

    /**
     * In every type, oldItemPosition indexes the old list and newItemPosition the new one.
     */
    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        switch (this.type) {
            case 0:
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
                return Intrinsics.areEqual(this.primaryList.get(oldItemPosition), ((List) this.secondaryList).get(newItemPosition));
            case 1:
                return Intrinsics.areEqual(((List) this.secondaryList).get(oldItemPosition), this.primaryList.get(newItemPosition));
            default:
                return Intrinsics.areEqual(((List) this.secondaryList).get(oldItemPosition), this.primaryList.get(newItemPosition));
        }
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        switch (this.type) {
            case 0:
                MediaEntry mediaEntry = (MediaEntry) this.primaryList.get(oldItemPosition);
                MediaEntry mediaEntry2 = (MediaEntry) ((List) this.secondaryList).get(newItemPosition);
                // Media entries match on uri, so an entry whose other data changed is the same
                // item with new contents.
                return Intrinsics.areEqual(mediaEntry.getData().uri, mediaEntry2.getData().uri);
            case 1:
                DisplayFolder displayFolder = (DisplayFolder) ((List) this.secondaryList).get(oldItemPosition);
                long bucketId = displayFolder.bucketId;
                DisplayFolder otherFolder = (DisplayFolder) this.primaryList.get(newItemPosition);
                // Folders match on bucketId alone.
                return bucketId == otherFolder.bucketId;
            default:
                MediaItem mediaItem = (MediaItem) ((List) this.secondaryList).get(oldItemPosition);
                MediaItem mediaItem2 = (MediaItem) this.primaryList.get(newItemPosition);
                // Only same-kind pairs can match; e.g. an old PhotoThumbnail against a new
                // SectionHeader passes none of the three tests and returns false.
                if (mediaItem instanceof PhotoThumbnail && mediaItem2 instanceof PhotoThumbnail) {
                    return Intrinsics.areEqual(((PhotoThumbnail) mediaItem).photoInfo.getData().uri,
                            ((PhotoThumbnail) mediaItem2).photoInfo.getData().uri);
                }
                if (mediaItem instanceof VideoThumbnail && mediaItem2 instanceof VideoThumbnail) {
                    return Intrinsics.areEqual(((VideoThumbnail) mediaItem).videoInfo.getData().uri,
                            ((VideoThumbnail) mediaItem2).videoInfo.getData().uri);
                }
                if (mediaItem instanceof SectionHeader && mediaItem2 instanceof SectionHeader) {
                    // Headers match by labelDate, compared with null-tolerant equality.
                    return Intrinsics.areEqual(((SectionHeader) mediaItem).labelDate, ((SectionHeader) mediaItem2).labelDate);
                }
                return false;
        }
    }

    /**
     * Returns the new list's size; getOldListSize returns the old list's.
     */
    @Override
    public final int getNewListSize() {
        switch (this.type) {
            case 0:
                return ((List) this.secondaryList).size();
            case 1:
                return this.primaryList.size();
            default:
                return this.primaryList.size();
        }
    }

    @Override
    public final int getOldListSize() {
        switch (this.type) {
            case 0:
                return this.primaryList.size();
            case 1:
                return ((List) this.secondaryList).size();
            default:
                return ((List) this.secondaryList).size();
        }
    }

    public ItemDiffCallback(List list, ArrayList arrayList) {
        super();
        this.type = 1;
        Intrinsics.checkNotNullParameter(list, "oldList");
        this.secondaryList = list;
        this.primaryList = arrayList;
    }

    public ItemDiffCallback(List list, List list2) {
        super();
        this.type = 2;
        Intrinsics.checkNotNullParameter(list, "oldList");
        // Mode 2 checks both lists for null, unlike the other two constructors.
        Intrinsics.checkNotNullParameter(list2, "newList");
        this.secondaryList = list;
        this.primaryList = list2;
    }
}

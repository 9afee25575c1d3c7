/*
 * Feeds ViewPager2 from a list snapshot of the view model's media map, taken in the map's
 * iteration order and replaced by submit. getItemId hands out stable ids per uri and containsItem
 * checks them against the current list. FragmentStateAdapter uses this pair to keep or drop page
 * fragments when the list changes, and createFragment picks the page type from the entry.
 */
package app.export;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.gallery.media.GalleryViewModel;
import app.media.model.MediaEntry;
import app.media.model.PhotoEntry;
import app.provider.PageSelectionListener;

import com.lanronex.galleryx.gallery.detail.DetailFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The viewer's pages: a PhotoViewFragment for each photo and a VideoFragment for each video of
 * the current (filtered) media, in the grid's order. Each uri keeps its item id for the life of
 * the adapter, so a page survives the list changing around it; a position with no item has id -1.
 */
public final class DetailPagerAdapter extends FragmentStateAdapter {
    public final DetailFragment fragment;
    public final GalleryViewModel viewModel;
    public final PageSelectionListener selectionListener;
    public List<MediaEntry> items = new ArrayList<>();
    /**
     * Only grows, because nothing removes entries. This keeps ids unique and gives a returning uri
     * its old id back.
     */
    private final Map<Uri, Long> itemIds = new HashMap<>();

    public DetailPagerAdapter(DetailFragment fragment, GalleryViewModel viewModel, PageSelectionListener selectionListener) {
        super(fragment);
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.selectionListener = selectionListener;
        // Reads the current value once without observing it; if the value is still null the
        // adapter starts empty until submit.
        Map media = (Map) viewModel.combinedMedia.getValue();
        if (media != null) {
            this.items = new ArrayList<>((Collection<MediaEntry>) media.values());
        }
    }

    /** Takes the new media map and shows its entries. */
    public final void submit(Map media) {
        this.items = media == null ? new ArrayList<>() : new ArrayList<>((Collection<MediaEntry>) media.values());
        notifyDataSetChanged();
        this.selectionListener.onItemsChanged(this.items.size());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        if (position < 0 || position >= this.items.size()) {
            return RecyclerView.NO_ID;
        }
        Uri uri = this.items.get(position).getData().uri;
        Long id = this.itemIds.get(uri);
        if (id == null) {
            // Ids follow the order in which uris are first asked for. If position 1 (uri B) is
            // asked before position 0 (uri A), B gets 0 and A gets 1. Two positions with the same
            // uri share one id.
            id = (long) this.itemIds.size();
            this.itemIds.put(uri, id);
        }
        return id;
    }

    @Override
    public boolean containsItem(long itemId) {
        // A linear scan of the current list. An id whose uri is no longer listed, or that was
        // never handed out, returns false, and that lets FragmentStateAdapter remove the page's
        // fragment.
        for (MediaEntry entry : this.items) {
            Long id = this.itemIds.get(entry.getData().uri);
            if (id != null && id == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Fragment createFragment(int position) {
        MediaEntry entry = this.items.get(position);
        Bundle arguments = new Bundle();
        Fragment page;
        // Any entry that is not a PhotoEntry gets a video page.
        if (entry instanceof PhotoEntry) {
            arguments.putParcelable("com.lanronex.galleryx.gallery.detail.photo.key.PHOTO", entry);
            page = new PhotoViewFragment();
        } else {
            arguments.putParcelable("com.lanronex.galleryx.gallery.detail.video.key.VIDEO", entry);
            page = new VideoFragment();
        }
        page.setArguments(arguments);
        return page;
    }
}

/*
 * Checks two rules behind the folders sheet under Robolectric, without starting any activity: how
 * FolderAdapter orders and filters a list of buckets, and which media GalleryViewModel.filterMedia
 * keeps for a view and a type filter. Both tests build a GalleryViewModel on the Room database
 * taken from the application's generated component, so the application under test must be a
 * GalleryXApp. The helpers shown and ids turn the adapter's displayed list and the filtered map
 * into plain string lists, so every assertion also checks order.
 */
package com.lanronex.galleryx.folders;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.lanronex.galleryx.app.GalleryXApp;
import com.lanronex.galleryx.data.room.MediaDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.gallery.grid.DisplayFolder;
import app.gallery.grid.FolderAdapter;
import app.gallery.grid.ViewMode;
import app.gallery.media.AllMediaView;
import app.gallery.media.BucketView;
import app.gallery.media.GalleryViewModel;
import app.gallery.media.MediaTypeFilter;
import app.media.model.Bucket;
import app.media.model.BucketStats;
import app.media.model.MediaCommonData;
import app.media.model.MediaEntry;
import app.media.model.PhotoEntry;
import app.media.model.VideoEntry;
import di.SingletonComponentImpl;
import kotlin.Pair;

/** The rules under the folders sheet: folder order and exclusion (FolderAdapter), and what each view shows (filterMedia). */
@RunWith(RobolectricTestRunner.class)
public class FolderRulesTest {
    /**
     * Favorites and Trash carry no volume and no path, yet the expected lists put them after every
     * ordinary folder, Favorites first and Trash last.
     */
    private final Bucket favorites = new Bucket(100001, "Favorites", false, "", "", false);
    private final Bucket trash = new Bucket(100002, "Trash", false, "", "", false);
    private final Bucket camera = new Bucket(1, "Camera", false, "emulated", "DCIM/Camera/", false);
    /**
     * Only this bucket sets the last constructor argument. It is the one folder that VIEW drops
     * and EDIT labels hidden, and the folder whose media filterMedia removes.
     */
    private final Bucket hidden = new Bucket(2, "hidden", false, "emulated", "Hidden/", true);

    /**
     * Makes a new model on each call, over the MediaDatabase reached through the mediaDatabase
     * field of the app's SingletonComponentImpl.
     */
    private static GalleryViewModel viewModel() {
        GalleryXApp app = (GalleryXApp) RuntimeEnvironment.getApplication();
        return new GalleryViewModel((MediaDatabase) ((SingletonComponentImpl) app.generatedComponent()).mediaDatabase.get());
    }

    /**
     * Runs FolderAdapter's own sorting and exclusion on the given buckets and returns the
     * displayed folders as names. Every bucket gets a BucketStats of one item at the epoch, so
     * counts and dates are equal and cannot decide the order. A null isVisible leaves the name
     * alone; otherwise the state is appended, so in EDIT the hidden bucket reads "hidden hidden".
     */
    private static List<String> shown(List<Bucket> buckets, ViewMode mode) {
        Context context = RuntimeEnvironment.getApplication();
        // The adapter needs a thumbnail loader. Its GRID value is app.gallery.media.ViewMode, a
        // different type from the app.gallery.grid.ViewMode passed as mode.
        FolderAdapter adapter = new FolderAdapter(viewModel(),
                new app.photo.PhotoThumbnailLoader(context, Glide.with(context), app.gallery.media.ViewMode.GRID));
        List<Pair> folders = new ArrayList<>();
        for (Bucket bucket : buckets) {
            folders.add(new Pair(bucket, new BucketStats(bucket.bucketId, Uri.parse("content://media/x/" + bucket.bucketId), Instant.EPOCH, 1, 0)));
        }
        // Both fields are set before updateFolders, which builds displayed from them; calling it
        // first would sort an empty or old list.
        adapter.folders = folders;
        adapter.mode = mode;
        adapter.updateFolders();
        List<String> names = new ArrayList<>();
        for (DisplayFolder folder : (List<DisplayFolder>) adapter.displayed) {
            names.add(folder.displayName + (folder.isVisible == null ? "" : folder.isVisible ? " shown" : " hidden"));
        }
        return names;
    }

    /**
     * Ordinary folders first, internal storage before SD cards, then by volume, then by name whatever its case;
     * Favorites after them and Trash last. VIEW leaves excluded folders out; EDIT lists every folder with its state.
     */
    @Test
    public void folderOrderAndExclusion() {
        // On the SD-card buckets (third argument true), volume order and name order disagree:
        // AAAA-0002 sorts before BBBB-0001, so Z comes before a although a would come first by
        // name.
        Bucket zeta = new Bucket(3, "zeta", false, "emulated", "zeta/", false);
        Bucket sdA = new Bucket(4, "a", true, "BBBB-0001", "a/", false);
        Bucket sdZ = new Bucket(5, "Z", true, "AAAA-0002", "Z/", false);
        // The input is shuffled, so the expected order can only come from the adapter.
        List<Bucket> all = Arrays.asList(trash, sdA, favorites, zeta, hidden, sdZ, camera);

        assertEquals(Arrays.asList("Camera", "zeta", "Z", "a", "Favorites", "Trash"), shown(all, ViewMode.VIEW));
        // EDIT keeps the same order but puts hidden back in by name, between Camera and zeta, with
        // every name suffixed by its state.
        assertEquals(Arrays.asList("Camera shown", "hidden hidden", "zeta shown", "Z shown", "a shown", "Favorites shown", "Trash shown"),
                shown(all, ViewMode.EDIT));
    }

    /**
     * Makes a photo or a video in the bucket. The id serves as the display name, the date and the
     * file name, so ids() can read results back by id. The last three flags are the favorite,
     * trashed and excluded-related data that filterMedia tests.
     */
    private static MediaEntry entry(int id, Bucket bucket, boolean video, boolean favorite, boolean trashed) {
        MediaCommonData data = new MediaCommonData(Uri.parse("content://media/external/file/" + id), 10, 10, 0, 1,
                Instant.ofEpochSecond(id), null, null, video ? "video/mp4" : "image/jpeg", id + "", bucket.bucketId,
                favorite, trashed, "/storage/emulated/0/" + id, false);
        return video ? new VideoEntry(data, 1000) : new PhotoEntry(data);
    }

    /**
     * Reads display names in the map's own iteration order, so the assertions compare order as
     * well as content.
     */
    private static List<String> ids(Map filtered) {
        List<String> ids = new ArrayList<>();
        for (Object entry : filtered.values()) {
            ids.add(((MediaEntry) entry).getData().displayName);
        }
        return ids;
    }

    /**
     * Media of excluded folders leave every view, Favorites included; All media and a folder leave out trashed items;
     * Favorites takes the favorite flag, Trash the trashed one; then the type filter keeps photos or videos.
     */
    @Test
    public void whatEachViewShows() {
        GalleryViewModel viewModel = viewModel();
        // The lookup by bucket id through which filterMedia finds each entry's bucket.
        Map<Integer, Bucket> buckets = new LinkedHashMap<>();
        for (Bucket bucket : Arrays.asList(favorites, trash, camera, hidden)) {
            buckets.put(bucket.bucketId, bucket);
        }
        // In order: 1 is a favorite Camera photo, 2 a Camera video, 3 a favorite but trashed
        // Camera photo, 4 a favorite photo in the hidden folder and 5 a video there.
        List<MediaEntry> media = Arrays.asList(entry(1, camera, false, true, false), entry(2, camera, true, false, false),
                entry(3, camera, false, true, true), entry(4, hidden, false, true, false), entry(5, hidden, true, false, false));

        // All media: 3 is trashed and 4 and 5 belong to the excluded folder, which leaves 1 and 2.
        assertEquals(Arrays.asList("1", "2"), ids(GalleryViewModel.filterMedia(viewModel, media, buckets, AllMediaView.ALL_MEDIA, MediaTypeFilter.ALL)));
        // Favorites: 1, 3 and 4 are favorites; 4 goes with its excluded folder and 3 because it is
        // trashed, leaving only 1.
        assertEquals(Arrays.asList("1"), ids(GalleryViewModel.filterMedia(viewModel, media, buckets, new BucketView(favorites), MediaTypeFilter.ALL)));
        // Trash keeps only 3; 3 is the only trashed item, and it lies outside the excluded folder.
        assertEquals(Arrays.asList("3"), ids(GalleryViewModel.filterMedia(viewModel, media, buckets, new BucketView(trash), MediaTypeFilter.ALL)));
        // Camera with VIDEOS: of 1, 2 and the trashed 3, only the video 2 remains.
        assertEquals(Arrays.asList("2"), ids(GalleryViewModel.filterMedia(viewModel, media, buckets, new BucketView(camera), MediaTypeFilter.VIDEOS)));
        // IMAGES over All media removes the video 2 from the pair 1 and 2.
        assertEquals(Arrays.asList("1"), ids(GalleryViewModel.filterMedia(viewModel, media, buckets, AllMediaView.ALL_MEDIA, MediaTypeFilter.IMAGES)));
    }
}

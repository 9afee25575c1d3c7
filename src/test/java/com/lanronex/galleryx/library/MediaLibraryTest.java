/*
 * Starts the app with GalleryHost over media files made in a temporary folder, and checks what the
 * library view model holds and what the app logs under the FirebaseAnalytics and
 * FirebasePerformance tags. Each test writes its files first and then calls GalleryHost.start,
 * which returns only once the app's work has settled. After that, a test either reads the model's
 * LiveData values directly or drives the UI and calls GalleryHost.settle before asserting. Log
 * text is read from ShadowLog, so each test clears it first and closes its activities afterward.
 */
package com.lanronex.galleryx.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.room.Room;

import app.gallery.dao.FavoriteMedia;
import app.gallery.media.GalleryViewModel;
import app.gallery.media.LoadState;
import app.media.model.Bucket;
import app.media.model.BucketStats;
import app.media.model.MediaCommonData;
import app.media.model.MediaEntry;

import com.lanronex.galleryx.R;
import com.lanronex.galleryx.data.room.MediaDatabase;
import com.lanronex.galleryx.gallery.GalleryActivity;
import com.lanronex.galleryx.host.GalleryHost;
import com.lanronex.galleryx.testing.MediaFiles;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** J04 (library load), J05 (reload on change), J60 (Favorites stats), J61 (analytics of the start). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaLibraryTest {
    /** Closes the activities that the test started, so that none is still laid out when the next test sets up. */
    @After
    public void closeStartedActivities() {
        // Closes newest first and empties GalleryHost's list of started activities, so returnTo
        // and controllerOf cannot find an activity from an earlier test.
        GalleryHost.closeAll();
    }

    /**
     * A fresh folder per test, removed afterward, so each test's media library holds only the
     * files it writes.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Read once per test, so the files' times are fixed offsets from each other and newest-first
     * order does not depend on how long setup takes.
     */
    private final long now = System.currentTimeMillis();

    @Before
    public void clearLog() {
        // Later checks and counts read only this test's log lines, so a load event from an earlier
        // test cannot be counted.
        ShadowLog.clear();
    }

    /**
     * The start loads images and videos of every folder (a video's orientation with it), the favorites
     * and excluded folders kept in media_db, the Favorites and Trash folders, each folder's counts and
     * cover, newest first.
     */
    @Test
    public void startLoadsTheLibraryWithFoldersFavoritesAndStats() throws Exception {
        File camera = new File(folder.getRoot(), "Camera");
        File screens = new File(folder.getRoot(), "Screens");
        // The times set the expected order: a.jpg 3h ago, b.png 2h, v.mp4 1h, c.webp 30min, which
        // gives c, v, b, a as checked below.
        MediaFiles.image(new File(camera, "a.jpg"), 40, 30, Color.RED, now - 3 * 3600_000);
        MediaFiles.image(new File(camera, "b.png"), 30, 40, Color.GREEN, now - 2 * 3600_000);
        MediaFiles.video(new File(camera, "v.mp4"), 64, 48, 90, 3000, now - 3600_000);
        MediaFiles.image(new File(screens, "c.webp"), 20, 20, Color.BLUE, now - 1800_000);
        // ids follow the path order: Camera/a.jpg 1, b.png 2, v.mp4 3, Screens/c.webp 4
        Uri favorite = Uri.parse("content://media/external/images/media/4");
        // Folder keys are computed as the hashCode of the lowercased absolute path, the form the
        // bucket maps are expected to use; Locale.ROOT keeps lowercasing the same under any
        // default locale.
        int screensId = screens.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode();
        int cameraId = camera.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode();
        // Main-thread queries are allowed because the test writes from its own thread; the
        // database is closed before start so the app opens media_db with these rows already in it.
        MediaDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), MediaDatabase.class, "media_db")
                .allowMainThreadQueries().build();
        db.mediaRecordDao().insert(new FavoriteMedia(favorite, true));
        // Screens is excluded, yet c.webp is still expected first in the list and in num_images=3;
        // the folder is only flagged with isExcluded.
        db.excludedFolderDao().insert(screensId);
        db.close();

        // The cast holds only if the launcher chain ends on GalleryActivity.
        GalleryViewModel model = ((GalleryActivity) GalleryHost.start(folder.getRoot(), true)).getViewModel();

        assertEquals(List.of("c.webp", "v.mp4", "b.png", "a.jpg"), names(model.mediaItems.getValue()));
        assertTrue(((MediaEntry) ((List<?>) model.mediaItems.getValue()).get(0)).getData().isFavorite);
        // the clip recorded upright: its track header turns it 90 degrees, so it is 48 wide and 64 high
        MediaCommonData clip = ((MediaEntry) ((List<?>) model.mediaItems.getValue()).get(1)).getData();
        assertEquals(List.of(48, 64, 90), List.of(clip.width, clip.height, clip.orientation));
        Map<?, ?> buckets = (Map<?, ?>) model.buckets.getValue();
        // 100001 and 100002 are fixed keys in the bucket map, beside the path-hash keys of the
        // real folders.
        assertEquals("Favorites", ((Bucket) buckets.get(100001)).displayName);
        assertEquals("Trash", ((Bucket) buckets.get(100002)).displayName);
        assertEquals("Camera", ((Bucket) buckets.get(cameraId)).displayName);
        assertTrue(((Bucket) buckets.get(screensId)).isExcluded);
        Map<?, ?> stats = (Map<?, ?>) model.bucketStats.getValue();
        BucketStats cameraStats = (BucketStats) stats.get(cameraId);
        // Camera holds a.jpg and b.png as photos and v.mp4 as its video; its cover is v.mp4 (id
        // 3), the newest of the three at 1h ago.
        assertEquals(List.of(2, 1), List.of(cameraStats.numPhotos, cameraStats.numVideos));
        assertEquals(Uri.parse("content://media/external/video/media/3"), cameraStats.lastMediaUri);
        // The only favorite, c.webp (id 4), is the Favorites cover even though its folder is
        // excluded.
        assertEquals(favorite, ((BucketStats) stats.get(100001)).lastMediaUri);
        assertEquals(LoadState.LOADED, model.loadState.getValue());
        assertTrue(log("FirebaseAnalytics").contains("event load_media_list {images_load_latency_ms="));
        assertTrue(log("FirebaseAnalytics").matches("(?s).*num_images=3, num_videos=1, .*"));
    }

    /**
     * A photo added by another app shows once MediaStore reports the change; a burst of reports
     * reloads once.
     */
    @Test
    public void changeReportedByMediaStoreReloadsOnce() throws Exception {
        MediaFiles.image(new File(folder.getRoot(), "a.png"), 20, 20, Color.RED, now - 60_000);
        GalleryActivity gallery = (GalleryActivity) GalleryHost.start(folder.getRoot(), true);
        // The baseline comes after start, so only loads caused by the change reports below are
        // counted.
        int loads = count(log("FirebaseAnalytics"), "event load_media_list");

        MediaFiles.image(new File(folder.getRoot(), "b.png"), 20, 20, Color.BLUE, now);
        // Two reports in a row, one for the table and one for the new row (id 2 in path order
        // after a.png), form the burst that must cause just one reload.
        gallery.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        gallery.getContentResolver().notifyChange(Uri.parse("content://media/external/images/media/2"), null);
        // Moves the looper's clock a full second on, so work the app delayed after the reports
        // comes due before settle waits for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GalleryHost.settle();

        assertEquals(List.of("b.png", "a.png"), names(gallery.getViewModel().mediaItems.getValue()));
        assertEquals(loads + 1, count(log("FirebaseAnalytics"), "event load_media_list"));
    }

    /**
     * Favoriting a photo in the grid makes it the Favorites folder's cover and count; unfavoriting the
     * last favorite drops the folder's stats.
     */
    @Test
    public void favoritingInTheGridUpdatesTheFavoritesFolder() throws Exception {
        MediaFiles.image(new File(folder.getRoot(), "a.png"), 20, 20, Color.RED, now - 60_000);
        MediaFiles.image(new File(folder.getRoot(), "b.png"), 20, 20, Color.BLUE, now);
        GalleryActivity gallery = (GalleryActivity) GalleryHost.start(folder.getRoot(), true);
        GalleryViewModel model = gallery.getViewModel();
        // With no favorites yet, there is no Favorites entry at all rather than an entry with zero
        // counts.
        assertFalse(((Map<?, ?>) model.bucketStats.getValue()).containsKey(100001));

        List<View> thumbnails = new ArrayList<>();
        // Collected depth-first in layout order; the newest-first grid puts a.png (id 1, 1min ago)
        // second, which is the uri asserted below.
        collect(gallery.findViewById(R.id.recyclerView), R.id.thumbnail, thumbnails);
        // A long click selects the thumbnail, and settle lets the selection toolbar appear before
        // its menu action is run.
        thumbnails.get(1).performLongClick();
        GalleryHost.settle();
        ((Toolbar) gallery.findViewById(R.id.selection_toolbar)).getMenu()
                .performIdentifierAction(R.id.select_toolbar_favorite, 0);
        GalleryHost.settle();

        BucketStats favorites = (BucketStats) ((Map<?, ?>) model.bucketStats.getValue()).get(100001);
        assertEquals(List.of(1, 0), List.of(favorites.numPhotos, favorites.numVideos));
        assertEquals(Uri.parse("content://media/external/images/media/1"), favorites.lastMediaUri);

        thumbnails.clear();
        // Collected again from the grid's current children after the reload, rather than reusing
        // the earlier views.
        collect(gallery.findViewById(R.id.recyclerView), R.id.thumbnail, thumbnails);
        thumbnails.get(1).performLongClick();
        GalleryHost.settle();
        ((Toolbar) gallery.findViewById(R.id.selection_toolbar)).getMenu()
                .performIdentifierAction(R.id.select_toolbar_unfavorite, 0);
        GalleryHost.settle();

        // Unfavoriting the last favorite removes the Favorites entry instead of leaving zero
        // counts.
        assertFalse(((Map<?, ?>) model.bucketStats.getValue()).containsKey(100001));
    }

    /**
     * The start reports the grid's screen view and the library's user properties to Analytics and
     * the grid's traces to Performance (the load event: see the first test).
     */
    @Test
    public void startReportsScreenViewUserPropertiesAndTraces() throws Exception {
        MediaFiles.image(new File(folder.getRoot(), "a.png"), 20, 20, Color.RED, now);

        GalleryHost.start(folder.getRoot(), true);

        String analytics = log("FirebaseAnalytics");
        // The whole log is the failure message, so a failing check prints what the app did report.
        assertTrue(analytics, analytics.contains("event screen_view {screen_class=GridFragment, screen_name=grid_screen}"));
        assertTrue(log("FirebasePerformance"), log("FirebasePerformance").contains("trace prepare_grid_items"));
        assertTrue(analytics, analytics.contains("user property num_photos=1"));
        assertTrue(analytics, analytics.contains("user property num_videos=0"));
        assertTrue(analytics, analytics.contains("user property theme_option="));
    }

    /**
     * Joins the messages logged under the tag, one per line; it is empty when none were logged.
     */
    private static String log(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    private static int count(String text, String part) {
        // Quote makes the part match literally, and limit -1 keeps trailing empty pieces, so a
        // match at the very end still counts: "x|a" split on "a" gives 2 pieces, hence 1, and no
        // match gives 1 piece, hence 0.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /**
     * Every item is cast to MediaEntry, so a list holding any other type fails with
     * ClassCastException.
     */
    private static List<String> names(Object entries) {
        List<String> names = new ArrayList<>();
        for (Object entry : (List<?>) entries) {
            names.add(((MediaEntry) entry).getData().displayName);
        }
        return names;
    }

    /**
     * Parents come before children; an invisible view is left out, but unlike GalleryHost.withText
     * its children are still walked and can be added.
     */
    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id && view.getVisibility() == View.VISIBLE) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }
}

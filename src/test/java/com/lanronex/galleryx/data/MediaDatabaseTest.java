/*
 * Tests the Room database media_db in three ways: a hand-built version-1 file is upgraded when the
 * app starts, each DAO keeps one row per key, and a file already at the current version whose
 * tables differ from the schema is refused. The first and last tests write the file straight
 * through SQLiteDatabase at the path getDatabasePath gives for "media_db", so Room and the app
 * open that same file afterwards. The middle test builds its own Room instance on the main thread
 * and closes it at the end.
 */
package com.lanronex.galleryx.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;

import androidx.room.Room;

import app.gallery.dao.BucketIdRow;
import app.gallery.dao.FavoriteMedia;
import app.gallery.dao.VideoOrientation;
import app.gallery.dao.MediaUri;
import app.media.model.BucketStats;
import app.media.model.MediaEntry;

import com.lanronex.galleryx.data.room.MediaDatabase;
import com.lanronex.galleryx.gallery.GalleryActivity;
import com.lanronex.galleryx.host.GalleryHost;
import com.lanronex.galleryx.testing.MediaFiles;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** J58: the Room database media_db, its upgrades and its DAOs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaDatabaseTest {
    /** Closes the activities that the test started, so that none is still laid out when the next test sets up. */
    @After
    public void closeStartedActivities() {
        GalleryHost.closeAll();
    }

    /**
     * A fresh folder per test, used as the media root that GalleryHost.start scans.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context app = RuntimeEnvironment.getApplication();

    /** media_db as the first version left it (favorites only) is upgraded at start, and its favorite shows. */
    @Test
    public void startUpgradesAVersionOneDatabaseAndKeepsItsFavorites() throws Exception {
        // The only image in the root, so it is entry 0 of the grid; the favorite row below is
        // keyed by the uri the test expects this image to get.
        MediaFiles.image(new File(folder.getRoot(), "a.png"), 20, 20, Color.RED, System.currentTimeMillis());
        Uri photo = Uri.parse("content://media/external/images/media/1");
        File file = app.getDatabasePath("media_db");
        // The databases directory may not exist yet in a fresh sandbox, and openOrCreateDatabase
        // does not create parent folders.
        file.getParentFile().mkdirs();
        // try-with-resources closes the hand-made file before the app opens it.
        try (SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null)) {
            v1.execSQL("CREATE TABLE `MediaRecord` (`uri` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`uri`))");
            v1.execSQL("INSERT INTO MediaRecord (uri, isFavorite) VALUES (?, ?)", new Object[]{photo.toString(), 1});
            // setVersion writes SQLite's user_version, which Room compares with its schema version
            // (3, checked below) to decide that the upgrade steps must run.
            v1.setVersion(1);
        }

        GalleryActivity gallery = (GalleryActivity) GalleryHost.start(folder.getRoot(), true);

        MediaEntry entry = (MediaEntry) ((List<?>) gallery.getViewModel().mediaItems.getValue()).get(0);
        // The flag set in the version-1 row survives the upgrade and reaches the view model's
        // entry.
        assertTrue(entry.getData().isFavorite);
        assertEquals(photo, ((BucketStats) ((Map<?, ?>) gallery.getViewModel().bucketStats.getValue()).get(100001)).lastMediaUri);
        // Opened read-only after the app's start, so nothing here can change what the upgrade
        // wrote.
        try (SQLiteDatabase upgraded = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            assertEquals(3, upgraded.getVersion());
            // queryNumEntries runs a COUNT over the table and throws if the table is missing, so
            // these two lines prove the upgrade created both tables, and left them empty.
            assertEquals(0, android.database.DatabaseUtils.queryNumEntries(upgraded, "VideoOrientation"));
            assertEquals(0, android.database.DatabaseUtils.queryNumEntries(upgraded, "ExcludedFolder"));
        }
    }

    /**
     * Each DAO keeps one row per key: an excluded folder added twice is one row, a stored orientation
     * is replaced, a favorite flag is rewritten in place (0 rows when there is none yet, so the
     * caller inserts); deletes by uri remove only the named rows.
     */
    @Test
    public void daosKeepOneRowPerKey() {
        // Without allowMainThreadQueries, Room throws on DAO calls made from the main thread,
        // which is the thread the test runs on.
        MediaDatabase db = Room.databaseBuilder(app, MediaDatabase.class, "media_db").allowMainThreadQueries().build();
        Uri first = Uri.parse("content://media/external/video/media/1");
        Uri second = Uri.parse("content://media/external/video/media/2");

        db.excludedFolderDao().insert(7);
        db.excludedFolderDao().insert(7);
        assertEquals(List.of(7), bucketIds(db.excludedFolderDao().getAll()));
        // delete returns the number of rows removed: 1 for the single stored 7, then 0 once it is
        // gone.
        assertEquals(List.of(1, 0), List.of(db.excludedFolderDao().delete(7), db.excludedFolderDao().delete(7)));

        db.videoOrientationDao().insertAll(List.of(new VideoOrientation(first, 90), new VideoOrientation(second, 0)));
        // Stores 270 for the first uri over its earlier 90, leaving one row for it rather than
        // two.
        db.videoOrientationDao().insertAll(List.of(new VideoOrientation(first, 270)));
        db.videoOrientationDao().deleteByUris(List.of(second));
        List<VideoOrientation> orientations = db.videoOrientationDao().getAll();
        assertEquals(1, orientations.size());
        assertEquals(List.of(first, 270), List.of(orientations.get(0).uri, orientations.get(0).orientation));

        // Returns 0 because no record for first exists yet; later, with a row present, the same
        // call with false returns 1 and the row stays, now with isFavorite false, as the end of
        // the test checks.
        assertEquals(0, db.mediaRecordDao().delete(new MediaUri(first, true)));
        db.mediaRecordDao().insert(new FavoriteMedia(first, true));
        db.mediaRecordDao().insert(new FavoriteMedia(second, true));
        assertEquals(1, db.mediaRecordDao().delete(new MediaUri(first, false)));
        // Removes only second's record; first's row, rewritten above, remains.
        db.mediaRecordDao().deleteByUris(List.of(second));
        List<FavoriteMedia> records = db.mediaRecordDao().getAll();
        assertEquals(1, records.size());
        assertEquals(List.of(first, false), List.of(records.get(0).uri, records.get(0).isFavorite));
        db.close();
    }

    /** A media_db whose tables are not those of the schema is refused, not used. */
    @Test
    public void databaseWithAnotherSchemaIsRefused() {
        File file = app.getDatabasePath("media_db");
        file.getParentFile().mkdirs();
        // Same table names as the schema, but ExcludedFolder keys on a TEXT bucketId while this
        // DAO works with int ids.
        try (SQLiteDatabase wrong = SQLiteDatabase.openOrCreateDatabase(file, null)) {
            wrong.execSQL("CREATE TABLE `MediaRecord` (`uri` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`uri`))");
            wrong.execSQL("CREATE TABLE `VideoOrientation` (`uri` TEXT NOT NULL, `orientation` INTEGER NOT NULL, PRIMARY KEY(`uri`))");
            wrong.execSQL("CREATE TABLE `ExcludedFolder` (`bucketId` TEXT NOT NULL, PRIMARY KEY(`bucketId`))");
            // The file already claims the current version, so no upgrade step applies and Room
            // checks the tables as they are.
            wrong.setVersion(3);
        }
        MediaDatabase db = Room.databaseBuilder(app, MediaDatabase.class, "media_db").allowMainThreadQueries().build();

        // The error comes from the first query, not from build, because Room opens the file only
        // when it is first used.
        IllegalStateException refused = assertThrows(IllegalStateException.class, () -> db.excludedFolderDao().getAll());
        assertTrue(refused.getMessage(), refused.getMessage().contains("ExcludedFolder"));
    }

    /**
     * Turns the rows into their int ids so the result compares with List.of(7).
     */
    private static List<Integer> bucketIds(List<BucketIdRow> rows) {
        List<Integer> ids = new ArrayList<>();
        for (BucketIdRow row : rows) {
            ids.add(row.bucketId);
        }
        return ids;
    }
}

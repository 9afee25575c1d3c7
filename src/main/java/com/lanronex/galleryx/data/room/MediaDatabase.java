package com.lanronex.galleryx.data.room;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.gallery.dao.ExcludedFolderDao;
import app.gallery.dao.GalleryComponent;
import app.gallery.dao.VideoOrientationDao;

/**
 * The Room database media_db: favourites (MediaRecord), video orientations read before API 30
 * (VideoOrientation) and folders hidden from the gallery (ExcludedFolder). Room's generated
 * MediaDatabase_Impl creates the open helper and the three DAOs.
 */
public abstract class MediaDatabase extends RoomDatabase {

    public abstract GalleryComponent mediaRecordDao();

    public abstract ExcludedFolderDao excludedFolderDao();

    public abstract VideoOrientationDao videoOrientationDao();

    /** As Room's generated open helper does when the database opens: keep it, start table tracking. */
    public final void onDatabaseOpened(SupportSQLiteDatabase database) {
        mDatabase = database;
        internalInitInvalidationTracker(database);
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            database.execSQL("DELETE FROM `MediaRecord`");
            database.execSQL("DELETE FROM `VideoOrientation`");
            database.execSQL("DELETE FROM `ExcludedFolder`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }
}

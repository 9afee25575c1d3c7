package app.gallery.dao;

import android.net.Uri;

import androidx.room.RoomSQLiteQuery;

import com.lanronex.galleryx.data.room.MediaDatabase_Impl;

import room.DaoHelper;

import java.util.List;

public final class VideoOrientationDao {
    public final MediaDatabase_Impl database;
    public final DaoHelper converters;

    public final MediaRecordInsertAdapter insertionAdapter;
    public final DeleteStatement deletionAdapter;

    /**
     * Creates the DAO backed by the given database.
     */
    public VideoOrientationDao(MediaDatabase_Impl mediaDatabase_Impl) {
        this.converters = new DaoHelper(1);
        this.database = mediaDatabase_Impl;

        // converters and database are assigned first, so both are already set if the adapter reads
        // them through this.
        this.insertionAdapter = new MediaRecordInsertAdapter(this, mediaDatabase_Impl, 1);
        this.deletionAdapter = new DeleteStatement(mediaDatabase_Impl, 2);
    }

    /** Every stored video orientation. */
    public final List<VideoOrientation> getAll() {
        return (List<VideoOrientation>) new DaoTask(this, 7, RoomSQLiteQuery.acquire("SELECT * FROM VideoOrientation", 0)).call();
    }

    public final void insertAll(List<VideoOrientation> orientations) {
        for (VideoOrientation orientation : orientations) {
            new DaoTask(this, 5, orientation).call();
        }
    }

    public final void deleteByUris(List<Uri> uris) {
        for (Uri uri : uris) {
            new DaoTask(this, 6, uri).call();
        }
    }
}

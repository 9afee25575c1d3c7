package app.gallery.dao;

import com.lanronex.galleryx.data.room.MediaDatabase_Impl;

import room.DaoHelper;

public final class MediaDao {
    public final MediaDatabase_Impl database;
    public final DaoHelper lock;

    public final MediaRecordInsertAdapter insertionAdapter;
    public final DeleteStatement deletionAdapter;

    /**
     * Creates the DAO backed by the given database.
     */
    public MediaDao(MediaDatabase_Impl mediaDatabase_Impl) {
        this.lock = new DaoHelper(1);
        this.database = mediaDatabase_Impl;

        // lock and database are assigned first, so both are already set if the adapter reads them
        // through this.
        this.insertionAdapter = new MediaRecordInsertAdapter(this, mediaDatabase_Impl, 1);
        this.deletionAdapter = new DeleteStatement(mediaDatabase_Impl, 2);
    }
}

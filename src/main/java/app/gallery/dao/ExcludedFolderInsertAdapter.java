package app.gallery.dao;

import M1.g_2;

import R1.j_2;

import com.lanronex.galleryx.data.room.MediaDatabase_Impl;

/**
 * Insert adapter for ExcludedFolder rows built from BucketIdRow entities.
 */
public final class ExcludedFolderInsertAdapter extends g_2 {
    @Override
    public final String b() {
        // OR IGNORE makes a row that breaks a constraint, such as a duplicate key, be skipped
        // instead of failing the insert.
        return "INSERT OR IGNORE INTO `ExcludedFolder` (`bucketId`) VALUES (?)";
    }

    @Override
    public final void d(j_2 statement, Object entity) {
        BucketIdRow row = (BucketIdRow) entity;
        // Index 1 binds the statement's only placeholder; SQL parameters are 1-based.
        statement.e(1, row.bucketId);
    }

    public ExcludedFolderInsertAdapter(MediaDatabase_Impl db) {
        super(db);
    }
}

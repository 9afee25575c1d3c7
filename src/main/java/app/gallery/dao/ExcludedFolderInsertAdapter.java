/*
 * Writes a BucketIdRow's id into ExcludedFolder through Room; INSERT OR IGNORE skips a row that
 * would break a table constraint instead of raising an error.
 */
package app.gallery.dao;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanronex.galleryx.data.room.MediaDatabase_Impl;

public final class ExcludedFolderInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `ExcludedFolder` (`bucketId`) VALUES (?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        BucketIdRow row = (BucketIdRow) entity;
        // Index 1 fills the query's only placeholder.
        statement.bindLong(1, row.bucketId);
    }

    public ExcludedFolderInsertAdapter(MediaDatabase_Impl db) {
        super(db);
    }
}

/*
 * Deletes the ExcludedFolder rows that match one bucket id and returns how many were removed, for
 * use as a Callable. call() acquires the DAO's shared delete statement, binds the id, and runs the
 * delete inside a transaction. It then releases the statement, whether the delete succeeded or
 * threw.
 */
package app.gallery.dao;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanronex.galleryx.data.room.MediaDatabase;

import java.util.concurrent.Callable;

public final class ExcludedFolderDeleteTask implements Callable {
    public final ExcludedFolderDao dao;
    public final int bucketId;

    public ExcludedFolderDeleteTask(ExcludedFolderDao dao, int id) {
        this.dao = dao;
        this.bucketId = id;
    }

    @Override
    public final Object call() {
        ExcludedFolderDao d = this.dao;
        MediaDatabase database = d.database;
        SharedSQLiteStatement stmt = d.deletionAdapter;
        SupportSQLiteStatement statement = stmt.acquire();
        // The id is bound before the try, so stmt.release is reached only once binding succeeds.
        statement.bindLong(1, this.bucketId);
        try {
            database.beginTransaction();
            try {
                // The count is 0 when no row holds this bucketId.
                Integer result = statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return result;
            } finally {
                database.endTransaction();
            }
        } finally {
            stmt.release(statement);
        }
    }
}

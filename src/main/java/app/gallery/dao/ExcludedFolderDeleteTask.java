package app.gallery.dao;

import M1.s_2;

import R1.j_2;

import com.lanronex.galleryx.data.room.MediaDatabase;
import com.lanronex.galleryx.data.room.MediaDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Deletes the ExcludedFolder row for one bucketId and returns the affected-row count.
 */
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
        MediaDatabase database = (MediaDatabase_Impl) d.database;
        s_2 stmt = (DeleteStatement) d.deletionAdapter;
        j_2 statement = stmt.a();
        // The id is bound before the try, so stmt.c is reached only once binding succeeds.
        statement.e(1, this.bucketId);
        try {
            database.b();
            try {
                // Zero when no row has that bucketId.
                Integer result = statement.a();
                database.n();
                return result;
            } finally {
                database.j();
            }
        } finally {
            stmt.c(statement);
        }
    }
}

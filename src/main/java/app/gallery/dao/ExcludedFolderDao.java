package app.gallery.dao;

import android.view.View;

import androidx.room.RoomSQLiteQuery;

import com.lanronex.galleryx.data.room.MediaDatabase_Impl;

import java.util.List;

/**
 * DAO of the ExcludedFolder table, the folders hidden from the gallery. The class also serves as
 * the three-view binding of the video page (kind 5: root, thumbnail, player) and of the fast
 * scrollbar (kind 4: handle container, handle, date bubble).
 */
public final class ExcludedFolderDao {
    public final MediaDatabase_Impl database;
    public final ExcludedFolderInsertAdapter insertionAdapter;
    public final DeleteStatement deletionAdapter;

    public View root;
    public View thumbnailView;
    public View playerView;

    public View handleContainer;
    public View handle;
    public View bubbleIndicator;

    public ExcludedFolderDao(MediaDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new ExcludedFolderInsertAdapter(database);
        this.deletionAdapter = new DeleteStatement(database, 0);
    }

    public ExcludedFolderDao(View first, View second, View third, int kind) {
        this.database = null;
        this.insertionAdapter = null;
        this.deletionAdapter = null;
        if (kind == 4) {
            this.handleContainer = first;
            this.handle = second;
            this.bubbleIndicator = third;
        } else {
            this.root = first;
            this.thumbnailView = second;
            this.playerView = third;
        }
    }

    /** Every excluded folder, one BucketIdRow each. */
    public final List<BucketIdRow> getAll() {
        return (List<BucketIdRow>) new DaoTask(this, 1, RoomSQLiteQuery.acquire("SELECT * FROM ExcludedFolder", 0)).call();
    }

    /** Hides the folder; a folder already hidden stays as it is. */
    public final void insert(int bucketId) {
        new DaoTask(this, 0, new BucketIdRow(bucketId)).call();
    }

    /** Shows the folder again; returns the number of rows removed. */
    public final int delete(int bucketId) {
        return (Integer) new ExcludedFolderDeleteTask(this, bucketId).call();
    }
}

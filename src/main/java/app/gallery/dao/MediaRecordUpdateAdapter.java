package app.gallery.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.net.Uri;

import com.lanronex.galleryx.data.room.MediaDatabase_Impl;

public final class MediaRecordUpdateAdapter extends SharedSQLiteStatement {
    public final GalleryComponent owner;

    public MediaRecordUpdateAdapter(GalleryComponent owner, MediaDatabase_Impl database) {
        super(database);
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `MediaRecord` SET `uri` = ?,`isFavorite` = ? WHERE `uri` = ?";
    }

    /**
     * The uri fills both the SET and the WHERE slots, so the matched row keeps its key. The
     * statement is released in finally even if binding fails; the return is what executeUpdateDelete() reports.
     */
    public final int updateRecord(Object value) {
        SupportSQLiteStatement statement_ = acquire();
        try {
            MediaUri temp = (MediaUri) value;
            Uri uri_ = temp.uri;
            statement_.bindString(1, room.DaoHelper.uriToString(uri_));
            statement_.bindLong(2, temp.isFavorite ? 1L : 0L);
            statement_.bindString(3, room.DaoHelper.uriToString(uri_));
            return statement_.executeUpdateDelete();
        } finally {
            release(statement_);
        }
    }
}

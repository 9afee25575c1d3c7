/*
 * Runs a prepared Room query against the media database as a Callable and maps each result row to
 * a FavoriteMedia. Both variants do the same work: they find the uri and isFavorite columns, parse
 * each uri string, and treat any nonzero integer as favorite. The cursor is closed and the query
 * released once the rows are mapped, so the query is not meant to be run again after call()
 * returns.
 */
package app.gallery.dao;

import android.database.Cursor;
import android.net.Uri;

import com.lanronex.galleryx.data.room.MediaDatabase;
import com.lanronex.galleryx.data.room.MediaDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import kotlin.jvm.internal.Intrinsics;

public final class MediaRecordQueryCallable implements Callable {
    public final int variant;
    public final GalleryComponent owner;
    public final androidx.room.RoomSQLiteQuery query;

    public MediaRecordQueryCallable(GalleryComponent owner, androidx.room.RoomSQLiteQuery query, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0: {
                MediaDatabase database_ = (MediaDatabase_Impl) this.owner.component;
                androidx.room.RoomSQLiteQuery roomSql_ = this.query;
                Cursor cursor_ = database_.query(roomSql_, null);
                try {
                    // getColumnIndexOrThrow fails if the result lacks either column, so the query
                    // must select both uri and isFavorite.
                    int uriIndex_ = CursorUtil.getColumnIndexOrThrow(cursor_, "uri");
                    int favIndex_ = CursorUtil.getColumnIndexOrThrow(cursor_, "isFavorite");
                    // The list is sized to the row count up front; a query with no rows returns an
                    // empty list.
                    ArrayList list_ = new ArrayList(cursor_.getCount());
                    while (cursor_.moveToNext()) {
                        String uriStr_ = cursor_.getString(uriIndex_);
                        // A null uri in a row throws here rather than being parsed.
                        Intrinsics.checkNotNullParameter(uriStr_, "uriString");
                        Uri uri_ = Uri.parse(uriStr_);
                        Intrinsics.checkNotNullExpressionValue(uri_, "parse(...)");
                        // 0 maps to false and any other value to true; for example, a stored 1
                        // gives a favorite.
                        boolean isFav_ = cursor_.getInt(favIndex_) != 0;
                        list_.add(new FavoriteMedia(uri_, isFav_));
                    }
                    return list_;
                } finally {
                    cursor_.close();
                    roomSql_.release();
                }
            }
            // Same mapping as variant 0, with its own copy of the steps.
            default: {
                MediaDatabase database = (MediaDatabase_Impl) this.owner.component;
                androidx.room.RoomSQLiteQuery roomSql = this.query;
                Cursor cursor = database.query(roomSql, null);
                try {
                    int uriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
                    int favIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String uriString = cursor.getString(uriIndex);
                        Intrinsics.checkNotNullParameter(uriString, "uriString");
                        Uri uri = Uri.parse(uriString);
                        Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
                        boolean isFav = cursor.getInt(favIndex) != 0;
                        list.add(new FavoriteMedia(uri, isFav));
                    }
                    return list;
                } finally {
                    cursor.close();
                    roomSql.release();
                }
            }
        }
    }
}

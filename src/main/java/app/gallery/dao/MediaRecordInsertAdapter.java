/*
 * Supplies Room's EntityInsertionAdapter with the insert SQL and the bindings for one of two
 * entities, so a single class serves both tables. Inserting a uri that already exists replaces its
 * row instead of failing.
 */
package app.gallery.dao;

import com.lanronex.galleryx.data.room.MediaDatabase_Impl;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Variant 0 writes FavoriteMedia into MediaRecord; any other variant writes a VideoOrientation into
 * its table.
 */
public final class MediaRecordInsertAdapter extends EntityInsertionAdapter {
    public final int variant;
    public final Object owner;

    public MediaRecordInsertAdapter(Object owner, MediaDatabase_Impl database, int variant) {
        super(database);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0: {
                // uri is the primary key of MediaRecord, so OR REPLACE overwrites the existing row
                // for that uri.
                return "INSERT OR REPLACE INTO `MediaRecord` (`uri`,`isFavorite`) VALUES (?,?)";
            }
            default: {
                return "INSERT OR REPLACE INTO `VideoOrientation` (`uri`,`orientation`) VALUES (?,?)";
            }
        }
    }

    /**
     * Bind indexes are 1-based and follow the column order in createQuery(); booleans go in as 1 or 0.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement_, Object value) {
        switch (this.variant) {
            case 0: {
                FavoriteMedia temp_1 = (FavoriteMedia) value;
                statement_.bindString(1, room.DaoHelper.uriToString(temp_1.uri));
                // true binds as 1 and false as 0; uris are turned into strings by
                // room.DaoHelper.uriToString.
                statement_.bindLong(2, temp_1.isFavorite ? 1L : 0L);
                break;
            }
            default: {
                VideoOrientation temp_2 = (VideoOrientation) value;
                statement_.bindString(1, room.DaoHelper.uriToString(temp_2.uri));
                // orientation is bound unchanged as a long.
                statement_.bindLong(2, temp_2.orientation);
                break;
            }
        }
    }
}

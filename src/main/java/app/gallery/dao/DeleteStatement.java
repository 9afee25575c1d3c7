/*
 * Supplies the DELETE text for a shared Room statement and picks the table by variant; callers
 * bind its single placeholder to a bucketId or a uri string.
 */
package app.gallery.dao;

import androidx.room.SharedSQLiteStatement;

import com.lanronex.galleryx.data.room.MediaDatabase_Impl;

public final class DeleteStatement extends SharedSQLiteStatement {

    public final int variant; // 0=ExcludedFolder, 1=MediaRecord, otherwise VideoOrientation

    public DeleteStatement(MediaDatabase_Impl db, int v) {
        super(db);
        this.variant = v;
    }

    @Override
    public final String createQuery() {
        // Any variant other than 0 or 1, for example 2 or -1, deletes from VideoOrientation.
        switch (this.variant) {
            case 0: return "DELETE FROM ExcludedFolder WHERE bucketId = ?";
            case 1: return "DELETE FROM MediaRecord WHERE uri = ?";
            default: return "DELETE FROM VideoOrientation WHERE uri = ?";
        }
    }
}

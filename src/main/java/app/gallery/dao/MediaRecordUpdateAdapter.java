package app.gallery.dao;

import M1.s_2;

import android.net.Uri;

import com.lanronex.galleryx.data.room.MediaDatabase_Impl;

public final class MediaRecordUpdateAdapter extends s_2 {
    public final GalleryComponent owner;

    public MediaRecordUpdateAdapter(GalleryComponent owner, MediaDatabase_Impl database) {
        super(database);
        this.owner = owner;
    }

    @Override
    public final String b() {
        return "UPDATE OR ABORT `MediaRecord` SET `uri` = ?,`isFavorite` = ? WHERE `uri` = ?";
    }

    /**
     * The uri fills both the SET and the WHERE slots, so the matched row keeps its key. The
     * statement is released in finally even if binding fails; the return is what a() reports.
     */
    public final int updateRecord(Object value) {
        R1.j_2 statement_ = a();
        try {
            MediaUri temp = (MediaUri) value;
            Uri uri_ = temp.uri;
            Object converter_ = this.owner.source;
            statement_.d(1, Z2.k_2.I(uri_));
            statement_.e(2, temp.includeSubfolders ? 1L : 0L);
            statement_.d(3, Z2.k_2.I(uri_));
            return statement_.a();
        } finally {
            c(statement_);
        }
    }
}

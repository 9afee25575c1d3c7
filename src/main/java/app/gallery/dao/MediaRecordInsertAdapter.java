package app.gallery.dao;

import com.lanronex.galleryx.data.room.MediaDatabase_Impl;

import M1.g_2;

/**
 * Variant 0 writes FavoriteMedia into MediaRecord; any other variant writes MediaPosition into
 * VideoOrientation and needs owner to be a MediaDao.
 */
public final class MediaRecordInsertAdapter extends g_2 {
    public final int variant;
    public final Object owner;

    public MediaRecordInsertAdapter(Object owner, MediaDatabase_Impl database, int variant) {
        super(database);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final String b() {
        switch (this.variant) {
            case 0: {
                // OR REPLACE makes a second insert for the same key overwrite the row instead of
                // failing.
                return "INSERT OR REPLACE INTO `MediaRecord` (`uri`,`isFavorite`) VALUES (?,?)";
            }
            default: {
                return "INSERT OR REPLACE INTO `VideoOrientation` (`uri`,`orientation`) VALUES (?,?)";
            }
        }
    }

    /**
     * Bind indexes are 1-based and follow the column order in b(); booleans go in as 1 or 0.
     */
    @Override
    public final void d(R1.j_2 statement_, Object value) {
        switch (this.variant) {
            case 0: {
                FavoriteMedia temp_1 = (FavoriteMedia) value;
                Object converter_ = ((GalleryComponent) this.owner).source;
                statement_.d(1, Z2.k_2.I(temp_1.uri));
                statement_.e(2, temp_1.isFavorite ? 1L : 0L);
                break;
            }
            default: {
                MediaPosition temp_2 = (MediaPosition) value;
                Z2.k_2 converter = ((MediaDao) this.owner).lock;
                statement_.d(1, Z2.k_2.I(temp_2.uri));
                statement_.e(2, temp_2.position);
                break;
            }
        }
    }
}

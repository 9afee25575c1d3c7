package openhelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lanronex.galleryx.data.room.MediaDatabase;

import app.gallery.dao.DispatchHolder;

/**
 * Room's open helper for media_db, schema version 3: creates the MediaRecord, VideoOrientation and
 * ExcludedFolder tables, checks them with DispatchHolder.validateMediaTables and starts the
 * database's invalidation tracker when it opens. The holder's target is the database.
 */
public final class DatabaseCallback extends RoomOpenHelper {
    static final String[] TABLES = {"MediaRecord", "VideoOrientation", "ExcludedFolder"};
    static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `MediaRecord` (`uri` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`uri`))",
            "CREATE TABLE IF NOT EXISTS `VideoOrientation` (`uri` TEXT NOT NULL, `orientation` INTEGER NOT NULL, PRIMARY KEY(`uri`))",
            "CREATE TABLE IF NOT EXISTS `ExcludedFolder` (`bucketId` INTEGER NOT NULL, PRIMARY KEY(`bucketId`))",
    };
    /** Room stores this in room_master_table and refuses a database whose schema hash differs. */
    static final String IDENTITY_HASH = Integer.toHexString(String.join(";", CREATE_TABLES).hashCode());

    public DatabaseCallback(DatabaseConfiguration configuration, DispatchHolder holder) {
        super(configuration, new Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                for (String sql : CREATE_TABLES) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                ((MediaDatabase) holder.target).onDatabaseOpened(db);
            }

            @Override
            public ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return DispatchHolder.validateMediaTables(db);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
    }
}

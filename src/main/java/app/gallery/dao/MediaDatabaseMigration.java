package app.gallery.dao;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema steps of media_db: version 2 (step 0) adds the VideoOrientation table, version 3 (step 1)
 * adds the ExcludedFolder table. MediaRecord is there from version 1.
 */
public final class MediaDatabaseMigration extends Migration {
    public final int step;

    public MediaDatabaseMigration(int startVersion, int endVersion, int step) {
        super(startVersion, endVersion);
        this.step = step;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        if (this.step == 0) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `VideoOrientation` (`uri` TEXT NOT NULL, `orientation` INTEGER NOT NULL, PRIMARY KEY(`uri`))");
        } else {
            db.execSQL("CREATE TABLE IF NOT EXISTS `ExcludedFolder` (`bucketId` INTEGER NOT NULL, PRIMARY KEY(`bucketId`))");
        }
    }
}

/*
 * The Room database implementation for the media_db file, which has three tables: MediaRecord,
 * VideoOrientation and ExcludedFolder. createOpenHelper builds the SQLite open helper with a
 * DatabaseCallback wrapping a DispatchHolder for this database. The invalidation tracker watches
 * the three tables so observers hear about changes, and two auto migrations take the schema from 1
 * to 3. Each DAO getter creates its DAO lazily, once, and shares it across threads through a
 * volatile field and a lock on this.
 */
package com.lanronex.galleryx.data.room;

import app.gallery.dao.DispatchHolder;
import app.gallery.dao.ExcludedFolderDao;
import app.gallery.dao.GalleryComponent;
import app.gallery.dao.VideoOrientationDao;
import app.gallery.dao.MediaDatabaseMigration;

import openhelper.DatabaseCallback;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import androidx.sqlite.db.SupportSQLiteOpenHelper;


import kotlin.jvm.internal.Intrinsics;

import com.lanronex.galleryx.app.GalleryXApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MediaDatabase_Impl extends MediaDatabase {

    /**
     * volatile ensures that a DAO assigned inside the lock is fully visible to threads that read
     * the field on the fast path outside it.
     */
    public volatile GalleryComponent mediaRecordDao;
    public volatile VideoOrientationDao videoOrientationDao;
    public volatile ExcludedFolderDao excludedFolderDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty. Only the three table names listed are tracked.
        // Table names must match the schema exactly, or changes to a table will not notify its
        // observers.
        return new InvalidationTracker(
                this,
                new HashMap(0),
                new HashMap(0),
                "MediaRecord",
                "VideoOrientation",
                "ExcludedFolder"
        );
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration dbConfig) {
        // The callback receives both the configuration and this database through DispatchHolder.
        final DatabaseCallback databaseCallback = new DatabaseCallback(dbConfig, new DispatchHolder(0, this));

        // Throws ClassCastException if the database is built with any context other than
        // GalleryXApp.
        GalleryXApp context = (GalleryXApp) dbConfig.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // media_db is the database file name; a different name would open a separate, empty
        // database.
        return dbConfig.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name("media_db").callback(databaseCallback).build());
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // Room chains these by version, so a database at version 1 runs 1 to 2 and then 2 to 3, in
        // that order.
        List migrations = new ArrayList();

        migrations.add(new MediaDatabaseMigration(1, 2, 0));
        migrations.add(new MediaDatabaseMigration(2, 3, 1));

        return migrations;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // No auto migration needs a spec class, so the set is empty.
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // None of the three DAOs needs a type converter.
        map.put(GalleryComponent.class, Collections.emptyList());
        map.put(VideoOrientationDao.class, Collections.emptyList());
        map.put(ExcludedFolderDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final GalleryComponent mediaRecordDao() {
        GalleryComponent dao;
        // Once the DAO exists, callers return here without taking the lock.
        if (this.mediaRecordDao != null) {
            return this.mediaRecordDao;
        } else {
            synchronized (this) {
                // The check is repeated under the lock because two threads can both see null
                // above; only the first one creates the DAO.
                if (this.mediaRecordDao == null) {
                    this.mediaRecordDao = new GalleryComponent(this);
                }

                // Read under the lock, so the returned DAO is the one stored in the field.
                dao = this.mediaRecordDao;
            }

            return dao;
        }
    }

    /**
     * Uses the same double-checked pattern as mediaRecordDao.
     */
    @Override
    public final ExcludedFolderDao excludedFolderDao() {
        ExcludedFolderDao excludedFolderDao;
        if (this.excludedFolderDao != null) {
            return this.excludedFolderDao;
        } else {
            synchronized (this) {
                if (this.excludedFolderDao == null) {
                    this.excludedFolderDao = new ExcludedFolderDao(this);
                }

                excludedFolderDao = this.excludedFolderDao;
            }

            return excludedFolderDao;
        }
    }

    /**
     * Uses the same double-checked pattern as mediaRecordDao.
     */
    @Override
    public final VideoOrientationDao videoOrientationDao() {
        VideoOrientationDao videoOrientationDao;
        if (this.videoOrientationDao != null) {
            return this.videoOrientationDao;
        } else {
            synchronized (this) {
                if (this.videoOrientationDao == null) {
                    this.videoOrientationDao = new VideoOrientationDao(this);
                }

                videoOrientationDao = this.videoOrientationDao;
            }

            return videoOrientationDao;
        }
    }
}

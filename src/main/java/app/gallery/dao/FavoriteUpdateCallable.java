/*
 * Sets the favorite flag on a batch of MediaRecord rows, packaged as a Callable so that the caller
 * chooses the thread it runs on. The constructor captures the database holder, the uris and the
 * flag. call() builds one UPDATE whose IN list has a placeholder for each uri, binds the flag and
 * then each uri, and runs the statement inside a transaction.
 */
package app.gallery.dao;

import android.net.Uri;

import com.lanronex.galleryx.data.room.MediaDatabase;
import com.lanronex.galleryx.data.room.MediaDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteUpdateCallable implements Callable {
    public final GalleryComponent database;
    /**
     * A raw list: call() casts each element to Uri, so any other element type fails while binding.
     */
    public final ArrayList uris;
    public final boolean favorite;

    public FavoriteUpdateCallable(GalleryComponent database_, ArrayList uris_, boolean favorite_) {
        this.database = database_;
        this.uris = uris_;
        this.favorite = favorite_;
    }

    /** For callers holding the uris as a List (MediaRecordSyncer). */
    public FavoriteUpdateCallable(GalleryComponent database_, java.util.List uris_, boolean favorite_) {
        this(database_, new ArrayList(uris_), favorite_);
    }

    /**
     * Sets isFavorite on every listed uri in one statement and returns the value
     * executeUpdateDelete() reports.
     */
    @Override
    public final Object call() {
        StringBuilder sb_ = new StringBuilder();
        sb_.append("UPDATE MediaRecord SET isFavorite = ? WHERE uri IN (");
        // For example, three uris give "IN (?,?,?)". Placeholder 1 holds the flag, so the uris
        // bind to indexes 2 through size+1.
        androidx.room.util.StringUtil.appendPlaceholders(sb_, this.uris.size());
        sb_.append(")");
        String sql_ = sb_.toString();
        MediaDatabase db_ = (MediaDatabase_Impl) database.component;
        Intrinsics.checkNotNullParameter(sql_, "sql");
        // Throws if called on the main thread. It also rejects a call made from a coroutine
        // context inherited from a suspending transaction when no transaction is open on the
        // writable database.
        db_.assertNotMainThread();
        if (!db_.getOpenHelper().getWritableDatabase().inTransaction() && db_.getSuspendingTransactionId().get() != null)
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");

        androidx.sqlite.db.SupportSQLiteStatement statement_ = db_.getOpenHelper().getWritableDatabase().compileStatement(sql_);
        // The flag is stored as 1 for true and 0 for false, matching the INTEGER column.
        statement_.bindLong(1, this.favorite ? 1L : 0L);

        int bindIndex_ = 2;
        for (Uri target_ : (ArrayList<Uri>) this.uris) {
            statement_.bindString(bindIndex_, room.DaoHelper.uriToString(target_));
            ++bindIndex_;
        }

        db_.beginTransaction();
        try {
            // setTransactionSuccessful() runs only after executeUpdateDelete() returns;
            // endTransaction() runs in finally whether or not the update throws.
            Integer result_ = statement_.executeUpdateDelete();
            db_.setTransactionSuccessful();
            return result_;
        } finally {
            db_.endTransaction();
        }
    }
}

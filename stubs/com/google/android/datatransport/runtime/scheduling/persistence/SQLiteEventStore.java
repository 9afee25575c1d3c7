// Stand-in for Google's DataTransport SQLiteEventStore (com.google.android.datatransport:transport-runtime /
// transport-backend-cct), which no registry serves: the events waiting for upload and the counts of
// dropped events, in a SQLite database; its Function reads a cursor into a result.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import query.ContextQuery;

public final class SQLiteEventStore extends SQLiteOpenHelper {
    public interface Function {
        Object apply(Object cursor);
    }

    /** How long an event may wait, in milliseconds. */
    public static final class Config {
        public final long maxEventAge;

        public Config(long maxEventAge) {
            this.maxEventAge = maxEventAge;
        }
    }

    public final TransportRuntime.Clock clock;
    public final Config config;

    public SQLiteEventStore(Context context, TransportRuntime.Clock clock, Config config) {
        super(context, "com.google.android.datatransport.events", null, 1);
        this.clock = clock;
        this.config = config;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras BLOB)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, payload BLOB NOT NULL)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)");
        db.execSQL("INSERT INTO global_log_event_state VALUES (" + clock.getTime() + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase openDatabase() {
        return getWritableDatabase();
    }

    /** Adds count to the events of the log source dropped for the reason. */
    public void recordDroppedEvents(int count, LogEventDropped.Reason reason, String logSource) {
        SQLiteDatabase database = openDatabase();
        database.execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)", new Object[] {logSource, reason.number});
        database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                new Object[] {count, logSource, reason.number});
    }

    public static Object withCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public Object inTransaction(ContextQuery query) {
        SQLiteDatabase database = openDatabase();
        // Begins at once; the library's store retries while the database is locked, up to a
        // timeout.
        database.beginTransaction();
        try {
            Object result = query.apply(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}

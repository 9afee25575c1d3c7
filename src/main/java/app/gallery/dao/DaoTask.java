/*
 * Runs one of several jobs as a Callable, chosen by the operation code, with owner as the object
 * the job works on and argument as its input. Codes 0 through 7 do Room reads and writes on
 * gallery tables, codes 8 and 9 query a measurement service through its binder, and every other
 * code returns an app instance id after consent checks. Each write opens a transaction, marks it
 * successful only after the statement returns, and ends it in finally. Each read closes its cursor
 * and releases its query. The casts assume owner and argument match the code, so a mismatch throws
 * ClassCastException.
 */
package app.gallery.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.common.internal.Preconditions;

import android.database.Cursor;
import android.net.Uri;

import com.lanronex.galleryx.data.room.MediaDatabase;
import com.lanronex.galleryx.data.room.MediaDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.measurement.internal.AppMetadata;
import com.google.android.gms.measurement.internal.ConsentParcel;
import com.google.android.gms.measurement.internal.ConsentSettings;
import com.google.android.gms.measurement.internal.ConsentType;
import com.google.android.gms.measurement.internal.MeasurementService;
import com.google.android.gms.measurement.internal.MeasurementServiceBinder;
import com.google.android.gms.measurement.internal.MeasurementStore;

import androidx.room.util.CursorUtil;

public final class DaoTask implements Callable {
    /**
     * Selects the branch in call(); owner and argument must have the types that branch casts to.
     */
    public final int operation;
    /**
     * The DAO, GalleryComponent, binder or service the selected job acts on; which one depends on
     * operation.
     */
    public final Object owner;
    /**
     * Input for the job: an entity, a query, a Uri, a MediaUri, a string or an AppMetadata
     * request, again depending on operation.
     */
    public final Object argument;

    public DaoTask(Object owner, int operation, Object argument) {
        this.operation = operation;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Switches on operation and returns that job's result: Unit for the inserts and the
     * VideoOrientation delete, a boxed row count for the update and both deletes that return one,
     * a list for the two reads, and service data or null for the remaining codes.
     */
    @Override
    public final Object call() {
        switch (operation) {
            case 0: {
                // insert BucketIdRow
                ExcludedFolderDao dao = (ExcludedFolderDao) owner;
                MediaDatabase database = dao.database;
                // setTransactionSuccessful() is reached only if the insert returns normally;
                // endTransaction() runs in finally, so it also runs when the insert throws.
                database.beginTransaction();
                try {
                    dao.insertionAdapter.insert((BucketIdRow) argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // An insert yields no value here, so Unit is the result.
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // get all bucketIds
                ExcludedFolderDao dao = (ExcludedFolderDao) owner;
                MediaDatabase database = dao.database;
                RoomSQLiteQuery query = (RoomSQLiteQuery) argument;
                // A null cancellation signal means this read cannot be cancelled once it starts.
                Cursor cursor = database.query(query, null);
                try {
                    // The index is looked up by name once, before the loop; a result without a
                    // bucketId column throws here, and finally still closes the cursor.
                    int idx = CursorUtil.getColumnIndexOrThrow(cursor, "bucketId");
                    // Sized from the row count, so three rows give a list of three BucketIdRow
                    // objects in cursor order.
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int val = cursor.getInt(idx);
                        result.add(new BucketIdRow(val));
                    }
                    return result;
                } finally {
                    // The cursor is closed before the query is released, and both run on success
                    // or failure; after release() hands the query back to Room, the caller must
                    // not run it again.
                    cursor.close();
                    query.release();
                }
            }
            case 2: {
                // insert FavoriteMedia
                GalleryComponent repo = (GalleryComponent) owner;
                // The component field must hold the Room database implementation, and target holds
                // the insert adapter used below.
                MediaDatabase database = (MediaDatabase_Impl) repo.component;
                database.beginTransaction();
                try {
                    ((MediaRecordInsertAdapter) repo.target).insert((FavoriteMedia) argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                // update MediaRecord
                GalleryComponent repo = (GalleryComponent) owner;
                MediaDatabase database = (MediaDatabase_Impl) repo.component;
                // The count is returned only after setTransactionSuccessful() succeeds;
                // endTransaction() still runs first via finally.
                database.beginTransaction();
                try {
                    // The int from updateRecord is what call() returns, boxed as an Integer.
                    int updated = ((MediaRecordUpdateAdapter) repo.provider).updateRecord((MediaUri) argument);
                    database.setTransactionSuccessful();
                    return updated;
                } finally {
                    database.endTransaction();
                }
            }
            case 4: {
                // delete MediaRecord by uri
                GalleryComponent repo = (GalleryComponent) owner;
                MediaDatabase database = (MediaDatabase_Impl) repo.component;
                // cache holds the shared DELETE statement; acquire() hands out its compiled
                // statement, which has to be given back with release().
                SharedSQLiteStatement stmt = (DeleteStatement) repo.cache;
                SupportSQLiteStatement statement = stmt.acquire();
                // The Uri is bound at index 1 before the outer try, so stmt.release only covers
                // failures after binding.
                statement.bindString(1, room.DaoHelper.uriToString((Uri) argument));
                try {
                    database.beginTransaction();
                    try {
                        // executeUpdateDelete reports the rows removed, for example 0 when no
                        // MediaRecord has that uri string, and that count is the result.
                        Integer result = statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return result;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // Runs after the transaction has ended, so the statement is handed back
                    // whether the delete succeeded or threw.
                    stmt.release(statement);
                }
            }
            case 5: {
                // insert VideoOrientation
                VideoOrientationDao dao = (VideoOrientationDao) owner;
                MediaDatabase database = dao.database;
                database.beginTransaction();
                try {
                    dao.insertionAdapter.insert((VideoOrientation) argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                // delete VideoOrientation by uri
                VideoOrientationDao dao = (VideoOrientationDao) owner;
                MediaDatabase database = dao.database;
                SharedSQLiteStatement stmt = dao.deletionAdapter;
                SupportSQLiteStatement statement = stmt.acquire();
                // Same acquire, bind and release pattern as the MediaRecord delete, but on the
                // DAO's own deletionAdapter.
                statement.bindString(1, room.DaoHelper.uriToString((Uri) argument));
                try {
                    database.beginTransaction();
                    try {
                        // The deleted-row count is dropped; this job returns Unit.
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    stmt.release(statement);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                // get all VideoOrientations
                VideoOrientationDao dao = (VideoOrientationDao) owner;
                MediaDatabase database = dao.database;
                RoomSQLiteQuery query = (RoomSQLiteQuery) argument;
                Cursor cursor = database.query(query, null);
                try {
                    // Both indexes are resolved once before the loop; if either column is missing,
                    // this throws and finally still cleans up.
                    int uriIdx = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
                    int orientIdx = CursorUtil.getColumnIndexOrThrow(cursor, "orientation");
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Each stored uri string is parsed back into a Uri before building the
                        // VideoOrientation.
                        String uriStr = cursor.getString(uriIdx);
                        // A NULL uri value fails this check and throws instead of being parsed.
                        Intrinsics.checkNotNullParameter(uriStr, "uriString");
                        Uri uri = Uri.parse(uriStr);
                        Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
                        int orient = cursor.getInt(orientIdx);
                        result.add(new VideoOrientation(uri, orient));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            case 8: {
                MeasurementServiceBinder binder = (MeasurementServiceBinder) owner;
                // The service is checked for readiness before any of its data is read.
                binder.service.checkReady();
                // The consent found for the request's package name is wrapped in a ConsentParcel
                // as the result.
                return new ConsentParcel(binder.service.getConsent(((AppMetadata) argument).packageName));
            }
            case 9: {
                MeasurementServiceBinder binder = (MeasurementServiceBinder) owner;
                binder.service.checkReady();
                MeasurementStore store = binder.service.store;
                // checkCreated runs on the store before getValues reads from it with the string
                // argument.
                MeasurementService.checkCreated(store);
                return store.getValues((String) argument);
            }
            default: {
                // app instance id, only when analytics storage consent is granted
                AppMetadata request = (AppMetadata) argument;
                String packageName = request.packageName;
                // A null or empty package name throws here, before any consent lookup.
                Preconditions.checkNotEmpty(packageName);
                MeasurementService service = (MeasurementService) owner;
                // Consent recorded for this package, tested against ANALYTICS_STORAGE below.
                ConsentSettings consentStatus = service.getConsentSettings(packageName);
                ConsentType analytics = ConsentType.ANALYTICS_STORAGE;
                // Both the status stored for the package and the one derived from
                // request.consentSettings must grant analytics storage.
                if (consentStatus.isGranted(analytics)
                        && ConsentSettings.parse(100, request.consentSettings).isGranted(analytics)) {
                    // Reached only when both checks pass; the id is taken from the app info built
                    // for this request.
                    return service.getAppInfo(request).getAppInstanceId();
                }
                // A denial from either source logs a warning and returns null instead of throwing.
                service.getLogger().warning.log("Analytics storage consent denied. Returning null app instance id");
                return null;
            }
        }
    }
}

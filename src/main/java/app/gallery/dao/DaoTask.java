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
import o3.m0_2;
import o3.t1_2;
import o3.v0_2;
import o3.w0_2;
import o3.x1;

import app.encoding.u0_2;

/**
 * One Callable for many operations; owner and argument must be the types the chosen operation
 * casts them to, or call throws ClassCastException.
 */
public final class DaoTask implements Callable {
    public final int operation;
    public final Object owner;
    public final Object argument;

    public DaoTask(Object owner, int operation, Object argument) {
        this.operation = operation;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (operation) {
            case 0: {
                // insert BucketIdRow
                ExcludedFolderDao dao = (ExcludedFolderDao) owner;
                MediaDatabase database = (MediaDatabase_Impl) dao.database;
                // n() is reached only if the insert returns normally; j() runs in finally, so it
                // also runs when the insert throws.
                database.beginTransaction();
                try {
                    ((ExcludedFolderInsertAdapter) dao.insertionAdapter).insert((BucketIdRow) argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // get all bucketIds
                ExcludedFolderDao dao = (ExcludedFolderDao) owner;
                MediaDatabase database = (MediaDatabase_Impl) dao.database;
                RoomSQLiteQuery query = (RoomSQLiteQuery) argument;
                Cursor cursor = database.query(query, null);
                try {
                    int idx = u0_2.t(cursor, "bucketId");
                    // Presized to the row count; a query with no rows yields an empty list, never
                    // null.
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int val = cursor.getInt(idx);
                        result.add(new BucketIdRow(val));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            case 2: {
                // insert FavoriteMedia
                GalleryComponent repo = (GalleryComponent) owner;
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
                // The count is returned only after n() succeeds; j() still runs first via finally.
                database.beginTransaction();
                try {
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
                SharedSQLiteStatement stmt = (DeleteStatement) repo.cache;
                SupportSQLiteStatement statement = stmt.acquire();
                // The Uri is bound at index 1 before the outer try, so stmt.c only covers failures
                // after binding.
                statement.bindString(1, room.DaoHelper.uriToString((Uri) argument));
                try {
                    database.beginTransaction();
                    try {
                        Integer result = statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return result;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    stmt.release(statement);
                }
            }
            case 5: {
                // insert MediaPosition
                MediaDao dao = (MediaDao) owner;
                MediaDatabase database = dao.database;
                database.beginTransaction();
                try {
                    dao.insertionAdapter.insert((MediaPosition) argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                // delete MediaPosition by uri
                MediaDao dao = (MediaDao) owner;
                MediaDatabase database = dao.database;
                SharedSQLiteStatement stmt = dao.deletionAdapter;
                SupportSQLiteStatement statement = stmt.acquire();
                statement.bindString(1, room.DaoHelper.uriToString((Uri) argument));
                try {
                    database.beginTransaction();
                    try {
                        // Unlike case 4, the affected-row count is discarded and the unit value
                        // returned.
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
                // get all MediaPositions
                MediaDao dao = (MediaDao) owner;
                MediaDatabase database = dao.database;
                RoomSQLiteQuery query = (RoomSQLiteQuery) argument;
                Cursor cursor = database.query(query, null);
                try {
                    int uriIdx = u0_2.t(cursor, "uri");
                    int orientIdx = u0_2.t(cursor, "orientation");
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Each stored uri string is parsed back into a Uri before building the
                        // MediaPosition.
                        String uriStr = cursor.getString(uriIdx);
                        Intrinsics.checkNotNullParameter(uriStr, "uriString");
                        Uri uri = Uri.parse(uriStr);
                        Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
                        int orient = cursor.getInt(orientIdx);
                        result.add(new MediaPosition(uri, orient));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            case 8: {
                m0_2 sgm = (m0_2) owner;
                sgm.d.e0();
                return new o3.f_2(sgm.d.d(((x1) argument).s));
            }
            case 9: {
                m0_2 sgm = (m0_2) owner;
                sgm.d.e0();
                o3.h_2 info = sgm.d.u;
                t1_2.z(info);
                return info.C0((String) argument);
            }
            // Handles every operation value outside 0–9, not only 10.
            default: {
                // app instance id, only when analytics storage consent is granted
                x1 request = (x1) argument;
                String packageName = request.s;
                Preconditions.checkNotEmpty(packageName);
                t1_2 helper = (t1_2) owner;
                w0_2 consentStatus = helper.J(packageName);
                v0_2 analytics = v0_2.ANALYTICS_STORAGE;
                // Both the status stored for the package and the one derived from request.N must
                // grant analytics storage.
                if (consentStatus.i(analytics)
                        && w0_2.d(100, request.N).i(analytics)) {
                    return helper.l(request).g();
                }
                helper.e().F.b("Analytics storage consent denied. Returning null app instance id");
                // Callers must accept null here when consent is missing.
                return null;
            }
        }
    }
}

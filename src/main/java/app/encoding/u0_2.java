package app.encoding;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import kotlin.ResultKt;

/** Static helpers of the compiled code under the name it calls: Room's cursor columns and Kotlin's Result. */
public final class u0_2 {
    private u0_2() {
    }

    public static Object j(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static int t(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }

    public static void z(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

// Stand-in for Google's DataTransport SQLiteEventStore's queries (com.google.android.datatransport:transport-runtime /
// transport-backend-cct), which no registry serves: kind 6 loads the contexts that have events waiting.
package query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import runtime.EventContext;

public final class ContextQuery {
    public final int kind;

    public ContextQuery(int kind) {
        this.kind = kind;
    }

    public Object apply(SQLiteDatabase database) {
        List<EventContext> contexts = new ArrayList<>();
        try (Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0])) {
            while (cursor.moveToNext()) {
                contexts.add(new EventContext(cursor.getString(1), cursor.getInt(2), cursor.isNull(3) ? null : cursor.getBlob(3)));
            }
        }
        return contexts;
    }
}

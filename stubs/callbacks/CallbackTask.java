// Stand-in for Google's DataTransport SQLiteEventStore's metrics reader (com.google.android.datatransport:transport-runtime /
// transport-backend-cct), which no registry serves: kind 4 reads the dropped-event rows into the
// map (log source to reason counts), and builds the metrics report in the holder.
package callbacks;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import binding.Holder;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class CallbackTask implements SQLiteEventStore.Function {
    public final SQLiteEventStore store;
    public final Map droppedEvents;
    public final Holder holder;
    public final int kind;

    public CallbackTask(SQLiteEventStore store, Map droppedEvents, Holder holder, int kind) {
        this.store = store;
        this.droppedEvents = droppedEvents;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Cursor cursor = (Cursor) value;
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            List counts = (List) droppedEvents.get(logSource);
            if (counts == null) {
                counts = new ArrayList();
                droppedEvents.put(logSource, counts);
            }
            counts.add(new Object[] {LogEventDropped.Reason.of(cursor.getInt(1)), cursor.getLong(2)});
        }
        ((List) holder.second).add(droppedEvents);
        return new ClientMetrics(holder.first, (List) holder.second, holder.third, (String) holder.fourth);
    }
}

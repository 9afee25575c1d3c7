package app.transport;

import androidx.media3.common.util.ListenerSet;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Which constructor ran decides what first and second hold; execute and invoke each cast them to one pairing.
 */
public final class SelectionCallback implements ListenerSet.Event, SynchronizationGuard.CriticalSection {
    public final int number;
    public final Object first;
    public final Object second;

    public SelectionCallback(int number, u0.I_2 first, u0.I_2 second) {
        this.number = number;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object execute() {
        // Passes number plus one, e.g. 2 becomes 3.
        int attempt = number + 1;
        ((Uploader) first).workScheduler.schedule((TransportContext) second, attempt, false);
        return null;
    }

    @Override
    public void invoke(Object obj) {
        u0.H_2 listener = (u0.H_2) obj;
        u0.I_2 oldPosition = (u0.I_2) this.first;
        u0.I_2 newPosition = (u0.I_2) this.second;
        listener.g(number, oldPosition, newPosition);
    }

    public SelectionCallback(Uploader first, TransportContext second, int number) {
        this.first = first;
        this.second = second;
        this.number = number;
    }
}

/*
 * A callback with two uses. As a ListenerSet event it reports a position discontinuity, with its
 * reason number and old and new positions, to a Player.Listener. As a SynchronizationGuard
 * critical section it asks an Uploader's work scheduler to schedule a transport context again,
 * with the attempt number raised by one.
 */
package app.transport;

import androidx.media3.common.Player;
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

    /**
     * Builds the listener event; number is the reason passed as the first argument of
     * onPositionDiscontinuity.
     */
    public SelectionCallback(int number, Player.PositionInfo first, Player.PositionInfo second) {
        this.number = number;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object execute() {
        // The scheduled attempt is number plus one, e.g. number 2 schedules attempt 3; the false
        // flag is passed unchanged.
        int attempt = number + 1;
        ((Uploader) first).workScheduler.schedule((TransportContext) second, attempt, false);
        // The critical section yields no value to its caller.
        return null;
    }

    @Override
    public void invoke(Object obj) {
        Player.Listener listener = (Player.Listener) obj;
        Player.PositionInfo oldPosition = (Player.PositionInfo) this.first;
        Player.PositionInfo newPosition = (Player.PositionInfo) this.second;
        listener.onPositionDiscontinuity(number, oldPosition, newPosition);
    }

    /**
     * Builds the critical section. Its argument order differs from the other constructor, with
     * number last.
     */
    public SelectionCallback(Uploader first, TransportContext second, int number) {
        this.first = first;
        this.second = second;
        this.number = number;
    }
}

// Stand-in for Media3's PlayerMessage (androidx.media3:media3-exoplayer), which no
// registry serves: a message for a target, marked once handled.
package androidx.media3.exoplayer;

public final class PlayerMessage {
    public interface Target {
        void handleMessage(int messageType, Object payload);
    }

    public final Target target;
    public final int type;
    public final Object payload;
    private boolean processed;

    public PlayerMessage(Target target, int messageType, Object payload) {
        this.target = target;
        this.type = messageType;
        this.payload = payload;
    }

    public synchronized void markAsProcessed(boolean processed) {
        this.processed = processed;
        notifyAll();
    }

    public synchronized boolean isProcessed() {
        return processed;
    }
}

// Stand-in for Media3's PlayerMessage (androidx.media3:media3-exoplayer, obfuscated B0.k0_2), which no
// registry serves: a message for a target, marked once handled.
package B0;

public final class k0_2 {
    public interface Target {
        void d(int messageType, Object payload);
    }

    public final Target a;
    public final int d;
    public final Object e;
    private boolean processed;

    public k0_2(Target target, int messageType, Object payload) {
        this.a = target;
        this.d = messageType;
        this.e = payload;
    }

    public synchronized void b(boolean processed) {
        this.processed = processed;
        notifyAll();
    }

    public synchronized boolean isProcessed() {
        return processed;
    }
}

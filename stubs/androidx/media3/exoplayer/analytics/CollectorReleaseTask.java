// Stand-in for the release task of Media3's DefaultAnalyticsCollector (androidx.media3:media3-exoplayer,
// a lambda that the library gives no class name), which no registry serves: kind 1 releases the
// collector it holds.
package androidx.media3.exoplayer.analytics;

public final class CollectorReleaseTask implements Runnable {
    public final int kind;
    public final Object target;

    public CollectorReleaseTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((DefaultAnalyticsCollector) target).release();
        }
    }
}

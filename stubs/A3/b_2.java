// Stand-in for Media3's analytics collector's release task (androidx.media3:media3-exoplayer, obfuscated A3.b_2), which no registry
// serves: kind 1 releases the collector it holds.
package A3;

public final class b_2 implements Runnable {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((C0.f_2) target).release();
        }
    }
}

// Stand-in for Media3's analytics helper object (androidx.media3:media3-exoplayer), which no registry
// serves: kept with its kind only.
package C0;

public final class c_2 {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }
}

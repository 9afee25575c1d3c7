// Stand-in for Media3's VideoSize (androidx.media3:media3-common, obfuscated u0.Y_2), which no registry
// serves: the width and height of a video.
package u0;

public final class Y_2 {
    public static final Y_2 UNKNOWN = new Y_2(0, 0);

    public final int a;
    public final int b;

    public Y_2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}

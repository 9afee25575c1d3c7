// Stand-in for Media3's CueGroup (androidx.media3:media3-common, obfuscated w0.c_2), which no registry
// serves: the subtitle cues shown at one time.
package w0;

import java.util.List;

public final class c_2 {
    public static final c_2 b = new c_2(d4.S_2.w);

    public final List cues;

    public c_2(List cues) {
        this.cues = cues;
    }
}

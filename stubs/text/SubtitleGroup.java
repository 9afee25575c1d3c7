// Stand-in for Media3's CueGroup (androidx.media3), which no registry serves, under the name the code
// gives it: the cues shown at one time.
package text;

import java.util.List;

public final class SubtitleGroup {
    public final List cues;

    public SubtitleGroup(List cues) {
        this.cues = cues;
    }
}

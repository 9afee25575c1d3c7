// Stand-in for Media3's Subtitle (androidx.media3:media3-extractor / media3-common), which no registry
// serves, under the name the code gives it: cues that change at event times.
package text;

import java.util.List;

public interface SubtitleEvents {
    /** The number of event times. */
    int size();

    /** The index of the first event time after timeUs, or -1. */
    int findIndex(long timeUs);

    long getTime(int index);

    /** The cues shown at timeUs. */
    List buildItems(long timeUs);
}

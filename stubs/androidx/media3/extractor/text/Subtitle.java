// Stand-in for Media3's Subtitle (androidx.media3:media3-extractor), which no registry serves: cues
// that change at event times.
package androidx.media3.extractor.text;

import java.util.List;

public interface Subtitle {
    /** The number of event times. */
    int getEventTimeCount();

    /** The index of the first event time after timeUs, or -1. */
    int getNextEventTimeIndex(long timeUs);

    long getEventTime(int index);

    /** The cues shown at timeUs. */
    List getCues(long timeUs);
}

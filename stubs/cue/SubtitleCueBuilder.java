// Stand-in for Media3's Cue.Builder (androidx.media3:media3-extractor / media3-common), which no registry
// serves, under the name the code gives it: collects a text cue.
package cue;

import android.text.SpannableStringBuilder;

public final class SubtitleCueBuilder {
    public CharSequence text = new SpannableStringBuilder();
    public float line = -3.4028235E38f;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float position = -3.4028235E38f;
    public float size = -3.4028235E38f;
    public float textSize = -3.4028235E38f;
    public int textSizeType = Integer.MIN_VALUE;
    public int verticalType = Integer.MIN_VALUE;

    public SubtitleCue build() {
        return new SubtitleCue(text, null, null, null, line, lineType, lineAnchor, position, Integer.MIN_VALUE,
                textSizeType, textSize, size, -3.4028235E38f, false, -16777216, verticalType, 0f);
    }
}

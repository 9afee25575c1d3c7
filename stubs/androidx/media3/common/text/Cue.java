// Stand-in for Media3's Cue (androidx.media3:media3-common), which no registry serves: a piece of
// subtitle text or image and where it is shown.
package androidx.media3.common.text;

import android.graphics.Bitmap;
import android.text.Layout;
import android.text.SpannableStringBuilder;

/**
 * Keeps each value as given; Media3's Cue, made only through its Builder, also requires text or a
 * bitmap but not both.
 */
public final class Cue {
    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final Layout.Alignment multiRowAlignment;
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final int textSizeType;
    public final float textSize;
    public final float size;
    public final float bitmapHeight;
    public final boolean windowColorSet;
    public final int windowColor;
    public final int verticalType;
    public final float shearDegrees;

    public Cue(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
            float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType, float textSize,
            float size, float bitmapHeight, boolean windowColorSet, int windowColor, int verticalType, float shearDegrees) {
        this.text = text;
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.verticalType = verticalType;
        this.shearDegrees = shearDegrees;
    }

    /** Collects a text cue. */
    public static final class Builder {
        public CharSequence text = new SpannableStringBuilder();
        public float line = -3.4028235E38f;
        public int lineType = Integer.MIN_VALUE;
        public int lineAnchor = Integer.MIN_VALUE;
        public float position = -3.4028235E38f;
        public float size = -3.4028235E38f;
        public float textSize = -3.4028235E38f;
        public int textSizeType = Integer.MIN_VALUE;
        public int verticalType = Integer.MIN_VALUE;

        public Cue build() {
            // Alignments, bitmap and the other values this builder cannot set are fixed at
            // Media3's unset defaults.
            return new Cue(text, null, null, null, line, lineType, lineAnchor, position, Integer.MIN_VALUE,
                    textSizeType, textSize, size, -3.4028235E38f, false, -16777216, verticalType, 0f);
        }
    }
}

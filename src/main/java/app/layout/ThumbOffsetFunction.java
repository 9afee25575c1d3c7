/*
 * Kotlin one-argument function whose computation is chosen by kind and parameterised by value.
 */
package app.layout;

import android.graphics.Rect;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThumbOffsetFunction extends Lambda implements Function1 {
    // Selects which of the functions below this instance computes
    public final int kind;
    public final int value;

    public ThumbOffsetFunction(int value, int kind) {
        super(1);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                LayoutInfo it = (LayoutInfo) p1;
                Rect r = it.rect;
                // Signed distance from value to the rect's vertical span: negative when the rect
                // lies wholly above, positive when wholly below, 0 when value is inside; a rect
                // from 100 to 200 gives -50 for value 250.
                if (r.bottom < this.value) {
                    return r.bottom - this.value;
                }
                if (r.top > this.value) {
                    return r.top - this.value;
                }
                return 0;
            }
            case 1: {
                int index = ((Number) p1).intValue();
                // Mirrors an index in a range of value items: value 5 maps 0 to 4.
                return this.value - 1 - index;
            }
            default: {
                ((Number) p1).intValue();
                throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + this.value + ".");
            }
        }
    }
}

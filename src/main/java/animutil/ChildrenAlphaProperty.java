/*
 * Animates the alpha of all of a ViewGroup's current children as one value. set stores the value
 * in the R.id.childrenAlpha tag and applies it to each child, and get reads that tag, giving 1.0
 * when none has been stored.
 */
package animutil;

import android.util.Property;
import android.view.ViewGroup;

import com.lanronex.galleryx.R;

public final class ChildrenAlphaProperty extends Property {
    public static final ChildrenAlphaProperty childrenAlphaProperty;

    static {
        childrenAlphaProperty = new ChildrenAlphaProperty(Float.class, "childrenAlpha");
    }

    @Override
    public final Object get(Object object) {
        ViewGroup viewGroup = (ViewGroup) object;
        // With no tag yet, the children are reported as fully opaque.
        Float alpha = (Float) viewGroup.getTag(R.id.childrenAlpha);
        if (alpha == null) {
            alpha = 1.0f;
        }
        return alpha;
    }

    @Override
    public final void set(Object object, Object value) {
        ViewGroup viewGroup = (ViewGroup) object;
        // The value must be a non-null Float; null fails on unboxing.
        Float alpha = (Float) value;
        float floatValue = alpha.floatValue();

        // The tag is written before the children are updated; only children present now get the
        // alpha, and views added later keep their own.
        viewGroup.setTag(R.id.childrenAlpha, alpha);
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i = i + 1) {
            viewGroup.getChildAt(i).setAlpha(floatValue);
        }
    }

    public ChildrenAlphaProperty(Class valueType, String name) {
        super(valueType, name);
    }
}

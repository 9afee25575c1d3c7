// Stand-in for Guava's RegularImmutableList (obfuscated d4.S_2) as Media3 uses it: an unmodifiable
// list over an array.
package d4;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class S_2 extends AbstractList<Object> implements RandomAccess {
    public static final S_2 w = new S_2(new Object[0]);

    private final Object[] elements;

    public S_2(Object[] elements) {
        this.elements = elements.clone();
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}

// Stand-in for Guava's ImmutableList iterator (obfuscated d4.A_2) as Media3 uses it; Media3 is not
// served, so neither is the copy of Guava inside it.
package d4;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class A_2 implements Iterator<Object> {
    private final S_2 list;
    private int index;

    public A_2(S_2 list, int index) {
        this.list = list;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }
}

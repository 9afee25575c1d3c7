// Stand-in for Guava's ImmutableList as Media3 uses it, under the name the code gives it: an
// unmodifiable list.
package collect;

import java.util.AbstractList;
import java.util.List;

public final class SnapshotList extends AbstractList<Object> {
    private final Object[] elements;

    SnapshotList(List<Object> elements) {
        this.elements = elements.toArray();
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

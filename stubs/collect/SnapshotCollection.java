// Stand-in for Guava's ImmutableList builder as Media3 uses it, under the name the code gives it.
package collect;

import java.util.ArrayList;

public final class SnapshotCollection {
    private SnapshotCollection() {
    }

    public static Builder newListBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final ArrayList<Object> elements = new ArrayList<>();

        public Builder add(Object element) {
            elements.add(element);
            return this;
        }

        public SnapshotList build() {
            return new SnapshotList(elements);
        }
    }
}

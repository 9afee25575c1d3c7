/*
 * Value type wrapping a non-null name. Equality and hashing depend only on that name, and toString
 * shows the name in quotes.
 */
package app.model;

public final class Encoding {

    public final String name;

    public Encoding(String name) {
        // Rejecting null here lets equals and hashCode use name without null checks.
        if (name == null) {
            throw new NullPointerException("name is null");
        } else {
            this.name = name;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Encoding)) {
            return false;
        } else {
            Encoding encoding = (Encoding) o;
            return this.name.equals(encoding.name);
        }
    }

    @Override
    public final int hashCode() {
        // Equal names give equal hashes, so hashing stays consistent with equals.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "Encoding{name=\""
                + this.name
                + "\"}";
    }
}

package connection;

/** Stand-in for Play services' argument checks (not served): notNull throws on null. */
public final class Checks {
    private Checks() {
    }

    public static <T> T notNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}

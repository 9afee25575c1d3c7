package app.hash;

/** A step of the generated hashCode of the app's data classes. */
public final class HashHelper {
    private HashHelper() {
    }

    /** Adds the string's hash to the running hash, then multiplies by the factor. */
    public static int combineString(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }
}

package util;

/** String building helper of compiled string templates. */
public final class Strings {
    private Strings() {
    }

    /** A builder that already holds the three parts, to which the rest of the text is appended. */
    public static StringBuilder builder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}

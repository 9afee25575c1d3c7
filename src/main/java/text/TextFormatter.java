package text;

/** String building helper of compiled string templates. */
public final class TextFormatter {
    private TextFormatter() {
    }

    /** Appends both parts to the builder and returns its whole text. */
    public static String concat(StringBuilder builder, String middle, String end) {
        return builder.append(middle).append(end).toString();
    }
}

package text;

/** String building helper of compiled string templates. */
public final class TextFormatter {
    private TextFormatter() {
    }

    /** Appends both parts to the builder and returns its whole text. */
    public static String concat(StringBuilder builder, String middle, String end) {
        return builder.append(middle).append(end).toString();
    }

    /** Appends the value and the closing text to the builder and returns its whole text. */
    public static String concat(StringBuilder builder, int value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}

package app.format;

import java.util.Locale;

/** Human-readable file sizes in binary units, e.g. 512 B, 1.5 KB, 3.2 MB. */
public final class FileSizeFormatter {
    private FileSizeFormatter() {
    }

    public static String format(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        // Each unit is 2^10 times the one before: 1 = KB, 2 = MB, ...
        int unit = (63 - Long.numberOfLeadingZeros(bytes)) / 10;
        return String.format(Locale.getDefault(), "%.1f %sB", bytes / (double) (1L << (unit * 10)), "KMGTPE".charAt(unit - 1));
    }
}

package u6;

import kotlin.text.StringsKt;

/** Kotlin's string functions under the name the compiled code calls. */
public final class k_2 {
    private k_2() {
    }

    /** startsWith, case-sensitive. */
    public static boolean d0(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }
}

package app.collections;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Shared constants: the empty parameter map of events logged without parameters. */
public final class AppConstants {
    private AppConstants() {
    }

    public static final Map INSTANCE = MapsKt.emptyMap();

    public static final Map EMPTY_MAP = INSTANCE;
}

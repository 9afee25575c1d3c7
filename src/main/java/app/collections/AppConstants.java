package app.collections;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Shared constants: the empty parameter map of events logged without parameters. INSTANCE is itself
 * a read-only empty map, so callers may keep it under this type.
 */
public final class AppConstants extends AbstractMap<String, Object> {
    private AppConstants() {
    }

    public static final AppConstants INSTANCE = new AppConstants();

    public static final Map EMPTY_MAP = INSTANCE;

    @Override
    public Set<Map.Entry<String, Object>> entrySet() {
        return Collections.emptySet();
    }
}

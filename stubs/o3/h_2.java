// Stand-in for the Firebase measurement service's local store (play-services-measurement,
// obfuscated o3.h_2), which no registry serves: the values kept for each app, in memory.
package o3;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class h_2 {
    public final Map<String, Bundle> valuesByApp = new HashMap<>();

    /** The values stored for the app; empty when none are. */
    public Bundle C0(String packageName) {
        Bundle values = valuesByApp.get(packageName);
        return values == null ? new Bundle() : new Bundle(values);
    }
}

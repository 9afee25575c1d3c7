// Stand-in for the Firebase measurement service's consent settings (play-services-measurement,
// obfuscated o3.w0_2), which no registry serves: the consent types granted, with the priority of
// the source that set them.
package o3;

import java.util.EnumSet;

public final class w0_2 {
    public final int priority;
    public final EnumSet<v0_2> granted;

    public w0_2(int priority, EnumSet<v0_2> granted) {
        this.priority = priority;
        this.granted = granted;
    }

    /** Reads settings written as the comma-separated names of the granted types; null grants none. */
    public static w0_2 d(int priority, String settings) {
        EnumSet<v0_2> granted = EnumSet.noneOf(v0_2.class);
        if (settings != null) {
            for (String name : settings.split(",")) {
                for (v0_2 type : v0_2.values()) {
                    if (type.name().equals(name.trim())) {
                        granted.add(type);
                    }
                }
            }
        }
        return new w0_2(priority, granted);
    }

    public boolean i(v0_2 type) {
        return granted.contains(type);
    }
}

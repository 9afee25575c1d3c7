// Stand-in for the Firebase measurement service's consent settings (play-services-measurement),
// which no registry serves: the consent types granted, with the priority of
// the source that set them.
package com.google.android.gms.measurement.internal;

import java.util.EnumSet;

public final class ConsentSettings {
    public final int priority;
    public final EnumSet<ConsentType> granted;

    public ConsentSettings(int priority, EnumSet<ConsentType> granted) {
        this.priority = priority;
        this.granted = granted;
    }

    /** Reads settings written as the comma-separated names of the granted types; null grants none. */
    public static ConsentSettings parse(int priority, String settings) {
        EnumSet<ConsentType> granted = EnumSet.noneOf(ConsentType.class);
        if (settings != null) {
            for (String name : settings.split(",")) {
                for (ConsentType type : ConsentType.values()) {
                    if (type.name().equals(name.trim())) {
                        granted.add(type);
                    }
                }
            }
        }
        return new ConsentSettings(priority, granted);
    }

    public boolean isGranted(ConsentType type) {
        return granted.contains(type);
    }
}

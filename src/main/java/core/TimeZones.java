package core;

import java.time.ZoneId;

/** The device's time zone, read once when the class is first used. */
public final class TimeZones {
    public static final ZoneId zoneId = ZoneId.systemDefault();

    private TimeZones() {
    }
}

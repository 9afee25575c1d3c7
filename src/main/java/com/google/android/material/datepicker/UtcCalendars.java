package com.google.android.material.datepicker;

import java.util.Calendar;

/** Material's package-private UtcDates helper, for callers outside its package. */
public final class UtcCalendars {
    private UtcCalendars() {
    }

    /** A UTC calendar set to the given one's time, or to now when it is null. */
    public static Calendar getUtcCalendarOf(Calendar source) {
        return UtcDates.getUtcCalendarOf(source);
    }
}

package com.google.android.material.datepicker;

import java.util.Calendar;

/** Material's package-private UtcDates helper under the name the compiled code calls. */
public final class u_2 {
    private u_2() {
    }

    /** A UTC calendar set to the given one's time, or to now when it is null. */
    public static Calendar c(Calendar source) {
        return UtcDates.getUtcCalendarOf(source);
    }
}

package com.google.android.material.datepicker;

/**
 * A Material date-picker type under the name the compiled code casts to; only the date-picker
 * branch (kind 8) of app.export.ClickListener, which the app never builds, names it.
 */
public abstract class j_2 {
    /** The picker's click action. */
    public abstract void k0();
}

package com.google.android.material.datepicker;

/**
 * A Material date-picker type that a click acts on; only the date-picker branch (kind 8) of
 * app.export.ClickListener, which the app never builds, names it.
 */
public abstract class PickerClickTarget {
    /** The picker's click action. */
    public abstract void onPickerClick();
}

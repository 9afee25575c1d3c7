package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Material's package-private year-grid adapter, as the app tests and casts to it; only the
 * calendar branch of app.gallery.grid.ItemSpacingDecoration, which the app never builds, names it.
 */
public abstract class CalendarYearAdapter extends RecyclerView.Adapter {
}

package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Material's package-private year-grid adapter under the name the compiled code tests and casts
 * to; only the calendar branch of app.gallery.grid.ItemSpacingDecoration, which the app never
 * builds, names it.
 */
public abstract class w_2 extends RecyclerView.Adapter {
}

/*
 * Collects dialog settings in a DialogParams and, on create(), copies them onto AppCompat's
 * AlertDialog.Builder with the stored theme. Each setter only records a value, so settings can be
 * set or read back through params in any order before create(), and nothing reaches a dialog until
 * then. A later call to the same setter replaces the earlier value. setItems and setCheckableItems
 * share the same slots, so whichever runs last decides the list.
 */
package alert;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * An alert-dialog builder whose settings stay readable and writable in {@link #params} (the app's
 * rounded dialog sets the message there directly); create() hands them to AppCompat's builder.
 */
public class AlertBuilder {
    public final DialogParams params;
    private final int themeResId;

    public AlertBuilder(Context context, int themeResId) {
        this.params = new DialogParams(context);
        this.themeResId = themeResId;
    }

    public Context getContext() {
        return params.context;
    }

    public AlertBuilder setIcon(Drawable icon) {
        params.icon = icon;
        return this;
    }

    /**
     * Returns nothing, unlike the other setters, so it cannot end a chain.
     */
    public void setMessage(CharSequence message) {
        params.message = message;
    }

    public AlertBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public AlertBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public AlertBuilder setItems(CharSequence items, DialogInterface.OnClickListener listener) {
        params.items = items;
        params.checkableItems = false;
        params.itemsListener = listener;
        return this;
    }

    /** Like setItems, with the entry shown as a choice that can be checked. */
    public AlertBuilder setCheckableItems(CharSequence items, DialogInterface.OnClickListener listener) {
        params.items = items;
        params.checkableItems = true;
        params.itemsListener = listener;
        return this;
    }

    public AlertBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        // The text is resolved now, through the context, not when create() runs.
        params.positiveText = params.context.getText(textId);
        params.positiveListener = listener;
        return this;
    }

    public AlertBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        params.negativeText = params.context.getText(textId);
        params.negativeListener = listener;
        return this;
    }

    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context, themeResId)
                .setIcon(params.icon)
                .setTitle(params.title)
                .setMessage(params.message)
                .setView(params.view);
        if (params.items != null) {
            // The single CharSequence becomes a one-entry list; the -1 passed below leaves that
            // entry unchecked when the dialog opens.
            CharSequence[] entries = {params.items};
            if (params.checkableItems) {
                builder.setSingleChoiceItems(entries, -1, params.itemsListener);
            } else {
                builder.setItems(entries, params.itemsListener);
            }
        }
        // A button is added only if its text was set; its listener is passed on as given, null
        // included.
        if (params.positiveText != null) {
            builder.setPositiveButton(params.positiveText, params.positiveListener);
        }
        if (params.negativeText != null) {
            builder.setNegativeButton(params.negativeText, params.negativeListener);
        }
        // Each call builds a fresh Builder from params, so create() can run again after more
        // changes and returns a new dialog each time.
        return builder.create();
    }
}

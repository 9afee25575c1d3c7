/*
 * A mutable holder that AlertBuilder's setters write and create() reads; every field but context
 * starts null or false and may also be set directly. Only context is fixed at construction, and it
 * resolves the button texts.
 */
package alert;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

/** What an AlertBuilder has been given so far; create() builds the dialog from it. */
public final class DialogParams {
    public final Context context;
    public Drawable icon;
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence items;
    public boolean checkableItems;
    public DialogInterface.OnClickListener itemsListener;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;

    public DialogParams(Context context) {
        this.context = context;
    }
}

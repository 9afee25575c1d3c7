/*
 * Inflates the delete confirmation view, binds its title and message text views, and fills in the
 * message from the fragment arguments. The MSG_RES_ID argument is required, because
 * requireArguments throws when no arguments are set. NUM_FILES is optional and defaults to 1. The
 * binding holds the root, the title and the message view as first, second and third. If either
 * text view is missing, an exception is thrown that names the first absent id.
 */
package com.lanronex.galleryx.common;

import androidx.viewbinding.ViewBindings;
import app.export.ClickListener;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.holder.TripleHolder;
import com.lanronex.galleryx.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import app.nav.InjectedFragment;

public final class DeleteConfirmDialogFragment extends InjectedFragment {

    public TripleHolder binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_delete_confirm_dialog, container, false);
        // Holds the id being looked up, so the exception at the end names whichever view was
        // missing; it is updated before each lookup.
        int missingId = R.id.delete_confirm_title;
        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.delete_confirm_title);
        if (titleView != null) {
            missingId = R.id.delete_confirm_message;
            TextView messageView = (TextView) ViewBindings.findChildViewById(view, R.id.delete_confirm_message);
            if (messageView != null) {
                // The holder order is root, title, message; later code reads the message view
                // through third.
                this.binding = new TripleHolder((LinearLayout) view, titleView, messageView);

                // Get delete message res ID and display message
                messageView.setText(getResources().getString(requireArguments().getInt("com.lanronex.galleryx.gallery.detail.delete.MSG_RES_ID")));

                BaseBundle baseBundle = getArguments();
                // Falls back to 1 when there are no arguments or no NUM_FILES key.
                int numFiles = baseBundle != null ? baseBundle.getInt("com.lanronex.galleryx.gallery.detail.delete.NUM_FILES", 1) : 1;

                String delete;
                // Only exactly 1 selects the singular text; any other count, including 0, takes
                // the plural format.
                if (numFiles == 1) {
                    delete = getResources().getString(R.string.delete_confirm_msg);
                } else {
                    delete = getResources().getString(R.string.delete_confirm_multiple_msg);
                    Intrinsics.checkNotNullExpressionValue(delete, "getString(...)");
                    // Formats with the default locale, putting numFiles into the format's
                    // argument; for example, 3 fills the placeholder with 3.
                    delete = String.format(delete, Arrays.copyOf(new Object[]{Integer.valueOf(numFiles)}, 1));
                }

                Intrinsics.checkNotNull(delete);
                TripleHolder binding = this.binding;
                Intrinsics.checkNotNull(binding);
                TextView textView2 = (TextView)binding.third;
                textView2.setText(delete);

                TripleHolder clickBinding = this.binding;
                Intrinsics.checkNotNull(clickBinding);
                // Taps on the message view go to ClickListener, which receives this fragment.
                ClickListener clickListener = new ClickListener(10, this);
                TextView textView3 = (TextView)clickBinding.third;
                textView3.setOnClickListener(clickListener);

                TripleHolder rootBinding = this.binding;
                Intrinsics.checkNotNull(rootBinding);
                LinearLayout linearLayout = (LinearLayout)rootBinding.first;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                return linearLayout;
            }
        }
        // Produces the full resource name of the missing id for the error message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

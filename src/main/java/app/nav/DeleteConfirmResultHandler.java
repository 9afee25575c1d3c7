/*
 * Reacts to a confirmation result Bundle. When is_user_confirmed is true, it shows the progress
 * host and asks the MediaStoreRequester for DELETE access on the fragment's activity, passing a
 * DeleteAccessCallback built from the host and toolbar. When the fragment has no activity, it
 * instead shows a short delete_failed snackbar and hides the host quietly. It returns Unit in
 * every case.
 */
package app.nav;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.gallery.media2.MediaStoreRequester;
import app.media.model.MediaOperation;

import com.lanronex.galleryx.R;
import com.lanronex.galleryx.gallery.grid.GridFragment;

import com.google.android.material.snackbar.Snackbar;

import java.util.Set;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.delete.DeleteAccessCallback;

public final class DeleteConfirmResultHandler extends kotlin.jvm.internal.Lambda implements Function2 {

    public final DeleteProgressHost host;

    public final GridFragment fragment;

    public final MediaStoreRequester deleter;

    public final Set selection;

    public final Toolbar toolbar;

    public DeleteConfirmResultHandler(
            DeleteProgressHost host, GridFragment fragment, MediaStoreRequester deleter,
            Set selection, Toolbar toolbar
    ) {
        super(2);
        this.host = host;
        this.fragment = fragment;
        this.deleter = deleter;
        this.selection = selection;
        this.toolbar = toolbar;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The String argument is only null-checked; a null throws here before the bundle is read.
        Intrinsics.checkNotNullParameter((String) p1, "<anonymous parameter 0>");
        Bundle bundle = (Bundle) p2;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        if (bundle.getBoolean("is_user_confirmed")) {
            // host.show() runs before either branch, so it is called even when no activity is
            // available.
            host.show();
            // getActivity() returns null when the fragment is not attached to an activity, and
            // that chooses the failure branch below.
            AppCompatActivity activity = (AppCompatActivity) fragment.getActivity();
            // With no activity the delete cannot be requested. A snackbar on the toolbar is shown
            // and host.hideQuietly() is called instead.
            if (activity == null) {

                // The snackbar is anchored to the toolbar and takes its text from the toolbar's
                // resources, so no activity reference is needed on this path.
                Snackbar snackbar = Snackbar.make(
                        toolbar, toolbar.getResources().getText(R.string.delete_failed), Snackbar.LENGTH_SHORT);
                snackbar.show();

                host.hideQuietly();
            } else {
                MediaOperation op = MediaOperation.DELETE;
                // This path does not delete directly. It requests access for the DELETE operation
                // and hands the host, the value 3 and the toolbar to DeleteAccessCallback.
                deleter.requestAccess(
                        activity, selection, op, new DeleteAccessCallback(host, 3, toolbar));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

package app.nav;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.gallery.media2.MediaStoreRequester;
import app.media.model.MediaOperation;

import com.lanronex.galleryx.gallery.grid.GridFragment;

import U3.j_2;

import j0.B_2;

import java.util.Set;

import l6.p_2;

import util.FunctionAdapter;

public final class DeleteConfirmResultHandler extends m6.i implements p_2 {

    public final PhotoLoader host;

    public final GridFragment fragment;

    public final MediaStoreRequester deleter;

    public final Set selection;

    public final Toolbar toolbar;

    public DeleteConfirmResultHandler(
            PhotoLoader host, GridFragment fragment, MediaStoreRequester deleter,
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
    public final Object h(Object p1, Object p2) {
        m6.h_2.e("<anonymous parameter 0>", (String) p1);
        Bundle bundle = (Bundle) p2;
        m6.h_2.e("bundle", bundle);
        // Nothing happens unless is_user_confirmed is true; a missing key reads as false.
        if (bundle.getBoolean("is_user_confirmed")) {
            Set selection = DeleteConfirmResultHandler.this.selection;
            View toolbar = this.toolbar;
            PhotoLoader host = DeleteConfirmResultHandler.this.host;
            B_2 fragment = DeleteConfirmResultHandler.this.fragment;
            // host.a() runs before either branch, so it is called even when no activity is
            // available.
            DeleteConfirmResultHandler.this.host.a();
            h.i activity = fragment.n();
            // With no activity the delete cannot be requested. A snackbar on the toolbar is shown
            // and host.c() is called instead.
            if (activity == null) {

                j_2 snackbar = j_2.g(
                        toolbar, toolbar.getResources().getText(2132017244), -1);
                snackbar.h();

                host.c();
            } else {
                MediaOperation op = MediaOperation.DELETE;
                deleter.requestAccess(
                        activity, selection, op, new FunctionAdapter(host, 3, toolbar));
            }
        }
        return Z5.k_2.a;
    }
}

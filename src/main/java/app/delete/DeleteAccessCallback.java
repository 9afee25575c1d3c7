package app.delete;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.nav.DeleteProgressHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Answer to a MediaStore access request (true when the user allowed it). Kind 3 ends a deletion:
 * on success the host updates for the removal; on refusal a message shows on the view and the host
 * goes back to how it was.
 */
public final class DeleteAccessCallback extends Lambda implements Function1 {
    public final DeleteProgressHost host;
    public final int kind;
    public final View view;

    public DeleteAccessCallback(DeleteProgressHost host, int kind, View view) {
        super(1);
        this.host = host;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object granted) {
        if ((Boolean) granted) {
            host.hide();
        } else {
            Snackbar.make(view, view.getResources().getText(2132017244), Snackbar.LENGTH_SHORT).show();
            host.hideQuietly();
        }
        return Unit.INSTANCE;
    }
}

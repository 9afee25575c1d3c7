/*
 * Handles a two-argument result whose second argument is a Bundle. When its is_user_confirmed flag
 * is true, it starts a DeleteMediaCoroutine on AppScopes.io for the captured requester, selection
 * and progress host; otherwise it does nothing. It returns Unit in both cases.
 */
package app.nav;

import android.os.Bundle;

import java.util.Set;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.gallery.media2.MediaStoreRequester;

import app.coroutines.AppScopes;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DeleteConfirmLauncher extends kotlin.jvm.internal.Lambda implements Function2 {

    public final MediaStoreRequester requester;

    public final Set selection;

    public final DeleteProgressHost host;

    public DeleteConfirmLauncher(
            MediaStoreRequester requester, Set selection, DeleteProgressHost host) {
        // super(2) declares the arity of this Function2 lambda.
        super(2);
        this.requester = requester;
        this.selection = selection;
        this.host = host;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The String argument must be non-null, or checkNotNullParameter throws, but its value is
        // otherwise ignored.
        Intrinsics.checkNotNullParameter((String) p1, "<anonymous parameter 0>");
        Bundle bundle = (Bundle) p2;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Bundle.getBoolean returns false for a missing key, so a bundle without is_user_confirmed
        // leaves the selection untouched.
        if (bundle.getBoolean("is_user_confirmed")) {
            // Deletion starts on AppScopes.io with a null continuation, so this handler
            // returns without waiting for it.
            BuildersKt.launch(
                    AppScopes.io, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new DeleteMediaCoroutine(
                            requester,
                            selection,
                            host,
                            null));
        }
        return kotlin.Unit.INSTANCE;
    }
}

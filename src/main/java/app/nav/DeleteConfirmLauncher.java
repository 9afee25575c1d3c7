package app.nav;

import android.os.Bundle;

import java.util.Set;

import l6.p_2;

import app.gallery.media2.MediaStoreRequester;

import coroutine.Dispatchers;

public final class DeleteConfirmLauncher extends m6.i implements p_2 {

    public final MediaStoreRequester repository;

    public final Set selection;

    public final PhotoLoader host;

    public DeleteConfirmLauncher(
            MediaStoreRequester repository, Set selection, PhotoLoader host) {
        super(2);
        this.repository = repository;
        this.selection = selection;
        this.host = host;
    }

    @Override
    public final Object h(Object p1, Object p2) {
        m6.h_2.e("<anonymous parameter 0>", (String) p1);
        Bundle bundle = (Bundle) p2;
        m6.h_2.e("bundle", bundle);
        // A missing or false is_user_confirmed means nothing is launched.
        if (bundle.getBoolean("is_user_confirmed")) {
            // Deletion starts on Dispatchers.main with a null continuation, so this handler
            // returns without waiting for it.
            w6.w_2.l(
                    Dispatchers.main, null,
                    new DeleteMediaCoroutine(
                            repository,
                            selection,
                            host,
                            null),
                    3);
        }
        return Z5.k_2.a;
    }
}

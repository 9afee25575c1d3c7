package app.gallery.dao;

import android.net.Uri;

import com.lanronex.galleryx.data.room.MediaDatabase;
import com.lanronex.galleryx.data.room.MediaDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FavoriteUpdateCallable implements Callable {
    public final GalleryComponent database;
    public final ArrayList uris;
    public final boolean favorite;

    public FavoriteUpdateCallable(GalleryComponent database_, ArrayList uris_, boolean favorite_) {
        this.database = database_;
        this.uris = uris_;
        this.favorite = favorite_;
    }

    /**
     * Sets isFavorite on every listed uri in one statement and returns the value a() reports.
     */
    @Override
    public final Object call() {
        StringBuilder sb_ = new StringBuilder();
        sb_.append("UPDATE MediaRecord SET isFavorite = ? WHERE uri IN (");
        I6.d_2.b(this.uris.size(), sb_);
        sb_.append(")");
        String sql_ = sb_.toString();
        MediaDatabase db_ = (MediaDatabase_Impl) database.component;
        m6.h_2.e("sql", sql_);
        db_.a();
        // The context check runs before the statement is compiled, so a rejected call compiles
        // nothing.
        if (!db_.g().m().h() && db_.i.get() != null)
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");

        R1.j_2 statement_ = db_.g().m().c(sql_);
        statement_.e(1, this.favorite ? 1L : 0L);

        // Index 1 holds the flag, so uris bind from 2 in list order: three uris take 2, 3 and 4.
        int bindIndex_ = 2;
        for (Uri target_ : (ArrayList<Uri>) this.uris) {
            statement_.d(bindIndex_, Z2.k_2.I(target_));
            ++bindIndex_;
        }

        db_.b();
        try {
            // n() runs only after a() returns; j() runs in finally whether or not the update
            // throws.
            Integer result_ = statement_.a();
            db_.n();
            return result_;
        } finally {
            db_.j();
        }
    }
}

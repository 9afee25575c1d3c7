package room;

import android.net.Uri;

/** The type converter of the media_db DAOs: a Uri is stored as its string form. */
public final class DaoHelper {
    /** Which of the app's holder kinds this is; the DAOs use 1. */
    public final int kind;

    public DaoHelper(int kind) {
        this.kind = kind;
    }

    public static String uriToString(Uri uri) {
        return uri.toString();
    }
}

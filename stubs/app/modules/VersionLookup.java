// Stand-in for Google Play services' DynamiteModule version-lookup interface, which no registry
// serves; app.pager.PageTranslator also implements it. Nothing in the app calls it.
package app.modules;

import android.content.Context;

public interface VersionLookup {
    /** The version of the named module bundled with the app. */
    int lookup(Context context, String name);

    /** The version of the named module installed on the device; flag forces a fresh look-up. */
    int lookup(Context context, String name, boolean flag);
}

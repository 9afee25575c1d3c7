// Stand-in for Media3's MediaLibraryInfo (androidx.media3:media3-common, obfuscated u0.w_2), which no registry
// serves: the library modules in use.
package u0;

import java.util.HashSet;

public final class w_2 {
    public static final HashSet a = new HashSet();
    public static String b = "media3.common";

    private w_2() {
    }
}

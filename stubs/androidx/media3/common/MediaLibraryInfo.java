// Stand-in for Media3's MediaLibraryInfo (androidx.media3:media3-common), which no registry
// serves: the library modules in use.
package androidx.media3.common;

import java.util.HashSet;

public final class MediaLibraryInfo {
    public static final HashSet registeredModules = new HashSet();
    public static String registeredModulesString = "media3.common";

    private MediaLibraryInfo() {
    }
}

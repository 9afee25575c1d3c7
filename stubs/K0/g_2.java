// Stand-in for Media3's TrackSelectionParameters (androidx.media3:media3-common, obfuscated K0.g_2), which no registry
// serves: the track choices a player keeps.
package K0;

import java.util.HashSet;
import java.util.Set;

public final class g_2 {
    public final Set<Integer> disabledTrackTypes;
    public final Set<Integer> clearedOverrideTypes;
    public final String[] preferredTextLanguages;
    public final int preferredTextRoleFlags;
    public final int ignoredTextSelectionFlags;

    public g_2(f_2 builder) {
        this.disabledTrackTypes = new HashSet<>(builder.disabledTrackTypes);
        this.clearedOverrideTypes = new HashSet<>(builder.clearedOverrideTypes);
        this.preferredTextLanguages = builder.preferredTextLanguages.clone();
        this.preferredTextRoleFlags = builder.o;
        this.ignoredTextSelectionFlags = builder.p;
    }
}

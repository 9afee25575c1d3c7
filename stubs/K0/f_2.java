// Stand-in for Media3's TrackSelectionParameters.Builder (androidx.media3:media3-common, obfuscated K0.f_2), which no registry
// serves: changes track choices.
package K0;

import java.util.HashSet;
import java.util.Set;

public final class f_2 {
    final Set<Integer> disabledTrackTypes;
    final Set<Integer> clearedOverrideTypes;
    String[] preferredTextLanguages;
    /** Preferred text role flags. */
    public int o;
    /** Ignored text selection flags. */
    public int p;

    public f_2() {
        disabledTrackTypes = new HashSet<>();
        clearedOverrideTypes = new HashSet<>();
        preferredTextLanguages = new String[0];
    }

    public f_2(g_2 parameters) {
        disabledTrackTypes = new HashSet<>(parameters.disabledTrackTypes);
        clearedOverrideTypes = new HashSet<>(parameters.clearedOverrideTypes);
        preferredTextLanguages = parameters.preferredTextLanguages.clone();
        o = parameters.preferredTextRoleFlags;
        p = parameters.ignoredTextSelectionFlags;
    }

    /** Clears the track overrides of a track type. */
    public f_2 a(int trackType) {
        clearedOverrideTypes.add(trackType);
        return this;
    }

    /** Turns a track type off. */
    public f_2 f(int trackType) {
        disabledTrackTypes.add(trackType);
        return this;
    }

    public f_2 c(String[] languages) {
        preferredTextLanguages = languages.clone();
        return this;
    }
}

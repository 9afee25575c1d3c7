// Stand-in for Media3's TrackSelectionParameters (androidx.media3:media3-common), which no registry
// serves: the track choices a player keeps.
package androidx.media3.common;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds the builder's choices; clearing overrides only records the type, where Media3 removes that
 * type's entries from its map of overrides.
 */
public final class TrackSelectionParameters {
    public final Set<Integer> disabledTrackTypes;
    public final Set<Integer> clearedOverrideTypes;
    public final String[] preferredTextLanguages;
    public final int preferredTextRoleFlags;
    public final int ignoredTextSelectionFlags;

    public TrackSelectionParameters(Builder builder) {
        this.disabledTrackTypes = new HashSet<>(builder.disabledTrackTypes);
        this.clearedOverrideTypes = new HashSet<>(builder.clearedOverrideTypes);
        this.preferredTextLanguages = builder.preferredTextLanguages.clone();
        this.preferredTextRoleFlags = builder.preferredTextRoleFlags;
        this.ignoredTextSelectionFlags = builder.ignoredTextSelectionFlags;
    }

    /** Changes track choices. */
    public static final class Builder {
        final Set<Integer> disabledTrackTypes;
        final Set<Integer> clearedOverrideTypes;
        String[] preferredTextLanguages;
        public int preferredTextRoleFlags;
        public int ignoredTextSelectionFlags;

        public Builder() {
            disabledTrackTypes = new HashSet<>();
            clearedOverrideTypes = new HashSet<>();
            preferredTextLanguages = new String[0];
        }

        public Builder(TrackSelectionParameters parameters) {
            disabledTrackTypes = new HashSet<>(parameters.disabledTrackTypes);
            clearedOverrideTypes = new HashSet<>(parameters.clearedOverrideTypes);
            preferredTextLanguages = parameters.preferredTextLanguages.clone();
            preferredTextRoleFlags = parameters.preferredTextRoleFlags;
            ignoredTextSelectionFlags = parameters.ignoredTextSelectionFlags;
        }

        /** Clears the track overrides of a track type. */
        public Builder clearOverridesOfType(int trackType) {
            clearedOverrideTypes.add(trackType);
            return this;
        }

        /** Turns a track type off. */
        public Builder setTrackTypeDisabled(int trackType) {
            // Only disables; Media3's version takes a flag that can also enable the type again.
            disabledTrackTypes.add(trackType);
            return this;
        }

        public Builder setPreferredTextLanguages(String[] languages) {
            preferredTextLanguages = languages.clone();
            return this;
        }
    }
}

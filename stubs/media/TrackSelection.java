// Stand-in for Media3's TrackSelectionParameters (androidx.media3), which no registry serves, under the name the code
// gives it: the stand-in player has no use for its parts.
package media;

public final class TrackSelection {
}

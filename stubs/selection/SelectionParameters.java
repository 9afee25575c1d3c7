// Stand-in for Media3's DefaultTrackSelector.Parameters (androidx.media3), which no registry serves, under the name the code
// gives it: the stand-in player selects no tracks.
package selection;

public final class SelectionParameters {
}

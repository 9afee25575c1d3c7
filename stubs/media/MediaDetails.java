// Stand-in for Media3's MediaMetadata (androidx.media3), which no registry serves, under the name the code
// gives it: the stand-in player has no use for its parts.
package media;

public final class MediaDetails {
}

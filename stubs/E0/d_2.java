// Stand-in for Media3's DrmSessionEventListener.EventDispatcher (androidx.media3:media3-exoplayer, obfuscated E0.d_2), which no registry
// serves: the stand-in player plays no protected media.
package E0;

public final class d_2 {
}

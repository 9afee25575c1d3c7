// Stand-in for Media3's DrmSessionEventListener (androidx.media3:media3-exoplayer), which no registry
// serves: only its EventDispatcher.
package androidx.media3.exoplayer.drm;

public interface DrmSessionEventListener {
    /** Hands DRM events to listeners; the stand-in player plays no protected media. */
    final class EventDispatcher {
    }
}

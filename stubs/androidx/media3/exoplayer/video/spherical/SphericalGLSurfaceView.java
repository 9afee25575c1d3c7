// Stand-in for Media3's SphericalGLSurfaceView (androidx.media3:media3-exoplayer), which no registry
// serves: keeps its texture, its surface and the player's listeners; the stand-in player draws
// nothing.
package androidx.media3.exoplayer.video.spherical;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SphericalGLSurfaceView {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final CopyOnWriteArrayList videoSurfaceListeners = new CopyOnWriteArrayList();
}

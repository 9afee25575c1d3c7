// Stand-in for Media3's SphericalGLSurfaceView (androidx.media3:media3-exoplayer, obfuscated O0.l_2), which no registry
// serves: keeps its texture, its surface and the player's listeners;
// the stand-in player draws nothing.
package O0;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public final class l_2 {
    public SurfaceTexture y;
    public Surface z;
    public final CopyOnWriteArrayList s = new CopyOnWriteArrayList();
}

// Stand-in for Media3's ExoPlayer.Builder (androidx.media3:media3-exoplayer, obfuscated B0.s_2), which no
// registry serves: what a player is built with.
package B0;

import android.content.Context;
import android.os.Looper;
import androidx.media3.common.AudioAttributes;

public final class s_2 {
    public final Context context;
    /** Whether the player was built. */
    public boolean u;
    /** Supplies the load control. */
    public Object f;
    /** Audio attributes. */
    public AudioAttributes j;
    /** The application looper. */
    public Looper h;

    public s_2(Context context) {
        this.context = context;
    }
}

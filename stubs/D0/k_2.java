// Stand-in for Media3's AudioRendererEventListener.EventDispatcher task (androidx.media3:media3-exoplayer, obfuscated D0.k_2), which no registry
// serves: the stand-in player renders no audio, so an audio event
// that reaches it is logged.
package D0;

import android.util.Log;

public final class k_2 implements Runnable {
    public final m_2 dispatcher;
    public final Object value;
    public final int kind;

    public k_2(m_2 dispatcher, Object value, int kind) {
        this.dispatcher = dispatcher;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("AudioRendererEvents", (kind == 4 ? "audio sink error: " : "audio track initialized: ") + value);
    }
}

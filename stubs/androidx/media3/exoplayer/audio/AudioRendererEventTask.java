// Stand-in for the tasks that Media3's AudioRendererEventListener.EventDispatcher posts
// (androidx.media3:media3-exoplayer, lambdas that the library gives no class name), which no registry
// serves: the stand-in player renders no audio, so an audio event that reaches it is logged.
package androidx.media3.exoplayer.audio;

import android.util.Log;

public final class AudioRendererEventTask implements Runnable {
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final Object value;
    public final int kind;

    public AudioRendererEventTask(AudioRendererEventListener.EventDispatcher dispatcher, Object value, int kind) {
        this.dispatcher = dispatcher;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("AudioRendererEvents", (kind == 4 ? "audio sink error: " : "audio track initialized: ") + value);
    }
}

// Stand-in for Media3's ExoPlayer (androidx.media3:media3-exoplayer), which no registry serves. The
// player is a renderer, so this one decodes and draws nothing: it reads the video's real duration
// with MediaMetadataRetriever, or else from its MP4 header, then plays, pauses, seeks and loops on a
// clock, and tells its listeners its state, its first frame (once prepared), its position jumps and
// its end.
package androidx.media3.exoplayer;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.util.Log;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.Player;

import mediastore.MediaStoreProvider;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ExoPlayer implements Player {
    private static final String TAG = "ExoPlayer";

    protected final Context context;
    protected final Set<Player.Listener> listeners = new CopyOnWriteArraySet<>();
    private final Handler handler;
    private final Runnable endAction = this::reachEnd;
    private Uri uri;
    private long durationMs = C.TIME_UNSET;
    private int state = STATE_IDLE;
    private int repeatMode = REPEAT_MODE_OFF;
    private boolean playWhenReady;
    private long positionMs;
    /** Uptime at which positionMs was taken while the clock runs, else -1. */
    private long clockStartMs = -1;
    /** Counts preparations, so that a duration read for an earlier one is dropped. */
    private int preparation;
    private boolean released;

    public ExoPlayer(Context context, Looper looper) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.handler = new Handler(looper);
    }

    public Looper getApplicationLooper() {
        return handler.getLooper();
    }

    /** Sets the video to play; the player goes back to idle until it is prepared again. */
    public void setMediaUri(Uri uri) {
        stop();
        this.uri = uri;
        durationMs = C.TIME_UNSET;
        positionMs = 0;
    }

    @Override
    public void addListener(Player.Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Player.Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void prepare() {
        if (state != STATE_IDLE || uri == null || released) {
            return;
        }
        setState(STATE_BUFFERING);
        final int token = ++preparation;
        final Uri source = uri;
        new Thread(() -> {
            long duration = readDurationMs(context, source);
            handler.post(() -> {
                if (token == preparation) {
                    onPrepared(duration);
                }
            });
        }, "ExoPlayer:prepare").start();
    }

    private static long readDurationMs(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration != null ? Long.parseLong(duration) : headerDurationMs(context, uri);
        } catch (RuntimeException | IOException e) {
            Log.w(TAG, "Cannot read the duration of " + uri, e);
            return C.TIME_UNSET;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }

    /** The duration in the file's MP4 header, read as the MediaStore stand-in reads it; unset when it has none. */
    private static long headerDurationMs(Context context, Uri uri) throws IOException {
        try (FileInputStream in = new ParcelFileDescriptor.AutoCloseInputStream(
                context.getContentResolver().openFileDescriptor(uri, "r"))) {
            long duration = MediaStoreProvider.Mp4Header.read(in.getChannel())[0];
            return duration > 0 ? duration : C.TIME_UNSET;
        }
    }

    private void onPrepared(long duration) {
        durationMs = duration;
        if (duration != C.TIME_UNSET) {
            positionMs = Math.min(positionMs, duration);
        }
        setState(STATE_READY);
        for (Player.Listener listener : listeners) {
            listener.onRenderedFirstFrame();
        }
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        boolean wasPlaying = isPlaying();
        this.playWhenReady = playWhenReady;
        restartClock();
        if (wasPlaying != isPlaying()) {
            for (Player.Listener listener : listeners) {
                listener.onIsPlayingChanged(isPlaying());
            }
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isPlaying() {
        return state == STATE_READY && playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public void seekTo(long positionMs) {
        long position = Math.max(0, positionMs);
        this.positionMs = durationMs == C.TIME_UNSET ? position : Math.min(position, durationMs);
        if (state == STATE_ENDED) {
            setState(STATE_READY);
        }
        restartClock();
        for (Player.Listener listener : listeners) {
            listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        }
    }

    @Override
    public long getCurrentPosition() {
        long position = positionMs;
        if (clockStartMs >= 0) {
            position += SystemClock.uptimeMillis() - clockStartMs;
        }
        return durationMs == C.TIME_UNSET ? position : Math.min(position, durationMs);
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    /** The stand-in takes play/pause (1), prepare (2), stop (3), seek in the item (5), the item (16) and track choices (29). */
    @Override
    public boolean isCommandAvailable(int command) {
        return command == 1 || command == 2 || command == 3 || command == 5 || command == 16 || command == 29;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public void stop() {
        preparation++;
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        released = true;
        stop();
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
    }

    /** Takes the position now and runs the clock, with the end due, only while playing. */
    private void restartClock() {
        positionMs = getCurrentPosition();
        handler.removeCallbacks(endAction);
        clockStartMs = -1;
        if (isPlaying()) {
            clockStartMs = SystemClock.uptimeMillis();
            if (durationMs != C.TIME_UNSET) {
                handler.postDelayed(endAction, Math.max(0, durationMs - positionMs));
            }
        }
    }

    private void reachEnd() {
        if (repeatMode != REPEAT_MODE_OFF) {
            positionMs = 0;
            restartClock();
            for (Player.Listener listener : listeners) {
                listener.onPositionDiscontinuity(DISCONTINUITY_REASON_AUTO_TRANSITION);
            }
            return;
        }
        positionMs = durationMs;
        setState(STATE_ENDED);
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        boolean wasPlaying = isPlaying();
        state = newState;
        restartClock();
        for (Player.Listener listener : listeners) {
            listener.onPlaybackStateChanged(newState);
        }
        if (wasPlaying != isPlaying()) {
            for (Player.Listener listener : listeners) {
                listener.onIsPlayingChanged(isPlaying());
            }
        }
    }

    /** What a player is built with. */
    public static final class Builder {
        public final Context context;
        /** Whether the player was built. */
        public boolean buildCalled;
        /** Supplies the load control. */
        public Object loadControlSupplier;
        public AudioAttributes audioAttributes;
        /** The application looper. */
        public Looper looper;

        public Builder(Context context) {
            this.context = context;
        }
    }
}

// Stand-in for Media3's ExoPlayerImpl (androidx.media3:media3-exoplayer, obfuscated B0.H_2), which
// no registry serves. The video page builds, prepares and releases it through the library's own
// inlined steps, so it keeps the fields and members those steps use; what they ask of it is handed
// on to the ExoPlayer stand-in it extends, which plays on a clock and draws nothing. The playlist,
// prepare and seek go through its internal handler in the order they were asked for.
package B0;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.SystemHandlerWrapper;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.Random;

public final class H_2 extends ExoPlayer {
    private static final int MSG_PREPARE = 0;
    private static final int MSG_SEEK_TO = 3;
    private static final int MSG_SET_MEDIA_SOURCES = 17;

    /** The library's playback info, kept as the inlined steps mask it. */
    public h0_2 x0_3;
    /** Operations not yet acknowledged by the internal handler. */
    public int Y;
    public int Z;
    public boolean a0;
    /** Window and position (ms) asked for while the timeline is empty. */
    public int y0 = -1;
    public long z0;
    /** Whether shuffle mode is on. */
    public boolean X;
    /** Whether media sources are prepared only when needed. */
    public final boolean H = true;
    /** The playlist: one holder snapshot per media source. */
    public final ArrayList G = new ArrayList();
    public I0.H_2 c0 = new I0.H_2(new int[0], new Random());
    /** A period to fill in lookups. */
    public final Timeline.Period F = new Timeline.Period();
    public VideoSize v0 = VideoSize.UNKNOWN;
    public final Internal C;
    /** Handler for playback info updates. */
    public final SystemHandlerWrapper A;
    public final Listeners D = new Listeners();
    public final g_2 S = new g_2(this);
    /** The audio-becoming-noisy receiver, wake lock and wifi lock; the stand-in holds none. */
    public final Part R = new Part();
    public final Part T = new Part();
    public final Part U = new Part();
    /** The track selector. */
    public final Part z = new Part();
    public final L0.d_2 K = new L0.h_2();
    public final C0.f_2 I;
    /** A surface the player made itself; the stand-in makes none. */
    public Surface h0;
    public Object videoOutput;
    public CueGroup r0 = CueGroup.EMPTY_TIME_ZERO;
    /** The media metadata of the current item. */
    public MediaMetadata mediaMetadata = new MediaMetadata();
    private TrackSelectionParameters trackSelectionParameters = new TrackSelectionParameters(new TrackSelectionParameters.Builder());

    public H_2(s_2 builder) {
        super(builder.context, builder.h != null ? builder.h : Looper.getMainLooper());
        Handler handler = new Handler(getApplicationLooper());
        A = new SystemHandlerWrapper(handler);
        C = new Internal(new SystemHandlerWrapper(new Handler(getApplicationLooper(), message -> {
            handleInternal(message.what, message.obj);
            return true;
        })));
        I = new C0.f_2(new SystemHandlerWrapper(handler));
        ((L0.h_2) K).b.t.add(new L0.c_2(handler, I));
        I0.p_2 placeholder = new I0.p_2(new Object());
        x0_3 = new h0_2(Timeline.EMPTY, placeholder, androidx.media3.common.C.TIME_UNSET, Player.STATE_IDLE, 0);
    }

    /** The player's internal part: its handler, and its release. */
    public final class Internal {
        public final SystemHandlerWrapper A;

        Internal(SystemHandlerWrapper handler) {
            this.A = handler;
        }

        /** Releases the playback; true once done. */
        public boolean B() {
            A.handler.removeCallbacksAndMessages(null);
            H_2.this.release();
            return true;
        }
    }

    /** The player's listeners, as the library's ListenerSet. */
    public final class Listeners {
        public void a(Object listener) {
            addListener((Player.Listener) listener);
        }

        public void e(int eventFlag, ListenerSet.Event event) {
            for (Player.Listener listener : listeners) {
                event.invoke(listener);
            }
        }

        /** Drops every listener. */
        public void d() {
            listeners.clear();
        }
    }

    /** A part of the library's player that the stand-in keeps only as a switch, off once released. */
    public static final class Part {
        public boolean enabled = true;

        public void a() {
            enabled = false;
        }

        public void f() {
            enabled = false;
        }
    }

    private void handleInternal(int what, Object obj) {
        switch (what) {
            case MSG_SET_MEDIA_SOURCES:
                for (Object holder : ((K_2) obj).a) {
                    I0.a_2 source = ((f0_2) holder).a;
                    if (source instanceof I0.B_2) {
                        setMediaUri(((I0.B_2) source).mediaItem.localConfiguration.uri);
                    }
                }
                break;
            case MSG_PREPARE:
                prepare();
                break;
            case MSG_SEEK_TO:
                seekTo((Long) obj);
                break;
            default:
                break;
        }
    }

    /** Checks that the player is used on its application thread. */
    public void g0() {
        if (Looper.myLooper() != getApplicationLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /** The current window of a playback info. */
    public int J(h0_2 playbackInfo) {
        if (playbackInfo.a.isEmpty()) {
            return y0;
        }
        return playbackInfo.a.getPeriodByUid(playbackInfo.b.a, F).windowIndex;
    }

    public long F() {
        return getCurrentPosition();
    }

    /** The position of a playback info, in microseconds. */
    public long G(h0_2 playbackInfo) {
        return playbackInfo.a.isEmpty() ? Util.msToUs(z0) : playbackInfo.s;
    }

    /** The period and its position for a window, or null while the timeline is empty. */
    public Pair Q(Timeline timeline, int windowIndex, long windowPositionMs) {
        if (timeline.isEmpty()) {
            y0 = windowIndex;
            z0 = windowPositionMs == androidx.media3.common.C.TIME_UNSET ? 0 : windowPositionMs;
            return null;
        }
        long positionUs = windowPositionMs == androidx.media3.common.C.TIME_UNSET ? 0 : Util.msToUs(windowPositionMs);
        return Pair.create(timeline.periodUid(windowIndex), positionUs);
    }

    /** The playback info on a new timeline at the given period position. */
    public h0_2 P(h0_2 playbackInfo, Timeline timeline, Pair periodPosition) {
        if (timeline.isEmpty() || periodPosition == null) {
            return new h0_2(timeline, new I0.p_2(new Object()), androidx.media3.common.C.TIME_UNSET, playbackInfo.e, 0);
        }
        long positionUs = (Long) periodPosition.second;
        return new h0_2(timeline, new I0.p_2(periodPosition.first), positionUs, playbackInfo.e, positionUs);
    }

    /** Takes a new playback info; the stand-in tells its listeners its state itself. */
    public void e0(h0_2 playbackInfo, int operationAcks, boolean mediaItemTransition, int discontinuityReason, long discontinuityPositionUs, int mediaItemIndex, boolean repeatCurrent) {
        x0_3 = playbackInfo;
    }

    public void Y(int repeatMode) {
        setRepeatMode(repeatMode);
    }

    /** Prepares, after the playlist set before it. */
    public void S() {
        x0_3 = x0_3.g(x0_3.a.isEmpty() ? Player.STATE_ENDED : Player.STATE_BUFFERING);
        C.A.obtainMessage(MSG_PREPARE, null).sendToTarget();
    }

    /** Seeks within the current item, after what was asked before it. */
    public void o(int mediaItemIndex, long positionMs, boolean isRepeatingCurrentItem) {
        C.A.obtainMessage(MSG_SEEK_TO, positionMs).sendToTarget();
    }

    /** The current media item; the stand-in plays one. */
    public int D() {
        int index = J(x0_3);
        return index == -1 ? 0 : index;
    }

    public void X(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    public boolean K() {
        return getPlayWhenReady();
    }

    public void T(Player.Listener listener) {
        removeListener(listener);
    }

    /** Stops playback; error is the error that stopped it, if any. */
    public void b0(ExoPlaybackException error) {
        stop();
        x0_3 = x0_3.g(Player.STATE_IDLE);
    }

    /** Drops the callbacks of a surface holder; the stand-in registers none. */
    public void U() {
    }

    public void a0(Object videoOutput) {
        this.videoOutput = videoOutput;
    }

    public TrackSelectionParameters N() {
        return trackSelectionParameters;
    }

    public void Z(TrackSelectionParameters parameters) {
        trackSelectionParameters = parameters;
    }
}

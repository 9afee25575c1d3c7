// Stand-in for Media3's ExoPlayerImpl (androidx.media3:media3-exoplayer), which no registry serves.
// The video page builds, prepares and releases it step by step through the fields and members below;
// what it asks of it is handed on to the ExoPlayer stand-in it extends, which plays on a clock and
// draws nothing. The playlist, prepare and seek go through its internal handler in the order they
// were asked for.
package androidx.media3.exoplayer;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;

import androidx.media3.common.C;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.SystemHandlerWrapper;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.ShuffleOrder;
import androidx.media3.exoplayer.upstream.BandwidthMeter;
import androidx.media3.exoplayer.upstream.BandwidthMeter.EventListener.EventDispatcher.HandlerAndListener;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import java.util.ArrayList;
import java.util.Random;

public final class ExoPlayerImpl extends ExoPlayer {
    private static final int MSG_PREPARE = 0;
    private static final int MSG_SEEK_TO = 3;
    private static final int MSG_SET_MEDIA_SOURCES = 17;

    /** The playback info, as the page's steps mask it. */
    public PlaybackInfo playbackInfo;
    /** Operations not yet acknowledged by the internal handler. */
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    /** Window and position (ms) asked for while the timeline is empty. */
    public int maskingWindowIndex = -1;
    public long maskingWindowPositionMs;
    /** Whether shuffle mode is on. */
    public boolean shuffleModeEnabled;
    /** Whether media sources are prepared only when needed. */
    public final boolean useLazyPreparation = true;
    /** The playlist: one holder snapshot per media source. */
    public final ArrayList mediaSourceHolderSnapshots = new ArrayList();
    public ShuffleOrder.DefaultShuffleOrder shuffleOrder = new ShuffleOrder.DefaultShuffleOrder(new int[0], new Random());
    /** A period to fill in lookups. */
    public final Timeline.Period period = new Timeline.Period();
    public VideoSize videoSize = VideoSize.UNKNOWN;
    public final Internal internalPlayer;
    /** Handler for playback info updates. */
    public final SystemHandlerWrapper playbackInfoUpdateHandler;
    public final Listeners listenerSet = new Listeners();
    public final AudioFocusManager audioFocusManager = new AudioFocusManager(this);
    /** The audio-becoming-noisy receiver, wake lock and wifi lock; the stand-in holds none. */
    public final Part audioBecomingNoisyManager = new Part();
    public final Part wakeLockManager = new Part();
    public final Part wifiLockManager = new Part();
    /** The track selector. */
    public final Part trackSelector = new Part();
    public final BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    public final DefaultAnalyticsCollector analyticsCollector;
    /** A surface the player made itself; the stand-in makes none. */
    public Surface ownedSurface;
    public Object videoOutput;
    public CueGroup currentCueGroup = CueGroup.EMPTY_TIME_ZERO;
    /** The media metadata of the current item. */
    public MediaMetadata mediaMetadata = new MediaMetadata();
    private TrackSelectionParameters trackSelectionParameters = new TrackSelectionParameters(new TrackSelectionParameters.Builder());

    public ExoPlayerImpl(ExoPlayer.Builder builder) {
        super(builder.context, builder.looper != null ? builder.looper : Looper.getMainLooper());
        Handler handler = new Handler(getApplicationLooper());
        playbackInfoUpdateHandler = new SystemHandlerWrapper(handler);
        internalPlayer = new Internal(new SystemHandlerWrapper(new Handler(getApplicationLooper(), message -> {
            handleInternal(message.what, message.obj);
            return true;
        })));
        analyticsCollector = new DefaultAnalyticsCollector(new SystemHandlerWrapper(handler));
        ((DefaultBandwidthMeter) bandwidthMeter).eventDispatcher.listeners.add(new HandlerAndListener(handler, analyticsCollector));
        MediaSource.MediaPeriodId placeholder = new MediaSource.MediaPeriodId(new Object());
        playbackInfo = new PlaybackInfo(Timeline.EMPTY, placeholder, C.TIME_UNSET, Player.STATE_IDLE, 0);
    }

    /** The player's internal part: its handler, and its release. */
    public final class Internal {
        public final SystemHandlerWrapper handler;

        Internal(SystemHandlerWrapper handler) {
            this.handler = handler;
        }

        /** Releases the playback; true once done. */
        public boolean release() {
            handler.handler.removeCallbacksAndMessages(null);
            ExoPlayerImpl.this.release();
            return true;
        }
    }

    /** The player's listeners, as the library's ListenerSet. */
    public final class Listeners {
        public void add(Object listener) {
            addListener((Player.Listener) listener);
        }

        public void sendEvent(int eventFlag, ListenerSet.Event event) {
            for (Player.Listener listener : listeners) {
                event.invoke(listener);
            }
        }

        /** Drops every listener. */
        public void release() {
            listeners.clear();
        }
    }

    /** A part of the library's player that the stand-in keeps only as a switch, off once released. */
    public static final class Part {
        public boolean enabled = true;

        public void release() {
            enabled = false;
        }

        public void disable() {
            enabled = false;
        }
    }

    private void handleInternal(int what, Object obj) {
        switch (what) {
            case MSG_SET_MEDIA_SOURCES:
                for (Object holder : ((ExoPlayerImplInternal.MediaSourceListUpdateMessage) obj).mediaSourceHolders) {
                    BaseMediaSource source = ((MediaSourceList.MediaSourceHolder) holder).mediaSource;
                    if (source instanceof ProgressiveMediaSource) {
                        setMediaUri(((ProgressiveMediaSource) source).mediaItem.localConfiguration.uri);
                    }
                }
                break;
            case MSG_PREPARE:
                super.prepare();
                break;
            case MSG_SEEK_TO:
                seekTo((Long) obj);
                break;
            default:
                break;
        }
    }

    /** Checks that the player is used on its application thread. */
    public void verifyApplicationThread() {
        if (Looper.myLooper() != getApplicationLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /** The current window of a playback info. */
    public int getCurrentWindowIndexInternal(PlaybackInfo playbackInfo) {
        if (playbackInfo.timeline.isEmpty()) {
            return maskingWindowIndex;
        }
        return playbackInfo.timeline.getPeriodByUid(playbackInfo.periodId.periodUid, period).windowIndex;
    }

    /** The position of a playback info, in microseconds. */
    public long getCurrentPositionUsInternal(PlaybackInfo playbackInfo) {
        return playbackInfo.timeline.isEmpty() ? Util.msToUs(maskingWindowPositionMs) : playbackInfo.positionUs;
    }

    /** The period and its position for a window, or null while the timeline is empty. */
    public Pair maskWindowPositionMsOrGetPeriodPositionUs(Timeline timeline, int windowIndex, long windowPositionMs) {
        if (timeline.isEmpty()) {
            maskingWindowIndex = windowIndex;
            maskingWindowPositionMs = windowPositionMs == C.TIME_UNSET ? 0 : windowPositionMs;
            return null;
        }
        long positionUs = windowPositionMs == C.TIME_UNSET ? 0 : Util.msToUs(windowPositionMs);
        return Pair.create(timeline.periodUid(windowIndex), positionUs);
    }

    /** The playback info on a new timeline at the given period position. */
    public PlaybackInfo maskTimelineAndPosition(PlaybackInfo playbackInfo, Timeline timeline, Pair periodPosition) {
        if (timeline.isEmpty() || periodPosition == null) {
            return new PlaybackInfo(timeline, new MediaSource.MediaPeriodId(new Object()), C.TIME_UNSET, playbackInfo.playbackState, 0);
        }
        long positionUs = (Long) periodPosition.second;
        return new PlaybackInfo(timeline, new MediaSource.MediaPeriodId(periodPosition.first), positionUs, playbackInfo.playbackState, positionUs);
    }

    /** Takes a new playback info; the stand-in tells its listeners its state itself. */
    public void updatePlaybackInfo(PlaybackInfo playbackInfo, int operationAcks, boolean mediaItemTransition, int discontinuityReason, long discontinuityPositionUs, int mediaItemIndex, boolean repeatCurrent) {
        this.playbackInfo = playbackInfo;
    }

    /** Prepares, after the playlist set before it. */
    @Override
    public void prepare() {
        playbackInfo = playbackInfo.copyWithPlaybackState(playbackInfo.timeline.isEmpty() ? Player.STATE_ENDED : Player.STATE_BUFFERING);
        internalPlayer.handler.obtainMessage(MSG_PREPARE, null).sendToTarget();
    }

    /** Seeks within the current item, after what was asked before it. */
    public void seekTo(int mediaItemIndex, long positionMs, boolean isRepeatingCurrentItem) {
        internalPlayer.handler.obtainMessage(MSG_SEEK_TO, positionMs).sendToTarget();
    }

    /** The current media item; the stand-in plays one. */
    public int getCurrentMediaItemIndex() {
        int index = getCurrentWindowIndexInternal(playbackInfo);
        return index == -1 ? 0 : index;
    }

    /** Stops playback; error is the error that stopped it, if any. */
    public void stopInternal(ExoPlaybackException error) {
        stop();
        playbackInfo = playbackInfo.copyWithPlaybackState(Player.STATE_IDLE);
    }

    /** Drops the callbacks of a surface holder; the stand-in registers none. */
    public void removeSurfaceCallbacks() {
    }

    public void setVideoOutputInternal(Object videoOutput) {
        this.videoOutput = videoOutput;
    }

    public TrackSelectionParameters getTrackSelectionParameters() {
        return trackSelectionParameters;
    }

    public void setTrackSelectionParameters(TrackSelectionParameters parameters) {
        trackSelectionParameters = parameters;
    }

    /** The player's listener for its renderers' events. */
    public static final class ComponentListener {
        public final ExoPlayerImpl player;

        public ComponentListener(ExoPlayerImpl player) {
            this.player = player;
        }
    }

    /** A playlist entry and its timeline. */
    public static final class MediaSourceHolderSnapshot {
        public final Object uid;
        public Timeline timeline;

        public MediaSourceHolderSnapshot(Object uid, BaseMediaSource source) {
            this.uid = uid;
            this.timeline = source.getTimeline();
        }
    }
}

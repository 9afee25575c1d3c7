/*
 * Ties one video's thumbnail, player view and controls overlay to a media3 player, and both gates
 * and tears down playback. Three flags record progress: playerPrepared, firstFrameRendered from
 * PlayerEventAdapter, and enterAnimationDone from VideoEntryCallback. maybeStartPlayback starts
 * playback and swaps the thumbnail for the player only once the last two are both set, whichever
 * arrives first. release detaches the player from the view, records the position, shuts the
 * ExoPlayerImpl down step by step, and resets the frame and prepared flags.
 */
package app.export;


import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.common.MediaLibraryInfo;
import androidx.media3.common.Player;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.SystemHandlerWrapper;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.AudioFocusManager;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.PlaybackInfo;
import androidx.media3.exoplayer.PlayerEvent;
import androidx.media3.exoplayer.analytics.CollectorReleaseTask;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.upstream.BandwidthMeter;
import androidx.media3.exoplayer.upstream.BandwidthMeter.EventListener.EventDispatcher.HandlerAndListener;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.R;

import app.gallery.dao.ExcludedFolderDao;
import app.photo.PhotoThumbnailLoader;

import com.google.common.collect.ImmutableList;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayerController {
    public final Context context;
    public final View containerView;
    public final ButtonStateViewModel detailViewModel;
    public final PhotoThumbnailLoader imageLoader;
    public final Uri videoUri;
    public final ImageView thumbnailView;
    public final PlayerView playerView;
    public final View overlayView;
    public boolean firstFrameRendered;
    public boolean playerPrepared;
    public boolean enterAnimationDone;
    public final PlayerEventAdapter playerListener;
    /**
     * The playback position in milliseconds kept by release: the player's current position when
     * asked to remember it, otherwise 0. For example, a release at 12.5 s with remembering on
     * stores 12500.
     */
    public long position;
    public boolean released;
    public boolean pendingPlay;

    public VideoPlayerController(Context context, ExcludedFolderDao fragmentVideoDetailBinding, View view, ButtonStateViewModel detailViewModel, PhotoThumbnailLoader photoThumbnailLoader, Uri videoUri, int width, int height) {
        // Only the binding, the view model and the uri are checked for null; context and the
        // container view are stored unchecked.
        Intrinsics.checkNotNullParameter(fragmentVideoDetailBinding, "viewBinding");
        Intrinsics.checkNotNullParameter(detailViewModel, "detailViewModel");
        Intrinsics.checkNotNullParameter(videoUri, "videoUri");
        this.context = context;
        this.containerView = view;
        this.detailViewModel = detailViewModel;
        this.imageLoader = photoThumbnailLoader;
        this.videoUri = videoUri;
        // The views are taken from the binding once. The overlay is the player's controls
        // background. width and height are not stored.
        this.thumbnailView = (ImageView) fragmentVideoDetailBinding.thumbnailView;
        this.playerView = (PlayerView) fragmentVideoDetailBinding.playerView;
        View viewFindViewById = this.playerView.findViewById(R.id.exo_controls_background);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.overlayView = viewFindViewById;
        this.playerListener = new PlayerEventAdapter(this);
    }

    public final void maybeStartPlayback() {
        Intrinsics.checkNotNullParameter("maybe start playback: firstFrameRendered=" + firstFrameRendered + ", enterAnimationDone=" + enterAnimationDone, "msg");
        // release resets firstFrameRendered but not enterAnimationDone, so once the animation has
        // finished, a later first frame alone opens the gate.
        if (!firstFrameRendered || !enterAnimationDone) {
            return;
        }
        PlayerView playerView = this.playerView;
        Player player = playerView.getPlayer();
        // With no player attached, the view swap below still happens and only the play request is
        // skipped.
        if (player != null) {
            player.setPlayWhenReady(true);
        }
        this.thumbnailView.setVisibility(View.INVISIBLE);
        playerView.setVisibility(View.VISIBLE);
    }

    public final void release(boolean rememberLastPlayTime) {
        Player player = this.playerView.getPlayer();
        // A null player means nothing is attached, so a second call after a release returns here,
        // because the first call detached the player from the view.
        if (player == null) {
            return;
        }
        this.playerView.setControllerVisibilityListener((PlayerView.ControllerVisibilityListener) null);
        this.playerView.setPlayer(null);
        this.position = rememberLastPlayTime ? player.getCurrentPosition() : 0L;
        // The cast requires the attached player to be an ExoPlayerImpl, and any other Player
        // throws ClassCastException here.
        ExoPlayerImpl exoPlayer = (ExoPlayerImpl) player;
        // The listener is removed first, so onRenderedFirstFrame cannot set firstFrameRendered again
        // during or after release.
        exoPlayer.removeListener(this.playerListener);
        exoPlayer.verifyApplicationThread();
        exoPlayer.audioFocusManager.updateAudioFocus(Player.STATE_IDLE, exoPlayer.getPlayWhenReady());
        exoPlayer.stopInternal(null);
        ImmutableList emptyCues = ImmutableList.of();
        exoPlayer.currentCueGroup = new CueGroup(emptyCues);
        StringBuilder builder = new StringBuilder("Release ").append(Integer.toHexString(System.identityHashCode(exoPlayer)))
                .append(" [AndroidXMedia3/1.5.1] [").append(Util.DEVICE_DEBUG_INFO).append("] [");
        String modules;
        synchronized (MediaLibraryInfo.class) {
            modules = MediaLibraryInfo.registeredModulesString;
        }
        Log.i("ExoPlayerImpl", builder.append(modules).append("]").toString());
        exoPlayer.verifyApplicationThread();
        exoPlayer.audioBecomingNoisyManager.disable();
        exoPlayer.wakeLockManager.getClass();
        exoPlayer.wifiLockManager.getClass();
        AudioFocusManager focusManager = exoPlayer.audioFocusManager;
        focusManager.playerControl = null;
        focusManager.abandonAudioFocusIfHeld();
        focusManager.setAudioFocusState(0);
        // When internalPlayer.release() returns false, an event is sent to the listeners while the
        // listener set still exists, and the set is released right after.
        if (!exoPlayer.internalPlayer.release()) {
            exoPlayer.listenerSet.sendEvent(10, new PlayerEvent(2));
        }
        exoPlayer.listenerSet.release();
        exoPlayer.playbackInfoUpdateHandler.handler.removeCallbacksAndMessages(null);
        BandwidthMeter meter = exoPlayer.bandwidthMeter;
        DefaultAnalyticsCollector collector = exoPlayer.analyticsCollector;
        // detach the player's collector from the shared meter's listeners
        CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) ((DefaultBandwidthMeter) meter).eventDispatcher.listeners;
        // Removing inside the loop works because a CopyOnWriteArrayList iterator walks a snapshot.
        // Each matching entry is also flagged released.
        for (HandlerAndListener listener : (CopyOnWriteArrayList<HandlerAndListener>) listeners) {
            if (listener.listener == collector) {
                listener.released = true;
                listeners.remove(listener);
            }
        }
        PlaybackInfo playbackInfo = exoPlayer.playbackInfo;
        if (playbackInfo.sleepingForOffload) {
            exoPlayer.playbackInfo = playbackInfo.copyWithEstimatedPosition();
        }
        // The playback info becomes idle, with its loading period set to the playing one, its
        // buffered position equal to the current position and no buffered duration.
        PlaybackInfo idleInfo = exoPlayer.playbackInfo.copyWithPlaybackState(Player.STATE_IDLE);
        exoPlayer.playbackInfo = idleInfo;
        PlaybackInfo resetInfo = idleInfo.copyWithLoadingMediaPeriodId(idleInfo.periodId);
        exoPlayer.playbackInfo = resetInfo;
        resetInfo.bufferedPositionUs = resetInfo.positionUs;
        exoPlayer.playbackInfo.totalBufferedDurationUs = 0L;
        DefaultAnalyticsCollector releasedCollector = exoPlayer.analyticsCollector;
        SystemHandlerWrapper handler = releasedCollector.handler;
        // The collector must have a handler, and a null one throws IllegalStateException before
        // its release is posted.
        Assertions.checkStateNotNull(handler);
        handler.post(new CollectorReleaseTask(1, releasedCollector));
        exoPlayer.trackSelector.release();
        exoPlayer.removeSurfaceCallbacks();
        // The surface held in ownedSurface is released and the field is cleared; when it is null,
        // this step is skipped.
        Surface surface = exoPlayer.ownedSurface;
        if (surface != null) {
            surface.release();
            exoPlayer.ownedSurface = null;
        }
        exoPlayer.currentCueGroup = CueGroup.EMPTY_TIME_ZERO;
        // Clearing these flags closes the playback gate until a new player renders a frame.
        // released marks the end, and the thumbnail is made visible again.
        this.firstFrameRendered = false;
        this.playerPrepared = false;
        this.released = true;
        Intrinsics.checkNotNullParameter("player has been released, the recorded position is at " + this.position + " ms", "msg");
        this.thumbnailView.setVisibility(View.VISIBLE);
    }
}

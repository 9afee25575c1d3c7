// Stand-in for Media3's PlayerView (androidx.media3:media3-ui), which no registry serves. It draws
// no video: it holds a player and shows a controller over the page (a translucent background with
// the id exo_controls_background, a play/pause button and the position), which a tap toggles, which
// hides 5 s after it is shown while playing, and which tells its visibility listener.
package androidx.media3.ui;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.common.Player;

import java.util.Locale;

/**
 * Unlike Media3's PlayerView, which uses a PlayerControlView and a video surface, this stub builds
 * its own plain controller, whose hide and progress callbacks are posted on this view and cleared
 * by hideController.
 */
public class PlayerView extends FrameLayout {
    public interface ControllerVisibilityListener {
        void onVisibilityChanged(int visibility);
    }

    private static final int SHOW_TIMEOUT_MS = 5000;
    private static final int PROGRESS_INTERVAL_MS = 500;

    private final ImageView imageView;
    private final FrameLayout controller;
    private final Button playPauseButton;
    private final TextView positionView;
    private final Runnable hideAction = this::hideController;
    private final Runnable progressAction = this::updateControls;
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            updateControls();
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            if (isControllerFullyVisible()) {
                showController();
            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            updateControls();
        }
    };
    private Player player;
    private ControllerVisibilityListener visibilityListener;
    private boolean controllerAnimationEnabled = true;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutTransition(new LayoutTransition());
        imageView = new ImageView(context);
        imageView.setVisibility(GONE);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        controller = new FrameLayout(context);
        controller.setVisibility(GONE);
        View background = new View(context);
        background.setId(R.id.exo_controls_background);
        background.setBackgroundColor(0x66000000);
        controller.addView(background, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout controls = new LinearLayout(context);
        controls.setOrientation(LinearLayout.VERTICAL);
        controls.setGravity(Gravity.CENTER_HORIZONTAL);
        playPauseButton = new Button(context);
        playPauseButton.setOnClickListener(view -> togglePlayback());
        controls.addView(playPauseButton);
        positionView = new TextView(context);
        positionView.setTextColor(Color.WHITE);
        controls.addView(positionView);
        controller.addView(controls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * No looper checks here, unlike Media3, which requires the main thread and a player whose
     * application looper is the main looper.
     */
    public void setPlayer(Player player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(playerListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(playerListener);
        }
        updateControls();
    }

    public void setControllerVisibilityListener(ControllerVisibilityListener listener) {
        visibilityListener = listener;
    }

    public void setControllerAnimationEnabled(boolean enabled) {
        controllerAnimationEnabled = enabled;
    }

    /** Shows the controller; it stays while the player is paused, idle or ended, else hides after 5 s. */
    public void showController() {
        removeCallbacks(hideAction);
        if (controller.getVisibility() != VISIBLE) {
            controller.setVisibility(VISIBLE);
            controller.setAlpha(1f);
            if (controllerAnimationEnabled && isAttachedToWindow()) {
                controller.setAlpha(0f);
                controller.animate().alpha(1f).setDuration(250);
            }
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChanged(VISIBLE);
            }
        }
        updateControls();
        if (player != null && player.isPlaying()) {
            postDelayed(hideAction, SHOW_TIMEOUT_MS);
        }
    }

    public void hideController() {
        removeCallbacks(hideAction);
        removeCallbacks(progressAction);
        if (controller.getVisibility() == VISIBLE) {
            controller.animate().cancel();
            controller.setVisibility(GONE);
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChanged(GONE);
            }
        }
    }

    public boolean isControllerFullyVisible() {
        return controller.getVisibility() == VISIBLE && controller.getAlpha() == 1f;
    }

    /** Shows a still image of the media in place of the video. */
    public static void showImage(PlayerView view, Bitmap bitmap) {
        view.imageView.setImageBitmap(bitmap);
        view.imageView.setVisibility(bitmap == null ? GONE : VISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Unlike Media3, which ignores touches when no player is set, this stub consumes every
        // touch and toggles the controller on each ACTION_UP.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            return performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (controller.getVisibility() == VISIBLE) {
            hideController();
        } else {
            showController();
        }
        return true;
    }

    private void togglePlayback() {
        if (player == null) {
            return;
        }
        // An idle player is not prepared first, as Media3's play action does, and an ended one
        // seeks to 0 rather than to its default position.
        if (player.getPlaybackState() == Player.STATE_ENDED) {
            player.seekTo(0);
            player.play();
        } else if (player.getPlayWhenReady()) {
            player.pause();
        } else {
            player.play();
        }
        showController();
    }

    private void updateControls() {
        removeCallbacks(progressAction);
        boolean ended = player != null && player.getPlaybackState() == Player.STATE_ENDED;
        playPauseButton.setEnabled(player != null);
        playPauseButton.setText(ended ? "Replay" : player != null && player.getPlayWhenReady() ? "Pause" : "Play");
        if (player == null) {
            positionView.setText("");
            return;
        }
        long duration = player.getDuration();
        positionView.setText(format(player.getCurrentPosition()) + " / " + (duration < 0 ? "--:--" : format(duration)));
        if (controller.getVisibility() == VISIBLE && player.isPlaying()) {
            postDelayed(progressAction, PROGRESS_INTERVAL_MS);
        }
    }

    private static String format(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
    }
}

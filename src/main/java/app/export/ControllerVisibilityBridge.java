package app.export;

import androidx.media3.ui.PlayerView;

/**
 * Holds only the controller. No callback is overridden here.
 */
public final class ControllerVisibilityBridge implements PlayerView.ControllerVisibilityListener {
    public final VideoPlayerController controller;

    public ControllerVisibilityBridge(VideoPlayerController videoPlayerController) {
        this.controller = videoPlayerController;
    }
}

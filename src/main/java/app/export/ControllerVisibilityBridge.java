package app.export;

/**
 * Holds only the controller. No callback is overridden here.
 */
public final class ControllerVisibilityBridge implements y1.x_2 {
    public final VideoPlayerController controller;

    public ControllerVisibilityBridge(VideoPlayerController videoPlayerController) {
        this.controller = videoPlayerController;
    }
}

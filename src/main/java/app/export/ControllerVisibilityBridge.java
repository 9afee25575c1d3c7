package app.export;

import android.view.View;

import androidx.media3.ui.PlayerView;

/**
 * Holds the controller. The viewer's bars follow the player's controls: their visibility goes into
 * the state that a tap on a photo toggles.
 */
public final class ControllerVisibilityBridge implements PlayerView.ControllerVisibilityListener {
    public final VideoPlayerController controller;

    public ControllerVisibilityBridge(VideoPlayerController videoPlayerController) {
        this.controller = videoPlayerController;
    }

    @Override
    public final void onVisibilityChanged(int visibility) {
        ButtonStateViewModel.ToggleState shown = this.controller.detailViewModel.controlsShown;
        Boolean visible = visibility == View.VISIBLE;
        // Set only on a change, so the state's observers do not run again for the same value.
        if (!visible.equals(shown.getValue())) {
            shown.setValue(visible);
        }
    }
}

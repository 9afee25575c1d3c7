// Stand-in for Media3's PlayerControlView (androidx.media3:media3-ui), which no registry serves: the
// control view's settings popup and full-screen state. The stand-in PlayerView draws its own controls
// and does not use it.
package androidx.media3.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PlayerControlView extends FrameLayout {
    public Player player;
    /** Whether the view is in full-screen mode. */
    public boolean isFullscreen;
    public final SettingsAdapter settingsAdapter = new SettingsAdapter();
    public final RecyclerView settingsView;
    public final PopupWindow settingsWindow;
    /** The anchor of the settings popup. */
    public View settingsButton;
    public RecyclerView.Adapter playbackSpeedAdapter;
    public RecyclerView.Adapter audioTrackSelectionAdapter;

    public PlayerControlView(Context context) {
        super(context);
        settingsView = new RecyclerView(context);
        settingsView.setLayoutManager(new LinearLayoutManager(context));
        settingsWindow = new PopupWindow(settingsView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        settingsButton = this;
    }

    /** The labels of the settings rows: playback speed, audio track. */
    public static final class SettingsAdapter {
        public final String[] subTexts = new String[2];
    }

    public void updateIsFullscreen(boolean fullScreen) {
        isFullscreen = fullScreen;
    }

    /** Shows a settings list in the popup under the anchor. */
    public void displaySettingsWindow(RecyclerView.Adapter adapter, View anchor) {
        settingsView.setAdapter(adapter);
        settingsWindow.showAsDropDown(anchor);
    }

    /** A list of tracks to choose from; belongs to a control view. */
    public static final class TrackSelectionAdapter {
        public final PlayerControlView controlView;

        public TrackSelectionAdapter(PlayerControlView controlView) {
            this.controlView = controlView;
        }
    }

    /** A settings row of a control view. */
    public static final class SettingViewHolder {
        public final PlayerControlView controlView;
        private final int position;

        public SettingViewHolder(PlayerControlView controlView, int position) {
            this.controlView = controlView;
            this.position = position;
        }

        /** The row's position in its list. */
        public int getBindingAdapterPosition() {
            return position;
        }
    }
}

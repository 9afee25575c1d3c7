// Stand-in for Media3's PlayerControlView (androidx.media3:media3-ui, obfuscated y1.p_2), which no registry
// serves: the control view's settings popup and full-screen state.
// The stand-in PlayerView draws its own controls and does not use it.
package y1;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class p_2 extends FrameLayout {
    public Player B0;
    /** Whether the view is in full-screen mode. */
    public boolean D0;
    public final Settings x = new Settings();
    public final RecyclerView settingsView;
    public final PopupWindow C;
    /** The anchor of the settings popup. */
    public View R;
    public RecyclerView.Adapter y;
    public RecyclerView.Adapter A;

    public p_2(Context context) {
        super(context);
        settingsView = new RecyclerView(context);
        settingsView.setLayoutManager(new LinearLayoutManager(context));
        C = new PopupWindow(settingsView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        R = this;
    }

    /** The labels of the settings rows: playback speed, audio track. */
    public static final class Settings {
        public final String[] e = new String[2];
    }

    public void k(boolean fullScreen) {
        D0 = fullScreen;
    }

    /** Shows a settings list in the popup under the anchor. */
    public void d(RecyclerView.Adapter adapter, View anchor) {
        settingsView.setAdapter(adapter);
        C.showAsDropDown(anchor);
    }
}

// Stand-in for Media3's PlayerControlView.SettingViewHolder (androidx.media3:media3-ui, obfuscated y1.j_2), which no registry
// serves: a settings row of a control view.
package y1;

public final class j_2 {
    public final p_2 x;
    private final int position;

    public j_2(p_2 controlView, int position) {
        this.x = controlView;
        this.position = position;
    }

    /** The row's position in its list. */
    public int c() {
        return position;
    }
}

// Stand-in for Media3's PlayerControlView.TrackSelectionAdapter (androidx.media3:media3-ui, obfuscated y1.d_2), which no registry
// serves: belongs to a control view.
package y1;

public final class d_2 {
    public final p_2 g;

    public d_2(p_2 controlView) {
        this.g = controlView;
    }
}

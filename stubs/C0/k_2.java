// Stand-in for Media3's MediaMetricsListener (androidx.media3:media3-exoplayer, obfuscated C0.k_2), which no registry
// serves: keeps the video format waiting to be reported.
package C0;

public final class k_2 {
    public app.holder.TripleHolder o;
}

// Stand-in for Media3's MediaSourceList.MediaSourceHolder (androidx.media3:media3-exoplayer, obfuscated B0.f0_2), which no
// registry serves: a media source in the playlist, with its uid.
package B0;

public final class f0_2 {
    public final I0.a_2 a;
    public final Object b = new Object();
    public final boolean useLazyPreparation;

    public f0_2(I0.a_2 source, boolean useLazyPreparation) {
        this.a = source;
        this.useLazyPreparation = useLazyPreparation;
    }
}

// Stand-in for Media3's MediaSourceList (androidx.media3:media3-exoplayer), which no registry serves:
// only its MediaSourceHolder.
package androidx.media3.exoplayer;

import androidx.media3.exoplayer.source.BaseMediaSource;

public final class MediaSourceList {
    private MediaSourceList() {
    }

    /** A media source in the playlist, with its uid. */
    public static final class MediaSourceHolder {
        public final BaseMediaSource mediaSource;
        public final Object uid = new Object();
        public final boolean useLazyPreparation;

        public MediaSourceHolder(BaseMediaSource source, boolean useLazyPreparation) {
            this.mediaSource = source;
            this.useLazyPreparation = useLazyPreparation;
        }
    }
}

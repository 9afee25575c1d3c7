// Stand-in for Media3's DecoderCounters (androidx.media3:media3-exoplayer), which no registry
// serves: counts of decoded buffers.
package androidx.media3.exoplayer;

public final class DecoderCounters {
    public int renderedOutputBufferCount;
    public int droppedBufferCount;
}

// Stand-in for Media3's DecoderCounters (androidx.media3:media3-exoplayer), which no registry
// serves, under the name the code gives it here (also reached as B0.i): counts of decoded buffers.
package app.transport;

public class DecoderStats {
    public int renderedBufferCount;
    public int droppedBufferCount;
}

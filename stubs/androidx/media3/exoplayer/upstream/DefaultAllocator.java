// Stand-in for Media3's DefaultAllocator (androidx.media3:media3-exoplayer), which no registry
// serves: hands out buffers for loading; the stand-in loads nothing.
package androidx.media3.exoplayer.upstream;

public final class DefaultAllocator {
}

// Stand-in for Media3's DefaultAllocator (androidx.media3:media3-exoplayer, obfuscated L0.e_2), which no registry
// serves: hands out buffers for loading; the stand-in loads nothing.
package L0;

public final class e_2 {
}

// Stand-in for Media3's DefaultExtractorsFactory (androidx.media3:media3-extractor, obfuscated P0.l_2), which no registry
// serves: the stand-in player parses no container.
package P0;

public final class l_2 {
}

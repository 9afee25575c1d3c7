// Stand-in for Media3's DefaultExtractorsFactory (androidx.media3:media3-extractor), which no registry
// serves: the stand-in player parses no container.
package androidx.media3.extractor;

public final class DefaultExtractorsFactory {
}

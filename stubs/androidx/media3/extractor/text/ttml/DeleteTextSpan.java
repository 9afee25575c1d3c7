// Stand-in for Media3's DeleteTextSpan (androidx.media3:media3-extractor), which no registry serves:
// marks text to be cut out of a cue.
package androidx.media3.extractor.text.ttml;

public final class DeleteTextSpan {
}

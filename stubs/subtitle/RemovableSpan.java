// Stand-in for Media3's DeleteTextSpan (androidx.media3:media3-extractor / media3-common), which no registry
// serves, under the name the code gives it: marks text to be cut out of a cue.
package subtitle;

public final class RemovableSpan {
}

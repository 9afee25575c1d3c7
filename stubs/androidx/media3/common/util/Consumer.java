// Stand-in for Media3's Consumer (androidx.media3:media3-common), which no registry
// serves: takes a value.
package androidx.media3.common.util;

public interface Consumer {
    void accept(Object value);
}

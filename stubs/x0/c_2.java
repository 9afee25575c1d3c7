// Stand-in for Media3's Consumer (androidx.media3:media3-common, obfuscated x0.c_2), which no registry
// serves: takes a value.
package x0;

public interface c_2 {
    void a(Object value);
}

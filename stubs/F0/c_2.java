// Stand-in for Media3's DrmSession (androidx.media3:media3-exoplayer, obfuscated F0.c_2), which no registry
// serves: a session for protected media.
package F0;

import java.util.UUID;

public interface c_2 {
    void d(E0.d_2 eventDispatcher);

    A0.b_2 h();

    E0.b_2 j();

    UUID k();

    int n();

    void v(E0.d_2 eventDispatcher);

    boolean w(String mimeType);
}

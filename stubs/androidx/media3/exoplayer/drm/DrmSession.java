// Stand-in for Media3's DrmSession (androidx.media3:media3-exoplayer), which no registry serves: a
// session for protected media.
package androidx.media3.exoplayer.drm;

import androidx.media3.decoder.CryptoConfig;

import java.util.UUID;

public interface DrmSession {
    void acquire(DrmSessionEventListener.EventDispatcher eventDispatcher);

    CryptoConfig getCryptoConfig();

    DrmSessionException getError();

    UUID getSchemeUuid();

    int getState();

    void release(DrmSessionEventListener.EventDispatcher eventDispatcher);

    boolean requiresSecureDecoder(String mimeType);

    /** An error of a session; the stand-in player plays no protected media. */
    final class DrmSessionException extends Exception {
        public DrmSessionException(Throwable cause) {
            super(cause);
        }
    }
}

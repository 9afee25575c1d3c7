// Stand-in for Google's DataTransport EncodedPayload (com.google.android.datatransport:transport-runtime), which
// no registry serves: payload bytes and their encoding.
package com.google.android.datatransport.runtime;

import app.model.Encoding;

public final class EncodedPayload {
    public final Encoding encoding;
    public final byte[] bytes;

    public EncodedPayload(Encoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}

// Stand-in for Google's DataTransport Transformer (com.google.android.datatransport:transport-runtime), which
// no registry serves: turns a payload into bytes.
package com.google.android.datatransport;

public interface Transformer {
    Object apply(Object payload);
}

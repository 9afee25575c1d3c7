// Stand-in for DataTransport's TransportImpl (com.google.android.datatransport:transport-runtime),
// which no registry serves: its transport context.
package com.google.android.datatransport.runtime;

public final class TransportImpl {
    public final TransportContext transportContext;

    public TransportImpl(TransportContext transportContext) {
        this.transportContext = transportContext;
    }
}

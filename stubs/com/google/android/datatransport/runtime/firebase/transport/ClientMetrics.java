// Stand-in for Google's DataTransport ClientMetrics (com.google.android.datatransport:transport-runtime /
// transport-backend-cct), which no registry serves: the time window, the dropped events per log source, the storage
// metrics and the app namespace.
package com.google.android.datatransport.runtime.firebase.transport;

import java.util.List;

public final class ClientMetrics {
    public final Object window;
    public final List logSourceMetrics;
    public final Object globalMetrics;
    public final String appNamespace;

    public ClientMetrics(Object window, List logSourceMetrics, Object globalMetrics, String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }
}

// Stand-in for Media3's NetworkTypeObserver (androidx.media3:media3-common), which no registry
// serves: the type of the network in use.
package androidx.media3.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkTypeObserver {
    private final Context context;

    public NetworkTypeObserver(Context context) {
        this.context = context;
    }

    /** The network type as Media3 numbers it: 0 unknown, 1 offline, 2 wifi, 6 cellular, 7 ethernet, 8 other. */
    public int getNetworkType() {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return 1;
            }
            switch (info.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    return 2;
                case ConnectivityManager.TYPE_MOBILE:
                    return 6;
                case ConnectivityManager.TYPE_ETHERNET:
                    return 7;
                default:
                    return 8;
            }
        } catch (SecurityException e) {
            return 0;
        }
    }

    /** Told the network type. */
    public interface Listener {
        void onNetworkTypeChanged(int networkType);
    }
}

package connection;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;

import java.util.HashMap;

/**
 * Stand-in for Play services' client supervisor (not served), as the service branch of
 * gms.MessageHandler uses it: the open connections by key, the handler of their timeouts and the
 * tracker that unbinds them. Nothing in the app creates one.
 */
public final class ServiceSupervisor {
    public final HashMap<ServiceConfig, ServiceConnectionHolder> connections = new HashMap<>();
    public final Context context;
    public final Handler handler;
    public final Tracker tracker = new Tracker();

    public ServiceSupervisor(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /** Unbinds a connection from the context it was bound with. */
    public static final class Tracker {
        public void unbindService(Context context, ServiceConnection connection) {
            context.unbindService(connection);
        }
    }
}

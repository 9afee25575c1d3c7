/*
 * Sets state to 1 on connect and 2 on disconnect, stores the component and forwards each callback
 * to every client in clients.
 */
package connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashSet;

/**
 * Stand-in for Play services' record of one bound service (not served), as gms.MessageHandler's
 * service branch reads it. state: 1 connected, 2 disconnected, 3 connecting.
 */
public final class ServiceConnectionHolder implements ServiceConnection {
    public final ServiceSupervisor supervisor;
    public final ServiceConfig config;
    public final HashSet<ServiceConnection> clients = new HashSet<>();
    public boolean bound;
    public int state = 2;
    public ComponentName componentName;

    public ServiceConnectionHolder(ServiceSupervisor supervisor, ServiceConfig config) {
        this.supervisor = supervisor;
        this.config = config;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        componentName = name;
        state = 1;
        for (ServiceConnection client : clients) {
            client.onServiceConnected(name, service);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        componentName = name;
        state = 2;
        for (ServiceConnection client : clients) {
            client.onServiceDisconnected(name);
        }
    }
}

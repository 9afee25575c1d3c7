package connection;

/**
 * Stand-in for Play services' key of a bound-service connection (not served), as the service
 * branch of gms.MessageHandler reads it: the service's package. Nothing in the app binds one.
 */
public final class ServiceConfig {
    public final String packageName;

    public ServiceConfig(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        return "ServiceConfig{" + packageName + "}";
    }
}

package supplier;

import android.app.Application;

import di.SingletonComponentImpl;

/** Builds the application's dependency component for the application it is given. */
public final class AppComponentSupplier {
    private final Application application;

    public AppComponentSupplier(Application application) {
        this.application = application;
    }

    public Object get() {
        return new SingletonComponentImpl(application);
    }
}

package di;

import android.content.Context;

import injection.AppInjector;

/** The application-wide dependency graph: one per process, built from the application context. */
public final class SingletonComponentImpl implements AppInjector {
    public final Context context;

    public SingletonComponentImpl(Context context) {
        this.context = context;
    }
}

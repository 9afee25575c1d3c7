package di;

import android.content.Context;

import androidx.room.Room;

import app.gallery.media2.DateLabelCache;
import app.gallery.media2.ExternalStorageProvider;
import app.gallery.media2.MediaStoreRequester;
import app.gallery.media2.NoOpActivityResultListener;
import app.inject.Provider;
import app.layout.LayoutPlanner;
import app.scope.ScopedProvider;
import app.scope.ScopedSource;

import com.lanronex.galleryx.app.GalleryXApp;
import com.lanronex.galleryx.data.room.MediaDatabase;

import injection.AppInjector;

/**
 * The application-wide dependency graph: one per process, built from the application context.
 * Each singleton is built on its first request and kept; activity and fragment components hang off
 * it (app.di.ActivityEntry, di.GeneratedComponentImpl).
 */
public final class SingletonComponentImpl implements AppInjector {
    public final Context context;
    public final Provider layoutPlanner;
    public final Provider mediaUpdater;
    public final Provider dateLabelCache;
    public final Provider mediaDatabase;
    public final Provider repository;
    /** The activity-result listeners of GalleryActivity: the media requester and a no-op one. */
    public final Provider firstListener;
    public final Provider secondListener;

    public SingletonComponentImpl(Context context) {
        this.context = context;
        this.layoutPlanner = ScopedProvider.of(new SwitchingProvider(this, 0));
        this.mediaUpdater = ScopedProvider.of(new SwitchingProvider(this, 1));
        this.dateLabelCache = ScopedProvider.of(new SwitchingProvider(this, 2));
        this.mediaDatabase = ScopedProvider.of(new SwitchingProvider(this, 3));
        this.repository = ScopedProvider.of(new SwitchingProvider(this, 4));
        this.firstListener = mediaUpdater;
        this.secondListener = new SwitchingProvider(this, 5);
    }

    /** Builds the dependency with the given id, fetching what it needs from the component. */
    static final class SwitchingProvider implements ScopedSource {
        private final SingletonComponentImpl component;
        private final int id;

        SwitchingProvider(SingletonComponentImpl component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public Object get() {
            GalleryXApp app = (GalleryXApp) component.context;
            switch (id) {
                case 0:
                    return new LayoutPlanner(app);
                case 1:
                    return new MediaStoreRequester(app);
                case 2:
                    return new DateLabelCache(app);
                case 3:
                    return Room.databaseBuilder(app, MediaDatabase.class, "media_db").build();
                case 4:
                    return new ExternalStorageProvider(app, (MediaDatabase) component.mediaDatabase.get());
                case 5:
                    return new NoOpActivityResultListener();
                default:
                    throw new AssertionError(id);
            }
        }
    }
}

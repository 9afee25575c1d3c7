package hilt;

import androidx.lifecycle.ViewModel;

import app.gallery.media.GalleryViewModel;

import com.lanronex.galleryx.data.room.MediaDatabase;

import di.SingletonComponentImpl;

import java.util.Collections;
import java.util.Set;

/**
 * The activity-retained component: it lives in the activity's view-model store, so it outlasts
 * configuration changes. Activity components hang off it, and it builds the Hilt view models.
 */
public final class ActivityRetainedComponent extends ViewModel {
    /** Class names of the view models that this component builds. */
    public static final Set VIEW_MODEL_KEYS = Collections.singleton(GalleryViewModel.class.getName());

    public final SingletonComponentImpl singleton;
    /** The retained saved-state holder; the activity hands it its creation extras. */
    public final SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedComponent(SingletonComponentImpl singleton, SavedStateHandleHolder savedStateHandleHolder) {
        this.singleton = singleton;
        this.savedStateHandleHolder = savedStateHandleHolder;
    }

    /** Builds the view model whose class name is one of VIEW_MODEL_KEYS. */
    public ViewModel createViewModel(String key) {
        if (GalleryViewModel.class.getName().equals(key)) {
            return new GalleryViewModel((MediaDatabase) singleton.mediaDatabase.get());
        }
        throw new IllegalStateException("Expected the @HiltViewModel-annotated class '" + key + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
    }
}

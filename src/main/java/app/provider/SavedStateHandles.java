package app.provider;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

/** SavedStateHandleSupport's view-model lookup, which Kotlin code cannot reach: it is internal there. */
public final class SavedStateHandles {
    private SavedStateHandles() {
    }

    /** The owner's holder of SavedStateHandles, made in its ViewModelStore on first use. */
    public static ViewModel getSavedStateHandlesVM(ViewModelStoreOwner owner) {
        return SavedStateHandleSupport.getSavedStateHandlesVM(owner);
    }
}

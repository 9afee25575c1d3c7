package androidx.lifecycle;

/** SavedStateHandleSupport's view-model lookup under the name the compiled code calls (Kotlin code cannot reach it: it is internal there). */
public final class O_2 {
    private O_2() {
    }

    /** The owner's holder of SavedStateHandles, made in its ViewModelStore on first use. */
    public static ViewModel f(ViewModelStoreOwner owner) {
        return SavedStateHandleSupport.getSavedStateHandlesVM(owner);
    }
}

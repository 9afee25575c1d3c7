package app.export;

/** Holds two boolean states, both initially false, with read-only aliases. */
public final class ButtonStateViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.MutableLiveData mutableVisible = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
    public final androidx.lifecycle.MutableLiveData mutableEnabled = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
    public final androidx.lifecycle.MutableLiveData visible;
    public final androidx.lifecycle.MutableLiveData enabled;

    /**
     * visible and enabled are the same objects as the mutable fields, so they always match; both
     * start false.
     */
    public ButtonStateViewModel() {
        this.visible = this.mutableVisible;
        this.enabled = this.mutableEnabled;
    }
}

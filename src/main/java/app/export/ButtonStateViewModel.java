package app.export;

/** Holds two boolean states, both initially false, with read-only aliases. */
public final class ButtonStateViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.MutableLiveData mutableVisible = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
    public final androidx.lifecycle.MutableLiveData mutableEnabled = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
    /** True once the enter transition has ended, so a page may show its full-size view. */
    public final androidx.lifecycle.MutableLiveData<Boolean> visible;
    /** Whether the item shown when the enter transition ended is a photo. */
    public final androidx.lifecycle.MutableLiveData<Boolean> enabled;

    /**
     * visible and enabled are the same objects as the mutable fields, so they always match; both
     * start false.
     */
    public ButtonStateViewModel() {
        this.visible = this.mutableVisible;
        this.enabled = this.mutableEnabled;
    }

    /** Whether the viewer's bars and video controls show; they start shown. */
    public final ToggleState controlsShown = new ToggleState();

    /** Whether the photo is zoomed in past 90 % of its double-tap scale. */
    public final androidx.lifecycle.MutableLiveData<Boolean> zoomedIn = new androidx.lifecycle.MutableLiveData<>(Boolean.FALSE);

    public final void onZoomChanged(boolean zoomed) {
        this.zoomedIn.setValue(zoomed);
    }

    /** A shown/hidden state that a tap on a page flips. */
    public static final class ToggleState extends androidx.lifecycle.MutableLiveData<Boolean> {
        public ToggleState() {
            super(Boolean.TRUE);
        }

        public final void refresh() {
            Boolean shown = getValue();
            setValue(!(shown == null ? Boolean.TRUE : shown));
        }
    }
}

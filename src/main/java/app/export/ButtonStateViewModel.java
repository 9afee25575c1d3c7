package app.export;

/** Holds two boolean states, both initially false, with read-only aliases. */
public final class ButtonStateViewModel extends androidx.lifecycle.U_2 {
    public final androidx.lifecycle.B_2 mutableVisible = new androidx.lifecycle.B_2(Boolean.FALSE);
    public final androidx.lifecycle.B_2 mutableEnabled = new androidx.lifecycle.B_2(Boolean.FALSE);
    public final androidx.lifecycle.B_2 visible;
    public final androidx.lifecycle.B_2 enabled;

    /**
     * visible and enabled are the same objects as the mutable fields, so they always match; both
     * start false.
     */
    public ButtonStateViewModel() {
        this.visible = this.mutableVisible;
        this.enabled = this.mutableEnabled;
    }
}

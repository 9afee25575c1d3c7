package callbacks;

/**
 * What the folders sheet's async inflation reports back to: the loading binding whose frame takes
 * the inflated content and whose progress bar is then hidden, and the fragment that gets the
 * content's binding. The main-thread handler (gms.MessageHandler, which 2) does the work.
 */
public final class InflateDoneCallback {
    public final Object contentBinding;
    public final int kind;
    public final Object fragment;

    public InflateDoneCallback(Object contentBinding, int kind, Object fragment) {
        this.contentBinding = contentBinding;
        this.kind = kind;
        this.fragment = fragment;
    }
}

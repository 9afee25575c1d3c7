package hilt;

/**
 * The retained holder of the Hilt activities: it keeps the activity's CreationExtras in extras
 * while the activity lives.
 */
public class SavedStateHandleHolder {
    public Object extras;

    public SavedStateHandleHolder(Object extras) {
        this.extras = extras;
    }
}

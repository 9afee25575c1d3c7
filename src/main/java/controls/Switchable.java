package controls;

/** Something a page-change callback of kind 1 (DetailPageDispatcher) switches off. */
public interface Switchable {
    void setEnabled(boolean enabled);
}

/*
 * Base for type filters: an optional label resource plus a button id.
 */
package app.gallery.media;

public abstract class FilterOption {
    public final Integer labelRes;
    public final int buttonId;

    public FilterOption(Integer labelRes, int buttonId) {
        this.labelRes = labelRes;
        this.buttonId = buttonId;
    }
}

package bindings;

/** The views of the permissions screen (layout 2131558431) that PermissionsActivity reads. */
public final class PermissionsBinding {
    public final Object root;
    public final Object primaryButton;
    public final Object imageView;
    public final Object rationaleButton;
    public final Object primaryText;
    public final Object rationaleText;

    public PermissionsBinding(Object root, Object primaryButton, Object imageView, Object rationaleButton,
            Object primaryText, Object rationaleText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.imageView = imageView;
        this.rationaleButton = rationaleButton;
        this.primaryText = primaryText;
        this.rationaleText = rationaleText;
    }
}

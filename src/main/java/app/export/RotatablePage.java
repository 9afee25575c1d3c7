package app.export;

/**
 * A viewer page whose photo can be rotated and saved with the new orientation.
 */
public interface RotatablePage extends ViewerHost {
}

package app.export;

/**
 * The page a rotation is saved for; the save jobs reset its orientation when they finish.
 */
public interface ViewerHost {
}

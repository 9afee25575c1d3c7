package app.export;

/**
 * Told about a photo page's transition. The page only holds one and drops it with its view.
 */
public interface PhotoTransitionListener {
}

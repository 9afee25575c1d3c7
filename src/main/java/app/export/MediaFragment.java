package app.export;

/**
 * A viewer page that shows a photo: on selection the viewer enables the photo actions and listens
 * for the photo to finish loading.
 */
public interface MediaFragment {
}

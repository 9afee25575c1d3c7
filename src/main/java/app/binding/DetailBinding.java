package app.binding;

/**
 * The views of a photo page that its handlers read: the thumbnail shown first and shared with the
 * grid (imageView), the deep-zoom view (panoramaView), the plain photo view (photoView) and the
 * view that previews a rotation (rotationView).
 */
public final class DetailBinding {
    public final Object root;
    public final Object imageView;
    public final Object panoramaView;
    public final Object photoView;
    public final Object rotationView;

    public DetailBinding(Object root, Object imageView, Object panoramaView, Object photoView, Object rotationView) {
        this.root = root;
        this.imageView = imageView;
        this.panoramaView = panoramaView;
        this.photoView = photoView;
        this.rotationView = rotationView;
    }
}

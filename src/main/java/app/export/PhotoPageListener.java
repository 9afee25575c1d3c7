package app.export;

/**
 * The roles of a photo page that the viewer's handlers cast it to: a media page whose photo can be
 * rotated and saved.
 */
public interface PhotoPageListener extends MediaFragment, RotatablePage, ViewerHost {
}

package app.gallery.media;

/** The activity component as GalleryActivity sees it when it injects itself (app.di.ActivityEntry implements it). */
public interface ComponentSource {
}

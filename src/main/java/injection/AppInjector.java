package injection;

/** The application's dependency component, as GalleryXApp sees it when it injects itself at start. */
public interface AppInjector {
}

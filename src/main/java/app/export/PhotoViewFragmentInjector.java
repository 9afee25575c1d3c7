package app.export;

/** The fragment component as PhotoViewFragment sees it when it injects itself (di.GeneratedComponentImpl implements it). */
public interface PhotoViewFragmentInjector {
}

package app.export;

/** The fragment component as VideoFragment sees it when it injects itself (di.GeneratedComponentImpl implements it). */
public interface VideoFragmentInjector {
}

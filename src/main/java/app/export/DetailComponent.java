package app.export;

/** The fragment component as DetailFragment sees it when it injects itself (di.GeneratedComponentImpl implements it). */
public interface DetailComponent {
}

package app.export;

/** The fragment component as InfoDialogFragment sees it when it injects itself (di.GeneratedComponentImpl implements it). */
public interface InfoDialogFragmentInjector {
}

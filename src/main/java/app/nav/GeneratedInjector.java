package app.nav;

/** The fragment component as DeleteConfirmDialogFragment sees it when it injects itself (di.GeneratedComponentImpl implements it). */
public interface GeneratedInjector {
}

package app.gallery.grid;

/** The fragment component as FoldersDialogFragment sees it when it injects itself (di.GeneratedComponentImpl implements it). */
public interface FoldersDialogFragmentInjector {
}

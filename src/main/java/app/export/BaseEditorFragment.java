package app.export;

import app.media.model.MediaEntry;
import app.ui.ScreenFragment;

public abstract class BaseEditorFragment<T extends MediaEntry> extends ScreenFragment {

    /**
     * Subclasses report their entry state; it is typed MediaEntry rather than T.
     */
    public abstract MediaEntry getEditorState();
}

package app.export;

import app.media.model.MediaEntry;
import androidx.fragment.app.Fragment;

public abstract class BaseEditorFragment<T extends MediaEntry> extends Fragment {

    /**
     * Subclasses report their entry state; it is typed MediaEntry rather than T.
     */
    public abstract MediaEntry getEditorState();
}

package app.export;

import app.media.model.MediaEntry;
import androidx.fragment.app.Fragment;

public abstract class MediaPageFragment<T extends MediaEntry> extends Fragment {

    /**
     * Subclasses report the entry they show; it is typed MediaEntry rather than T.
     */
    public abstract MediaEntry getMediaEntry();
}

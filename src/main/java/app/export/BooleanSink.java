package app.export;

import android.view.View;

import app.media.model.MediaEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told by the selected photo page whether its photo has loaded (kind 1). The viewer's action
 * button needs a loaded photo, so it is enabled once the photo is there, for an item that is not
 * on the SD card and has a format the page supports.
 */
public final class BooleanSink implements Function1<Boolean, Unit> {
    public final DetailBackCallback callback;
    public final int kind;

    public BooleanSink(DetailBackCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Boolean loaded) {
        MediaEntry item = this.callback.galleryViewModel.getCurrentMedia();
        MediaPageFragment page = this.callback.currentPage;
        boolean enabled = loaded && item != null && !item.getData().isOnSdCard
                && page instanceof PhotoViewFragment && ((PhotoViewFragment) page).isSupportedMimeType();
        ((View) this.callback.bottomBar.actionButton).setEnabled(enabled);
        return Unit.INSTANCE;
    }
}

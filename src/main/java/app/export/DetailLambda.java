/*
 * Provides Kotlin one-argument callbacks that keep the detail screen's buttons in step with
 * incoming data, with the branch chosen by the action code. Code 0 takes a map keyed by uri and
 * refreshes the favorite buttons from the new copy of the current item. Any other code takes a
 * Boolean and enables the bottom bar's action button only when that value is true and the current
 * item is not on the SD card.
 */
package app.export;

import android.net.Uri;
import android.widget.ImageView;

import app.media.model.MediaEntry;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DetailLambda extends Lambda implements Function1 {
    public final int action;
    public final DetailBackCallback callback;

    public DetailLambda(DetailBackCallback detailBackCallback, int action) {
        // Arity 1 matches Function1.
        super(1);
        this.action = action;
        this.callback = detailBackCallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                Map map = (Map) obj;
                DetailBackCallback detailBackCallback = this.callback;
                MediaEntry mediaEntryCurrentItem = detailBackCallback.currentEntry();
                if (mediaEntryCurrentItem != null) {
                    Uri uri = mediaEntryCurrentItem.getData().uri;
                    if (uri != null) {
                        // If the map has no entry for the current uri, the favorite buttons are
                        // left as they are.
                        MediaEntry updatedEntry = (MediaEntry) map.get(uri);
                        if (updatedEntry != null) {
                            detailBackCallback.updateFavoriteButtons(updatedEntry);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                boolean booleanValue = (Boolean) obj;
                DetailBackCallback detailBackCallback2 = this.callback;
                ImageView actionView = (ImageView) detailBackCallback2.bottomBar.actionButton;
                // A false value skips the lookup, so the button is disabled even while an item is
                // shown.
                MediaEntry mediaEntryCurrentItem2 = booleanValue ? detailBackCallback2.currentEntry() : null;
                actionView.setEnabled(mediaEntryCurrentItem2 != null && !mediaEntryCurrentItem2.getData().isOnSdCard);
                return Unit.INSTANCE;
        }
    }
}

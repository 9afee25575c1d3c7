package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanronex.galleryx.gallery.grid.GridFragment;

/**
 * Receives the gallery's REFRESH_GALLERY_LAYOUT broadcast (sent after a configuration change).
 * Kind 1 re-plans the rows of a GridFragment for the new width and redraws its grid.
 */
public final class RefreshReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public RefreshReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        GridFragment fragment = (GridFragment) target;
        fragment.getLayoutPlanner().relayout();
        if (fragment.gridAdapter != null) {
            fragment.gridAdapter.notifyDataSetChanged();
        }
    }
}

package taptarget;

import android.content.Context;
import android.view.ViewGroup;

import app.gallery.grid.GridFabListener;

/**
 * The first-run tip overlay, drawn by the TapTargetView library. A tap on the highlighted view
 * dismisses the tip and passes the tap on to that view.
 */
public final class TapTargetView extends com.getkeepsafe.taptargetview.TapTargetView {

    public TapTargetView(Context context, ViewGroup parent, ViewGroup boundingParent, TapTargetBuilder target,
            GridFabListener listener) {
        super(context, parent, boundingParent, target.toTapTarget(), new Listener() {
            @Override
            public void onTargetClick(com.getkeepsafe.taptargetview.TapTargetView view) {
                super.onTargetClick(view);
                target.view.performClick();
            }
        });
    }
}

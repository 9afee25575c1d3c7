/*
 * Callback whose behavior is chosen by the index given at construction; each branch reacts to a
 * new value by updating toolbars held by a GridToolbarController. Index 0 ignores its argument and
 * rebuilds the main toolbar. Index 1 enables or dims the main slideshow item from a map of
 * entries. Any other index switches between the main and selection toolbars based on a selection
 * set. Every branch returns Unit.
 */
package app.gallery.grid;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;

import com.lanronex.galleryx.R;

import kotlin.jvm.functions.Function1;
import app.gallery.media.FilterOption;
import kotlin.Unit;
import app.media.model.MediaEntry;
import app.media.model.PhotoEntry;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MenuUpdateHandler extends Lambda implements Function1 {
    public final int index;
    public final GridToolbarController owner;

    public MenuUpdateHandler(GridToolbarController gridToolbarController, int index) {
        super(1);
        this.index = index;
        this.owner = gridToolbarController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index){
            case 0:
                // The value is not used; refreshToolbar reads the filter again from the view
                // model.
                FilterOption filterOption = (FilterOption) obj;
                GridToolbarController.refreshToolbar(this.owner);
                return Unit.INSTANCE;
            case 1:
                Map map = (Map) obj;
                // Without a slideshow item in the menu, there is nothing to update.
                MenuItem findItem = this.owner.toolbar.getMenu().findItem(R.id.action_slideshow);
                if (findItem != null) {
                    boolean hasPhoto = false;
                    // The slideshow item needs at least one photo among the map's values. An empty
                    // map or only videos gives a disabled item at icon alpha 96; the scan stops at
                    // the first PhotoEntry and enables it at 255. Values that are not MediaEntry
                    // throw ClassCastException.
                    if (map.isEmpty()) {
                        findItem.setEnabled(false);
                        Drawable icon = findItem.getIcon();
                        if (icon != null) {
                            icon.setAlpha(96);
                        }
                    } else {
                        Iterator it = map.values().iterator();
                        while (true) {
                            if (it.hasNext()) {
                                if (((MediaEntry) it.next()) instanceof PhotoEntry) {
                                    hasPhoto = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        if (hasPhoto) {
                            findItem.setEnabled(true);
                            Drawable icon2 = findItem.getIcon();
                            if (icon2 != null) {
                                icon2.setAlpha(255);
                            }
                        } else {
                            findItem.setEnabled(false);
                            Drawable icon3 = findItem.getIcon();
                            if (icon3 != null) {
                                icon3.setAlpha(96);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                Set set = (Set) obj;
                GridToolbarController gridToolbarController = this.owner;
                // A null or empty selection restores the main toolbar and hides the selection
                // toolbar with GONE; otherwise the selection toolbar is refreshed before it is
                // shown.
                if (set == null || set.isEmpty()) {
                    GridToolbarController.refreshToolbar(gridToolbarController);
                    gridToolbarController.selectionToolbar.setVisibility(View.GONE);
                } else {
                    gridToolbarController.updateSelectionToolbar();
                    gridToolbarController.selectionToolbar.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
        }
    }
}

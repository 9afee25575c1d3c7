/*
 * Callback, chosen by index, that reacts to selection changes for a GridController. Index 0 takes
 * the new selection set and refreshes every view wrapper, first clearing the controller's
 * selectedUris when the set is null or empty. Any other index ignores its argument and sets the
 * grid view model's selectedUris to an empty set.
 */
package app.gallery.grid;

import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import java.util.Set;

public final class SelectionChangeHandler extends Lambda implements Function1 {
    public final int index;
    public final GridController owner;

    public SelectionChangeHandler(GridController selectionController, int index) {
        super(1);
        this.index = index;
        this.owner = selectionController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index){
            case 0:
                Set set = (Set) obj;
                GridController selectionController = this.owner;

                    // Clearing before the loop means every refresh runs after selectedUris is
                    // empty; a non-empty set refreshes each wrapper without touching selectedUris.
                    if (set == null || set.isEmpty()) {
                        selectionController.selectedUris.clear();
                        for (final ViewWrapper viewWrapper : selectionController.wrappers.values()) {
                            selectionController.refresh(viewWrapper);
                        }
                    } else {
                        for (final ViewWrapper viewWrapper2 : selectionController.wrappers.values()) {
                            selectionController.refresh(viewWrapper2);
                        }
                    }
                    return Unit.INSTANCE;

            default:
                // EmptySet is Kotlin's shared, immutable empty set, so code that reads this value
                // cannot add to it.
                this.owner.gridViewModel.selectedUris.setValue(EmptySet.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

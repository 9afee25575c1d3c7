/*
 * One callback class serves the three sources of GridViewModel's mediators, and type picks the
 * behavior. Type 0 takes the combined media map and hands it to PrepareGridItemsJob on the
 * background scope, which later posts the grid list to the mediator. Types 1 and 2 both write the
 * selection mediator: type 1 reacts to a new set of selected uris, type 2 to a new media map. Both
 * keep only the uris that are keys of the media map.
 */
package app.gallery.grid;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import app.coroutines.AppScopes;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Observer feeding the grid view model's mediators.
 * Type 0 rebuilds the grid items, type 1 keeps selected uris that still have media,
 * type 2 re-filters the selection when the media changes.
 */
public final class GridObserver extends Lambda implements Function1 {
    /**
     * 0 and 1 select their own cases; any other value runs the default branch, which GridViewModel
     * uses with 2.
     */
    public final int type;
    public final androidx.lifecycle.MediatorLiveData mediatorLiveData;
    public final GridViewModel viewModel;

    public GridObserver(androidx.lifecycle.MediatorLiveData mediator, GridViewModel gridViewModel, int type) {
        super(1);
        this.type = type;
        this.mediatorLiveData = mediator;
        this.viewModel = gridViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                Map combinedMedia = (Map) obj;
                // The launch time is passed to the job so it can log how long the whole build
                // took.
                long currentTimeMillis = System.currentTimeMillis();
                BuildersKt.launch(AppScopes.background, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrepareGridItemsJob(this.mediatorLiveData, combinedMedia, currentTimeMillis, this.viewModel, null));
                return Unit.INSTANCE;
            }
            case 1: {
                Iterable uris = (Set) obj;
                Intrinsics.checkNotNull(uris);
                ArrayList list = new ArrayList<>();
                for (Object element : uris) {
                    Uri uri = (Uri) element;
                    Map media = (Map) this.viewModel.galleryViewModel.combinedMedia.getValue();
                    // A null media map counts as containing nothing, so every uri is dropped.
                    // Example: selected {a, b} with media keys {a} gives {a}.
                    if (media != null ? media.containsKey(uri) : false) {
                        list.add(element);
                    }
                }
                Set combinedSet = CollectionsKt.toSet(list);
                // Never null in this branch, since toSet on a list always yields a set.
                this.mediatorLiveData.setValue(combinedSet);
                return Unit.INSTANCE;
            }
            default: {
                Map combinedMedia2 = (Map) obj;
                // Reads the raw selection from the view model, because this branch is triggered by
                // media changes and gets the map, not the selection, as its argument.
                Iterable selected = (Set) this.viewModel.selectedUris.getValue();
                Set set;
                if (selected != null) {
                    ArrayList list = new ArrayList<>();
                    for (Object element : selected) {
                        if (combinedMedia2.containsKey((Uri) element)) {
                            list.add(element);
                        }
                    }
                    set = CollectionsKt.toSet(list);
                } else {
                    // A null selection becomes a null mediator value, which hasSelection treats
                    // the same as an empty one.
                    set = null;
                }
                this.mediatorLiveData.setValue(set);
                return Unit.INSTANCE;
            }
        }
    }
}

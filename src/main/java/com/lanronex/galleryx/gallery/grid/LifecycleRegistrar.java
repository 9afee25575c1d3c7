package com.lanronex.galleryx.gallery.grid;

import app.gallery.grid.GridToolbarController;

/**
 * Ties the grid's toolbar controller to the lifecycle of the grid's view: it sets the toolbar
 * listeners when the view is created and removes them when the view is destroyed.
 */
final class LifecycleRegistrar {
    private LifecycleRegistrar() {
    }

    static void register(GridToolbarController controller) {
        controller.fragment.getViewLifecycleOwner().getLifecycle().addObserver(controller);
    }

    static void unregister(GridToolbarController controller) {
        controller.fragment.getViewLifecycleOwner().getLifecycle().removeObserver(controller);
    }
}

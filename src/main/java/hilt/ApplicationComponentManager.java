package hilt;

import generated.GeneratedComponentOwner;

import supplier.AppComponentSupplier;

/** Creates the application's component on its first request and hands the same one out afterwards. */
public final class ApplicationComponentManager implements GeneratedComponentOwner {
    private final AppComponentSupplier supplier;
    private volatile Object component;

    public ApplicationComponentManager(AppComponentSupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    component = supplier.get();
                }
            }
        }
        return component;
    }
}

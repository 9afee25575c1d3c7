package generated;

/** Hilt's entry points for the app's component owners. */
public final class EntryPoints {
    private EntryPoints() {
    }

    /** Hilt's EntryPoints.get: the owner's generated component as the entry point. */
    public static Object get(Object owner, Class entryPoint) {
        return entryPoint.cast(((GeneratedComponentOwner) owner).generatedComponent());
    }
}

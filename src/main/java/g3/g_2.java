package g3;

import generated.GeneratedComponentOwner;

/** Hilt's entry points under the name the compiled code calls. */
public final class g_2 {
    private g_2() {
    }

    /** Hilt's EntryPoints.get: the owner's generated component as the entry point. */
    public static Object p(Object owner, Class entryPoint) {
        return entryPoint.cast(((GeneratedComponentOwner) owner).generatedComponent());
    }
}

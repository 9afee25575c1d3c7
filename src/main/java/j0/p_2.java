package j0;

/**
 * AndroidX Fragment's SpecialEffectsInfo under its obfuscated name, internal there: the fragment
 * operation an effect belongs to.
 */
public final class p_2 {
    public final p0_2 s;

    public p_2(p0_2 operation) {
        this.s = operation;
    }
}

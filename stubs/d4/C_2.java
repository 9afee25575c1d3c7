// Stand-in for Guava's ImmutableList (obfuscated d4.C_2) as Media3 uses it: its empty iterator.
package d4;

public final class C_2 {
    public static final A_2 t = new A_2(S_2.w, 0);

    private C_2() {
    }
}

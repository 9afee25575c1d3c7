// Stand-in for Play services' Preconditions (play-services-basement, obfuscated Z2.z_2), which no
// registry serves.
package Z2;

public final class z_2 {
    /** Returns the string, or throws when it is null or empty. */
    public static String h(String string) {
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }
}

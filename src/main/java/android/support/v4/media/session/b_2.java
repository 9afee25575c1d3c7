package android.support.v4.media.session;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.NavHostFragment;

/** Static helpers of the compiled code under the name it calls: a fragment's navigation and Hilt's state check. */
public final class b_2 {
    private b_2() {
    }

    /** navigate(destination, arguments, options, extras) on the fragment's NavController. */
    public static void I(Fragment fragment, int destinationId, Bundle arguments, NavOptions navOptions,
            Navigator.Extras navigatorExtras) {
        NavHostFragment.findNavController(fragment).navigate(destinationId, arguments, navOptions, navigatorExtras);
    }

    /** navigate(destination) with bit 2 of defaults leaving the arguments out (options and extras always are). */
    public static void J(Fragment fragment, int destinationId, Bundle arguments, int defaults) {
        I(fragment, destinationId, (defaults & 2) != 0 ? null : arguments, null, null);
    }

    /** navigateUp on the fragment's NavController. */
    public static boolean O(Fragment fragment) {
        return NavHostFragment.findNavController(fragment).navigateUp();
    }

    /** Hilt's Preconditions.checkState: throws IllegalStateException with the message when the state is false. */
    public static void h(boolean state, String message) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}

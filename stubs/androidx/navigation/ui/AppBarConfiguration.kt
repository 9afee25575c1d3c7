// Stand-in for androidx.navigation.ui.AppBarConfiguration (navigation-ui is not served here):
// the set of top-level destinations, where the action bar shows no Up button.
package androidx.navigation.ui

import androidx.navigation.NavDestination

class AppBarConfiguration(val topLevelDestinations: Set<Int>) {
    fun isTopLevelDestination(destination: NavDestination): Boolean =
        destination.id in topLevelDestinations
}

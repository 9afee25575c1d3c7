// Stand-in for navigation-ui's ActionBarOnDestinationChangedListener (navigation-ui is not
// served here): keeps the activity's action bar title and Up button in step with the destination.
package androidx.navigation.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.FloatingWindow
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class ActionBarOnDestinationChangedListener(
    private val activity: AppCompatActivity,
    private val configuration: AppBarConfiguration
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Dialogs and sheets leave the action bar as it is.
        if (destination is FloatingWindow) return
        val actionBar = activity.supportActionBar ?: return
        destination.label?.let { actionBar.title = it }
        actionBar.setDisplayHomeAsUpEnabled(!configuration.isTopLevelDestination(destination))
    }
}

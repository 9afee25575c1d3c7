package app.nav

import androidx.navigation.ui.NavigationUI
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.ActionBarContainer
import androidx.navigation.fragment.NavHostFragment
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.NavController
import java.util.HashSet

@Suppress("LeakingThis")
abstract class NavHostActivity : AppCompatActivity() {

    /** Returns the nav host fragment container view id. */
    @IdRes
    abstract fun getNavHostId(): Int

    /** Returns the activity layout id. */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * This is set in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        setContentView(getLayoutId())

        // The layout must already be set here, because the id from getNavHostId() is looked up in
        // it. The cast throws if that container does not hold a NavHostFragment.
        navController = (supportFragmentManager.findFragmentById(getNavHostId()) as NavHostFragment)
            .navController

        navController.run {
            val topLevelDestinations = HashSet<Int>()
            topLevelDestinations.addAll(emptySet())
            val appBarConfiguration = AppBarConfiguration(topLevelDestinations)
            // the listener it adds is passed the current back stack entry at once
            NavigationUI.setupActionBarWithNavController(this@NavHostActivity, this, appBarConfiguration)
        }

        supportActionBar?.apply {
            elevation = 0f
        }
    }

    final override fun onSupportNavigateUp(): Boolean {
        // When navigateUp() returns false, the activity finishes instead, so this always returns true.
        return if (navController.navigateUp()) {
            true
        } else {
            finish()
            true
        }
    }
}

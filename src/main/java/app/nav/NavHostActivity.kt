package app.nav

import androidx.navigation.ui.NavigationUI
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.ActionBarContainer
import androidx.navigation.fragment.NavHostFragment
import androidx.appcompat.app.AppCompatActivity as i
import androidx.navigation.ui.AppBarConfiguration as c_2
import androidx.navigation.NavController as y_2
import java.util.HashSet

@Suppress("LeakingThis")
abstract class NavHostActivity : i() {

    /** Returns the nav host fragment container view id. */
    @IdRes
    abstract fun getNavHostId(): Int

    /** Returns the activity layout id. */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * This is set in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navController: y_2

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
            val appBarConfiguration = c_2(topLevelDestinations)
            // the listener it adds is passed the current back stack entry at once
            NavigationUI.setupActionBarWithNavController(this@NavHostActivity, this, appBarConfiguration)
        }

        supportActionBar?.apply {
            elevation = 0f
        }
    }

    final override fun onSupportNavigateUp(): Boolean {
        // When k() returns false, the activity finishes instead, so this always returns true.
        return if (navController.navigateUp()) {
            true
        } else {
            finish()
            true
        }
    }
}

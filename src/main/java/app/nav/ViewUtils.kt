@file:JvmName("ViewUtils")

package app.nav

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.annotation.AttrRes
import androidx.annotation.Px
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * The zone is read once, when the file is loaded, so later changes to the device time zone are not
 * seen.
 */
@SuppressLint("ConstantLocale")
val systemZone: ZoneId = ZoneId.systemDefault()

/**
 * Returns the resolved data of the specified theme attr.
 *
 * @param attrRes attr resource id
 * @return the resolved data of the specified attr
 */
fun Context.resolveThemeAttr(@AttrRes attrRes: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attrRes, typedValue, true)
    // This is the raw data, such as a color int. It stays 0 when the attribute is missing from the
    // theme.
    return typedValue.data
}

/** Truncates in the system time zone. */
inline fun Instant.truncateToDay(): ZonedDateTime = atZone(systemZone).truncatedTo(ChronoUnit.DAYS)

/**
 * Sets whether the status bar text and symbols are light or dark.
 */
fun Window.setLightStatusBar(darkStatusBar: Boolean) {
    // On R and later, nothing happens if the window has no insets controller.
    if (SDK_INT >= Build.VERSION_CODES.R) {
        insetsController?.let {
            it.setSystemBarsAppearance(
                if (darkStatusBar) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                else 0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        }
    } else {
        // Only the light status bar bit is flipped, and the other flags are kept.
        decorView.systemUiVisibility = if (darkStatusBar) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}

/**
 * Sets the margin values for a [View].
 *
 * @param top top value for margin
 * @param bottom bottom value for margin
 * @param flag bit 1 resets the top margin to 0, bit 2 resets the bottom margin to 0
 */
fun View.setMargins(@Px top: Int = 0, @Px bottom: Int = 0, flag: Int) {
    var topSafe = top
    var bottomSafe = bottom

    // For example, setMargins(16, 24, flag = 2) gives top 16 and bottom 0, and flag = 3 sets both
    // to 0.
    if ((flag and 1) != 0) {
        topSafe = 0
    }
    if ((flag and 2) != 0) {
        bottomSafe = 0
    }
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        // Assigning layoutParams again makes the view request a new layout. The cast throws if the
        // params are not MarginLayoutParams.
        topMargin = topSafe; bottomMargin = bottomSafe
    }.also { layoutParams = it }
}

/** Sets the [view] visibility [isVisible]. */
inline fun setVisible(view: View, isVisible: Boolean) {
    // GONE also frees the view's layout space, unlike INVISIBLE.
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

/** Sets the navigation bar visible. */
fun Window.setNavigationBarVisible(visible: Boolean) {
    if (SDK_INT >= Build.VERSION_CODES.R) {
        insetsController?.run {
            if (visible) {
                show(WindowInsets.Type.navigationBars())
            } else {
                hide(WindowInsets.Type.navigationBars())
            }
        }
    } else {
        if (visible) {
            // The stable and fullscreen layout flags keep content laid out behind the bar while it
            // shows.
            decorView.systemUiVisibility = decorView.systemUiVisibility or (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    )
            decorView.systemUiVisibility =
                decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION.inv()
        } else {
            // Hiding sets the hide flag and clears the two layout flags that showing added.
            decorView.systemUiVisibility =
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            decorView.systemUiVisibility = decorView.systemUiVisibility and (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    ).inv()
        }
    }
}

/** Sets the status bar visible. */
fun Window.setStatusBarVisible(visible: Boolean) {
    if (SDK_INT >= Build.VERSION_CODES.R) {
        insetsController?.run {
            if (visible) {
                show(WindowInsets.Type.statusBars())
            } else {
                hide(WindowInsets.Type.statusBars())
            }
        }
    } else {
        if (visible) {
            clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        if (SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
}

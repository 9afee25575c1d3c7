package app.nav

import android.view.View

/**
 * ViewUtils.applyMargins as DispatchTask2 (Kotlin, which cannot name the ViewUtils file facade)
 * calls it: View.setMargins.
 */
object ViewMargins {
    fun applyMargins(view: View, top: Int, bottom: Int, flag: Int) = view.setMargins(top, bottom, flag)
}

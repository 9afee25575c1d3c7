package view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

// Yields the view itself and, for a ViewGroup, every view below it.
internal suspend fun SequenceScope<View>.walk(view: View) {
    yield(view)
    if (view is ViewGroup) {
        // descendants does not include the view itself, hence the separate yield first.
        yieldAll(view.descendants)
    }
}

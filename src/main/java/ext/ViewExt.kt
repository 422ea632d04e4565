package ext

import android.view.View

/**
 * VISIBLE when show is true, GONE otherwise; reverse flips the choice, so
 * applyVisibility(reverse = true) hides the view.
 */
fun View.applyVisibility(show: Boolean = true, reverse: Boolean = false) {
    visibility = if (show != reverse) View.VISIBLE else View.GONE
}

fun View.hide() {
    visibility = View.GONE
}

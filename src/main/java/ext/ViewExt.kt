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

/** Inflates the layout with this group as parent (for its layout params), not attached by default. */
fun android.view.ViewGroup.inflate(@androidx.annotation.LayoutRes layoutId: Int, attachToRoot: Boolean = false): View =
    android.view.LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)

package listener

import android.view.View

/**
 * Callback for a clicked list item: the row's data and the view that was clicked.
 */
interface ItemClickListener<T> {
    fun onItemViewClick(data: T, view: View)
}

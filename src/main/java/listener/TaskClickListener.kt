package listener

/**
 * Callbacks from a todo task row: the row tapped, or its check box toggled. [position] is the
 * holder's adapter position at the moment of the tap.
 */
interface TaskClickListener {
    fun onItemClick(position: Int)

    fun onCheckChanged(position: Int, isChecked: Boolean)
}

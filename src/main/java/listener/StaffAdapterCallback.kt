package listener

/**
 * Taps on a task's staff row (assignees or followers): a staff avatar opens the list to remove
 * staff from, the trailing "more" entry picks staff to add.
 */
interface StaffAdapterCallback {
    fun onDeleteClick()
    fun onAddClick()
}

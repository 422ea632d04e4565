package listener

/** The todo list's floating button: its two actions. */
interface TodoFloatButtonClickListener {
    fun onAddTodoClicked()
    fun onBatchModeClicked()
}

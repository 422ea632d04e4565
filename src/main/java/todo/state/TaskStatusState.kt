package todo.state

/**
 * Result of confirming or completing all tasks; resultCode is -1 until a result arrives.
 */
data class TaskStatusState(
    val resultCode: Int = -1,
)

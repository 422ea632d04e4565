package todo.state

/**
 * Result of changing the status of all tasks; resultCode is -1 until a result arrives.
 */
data class TaskChangeState(
    val resultCode: Int = -1,
)

package todo.state

/**
 * Result of a batch move; ids are the tasks that were sent.
 */
data class BatchMoveState(
    val resultCode: Int = -1,
    val ids: List<String>? = null,
)

package todo.state

/**
 * Result of a batch removal; ids are the tasks that were sent.
 */
data class BatchRemoveState(
    val resultCode: Int = -1,
    val ids: List<String>? = null,
)

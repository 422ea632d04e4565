package todo.state

/**
 * Every field has a default, so an instance can be made before any result exists.
 */
data class TodoChangeAssigneeUiState(
    val resultCode: Int = -1,
    val tid: String = "",
    val toComplete: Boolean = false,
)

package app.todo.state2

/**
 * UI state that carries only a request's result code and message, with -1 as the default code.
 */
data class TodoRequestActionUiState(
    val resultCode: Int = -1,
    val resultMsg: String = ""
)

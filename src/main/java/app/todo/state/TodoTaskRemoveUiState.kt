/*
 * Holds only a removal result code, which defaults to -1.
 */
package app.todo.state

data class TodoTaskRemoveUiState(
    // 错误码
    val resultCode: Int = -1
)

/*
 * Holds a result code, default -1, and a toComplete flag, default false.
 */
package app.todo.state

data class TodoTaskStatusFullState(
    // 错误码
    val resultCode: Int = -1,
    val toComplete: Boolean = false
)

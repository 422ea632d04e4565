/*
 * Holds a result code, -1 by default, and optional to-do detail data.
 */
package app.todo.state

import com.qualatec.ultralib.net.model.todotask.repo.TodoDataDetail

data class TodoTaskDetailUiState(
    // 错误码
    val resultCode: Int = -1,
    val data: TodoDataDetail? = null
)

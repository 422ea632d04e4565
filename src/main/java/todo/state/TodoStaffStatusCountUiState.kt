/*
 * Pairs a result code with optional status counts, which are null by default.
 */
package todo.state

import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStatusCount

data class TodoStaffStatusCountUiState(
    val resultCode: Int = -1,
    val data: TodoDataStatusCount? = null
)

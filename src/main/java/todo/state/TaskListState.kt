package todo.state

import com.qualatec.ultralib.net.model.todotask.repo.TodoDataTaskBean

/**
 * One page of the task list. offset is the cursor the page was loaded from, so the list knows
 * whether to replace (first page) or append.
 */
data class TaskListState(
    val isLoading: Boolean = false,
    val data: TodoDataTaskBean? = null,
    val resultCode: Int = -1,
    val msg: String? = null,
    val offset: String = "",
)

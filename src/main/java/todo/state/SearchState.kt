package todo.state

import com.qualatec.ultralib.net.model.todotask.repo.TodoDataTask

/**
 * A search result replaces the whole list; tasks is null while the search runs.
 */
data class SearchState(
    val isLoading: Boolean = false,
    val tasks: List<TodoDataTask>? = null,
    val resultCode: Int = -1,
    val msg: String? = null,
)

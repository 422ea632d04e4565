package app.todo.state2

import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStaffListBean

/**
 * UI state for a staff list result: code, message and list, defaulting to -1, empty and null.
 */
data class TodoAssigneeListUiState(
    val resultCode: Int = -1,
    val resultMsg: String = "",
    val data: TodoDataStaffListBean? = null
)

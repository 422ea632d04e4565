package app.calendar

import app.net2.ApiResponse
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataBatchTasks
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataDetail
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStaff
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStaffListBean
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStatusCount
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataTask
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataTaskBean
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataTransferAssignee

/**
 * A task's assignees (SdkFacade.calendarManager): the staff lists, the per-status counts and the
 * assignee changes. ReminderHandler does the work over the todo service.
 */
interface TodoApi {

    /** The assignees who have finished the task. */
    suspend fun getAssigneeList(tid: String, offset: String, limit: String): ApiResponse<TodoDataStaffListBean>

    /** The assignees who have not finished the task yet. */
    suspend fun getAssigneeListAll(tid: String, offset: String, limit: String): ApiResponse<TodoDataStaffListBean>

    /** The task's followers (the list shown when the staff page is not split by status). */
    suspend fun getAssigneeListPaged(tid: String, offset: String, limit: String): ApiResponse<TodoDataStaffListBean>

    suspend fun getStatusCount(tid: String): ApiResponse<TodoDataStatusCount>

    /** Sets one assignee's status on the task. */
    suspend fun updateTodoStatus(tid: String, status: Int, uid: String): ApiResponse<String>

    suspend fun removeStaff(tid: String, uid: String): ApiResponse<String>

    /** Hands the source assignee's part of the task to the target; oid is the org code. */
    suspend fun transferStaff(
        tid: String,
        sourceStaff: TodoDataStaff,
        targetStaff: TodoDataStaff,
        oid: String
    ): ApiResponse<TodoDataTransferAssignee>

    /** The task's detail page data. */
    suspend fun getDetail(tid: String): ApiResponse<TodoDataDetail>

    /** Marks the current user's part of the task done (1) or not done (0). */
    suspend fun updateComplete(tid: String, complete: Int, uid: String): ApiResponse<String>

    /** Same as updateComplete, for the task lists. */
    suspend fun setTaskComplete(tid: String, complete: Int, uid: String): ApiResponse<String>

    /** Sets the whole task done (1) or not done (0), for every assignee. */
    suspend fun toggleStatus(status: Int, tid: String): ApiResponse<TodoDataTransferAssignee>

    /** Deletes the task. */
    suspend fun removeTask(tid: String): ApiResponse<Boolean>

    /** Searches the tasks; type selects the list (see TodoTaskViewModel.searchTasks). */
    suspend fun searchTasks(searchKey: String, type: Int, status: Int): ApiResponse<List<TodoDataTask>>

    /** Marks the given tasks of the org done at once. */
    suspend fun moveTasks(oid: String, ids: List<String>): ApiResponse<TodoDataBatchTasks>

    /** Deletes the given tasks one by one; the first failure stops and is returned. */
    suspend fun removeTasks(oid: String, ids: List<String>): ApiResponse<Boolean>

    /** Deletes every task of the list with the given status. */
    suspend fun changeTaskStatus(status: Int, oid: String): ApiResponse<Boolean>

    /** Completes every task of the list with the given status (applyType 1: confirm, 0: finish). */
    suspend fun applyTaskStatus(applyType: Int, status: Int, oid: String): ApiResponse<Boolean>

    /** Tasks assigned to the user (the "all" tab), from offset lastId. */
    suspend fun getAllTaskList(lastId: String, pageSize: Int, statusSort: Int, timeSort: Int): ApiResponse<TodoDataTaskBean>

    suspend fun getCreatedTaskList(lastId: String, pageSize: Int, statusSort: Int, timeSort: Int): ApiResponse<TodoDataTaskBean>

    suspend fun getFollowedTaskList(lastId: String, pageSize: Int, statusSort: Int, timeSort: Int): ApiResponse<TodoDataTaskBean>

    companion object {
        @JvmStatic
        fun getInstance(): TodoApi = ReminderHandler
    }
}

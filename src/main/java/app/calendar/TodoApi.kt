package app.calendar

import app.net2.ApiResponse
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStaff
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStaffListBean
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStatusCount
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

    companion object {
        @JvmStatic
        fun getInstance(): TodoApi = ReminderHandler
    }
}

package app.calendar

import android.content.Context
import androidx.room.RoomDatabase
import app.net2.ApiResponse
import app.net2.ClientProvider
import com.qualatec.ultralib.model.AuthInfo
import com.qualatec.ultralib.net.model.todotask.body.TodoChangeTaskStatusBody
import com.qualatec.ultralib.net.model.todotask.body.TodoCompleteAllTaskBody
import com.qualatec.ultralib.net.model.todotask.body.TodoTasksBody
import com.qualatec.ultralib.net.model.todotask.body.TodoRemoveStaffBody
import com.qualatec.ultralib.net.model.todotask.body.TodoTransferAssigneeBody
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataBatchTasks
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataDetail
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStaff
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStaffListBean
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStatusCount
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataTask
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataTaskBean
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataTransferAssignee

/**
 * The todo module of SdkFacade. It keeps no state of its own: every call goes to the todo service
 * that ClientProvider builds at login, so a call before login throws (the callers catch it).
 */
object ReminderHandler : SessionHandler(), TodoApi {

    private val service: app.remote.api.TodoApi
        get() = ClientProvider.getInstance().todoApi
            ?: throw IllegalStateException("todo service used before login")

    override fun onLogin(context: Context, authInfo: AuthInfo, callback: RoomDatabase.Callback) {
    }

    override fun onUserChanged(context: Context, userId: String) {
    }

    override fun onLogout() {
    }

    override suspend fun getAssigneeList(tid: String, offset: String, limit: String): ApiResponse<TodoDataStaffListBean> =
        service.getDoneAssignees(tid, offset, limit)

    override suspend fun getAssigneeListAll(tid: String, offset: String, limit: String): ApiResponse<TodoDataStaffListBean> =
        service.getUndoneAssignees(tid, offset, limit)

    override suspend fun getAssigneeListPaged(tid: String, offset: String, limit: String): ApiResponse<TodoDataStaffListBean> =
        service.getFollowers(tid, offset, limit)

    override suspend fun getStatusCount(tid: String): ApiResponse<TodoDataStatusCount> =
        service.getStatusCount(tid)

    override suspend fun updateTodoStatus(tid: String, status: Int, uid: String): ApiResponse<String> =
        service.changeAssigneeStatus(TodoChangeTaskStatusBody(tid, status, uid))

    override suspend fun removeStaff(tid: String, uid: String): ApiResponse<String> =
        service.removeAssignee(TodoRemoveStaffBody(tid, uid))

    override suspend fun transferStaff(
        tid: String,
        sourceStaff: TodoDataStaff,
        targetStaff: TodoDataStaff,
        oid: String
    ): ApiResponse<TodoDataTransferAssignee> =
        service.transferAssignee(TodoTransferAssigneeBody(tid, sourceStaff, targetStaff), oid)

    override suspend fun getDetail(tid: String): ApiResponse<TodoDataDetail> =
        service.getTaskDetail(tid)

    override suspend fun updateComplete(tid: String, complete: Int, uid: String): ApiResponse<String> =
        updateTodoStatus(tid, complete, uid)

    override suspend fun setTaskComplete(tid: String, complete: Int, uid: String): ApiResponse<String> =
        updateTodoStatus(tid, complete, uid)

    override suspend fun toggleStatus(status: Int, tid: String): ApiResponse<TodoDataTransferAssignee> =
        service.changeTaskStatus(TodoChangeTaskStatusBody(tid, status))

    override suspend fun removeTask(tid: String): ApiResponse<Boolean> =
        service.removeTask(tid)

    override suspend fun searchTasks(searchKey: String, type: Int, status: Int): ApiResponse<List<TodoDataTask>> =
        service.searchTasks(searchKey, type, status)

    override suspend fun moveTasks(oid: String, ids: List<String>): ApiResponse<TodoDataBatchTasks> =
        service.completeBatchTasks(TodoTasksBody(oid, ids))

    override suspend fun removeTasks(oid: String, ids: List<String>): ApiResponse<Boolean> {
        // The service deletes one task per call; oid is not part of that call.
        var last = ApiResponse(data = true)
        for (tid in ids) {
            last = service.removeTask(tid)
            if (last.code != 0) return last
        }
        return last
    }

    override suspend fun changeTaskStatus(status: Int, oid: String): ApiResponse<Boolean> =
        service.deleteAllTasks(TodoCompleteAllTaskBody(0, status, oid))

    override suspend fun applyTaskStatus(applyType: Int, status: Int, oid: String): ApiResponse<Boolean> =
        service.completeAllTasks(TodoCompleteAllTaskBody(applyType, status, oid))

    override suspend fun getAllTaskList(lastId: String, pageSize: Int, statusSort: Int, timeSort: Int): ApiResponse<TodoDataTaskBean> =
        service.getAssignedTasks(lastId, pageSize.toString(), statusSort, timeSort)

    override suspend fun getCreatedTaskList(lastId: String, pageSize: Int, statusSort: Int, timeSort: Int): ApiResponse<TodoDataTaskBean> =
        service.getCreatedTasks(lastId, pageSize.toString(), statusSort, timeSort)

    override suspend fun getFollowedTaskList(lastId: String, pageSize: Int, statusSort: Int, timeSort: Int): ApiResponse<TodoDataTaskBean> =
        service.getFollowedTasks(lastId, pageSize.toString(), statusSort, timeSort)
}

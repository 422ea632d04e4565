package app.calendar

import android.content.Context
import androidx.room.RoomDatabase
import app.net2.ApiResponse
import app.net2.ClientProvider
import com.qualatec.ultralib.model.AuthInfo
import com.qualatec.ultralib.net.model.todotask.body.TodoChangeTaskStatusBody
import com.qualatec.ultralib.net.model.todotask.body.TodoRemoveStaffBody
import com.qualatec.ultralib.net.model.todotask.body.TodoTransferAssigneeBody
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStaff
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStaffListBean
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStatusCount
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
}

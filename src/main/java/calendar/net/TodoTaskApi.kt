package calendar.net

import app.net2.ApiResponse
import app.net2.ClientProvider
import com.qualatec.ultralib.net.model.todotask.body.TodoChangeTaskStatusBody
import com.qualatec.ultralib.net.model.todotask.body.TodoCompleteAllTaskBody
import com.qualatec.ultralib.net.model.todotask.body.TodoCreateTaskBody
import com.qualatec.ultralib.net.model.todotask.body.TodoRemoveStaffBody
import com.qualatec.ultralib.net.model.todotask.body.TodoTasksBody
import com.qualatec.ultralib.net.model.todotask.body.TodoTransferAssigneeBody
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataBatchTasks
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataCreateTask
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataDetail
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStaffListBean
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStatusCount
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataTask
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataTaskBean
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataTransferAssignee

/** Suspend calls for the todo-task endpoints, forwarded to the client's todo service. */
object TodoTaskApi {

    suspend fun completeBatchTasks(body: TodoTasksBody): ApiResponse<TodoDataBatchTasks> =
        ClientProvider.getInstance().todoApi.completeBatchTasks(body)

    suspend fun changeAssigneeStatus(body: TodoChangeTaskStatusBody): ApiResponse<String> =
        ClientProvider.getInstance().todoApi.changeAssigneeStatus(body)

    suspend fun changeTaskStatus(body: TodoChangeTaskStatusBody): ApiResponse<TodoDataTransferAssignee> =
        ClientProvider.getInstance().todoApi.changeTaskStatus(body)

    suspend fun completeAllTasks(body: TodoCompleteAllTaskBody): ApiResponse<Boolean> =
        ClientProvider.getInstance().todoApi.completeAllTasks(body)

    /**
     * oCode travels as a separate argument next to the body; editTask takes the same pair.
     */
    suspend fun createTask(body: TodoCreateTaskBody, oCode: String): ApiResponse<TodoDataCreateTask> =
        ClientProvider.getInstance().todoApi.createTask(body, oCode)

    suspend fun deleteAllTasks(body: TodoCompleteAllTaskBody): ApiResponse<Boolean> =
        ClientProvider.getInstance().todoApi.deleteAllTasks(body)

    /**
     * The three staff-list calls share one shape: task id plus offset and limit, all passed as
     * strings.
     */
    suspend fun getUndoneAssignees(tid: String, offset: String, limit: String): ApiResponse<TodoDataStaffListBean> =
        ClientProvider.getInstance().todoApi.getUndoneAssignees(tid, offset, limit)

    suspend fun getFollowers(tid: String, offset: String, limit: String): ApiResponse<TodoDataStaffListBean> =
        ClientProvider.getInstance().todoApi.getFollowers(tid, offset, limit)

    suspend fun getDoneAssignees(tid: String, offset: String, limit: String): ApiResponse<TodoDataStaffListBean> =
        ClientProvider.getInstance().todoApi.getDoneAssignees(tid, offset, limit)

    /**
     * type and status are passed as raw integers with no checking here.
     */
    suspend fun searchTasks(searchKey: String, type: Int, status: Int): ApiResponse<List<TodoDataTask>> =
        ClientProvider.getInstance().todoApi.searchTasks(searchKey, type, status)

    suspend fun getStatusCount(tid: String): ApiResponse<TodoDataStatusCount> =
        ClientProvider.getInstance().todoApi.getStatusCount(tid)

    suspend fun getTaskDetail(tid: String): ApiResponse<TodoDataDetail> =
        ClientProvider.getInstance().todoApi.getTaskDetail(tid)

    /**
     * limit is turned into a string before forwarding, so 20 is sent as "20", while offset already
     * arrives as a String.
     */
    suspend fun getCreatedTasks(offset: String, limit: Int, status: Int, sort: Int): ApiResponse<TodoDataTaskBean> =
        ClientProvider.getInstance().todoApi.getCreatedTasks(offset, limit.toString(), status, sort)

    /**
     * Same conversion and parameters as getCreatedTasks, against the followed-tasks endpoint.
     */
    suspend fun getFollowedTasks(offset: String, limit: Int, status: Int, sort: Int): ApiResponse<TodoDataTaskBean> =
        ClientProvider.getInstance().todoApi.getFollowedTasks(offset, limit.toString(), status, sort)

    /**
     * Same conversion and parameters as getCreatedTasks, against the assigned-tasks endpoint.
     */
    suspend fun getAssignedTasks(offset: String, limit: Int, status: Int, sort: Int): ApiResponse<TodoDataTaskBean> =
        ClientProvider.getInstance().todoApi.getAssignedTasks(offset, limit.toString(), status, sort)

    suspend fun removeAssignee(body: TodoRemoveStaffBody): ApiResponse<String> =
        ClientProvider.getInstance().todoApi.removeAssignee(body)

    /**
     * Removes a task identified only by its id, unlike removeAssignee, which takes a body.
     */
    suspend fun removeTask(tid: String): ApiResponse<Boolean> =
        ClientProvider.getInstance().todoApi.removeTask(tid)

    /**
     * oid is passed separately from the transfer body.
     */
    suspend fun transferAssignee(body: TodoTransferAssigneeBody, oid: String): ApiResponse<TodoDataTransferAssignee> =
        ClientProvider.getInstance().todoApi.transferAssignee(body, oid)

    /**
     * Forwards to the service's updateTask, reusing createTask's body type and oCode, but returns
     * a Boolean rather than created-task data.
     */
    suspend fun editTask(body: TodoCreateTaskBody, oCode: String): ApiResponse<Boolean> =
        ClientProvider.getInstance().todoApi.updateTask(body, oCode)
}

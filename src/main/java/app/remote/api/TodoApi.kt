/*
 * Declares the Retrofit calls for to-do tasks. They cover listing the tasks a user created,
 * follows or is assigned, and reading a task's detail, status counts and member lists. They also
 * cover changing tasks, assignees and statuses. Every method is a suspend function, so it must be
 * called from a coroutine, and every result comes wrapped in ApiResponse. Paged lists take offset
 * and limit as strings in the query. The create, update and transfer calls also need the
 * organisation code in the ocode header.
 */
package app.remote.api

import app.net2.ApiResponse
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

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TodoApi {
    /**
     * Returns one page of the assignees who have not finished task taskId. Offset and limit are
     * sent as strings, so callers format the numbers themselves.
     */
    @GET("/todo/v1/detail/assignee/undone/list")
    suspend fun getUndoneAssignees(
        @Query("tid") taskId: String,
        @Query("offset") offset: String,
        @Query("limit") limit: String,
    ): ApiResponse<TodoDataStaffListBean>

    @POST("/todo/v1/assignee/remove")
    suspend fun removeAssignee(@Body body: TodoRemoveStaffBody): ApiResponse<String>

    /**
     * Sends the same body type as createTask, but as a PUT. Like create and transfer, it needs the
     * ocode header.
     */
    @PUT("/todo/v1/userTodo/update")
    suspend fun updateTask(
        @Body body: TodoCreateTaskBody,
        @Header("ocode") orgCode: String,
    ): ApiResponse<Boolean>

    /**
     * Returns the same response type that changeTaskStatus returns.
     */
    @POST("/todo/v1/assignee/transfer")
    suspend fun transferAssignee(
        @Body body: TodoTransferAssigneeBody,
        @Header("ocode") orgCode: String,
    ): ApiResponse<TodoDataTransferAssignee>

    /**
     * Acts on all of the user's tasks in one call. deleteAllTasks sends the same body type to a
     * different path.
     */
    @POST("/todo/v1/user/all/done")
    suspend fun completeAllTasks(@Body body: TodoCompleteAllTaskBody): ApiResponse<Boolean>

    /**
     * Acts only on the tasks listed in the body and returns a batch result rather than a plain
     * Boolean.
     */
    @POST("/todo/v1/user/batch/done")
    suspend fun completeBatchTasks(@Body body: TodoTasksBody): ApiResponse<TodoDataBatchTasks>

    @POST("/todo/v1/userTodo/create")
    suspend fun createTask(
        @Body body: TodoCreateTaskBody,
        @Header("ocode") orgCode: String,
    ): ApiResponse<TodoDataCreateTask>

    /**
     * changeAssigneeStatus sends the same body type to a per-assignee path and gets a String back
     * instead of this response type.
     */
    @POST("/todo/v1/status/full")
    suspend fun changeTaskStatus(@Body body: TodoChangeTaskStatusBody): ApiResponse<TodoDataTransferAssignee>

    @GET("/todo/v1/detail/follower/list")
    suspend fun getFollowers(
        @Query("tid") taskId: String,
        @Query("offset") offset: String,
        @Query("limit") limit: String,
    ): ApiResponse<TodoDataStaffListBean>

    /**
     * The detail is fetched by task id alone, with no ocode header.
     */
    @GET("/todo/v1/userTodo/subdetail")
    suspend fun getTaskDetail(@Query("tid") taskId: String): ApiResponse<TodoDataDetail>

    @GET("/todo/v1/status/count")
    suspend fun getStatusCount(@Query("tid") taskId: String): ApiResponse<TodoDataStatusCount>

    /**
     * getCreatedTasks, getFollowedTasks and getAssignedTasks take the same paging, status and sort
     * query and differ only by path. Status and sort are passed through as Ints with no checking
     * here.
     */
    @GET("/todo/v1/user/list/created")
    suspend fun getCreatedTasks(
        @Query("offset") offset: String,
        @Query("limit") limit: String,
        @Query("status") status: Int,
        @Query("sort") sort: Int,
    ): ApiResponse<TodoDataTaskBean>

    @GET("/todo/v1/search")
    suspend fun searchTasks(
        @Query("searchKey") searchKey: String,
        @Query("type") type: Int,
        @Query("status") status: Int,
    ): ApiResponse<List<TodoDataTask>>

    @GET("/todo/v1/detail/assignee/done/list")
    suspend fun getDoneAssignees(
        @Query("tid") taskId: String,
        @Query("offset") offset: String,
        @Query("limit") limit: String,
    ): ApiResponse<TodoDataStaffListBean>

    @POST("/todo/v1/status/assignee")
    suspend fun changeAssigneeStatus(@Body body: TodoChangeTaskStatusBody): ApiResponse<String>

    @GET("/todo/v1/user/list/followed")
    suspend fun getFollowedTasks(
        @Query("offset") offset: String,
        @Query("limit") limit: String,
        @Query("status") status: Int,
        @Query("sort") sort: Int,
    ): ApiResponse<TodoDataTaskBean>

    /**
     * The task id goes into the URL path here instead of the tid query used by the read calls.
     */
    @POST("/todo/v1/remove/{tid}")
    suspend fun removeTask(@Path("tid") taskId: String): ApiResponse<Boolean>

    @POST("/todo/v1/user/all/delete")
    suspend fun deleteAllTasks(@Body body: TodoCompleteAllTaskBody): ApiResponse<Boolean>

    @GET("/todo/v1/user/list/assigned")
    suspend fun getAssignedTasks(
        @Query("offset") offset: String,
        @Query("limit") limit: String,
        @Query("status") status: Int,
        @Query("sort") sort: Int,
    ): ApiResponse<TodoDataTaskBean>
}

/*
 * Runs task operations on SdkFacade.calendarManager inside viewModelScope and publishes each
 * outcome as a new state object on one of seven read-only StateFlows that the UI observes. Every
 * public method launches its own coroutine and replaces the matching state wholesale through
 * update, so each emission carries no earlier values. The fields timeSort, statusSort, pageSize
 * and viewType are public mutable settings that loadTaskList reads when its coroutine runs, so
 * callers set them before requesting a page. Only loadTaskList cancels its previous run; the other
 * calls can overlap, and whichever finishes last sets the state.
 */
package com.qualatec.ultratodo.viewmodel.tasklist

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sdk.SdkFacade
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import todo.state.TodoChangeAssigneeUiState
import todo.state.BatchMoveState
import todo.state.BatchRemoveState
import todo.state.SearchState
import todo.state.TaskChangeState
import todo.state.TaskListState
import todo.state.TaskStatusState
import app.im2.CrashReporter

class TodoTaskViewModel : ViewModel() {

    companion object

    //时间排序类型：默认顺序0, 按时间生序1, 按时间降序2, 按重要性1, 按重要性降序2
    var timeSort = 0
    /**
     * Passed through unchanged as statusSort on each of the three list requests.
     */
    var statusSort: Int = 0
    /**
     * Sent as the page size of every list request; the previous page is identified by the lastId
     * given to loadTaskList.
     */
    var pageSize: Int = 20

    /**
     *  当前任务列表视图类型：1 仅仅我发表的，2为仅仅转派给我的
     *  */
    var viewType: Int = 1

    /**
     * Holds only the most recent page, never a merged list, so an observer that shows several
     * pages must combine them itself, using offset to tell which request the data answers.
     */
    private val _taskListState: MutableStateFlow<TaskListState> = MutableStateFlow(
        TaskListState()
    )
    val taskListFlow = _taskListState.asStateFlow()


    private val _searchState = MutableStateFlow(SearchState())
    val searchFlow = _searchState.asStateFlow()

    private val _taskStatusState = MutableStateFlow(TaskStatusState())
    val taskStatusFlow = _taskStatusState.asStateFlow()

    /**
     * The ids stored here are the ones the caller passed, not ids from the response, so the
     * observer can apply the move locally when resultCode reports success.
     */
    private val _batchMoveState = MutableStateFlow(BatchMoveState())
    val batchMoveFlow = _batchMoveState.asStateFlow()

    private val _taskChangeState = MutableStateFlow(TaskChangeState())
    val taskChangeFlow = _taskChangeState.asStateFlow()

    private val _completeState = MutableStateFlow(TodoChangeAssigneeUiState())
    val completeFlow = _completeState.asStateFlow()

    private val _batchRemoveState = MutableStateFlow(BatchRemoveState())
    val batchRemoveFlow = _batchRemoveState.asStateFlow()

    /**
     * Used only by loadTaskList; the other operations keep no handle and cannot be cancelled here.
     */
    private var loadJob: Job? = null


    /**
     * The view type is remapped before the call: type 1 sends 2, type 2 sends 1, and any other
     * value, such as 0, sends 3. Searches are not cancelled, so two quick calls can finish in
     * either order.
     */
    fun searchTasks(searchKey: String, type: Int, status: Int, showLoading: Boolean) {
        val calendarType = when (type) {
            1 -> 2  //Assigner type
            2 -> 1 //Assigned type
            else -> {
                3 //All
            }
        }
        viewModelScope.launch {
            // Clearing tasks to null before the request keeps an earlier result from showing while
            // the new search runs.
            _searchState.update {
                SearchState(
                    isLoading = showLoading,
                    tasks = null,
                )
            }
            try {
                val result = SdkFacade.calendarManager.searchTasks(searchKey, calendarType, status)
                _searchState.update {
                    SearchState(
                        isLoading = false,
                        tasks = result.data,
                        resultCode = result.code,
                        msg = result.msg,
                    )
                }
            } catch (e: Exception) {
                // A thrown error sets only isLoading, leaving tasks, resultCode and msg at their
                // defaults.
                _searchState.update {
                    SearchState(
                        isLoading = false,
                    )
                }
                CrashReporter.log(Log.getStackTraceString(e))
            }
        }
    }

    /**
     * State is emitted only when the call returns; a thrown exception is just logged, so
     * batchMoveFlow keeps its previous value and observers get no failure signal.
     */
    fun moveTasks(oid: String, ids: List<String>) {
        viewModelScope.launch {
            try {
                val result = SdkFacade.calendarManager.moveTasks(oid, ids)
                _batchMoveState.update {
                    BatchMoveState(
                        resultCode = result.code,
                        ids = ids,
                    )
                }
            } catch (e: Exception) {
                CrashReporter.log(Log.getStackTraceString(e))
            }
        }
    }

    /**
     * Follows the same pattern as moveTasks: success echoes the caller's ids with the result code,
     * and an exception only logs.
     */
    fun removeTasks(oid: String, ids: List<String>) {
        viewModelScope.launch {
            try {
                val result = SdkFacade.calendarManager.removeTasks(oid, ids)
                _batchRemoveState.update {
                    BatchRemoveState(
                        resultCode = result.code,
                        ids = ids,
                    )
                }
            } catch (e: Exception) {
                CrashReporter.log(Log.getStackTraceString(e))
            }
        }
    }

    fun completeTask(tid: String, toComplete: Boolean, uid: String) {
        viewModelScope.launch {
            try {
                // The Boolean is sent as an integer flag, for example toComplete = true sends 1
                // and false sends 0.
                val result = SdkFacade.calendarManager.setTaskComplete(tid, if (toComplete) 1 else 0, uid)
                _completeState.update {
                    TodoChangeAssigneeUiState(
                        resultCode = result.code,
                        tid = tid,
                        toComplete = toComplete,
                    )
                }
            } catch (e: Exception) {
                CrashReporter.log(Log.getStackTraceString(e))
            }
        }
    }

    //更改任务状态
    fun changeTaskStatus(status: Int, oid: String) {
        // The new state holds only the result code, so observers cannot tell from it which task or
        // status was changed.
        viewModelScope.launch {
            try {
                val result = SdkFacade.calendarManager.changeTaskStatus(status, oid)
                _taskChangeState.update {
                    TaskChangeState(
                        resultCode = result.code
                    )
                }
            } catch (e: Exception) {
                CrashReporter.log(Log.getStackTraceString(e))
            }
        }
    }

    //确认/办结状态
    fun updateTaskStatusByType(type: Int, status: Int, oid: String) {

        /**
         * 0	 忽略
         * 1	 办结
         * 2	 确认
         */
        val applyType = when (type) {
            // Only type 2 maps to applyType 1; type 1 and every other value map to 0, while status
            // and oid pass through unchanged.
            2 -> 1
            else -> 0
        }
        viewModelScope.launch {
            try {
                val result = SdkFacade.calendarManager.applyTaskStatus(applyType, status, oid)
                _taskStatusState.update {
                    TaskStatusState(
                        resultCode = result.code
                    )
                }
            } catch (e: Exception) {
                CrashReporter.log(Log.getStackTraceString(e))
            }
        }
    }

    /**
     * Each call launches its own coroutine and cancels the previous load, so an earlier
     * response cannot overwrite the state set by a later one.
     */
    fun loadTaskList(lastId: String, showLoading: Boolean) {
        // Cancelling first means at most one load runs at a time; the cancelled run rethrows below
        // and writes no state.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Replacing the state drops the previous data and offset, so observers see no
            // list while loading.
            _taskListState.update {
                TaskListState(
                    isLoading = showLoading
                )
            }
            try {
                // viewType follows the tabs: 1 all (assigned to the user), 2 created, anything
                // else followed.
                val result = when (viewType) {

                    // All three requests take the same paging and sort arguments; viewType only
                    // chooses which list is fetched.
                    1 -> SdkFacade.calendarManager.getAllTaskList(
                        lastId = lastId, pageSize = pageSize, statusSort = statusSort, timeSort = timeSort
                    )

                    2 -> SdkFacade.calendarManager.getCreatedTaskList(
                        lastId = lastId, pageSize = pageSize, statusSort = statusSort, timeSort = timeSort
                    )

                    else -> {
                        SdkFacade.calendarManager.getFollowedTaskList(
                            lastId = lastId, pageSize = pageSize, statusSort = statusSort, timeSort = timeSort
                        )
                    }
                }
                _taskListState.update {
                    TaskListState(
                        data = result.data,
                        resultCode = result.code,
                        msg = when {
                            // A null or empty message becomes "", so msg in the list state is
                            // never null after a successful call.
                            result.msg.isNullOrEmpty() -> {
                                ""
                            }

                            else -> {
                                result.msg
                            }

                        },
                        isLoading = false,
                        offset = lastId,
                    )
                }
            } catch (e: CancellationException) {
                // Rethrowing keeps a cancelled load out of the general catch, which would
                // otherwise reset isLoading and log while the newer load is still running.
                throw e
            } catch (e: Exception) {
                // On failure only isLoading is set; data and resultCode stay at their defaults.
                _taskListState.update {
                    TaskListState(
                        isLoading = false,
                    )
                }
                CrashReporter.log(Log.getStackTraceString(e))
            }
        }
    }
}

/*
 * Turns calls on SdkFacade.calendarManager into UI state objects published on three shared flows:
 * assignee lists, per-status counts, and the results of actions on a task. Each public method
 * launches a coroutine in viewModelScope, waits for the response, wraps its fields and emits them.
 * If a call throws, the stack trace goes to CrashReporter and nothing is emitted, so collectors
 * receive no state for that request. loadStaffList reads loadMode and filterType when it runs, so
 * set them before calling it.
 */
package com.qualatec.ultratodo.viewmodel.tasklist

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.im2.CrashReporter
import app.sdk.SdkFacade
import app.todo.state2.TodoAssigneeListUiState
import app.todo.state2.TodoRequestActionUiState
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStaff
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import todo.state.TodoStaffStatusCountUiState

class TodoStaffViewModel : ViewModel() {

    /**
     * These flows have default settings, so they keep no replay: a value emitted while nothing is
     * collecting is lost. Collectors must subscribe before the load methods are called.
     */
    private val statusCountChannel = MutableSharedFlow<TodoStaffStatusCountUiState>()
    val statusCountFlow: SharedFlow<TodoStaffStatusCountUiState> = statusCountChannel.asSharedFlow()

    /**
     * updateStatus, removeStaff and transferStaff all emit here, and the state holds only code and
     * msg, so a collector cannot tell from the value which action produced it.
     */
    private val resultChannel = MutableSharedFlow<TodoRequestActionUiState>()
    val resultFlow: SharedFlow<TodoRequestActionUiState> = resultChannel.asSharedFlow()

    private val staffListChannel = MutableSharedFlow<TodoAssigneeListUiState>()
    val staffListFlow: SharedFlow<TodoAssigneeListUiState> = staffListChannel.asSharedFlow()

    //加载模式
    var loadMode = 0

    //筛选列表（仅部分加载模式下有效）
    var filterType: Int = 0


    /**
     * 更新代办状态
     */
    fun updateStatus(tid: String, status: Int, uid: String) {
        viewModelScope.launch {
            try {
                val response = SdkFacade.calendarManager.updateTodoStatus(tid, status, uid)

                // Emits whatever code the server returned, including failure codes; only a thrown
                // exception skips this emit.
                resultChannel.emit(
                    TodoRequestActionUiState(
                        response.code,
                        response.msg
                    )
                )
            } catch (e: Exception) {
                // The error is logged as text and the coroutine ends quietly, so the UI gets no
                // failure state to react to.
                val cause = Log.getStackTraceString(e)
                CrashReporter.log(cause)
            }
        }
    }

    /**
     * 加载执行人列表
     */
    fun loadStaffList(tid: String) {
        viewModelScope.launch {
            try {
                // Picks the endpoint: loadMode 0 with filterType 1 calls getAssigneeList, and
                // loadMode 0 with any other filterType calls getAssigneeListAll. Any non-zero
                // loadMode calls the paged endpoint and ignores filterType. Every branch asks for
                // the first page with the fixed arguments "0" and "50".
                val response =
                    if (loadMode == 0) {
                        if (filterType == 1) {
                            SdkFacade.calendarManager.getAssigneeList(
                                tid, "0", "50"
                            )
                        } else {
                            SdkFacade.calendarManager.getAssigneeListAll(
                                tid, "0", "50"
                            )
                        }
                    } else {
                        SdkFacade.calendarManager.getAssigneeListPaged(
                            tid, "0", "50"
                        )
                    }

                // response.data is passed through unchanged, so an empty or missing list reaches
                // the collector as the server sent it.
                staffListChannel.emit(
                    TodoAssigneeListUiState(
                        response.code,
                        response.msg,
                        response.data
                    )
                )
            } catch (e: Exception) {
                val cause = Log.getStackTraceString(e)
                CrashReporter.log(cause)
            }
        }
    }

    /**
     * 加载各状态数量
     */
    fun loadStatusCount(tid: String) {
        viewModelScope.launch {
            try {
                // Only code and data are kept; unlike the other methods, msg is not passed to the
                // UI state.
                val response = SdkFacade.calendarManager.getStatusCount(tid)

                statusCountChannel.emit(
                    TodoStaffStatusCountUiState(
                        response.code,
                        response.data
                    )
                )
            } catch (e: Exception) {
                val cause = Log.getStackTraceString(e)
                CrashReporter.log(cause)
            }
        }
    }

    /**
     * 移除执行人
     */
    fun removeStaff(tid: String, uid: String) {
        viewModelScope.launch {
            try {
                val response = SdkFacade.calendarManager.removeStaff(tid, uid)

                resultChannel.emit(
                    TodoRequestActionUiState(
                        response.code,
                        response.msg
                    )
                )

            } catch (e: Exception) {
                val cause = Log.getStackTraceString(e)
                CrashReporter.log(cause)
            }
        }
    }

    /**
     * 过户
     */
    fun transferStaff(
        tid: String,
        sourceStaff: TodoDataStaff,
        targetStaff: TodoDataStaff,
        oid: String
    ) {
        viewModelScope.launch {
            try {
                // Both staff objects are passed whole, together with oid, to a single SDK call.
                // The result goes to the same resultFlow as the other actions.
                val response =
                    SdkFacade.calendarManager.transferStaff(tid, sourceStaff, targetStaff, oid)

                resultChannel.emit(
                    TodoRequestActionUiState(
                        response.code,
                        response.msg
                    )
                )
            } catch (e: Exception) {
                val cause = Log.getStackTraceString(e)
                CrashReporter.log(cause)
            }
        }
    }

    companion object
}

package com.qualatec.ultratodo.viewmodel.detail

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataDetail
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStatusCount
import app.im2.CrashReporter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.sdk.SdkFacade
import todo.state.TodoChangeAssigneeUiState
import todo.state.TodoStaffStatusCountUiState
import app.todo.state.TodoTaskDetailUiState
import app.todo.state.TodoTaskRemoveUiState
import app.todo.state.TodoTaskStatusFullState

class TodoDetailViewModel : ViewModel() {

    /**
     * These shared flows keep no replay and no buffer. An event emitted while nothing is
     * collecting is dropped, so screens must collect before calling the matching method.
     */
    private val completeUpdates = MutableSharedFlow<TodoChangeAssigneeUiState>()
    val completeUpdatesFlow = completeUpdates.asSharedFlow()


    /**
     * Holds the latest remove result, so a collector that subscribes later still receives it; it
     * starts with a default state.
     */
    private val statusState = MutableStateFlow(TodoTaskRemoveUiState())
    val statusStateFlow = statusState.asStateFlow()


    private val statusCountEvents = MutableSharedFlow<TodoStaffStatusCountUiState>()
    val statusCountEventsFlow = statusCountEvents.asSharedFlow()

    private val detailEvents = MutableSharedFlow<TodoTaskDetailUiState>()
    val detailEventsFlow = detailEvents.asSharedFlow()

    private val toggleEvents = MutableSharedFlow<TodoTaskStatusFullState>()
    val toggleEventsFlow = toggleEvents.asSharedFlow()


    /**
     * The tid and flag are echoed back with the code so the collector can tell which task and
     * which direction a result belongs to; true is sent as 1 and false as 0.
     */
    fun updateTodoComplete(tid: String, toComplete: Boolean, uid: String) {
        viewModelScope.launch {

            try {
                val response = SdkFacade.calendarManager.updateComplete(
                    tid,
                    if (toComplete) 1 else 0,
                    uid
                )

                completeUpdates.emit(TodoChangeAssigneeUiState(response.code, tid, toComplete))
            } catch (e: Exception) {
                CrashReporter.log(Log.getStackTraceString(e))
            }
        }
    }



    /**
     * Arguments go to toggleStatus status first, then tid, the reverse order of updateComplete.
     */
    fun loadToggleStatus(toComplete: Boolean, tid: String) {

        viewModelScope.launch {

            try {
                val response = SdkFacade.calendarManager.toggleStatus(
                    if (toComplete) 1 else 0,
                    tid
                )

                toggleEvents.emit(TodoTaskStatusFullState(response.code, toComplete))
            } catch (e: Exception) {
                CrashReporter.log(Log.getStackTraceString(e))
            }
        }
    }

    fun loadStatusCount(tid: String) {

        viewModelScope.launch {

            try {
                val response = SdkFacade.calendarManager.getStatusCount(tid)
                // The cast throws if data is null or of another type; the catch logs it and no
                // event is emitted.
                statusCountEvents.emit(TodoStaffStatusCountUiState(response.code, response.data as TodoDataStatusCount))
            } catch (e: Exception) {
                CrashReporter.log(Log.getStackTraceString(e))
            }
        }
    }


    fun loadDetail(tid: String) {
        viewModelScope.launch {
            try {
                val response = SdkFacade.calendarManager.getDetail(tid)

                detailEvents.emit(TodoTaskDetailUiState(response.code, response.data as TodoDataDetail))

            } catch (e: Exception) {
                CrashReporter.log(Log.getStackTraceString(e))
            }
        }
    }

    /**
     * This calls removeTask and stores only the response code; StateFlow skips a value equal to
     * the current one, so collectors are not notified again in that case.
     */
    fun refreshStatus(tid: String) {
        viewModelScope.launch {
            try {
                val response = SdkFacade.calendarManager.removeTask(tid)

                statusState.value = TodoTaskRemoveUiState(response.code)

            } catch (e: Exception) {
                CrashReporter.log(Log.getStackTraceString(e))
            }
        }
    }
}

package com.qualatec.base.status.foundation.respository.sync

import com.qualatec.base.init.AppCoroutineScope
import com.qualatec.base.status.foundation.network.ResourceSyncRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * One sync round for the given table versions: it fetches the rows newer than each version through
 * SyncRepository (which saves them) and reports its progress as events, ending in SUCCESS with the
 * table-to-version map that was stored, FAIL with the cause, or CANCEL.
 */
class SyncTask(
    val requests: List<ResourceSyncRequest>,
    private val scope: CoroutineScope = CoroutineScope(AppCoroutineScope.scope),
) {

    object TaskEvents {
        enum class TaskStatus { WAITING, PREPARED, RUNNING, SUCCESS, FAIL, CANCEL }

        data class TaskEvent(
            val status: TaskStatus,
            /** Table name to the version stored for it; set on SUCCESS. */
            val result: Map<String, String>? = null,
            /** The cause of a FAIL. */
            val exception: Throwable? = null,
        )
    }

    private val state = MutableStateFlow(TaskEvents.TaskEvent(TaskEvents.TaskStatus.WAITING))

    val events: StateFlow<TaskEvents.TaskEvent> = state

    fun prepare() {
        state.update { it.copy(status = TaskEvents.TaskStatus.PREPARED) }
    }

    fun start() {
        state.update { it.copy(status = TaskEvents.TaskStatus.RUNNING) }
        scope.launch {
            try {
                val versions = SyncRepository.fetchResources(scope, requests)
                state.update(SuccessResultLambda(versions ?: emptyMap()))
            } catch (e: CancellationException) {
                state.update { it.copy(status = TaskEvents.TaskStatus.CANCEL) }
            } catch (e: Throwable) {
                state.update(FailureResultLambda(e))
            }
        }
    }
}

/*
 * Turns a task event into a successful one: it returns a copy with SUCCESS status and the supplied
 * result map, with other fields kept.
 */
package com.qualatec.base.status.foundation.respository.sync

internal class SuccessResultLambda(
    private val result: Map<String, String>
) : (SyncTask.TaskEvents.TaskEvent) -> SyncTask.TaskEvents.TaskEvent {
    override fun invoke(
        it: SyncTask.TaskEvents.TaskEvent,
    ): SyncTask.TaskEvents.TaskEvent {
        return it.copy(
            status = SyncTask.TaskEvents.TaskStatus.SUCCESS,
            result = result
        )
    }
}

/*
 * Marks a task event as failed, keeping its other fields.
 */
package com.qualatec.base.status.foundation.respository.sync

internal class FailureResultLambda(
    private val exception: Throwable?
) :
    (SyncTask.TaskEvents.TaskEvent) -> SyncTask.TaskEvents.TaskEvent {
    override fun invoke(
        it: SyncTask.TaskEvents.TaskEvent,
    ): SyncTask.TaskEvents.TaskEvent {
        // If no exception was supplied, a "request timeout" RuntimeException is recorded instead.
        return it.copy(
            status = SyncTask.TaskEvents.TaskStatus.FAIL,
            exception = exception
                ?: RuntimeException("request timeout")
        )
    }
}

/*
 * Runs SyncTask instances one at a time, in the order they were enqueued. enqueue appends under
 * the list lock and calls processQueue, which takes the head only when currentTask is null,
 * prepares and starts it, then observes its events. A SUCCESS, FAIL or CANCEL event clears
 * currentTask and calls processQueue again. On SUCCESS, queued tasks already covered by the
 * returned versions are dropped first.
 */
package com.qualatec.base.status.foundation.respository.sync

import com.qualatec.base.init.AppCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger2

class SyncTaskQueue(private val coroutineScope: CoroutineScope = CoroutineScope(AppCoroutineScope.scope)) : Logger2 {
    private val queue = mutableListOf<SyncTask>()
    /**
     * Non-null while a task runs, which stops processQueue from starting another task until a
     * terminal event clears it.
     */
    @Volatile
    private var currentTask: SyncTask? = null

    private fun processQueue() {
        coroutineScope.launch {
            val task = synchronized(queue) {
                if (currentTask == null && queue.isNotEmpty()) queue.removeFirst().also { currentTask = it } else null
            }
            if (task != null) {
                task.prepare()
                task.start()
                observeTask(task)
            }
        }
    }

    fun enqueue(task: SyncTask) {
        coroutineScope.launch {
            synchronized(queue) { queue.add(task) }
            processQueue()
        }
    }

    fun observeTask(task: SyncTask) {
        var job: Job? = null
        job = task.events.onEach { result ->
            when (result.status) {
                SyncTask.TaskEvents.TaskStatus.SUCCESS -> {
                    // Stops this collector, so any later events from the same task are not
                    // handled.
                    job?.cancel()
                    currentTask = null
                    removeMatchingTasks(task, result.result)
                }

                SyncTask.TaskEvents.TaskStatus.FAIL -> {
                    job?.cancel()
                    currentTask = null
                    onTaskFailed(task, result.exception)
                }

                SyncTask.TaskEvents.TaskStatus.CANCEL -> {
                    job?.cancel()
                    currentTask = null
                    onTaskCanceled(task)
                }

                else -> {}
            }
        }.launchIn(coroutineScope)
    }

    private fun onTaskCanceled(task: SyncTask) {
        processQueue()
    }

    private fun onTaskFailed(task: SyncTask, exception: Throwable?) {
        processQueue()
    }

    /**
     * On a null or empty result, the queue only moves on to the next task. Otherwise a queued task
     * is removed when each of its requests either has no version or asks for a version <= the
     * result's version for its table. For example, result {"t":"5"} removes a task asking for "t"
     * at "3", but keeps one asking for "6" or for a table the result does not name.
     */
    private fun removeMatchingTasks(task: SyncTask, result: Map<String, String>?) {
        if (result.isNullOrEmpty()) {
            processQueue()
            return
        }
        // Drop queued tasks whose requested versions are all already covered by this result
        synchronized(queue) { queue.removeAll { otherTask ->
            otherTask.requests.all { data ->
                data.resTableVersion.let { queued ->
                    queued.isNullOrEmpty() || (result[data.resTable].let { base ->
                        !base.isNullOrEmpty() && queued <= base
                    })
                }
            }
        } }
        processQueue()
    }

}

/*
 * Sends each batch of resource sync requests, from a launched coroutine, to one shared
 * SyncTaskQueue kept under the "WholeTable" key, and creates that queue on first use.
 */
package com.qualatec.base.status.foundation.respository.sync

import com.qualatec.base.init.AppCoroutineScope
import com.qualatec.base.status.foundation.network.ResourceSyncRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object SyncManager {
    private val queues: MutableMap<String, SyncTaskQueue> = HashMap()

    private var scope: CoroutineScope = CoroutineScope(AppCoroutineScope.scope)

    fun submit(req: List<ResourceSyncRequest>, groupScope: CoroutineScope? = null, taskScope: CoroutineScope? = null) {
        scope.launch {
            // groupScope only matters on the call that creates the queue; later calls reuse that
            // queue and ignore their own groupScope.
            val queue = queues["WholeTable"]
                ?: (if (groupScope == null) SyncTaskQueue() else SyncTaskQueue(groupScope)).also {
                    queues["WholeTable"] = it
                }

            queue.enqueue(if (taskScope == null) SyncTask(req) else SyncTask(req, taskScope))
        }
    }
}

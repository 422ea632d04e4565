package com.qualatec.imkit.task

import com.qualatec.baselib.net.HttpClientManager
import com.qualatec.imkit.api.DebugModelService
import com.qualatec.imkit.model.debugmodel.DebugModelResult
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DebugModelRepository  : CoroutineScope {

    var debugModelService = HttpClientManager.getInstance().getClient().createService(DebugModelService::class.java)

    fun fetchDebugModel(callback: (debugResult: DebugModelResult) -> Unit) {
        // Each call replaces job, and earlier launches keep running.
        job = launch {
            try {
                // The callback runs only when the service, response and result are all non-null.
                // Any exception is swallowed, and then the callback never runs.
                debugModelService?.getDebugger()?.result?.let {
                    val debugResult = it
                    callback(debugResult)
                }
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    private var job: Job? = null
}

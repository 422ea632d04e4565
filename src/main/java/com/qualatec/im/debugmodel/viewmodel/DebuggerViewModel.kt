/*
 * Exposes debug model results read-only: getDebugConfig starts a repository fetch whose callback
 * posts the result into the private live data.
 */
package com.qualatec.im.debugmodel.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.qualatec.im.livedata.SingleSourceLiveData
import com.qualatec.imkit.model.debugmodel.DebugModelResult
import com.qualatec.imkit.task.DebugModelRepository

class DebuggerViewModel(
    application: Application
) : AndroidViewModel(application) {
    private var debugModelTask = DebugModelRepository()
    private var _debugModelLiveData = SingleSourceLiveData<DebugModelResult>()
    val debugModelLiveData: LiveData<DebugModelResult>
        get() = _debugModelLiveData

    fun getDebugConfig() {
        // postValue works from any thread and delivers on the main thread, whichever thread runs
        // the callback.
        debugModelTask.fetchDebugModel { result -> _debugModelLiveData.postValue(result) }
    }
}

/*
 * Routes each value of a LiveData of Result wrappers to an HttpCallback. observe wraps a
 * ResultDispatcher in an ObserverAdapter and registers it with observeForever.
 */
package com.qualatec.rtc.common.library.http

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.qualatec.baselib.net.resultBean.Result

class LiveDataResults {
    companion object {
        fun <T> observe(observable: LiveData<Result<T>>?, callBack: HttpCallback<T>?) {
            val dispatcher: (Result<T>?) -> Unit = ResultDispatcher(callBack)
            val observerAdapter = ObserverAdapter(dispatcher)
            // No lifecycle owner or handle to the adapter is kept, so this observer is never
            // removed here, and a null observable throws.
            observable!!.observeForever(observerAdapter)
        }

        class ObserverAdapter<T>(private val function: (T?) -> Unit) : Observer<T?> {
            override fun onChanged(v: T?) {
                function(v)
            }
        }

        private class ResultDispatcher<T>(private val callBack: HttpCallback<T>?) :
            (Result<T>?) -> Unit {
            override fun invoke(result: Result<T>?) {
                if (result?.isSuccess == true) {
                    callBack?.onSuccess(result.result)
                } else {
                    // A null emission reports "result is null"; otherwise the Result's own msg is
                    // passed on.
                    callBack?.onFailure(if (result == null) "result is null" else result.msg)
                }
            }
        }
    }
}

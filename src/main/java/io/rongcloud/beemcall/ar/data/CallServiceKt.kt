/*
 * Sends a Result-wrapped Retrofit call asynchronously for this package. It logs the URL, enqueues
 * the call, and hands both responses and transport failures to RetrofitUtil, which yields a
 * Result.
 */
@file:JvmName("CallServiceKt")

package io.rongcloud.beemcall.ar.data

import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.net.RetrofitUtil
import com.qualatec.baselib.net.resultBean.Result

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Because it is internal, only code in the same module can call it; onSuccess may receive null
 * when the Result carries no payload.
 */
internal fun <D:Any> Call<Result<D>>.sendRequest(onSuccess: (D?)-> Unit, onFailure: (Int, String)->Unit) {
    Logger.get().i("CallService", "sendRequest:${this.request().k().u()}")
    enqueue(object : Callback<Result<D>>{
        override fun onResponse(call: Call<Result<D>>, response: Response<Result<D>>) {
            Logger.get().i("sendRequest onResponse:${response.raw().o()}")
            // disposeResponse turns the HTTP response into a Result, so HTTP errors end up in
            // onFailure rather than onSuccess.
            val result = RetrofitUtil.disposeResponse(call, response)
            disposeResult(result)
        }

        override fun onFailure(call: Call<Result<D>>, throwable: Throwable) {
            Logger.get().i("sendRequest failed:${call.request().a().toString()}")
            // The failure path reuses disposeResult, so a network exception becomes an error code
            // and message instead of escaping to the caller.
            RetrofitUtil.disposeFailure(call, throwable,::disposeResult)
        }

        private fun disposeResult(result : Result<D>) {
            // Either onSuccess or onFailure runs per Result, never both.
            if(result.isSuccess()) {
                onSuccess.invoke(result.result)
            }else{
                onFailure.invoke(result.code, result.errorMessage)
            }
        }

    })
}

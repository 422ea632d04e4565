/*
 * Adds an asynchronous send to Retrofit calls whose body is a Result wrapper. It logs the request,
 * enqueues the call, and turns both an HTTP response and a transport failure into a Result through
 * RetrofitUtil.
 */
@file:JvmName("CallServiceKt")

package io.rong.callkit.net

import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.net.RetrofitUtil
import com.qualatec.baselib.net.resultBean.Result

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * onSuccess takes a nullable payload because a successful Result can carry no body, as kickCall's
 * Void does.
 */
internal fun <D : Any> Call<Result<D>>.sendRequest(
    onSuccess: (D?) -> Unit,
    onFailure: (Int, String) -> Unit
) {
    Logger.get().i("CallService", "sendRequest:${request().k().u()}")
    enqueue(object : Callback<Result<D>> {
        override fun onResponse(call: Call<Result<D>>, response: Response<Result<D>>) {
            Logger.get().i("sendRequest onResponse:${response.raw().o()}")
            // The raw response is not read directly; RetrofitUtil turns it into a Result, which
            // then takes the same route as a failure.
            val result = RetrofitUtil.disposeResponse(call, response)
            disposeResult(result)
        }

        override fun onFailure(call: Call<Result<D>>, throwable: Throwable) {
            Logger.get().i("sendRequest failed:${call.request().a().toString()}")
            // Passing disposeResult means a thrown network error reaches the same success/error
            // split as a normal response.
            RetrofitUtil.disposeFailure(call, throwable, ::disposeResult)
        }

        private fun disposeResult(result: Result<D>) {
            // This one branch is the only place either callback runs, and each outcome calls
            // exactly one of them.
            if (result.isSuccess) {
                onSuccess(result.result)
            } else {
                onFailure(result.code, result.errorMessage)
            }
        }
    })
}

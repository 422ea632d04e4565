/*
 * Sends a group's kick-out delay to the server on a background coroutine and reports one integer
 * code through a callback. The scope runs on Dispatchers.IO with a SupervisorJob, so a failed
 * request does not cancel other launches. The callback gets the server code on success, otherwise
 * a code chosen from the error type.
 */
package com.qualatec.im.disappearingmessage.api

import com.qualatec.baselib.net.HttpClientManager
import com.qualatec.baselib.net.RetrofitUtil
import com.qualatec.baselib.net.code.ErrorCode

import java.io.IOException
import java.net.UnknownHostException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 数据仓库
 */


class KickOutMessageRepository : CoroutineScope {
    override val coroutineContext: CoroutineContext =
        Dispatchers.IO + SupervisorJob()

    /**
     * The service is created on the first request, not when the repository is constructed.
     */
    private val api: KickOutMessageApi by lazy {
        HttpClientManager.getInstance().client.createService(KickOutMessageApi::class.java)
    }

    fun sendKickOutRequest(
        grpId: String,
        kickOutMessageDelay: Int,
        callback: (Int) -> Unit
    ) {
        // The callback runs on an IO thread, so callers touching views must switch to the main
        // thread themselves.
        launch {
            try {
                val requestBodyMap = HashMap<String, Any?>()
                requestBodyMap["grpId"] = grpId
                requestBodyMap["kickOutMessageDelay"] = kickOutMessageDelay
                val requestBody = RetrofitUtil.createJsonRequest(requestBodyMap)

                val response = api.kickOutMessage(requestBody)
                if (response.isSuccess) {
                    callback(response.code)
                } else {
                    // Any non-success response is reported as NETWORK_ERROR, whatever code the
                    // server sent.
                    callback(ErrorCode.NETWORK_ERROR.getCode())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // UnknownHostException is also an IOException, so both branches give
                // NETWORK_ERROR; every other exception gives UNKNOWN_ERROR.
                when (e) {
                    is UnknownHostException -> {
                        callback(ErrorCode.NETWORK_ERROR.getCode())
                    }

                    is IOException -> {
                        callback(ErrorCode.NETWORK_ERROR.getCode())
                    }

                    else -> {
                        callback(ErrorCode.UNKNOWN_ERROR.getCode())
                    }
                }
            }
        }
    }
}

/*
 * Bridges ResultCallback2 to a logout callback. Both success and error end in onFinish, so the
 * result and any error details are dropped.
 */
package io.rongcloud.beemcall.main.model

import com.qualatec.protocol.userinfo.interf.LoginStatusCallback
import io.rongcloud.beemcall.main.model.listener.ResultCallback2

class LogoutCallbackAdapter(
    private val callback: LoginStatusCallback.LogoutCallback
) : ResultCallback2 {
    override fun onError(errorCode: Int?, errorMessage: String?) {
        callback.onFinish()
    }

    override fun onSuccess(data: Boolean) {
        callback.onFinish()
    }
}

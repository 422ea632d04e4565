/*
 * Handles the result of requesting caller keys for a secret call. On an error or a missing key, it
 * reports the failure, then on the main thread sends error 100 with the network-unstable text to
 * the callback and shows it as a toast. When both keys arrive, it installs the AES key as the RTC
 * cipher and starts the call. Single calls start directly with the public key. Group calls first
 * start the ring timeout, then run the call action.
 */
package io.rongcloud.beemcall.main.model

import android.app.Activity
import app.util.GsonUtils
import app.util5.AppContext
import com.qualatec.baselib.RTCEncrypt
import com.qualatec.baselib.common.log.Logger
import io.rong.imlib.ChannelClient
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.reportErrorAsync
import io.rongcloud.beemcall.main.model.listener.ResultCallback2
import io.rongcloud.beemcall.main.utils.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 密钥回调
 */
class SecretChatKeyCallback(
    private val controller: CallBusinessController,
    private val useCache: Boolean,
    private val scope: CoroutineScope,
    private val callBack: ResultCallback2,
    private val mode: Int,
    private val flag: Boolean,
    private val activity: Activity,
) : ChannelClient.KeyForCallerCallback {
    override fun onError(code: Int) {
        // Both the error report and the callback run in this coroutine on the main thread.
        scope.launch(Dispatchers.Main) {
            controller.reportErrorAsync(
                "ACTION_START_CALL", "getKeyForCaller#onError" to
                        GsonUtils.toJson("errorCode = $code")
            )
            val msg: String = AppContext.getInstance().application.getString(R.string.rc_voip_network_unstable)
            callBack.onError(100, msg)
            ToastHelper.showToast(msg)
        }
    }

    override fun onSuccess(aesKey: String?, publicKey: String?) {
        controller.logWithClassTag(
            "ACTION_START_CALL", "getKeyForCaller#onSuccess" to GsonUtils.toJson(
                "useCache = $useCache, aesKey = ${aesKey?.length}, " +
                        "publicKey = ${publicKey?.length}"
            )
        )
        // A missing key aborts the start; the report is sent before the coroutine switches to the
        // main thread for the user-facing error.
        if (aesKey == null || publicKey == null) {
            controller.reportErrorAsync("ACTION_START_CALL", "startSecretChatError" to
                        GsonUtils.toJson("aesKey = ${aesKey?.length} publicKey = ${publicKey?.length}")
            )
            scope.launch(Dispatchers.Main) {
                val msg: String = AppContext.getInstance().application.getString(R.string.rc_voip_network_unstable)
                callBack.onError(100, msg)
                ToastHelper.showToast(msg)
            }
            return
        }
        Logger.get().d("secretChat startCall public_key source hexStr = $publicKey")
        Logger.get().d("secretChat startCall aes_key source length = ${aesKey.length}")
        // The cipher is set here, before either start path runs.
        RTCEncrypt.setCipher(aesKey)
        if (controller.callBusinessModel.getCurrentCallInfo2().isSingle) {
            // flag is forwarded as hasPublicKeyIncorrect, and an empty string fills the second
            // argument.
            controller.realStartCall(callBack, "", mode, publicKey, hasPublicKeyIncorrect = flag)
        } else {
            scope.launch(Dispatchers.Main) {
                // The ring timeout starts before runCallAction, whose block performs the actual
                // start.
                controller.startRingTimeout()
                controller.callBusinessModel.runCallAction(activity, callBack, true) {
                    controller.realStartCall(callBack = callBack, secretTimeKey = publicKey ?: "")
                }
            }
        }
    }
}

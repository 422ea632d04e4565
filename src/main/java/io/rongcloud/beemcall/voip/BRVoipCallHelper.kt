/*
 * Decides how an incoming call from push is presented: either through a self-managed Telecom phone
 * account or through the app's own screen via CallApi.callModel.onCallIncoming. handleIncomingCall
 * checks its inputs and chooses a path by SDK level and PlatformChecks.isSystemCallSupported.
 * addNewIncomingCall gets or registers a PhoneAccountHandle through getPhoneAccountHandle and
 * passes the call id to TelecomManager. Any exception there falls back to the app path. Each step
 * writes a trace tag on the session, so the chosen path shows up in the session log.
 */
package io.rongcloud.beemcall.voip

import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.text.TextUtils
import android.util.Log
import androidx.annotation.RequiresApi
import io.rong.imlib.RongIMClient
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.logSessionEvent
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.base.log.tagflow.CallTraceTags
import io.rongcloud.beemcall.main.utils.ShenCeManager
import app.im2.CrashReporter
import call.model.CallSession

object BRVoipCallHelper : Taggable {
    private const val LOG_TAG = "BRVoipService"
    /**
     * The "callId" extra is what Telecom hands back to the connection service in the connection
     * request, so it can find the session again.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun addNewIncomingCall(context: Context, callSession: CallSession) {

        BRVoipCallHelper.logWithClassTag("addNewIncomingCall",
            "callSession" to callSession.callId
        )
        val telecomManager = context.applicationContext
            .getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        val extras = Bundle()
        extras.putString("callId", callSession.callId)
        // Stays empty if getPhoneAccountHandle throws, so the error log shows whether the failure
        // happened before or after the handle was built.
        var accountId = ""
        try {
            val phoneAccountHandle = getPhoneAccountHandle(context)
            accountId = phoneAccountHandle.id
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                callSession.logSessionEvent(CallTraceTags.addSystemNewIncomingCall())
                telecomManager.addNewIncomingCall(phoneAccountHandle, extras)
            }
        } catch (error: UnsupportedOperationException) {
            // An UnsupportedOperationException is logged and falls back to the app screen without
            // a crash report.
            val errorMsg = Log.getStackTraceString(error)
            BRVoipCallHelper.logWithClassTag("addNewIncomingCallError",
                "callSession" to callSession.callId,
                "accountId" to accountId,
                "errorMsg" to errorMsg
            )
            callSession.logSessionEvent(CallTraceTags.addAppNewIncomingCall())
            CallApi.callModel.onCallIncoming(context, callSession, false, "push_page")
        } catch (error: Exception) {
            val errorMsg = Log.getStackTraceString(error)
            BRVoipCallHelper.logWithClassTag("addNewIncomingCallError",
                "callSession" to callSession.callId,
                "accountId" to accountId,
                "errorMsg" to errorMsg
            )
            // Unlike the branch above, any other failure is also sent to CrashReporter before the
            // same fallback.
            CrashReporter.log(errorMsg)
            callSession.logSessionEvent(CallTraceTags.addAppNewIncomingCall())
            CallApi.callModel.onCallIncoming(context, callSession, false, "push_page")
        }

    }

    /**
     * Returns the current IM user id, or the package name when no user is set, so the handle id
     * depends on the IM client's login state at call time.
     */
    fun getSafeAccountId(context: Context): String {
        val imUserId = RongIMClient.getInstance().currentUserId
        if (imUserId != null) {
            return imUserId
        }
        ShenCeManager.reportConnectionDebugContent("BRVoipReceiver getSafeAccountId imUserId = null")
        return context.packageName ?: "com.qualatec.im"
    }


    /**
     * Builds a handle from BRConnectionService and the account id, registers a self-managed
     * account only when Telecom has none for that handle, and returns the handle in both cases.
     */
    fun getPhoneAccountHandle(context: Context): PhoneAccountHandle {
        val accountId = getSafeAccountId(context)
        val telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        val phoneAccountHandle = PhoneAccountHandle(
            ComponentName(context, BRConnectionService::class.java),
            accountId
        )
        val phoneAccount = telecomManager.getPhoneAccount(phoneAccountHandle)
        if (phoneAccount == null) {
            telecomManager.registerPhoneAccount(
                // 创建 PhoneAccount 并注册
                PhoneAccount
                    .builder(
                        phoneAccountHandle, accountId
                    )
                    .setCapabilities(PhoneAccount.CAPABILITY_SELF_MANAGED) // 设置为自管理的 PhoneAccount
                    .setIcon(Icon.createWithResource(context, R.drawable.notification_small_icon))
                    .setHighlightColor(0xFF2CA5E0.toInt())
                    .addSupportedUriScheme(PhoneAccount.SCHEME_SIP)
                    .build()
            )
        }
        return phoneAccountHandle
    }

    /**
     * Throws NullPointerException for an empty callId or a null session, so callers must check or
     * catch before relying on either path.
     */
    fun handleIncomingCall(context: Context, callId: String, callSession: CallSession?) {
        if (TextUtils.isEmpty(callId)) {
            throw NullPointerException("callId is null")
        }
        if (callSession == null) {
            throw NullPointerException("callSession is null")
        }
        // addNewIncomingCall receives the application context, while onCallIncoming gets the context
        // as passed in.
        val appContext = context.applicationContext
        callSession.logSessionEvent(CallTraceTags.preCheckStart())
        callSession.logSessionEvent(CallTraceTags.preCheckVersion())
        // Below O the app screen is always used, because addNewIncomingCall needs O. From O
        // upward, a true result from isSystemCallSupported takes the app screen and false takes
        // the Telecom path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val supportSystemCall = PlatformChecks.isSystemCallSupported()
            if (supportSystemCall) {
                callSession.logSessionEvent(CallTraceTags.addAppNewIncomingCall())
                CallApi.callModel.onCallIncoming(context, callSession, false, "push_page")
            } else {
                callSession.logSessionEvent(CallTraceTags.systemIncomingCallStart())
                callSession.logSessionEvent(CallTraceTags.addSystemNewIncomingCall())
                addNewIncomingCall(appContext, callSession)
            }
        } else {
            callSession.logSessionEvent(CallTraceTags.addAppNewIncomingCall())
            CallApi.callModel.onCallIncoming(context, callSession, false, "push_page")
        }
    }

    /**
     * Both files log under the same tag text returned here.
     */
    override val TAG: String
        get() = LOG_TAG

}

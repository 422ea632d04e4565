/*
 * Handles system push notifications before they are displayed and routes call-related ones to the
 * call layer. Pushes whose data text contains "callId" are parsed into PushData and reported as
 * received. A missed or canceled status cancels the call and posts a missed-call notification. A
 * push with no session status is treated as a new invite and accepted. Any other session status is
 * reported as a handling error. Every exception is caught and reported, so nothing from this path
 * escapes to the push SDK.
 */
package io.rongcloud.beemcall.api

import android.content.Context
import cn.rongcloud.rtc.base.RCRTCMediaType
import com.qualatec.protocol.im.IBeemPushEventListener
import app.util.GsonUtils
import io.rong.push.PushType
import io.rong.push.notification.PushNotificationMessage
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.calllog.mainlist.view.toJsonString
import io.rongcloud.beemcall.main.model.beans.CallStatusCodes
import io.rongcloud.beemcall.main.model.beans.PushData
import io.rongcloud.beemcall.main.utils.ShenCeManager
import call.model.CallService
import call.model.ConversationType

class BeemPushEventListener : IBeemPushEventListener {

    @Suppress("SameParameterValue")
    fun isNotSessionStatus(pushNotificationMessage: PushNotificationMessage): Boolean {
        val pushData = pushNotificationMessage.pushData
        return !pushData.contains("sessionStatus")
    }

    @Suppress("SameParameterValue")
    fun isCallPush(pushData: PushData): Boolean {
        return pushData.getSessionStatus() == CallStatusCodes.missed || pushData.getSessionStatus() == CallStatusCodes.canceled
    }

    override fun onThirdPartyPushState(pushType: PushType?, token: String?, state: Long) {
    }

    override fun onPreNotificationMessageArrived(
        context: Context?,
        pushType: PushType?,
        pushNotificationMessage: PushNotificationMessage?,
        hasUnreadCounterPermission: Boolean
    ) {
        try {
            CallApi.instance.logWithClassTag(
                "onPreNotificationMessageArrived:",
                "pushMessage" to (pushNotificationMessage?.toJsonString() ?: "")
            )
            // A plain substring test: the text only has to contain "callId" somewhere, not as a
            // JSON key.
            if (pushNotificationMessage == null || pushNotificationMessage.pushData?.contains("callId") != true) return
            val pushData: PushData =
                GsonUtils.fromJson(pushNotificationMessage.pushData, PushData::class.java)
                    ?: return
            ShenCeManager.reportCalleeReceivedSystemPush(
                pushData.getCallId(),
                pushData.getInviteUserId(),
                CallApi.instance.userInfo.userId,
                pushData.getCallType() == ConversationType.PRIVATE.value,
                pushData.getMediaType() == RCRTCMediaType.AUDIO.value,
                pushNotificationMessage.pushData.contains("sessionStatus"),
                pushNotificationMessage.pushData
            )
            // Order matters: missed or canceled is checked first. A push with a sessionStatus of,
            // say, missed never reaches acceptCall, while one with no sessionStatus at all is
            // taken as an incoming invite.
            if (isCallPush(pushData)) {
                CallService.getInstance().cancelCall(pushNotificationMessage.pushData)
                CallApi.instance.savePushCallLog(pushData, pushNotificationMessage)
            } else if (isNotSessionStatus(pushNotificationMessage)) {
                CallService.getInstance().acceptCall(pushNotificationMessage.pushData)
                CallApi.instance.handleCallPush(pushData)
            } else {
                ShenCeManager.reportCalleeReceivedSystemPushHandleError(
                    pushData.getCallId(),
                    pushData.getInviteUserId(),
                    CallApi.instance.userInfo.userId,
                    pushData.getCallType() == ConversationType.PRIVATE.value,
                    pushData.getMediaType() == RCRTCMediaType.AUDIO.value,
                    "",
                    pushNotificationMessage.pushData
                )
            }
        } catch (e: Exception) {
            // Covers parse failures and errors from the call service. The report carries empty ids
            // because pushData may not have been parsed yet.
            e.printStackTrace()
            ShenCeManager.reportCalleeReceivedSystemPushHandleError(
                "",
                "",
                CallApi.instance.userInfo.userId,
                false,
                false,
                "error",
                "error:${e.message},content:${pushNotificationMessage?.pushData}"
            )
        }
    }

    override fun afterNotificationMessageArrived(
        context: Context?,
        pushType: PushType?,
        pushNotificationMessage: PushNotificationMessage?
    ) {
    }

    override fun onNotificationMessageClicked(
        context: Context?,
        pushType: PushType?,
        pushNotificationMessage: PushNotificationMessage?
    ) {
    }
}

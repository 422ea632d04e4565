package io.rongcloud.beemcall.api

import cn.rongcloud.rtc.base.RCRTCMediaType
import io.rong.push.notification.PushNotificationMessage
import io.rongcloud.beemcall.calllog.mainlist.model.NotificationUtils
import io.rongcloud.beemcall.main.model.beans.PushData

/**
 * Looks up the push sender's name and posts a missed-call notification for the pushed call id and
 * media type.
 */
internal suspend fun savePushCallLogAction(
    pushData: PushData,
    pushNotificationMessage: PushNotificationMessage
) {
    val callId = pushData.getCallId()
    val user =
        CallApi.instance.callManager.getUserInfo(pushNotificationMessage.senderId)
    val inviteUserName = user.userName
    val mediaType = RCRTCMediaType.getMediaType(pushData.getMediaType())
    NotificationUtils.notifyMissedCall(callId, inviteUserName, mediaType)
}

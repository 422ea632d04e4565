/*
 * Receives push notification callbacks from the push SDK's message receiver. When a notification
 * arrives, it marks the message to show its details and passes the context to ImUtils.handlePush.
 * It then logs the target id, target name, sender, title, content, portrait and notification id.
 * All three callbacks return false, so the SDK keeps its default handling of arrival, click and
 * VoIP notifications.
 */
package com.qualatec.im.ui.receiver;

import android.content.Context;
import android.net.Uri;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;

import util.ImUtils;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class NotificationReceiver extends PushMessageReceiver {
    /**
     * 接收到push通知消息时的回调
     *
     * @param context
     * @param pushType 消息类型，详解PushDataEvent.PushType
     * @param message  推送消息详细内容
     * @return 是则true：不处理，false：由融云Push处理
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message) {
        Logger.get().d("ChatAppPush", "NotificationReceiver onNotificationMessageArrived");
        String userid = message.getTargetId();
        String username = message.getTargetUserName();
        String fromUserName = message.getSenderName();
        String pushTitle = message.getPushTitle();
        String pushContent = message.getPushContent();
        Uri pushImgUrl = message.getSenderPortrait();
        String notificationId = message.getNotificationId();
        // The flag is set on the message object itself before that object goes back to the SDK for
        // default handling.
        message.setShowDetail(true); //设置推送通知详情
        ImUtils imUtils = ImUtils.getInstance();
        imUtils.handlePush(context);
        // The fields are concatenated without null checks, so a missing value shows up as the text
        // null in the log line.
        UmbrellaLog.d(1, LogTag.Push_S, "desc",
                "onNotificationMessageArrived:push 收到的 targetId-- - " + userid
                        + "-- - userName-- - " + username
                        + "-- - senderName-- - " + fromUserName +
                        "---pushTitle--" + pushTitle +
                        "---pushContent---" + pushContent +
                        "---senderPortrait---" + pushImgUrl +
                        "---notificationId---" + notificationId
        );
        return false;
    }


    /**
     * 点击通知消息监听，用于响应通知栏消息点击事件。
     *
     * @param context
     * @param pushType 消息类型，详解PushDataEvent.PushType
     * @param message  推送消息详细内容
     * @return 是否处理消息，若返回 true 则融云开发者自己处理点击消息，若返回 false 则交由融云 Push SDK 处理消息。
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType,
                                                PushNotificationMessage message) {
        // Clicks are not acted on here; the whole response to a tap on the notification is left to
        // the SDK.
        return false;
    }

    @Override
    public boolean handleVoIPNotification(Context context, PushNotificationMessage pushNotificationMessage, String s) {
        // VoIP notifications are likewise passed straight back to the SDK, and the string argument
        // is not used.
        return false;
    }

}

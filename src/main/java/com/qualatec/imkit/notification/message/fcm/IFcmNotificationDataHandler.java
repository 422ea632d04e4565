/*
 * Contract for turning a received push message into NotificationInfo; attachContext is called
 * before handle, so the conversion can use an Android Context.
 */
package com.qualatec.imkit.notification.message.fcm;

import android.content.Context;

import app.notification.convert.NotificationInfo;

import io.rong.push.notification.PushNotificationMessage;

public interface IFcmNotificationDataHandler {

    /**
     * 关联Context
     *
     * @param context 被赋值的Context
     */
    void attachContext(Context context);

    /**
     * handle 解析消息为NotificationInfo
     *
     * @param message 接收到的消息
     */
    NotificationInfo handle(PushNotificationMessage message);
}

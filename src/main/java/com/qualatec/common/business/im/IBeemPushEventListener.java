package com.qualatec.common.business.im;

import android.content.Context;

import io.rong.push.PushType;
import io.rong.push.notification.PushNotificationMessage;

/**
 * Callbacks for push notification events. BeemPushEventListenerManager calls each registered
 * listener in registration order, so an exception thrown here stops delivery to listeners
 * registered later.
 */
public interface IBeemPushEventListener {

    /**
     * @param context            应用程序上下文
     * @param pushType           接收推送消息，推送渠道
     * @param notificationMessage 接收推送消息
     */
    void afterNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage notificationMessage);

    /**
     * 在用户点击消息时回调。
     *
     * @param context            应用程序上下文
     * @param pushType           接收推送消息，推送渠道
     * @param notificationMessage 接收推送消息
     */
    void onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage notificationMessage);

    /**
     * 在通知消息到，但未展示时回调。
     *
     * @param context            应用程序上下文
     * @param pushType           接收推送消息，推送渠道
     * @param notificationMessage 接收推送消息
     * @param fromOpentrack      消息来源是否为点击跳转
     */
    void onPreNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage notificationMessage, boolean fromOpentrack);

    /**
     * 当 push 服务不能连通或连通后，会回调。
     *
     * @param pushType   调用推送渠道
     * @param action     异步获取结果的接口类型
     * @param resultCode 接口调用是否成功的返回结果
     */
    void onThirdPartyPushState(PushType pushType, String action, long resultCode);

}

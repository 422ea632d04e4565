/*
 * Callback contract for the push events relayed by BeemPushEventListenerManager. The notification
 * callbacks get the push type and notification message, while onThirdPartyPushState reports a
 * target id and a numeric code without a Context.
 */
package com.qualatec.protocol.im;

import android.content.Context;

import io.rong.push.PushType;
import io.rong.push.notification.PushNotificationMessage;

public interface IBeemPushEventListener {
    void afterNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage);

    void onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage);

    void onPreNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage, boolean state);

    void onThirdPartyPushState(PushType pushType, String targetId, long code);
}

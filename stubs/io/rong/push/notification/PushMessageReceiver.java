// Stand-in (stubs/): the RongCloud push SDK's PushMessageReceiver (the push SDK is not served, and no push
// service runs on this machine). The receiver of the push intents: a push that arrived and a tap on its
// notification go to the app's callbacks; the message comes as the intent's extras of the same names.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationMessage message = new PushNotificationMessage();
        message.setPushId(intent.getStringExtra("pushId"));
        message.setTargetId(intent.getStringExtra("targetId"));
        message.setSenderId(intent.getStringExtra("senderId"));
        message.setSenderName(intent.getStringExtra("senderName"));
        message.setPushTitle(intent.getStringExtra("pushTitle"));
        message.setPushContent(intent.getStringExtra("pushContent"));
        message.setPushData(intent.getStringExtra("pushData"));
        PushType pushType = PushType.getType(intent.getStringExtra("pushType"));
        if (MESSAGE_ARRIVED.equals(intent.getAction())) {
            onNotificationMessageArrived(context, pushType, message);
        } else if (MESSAGE_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, pushType, message);
        }
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    public boolean handleVoIPNotification(Context context, PushNotificationMessage message, String s) {
        return false;
    }
}

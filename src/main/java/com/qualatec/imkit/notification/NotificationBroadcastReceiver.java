package com.qualatec.imkit.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.notification.convert.NotificationChannelHelper;

/**
 * Hears that the user dismissed a group of message notifications (the delete intent that
 * NotificationChannelHelper.createCancelPendingIntent makes): the messages kept for that group are
 * forgotten, so the next message starts a new notification.
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_NOTIFICATION_CANCELLED = "notification_cancelled";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_NOTIFICATION_CANCELLED.equals(intent.getAction())) {
            return;
        }
        String groupId = intent.getStringExtra("groupId");
        if (!TextUtils.isEmpty(groupId)) {
            NotificationChannelHelper.getInstance().cancelNotification(context, groupId);
        }
    }
}

/*
 * The contract for turning one IM message into notification data.
 */
package com.qualatec.imkit.notification.message;

import app.notification.convert.NotificationInfo;

import io.rong.imlib.model.Message;

public interface INotificationDataHandler {
    NotificationInfo handle(Message message);
}

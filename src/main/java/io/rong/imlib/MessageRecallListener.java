/*
 * Notified when a message is recalled; it receives both the message and its recall notification.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;

public interface MessageRecallListener {
    boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage);
}

package io.rong.message;

import io.rong.imlib.model.MessageContent;

/**
 * Base of the notification messages: messages that tell of an event in a conversation (a recall,
 * an operation in an official account) rather than carry what a user wrote.
 */
public abstract class NotificationMessage extends MessageContent {
    protected NotificationMessage() {
    }
}

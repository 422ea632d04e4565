package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import io.rong.message.MessageHandler;

/**
 * Marks a MessageContent type: its object name on the wire ("RC:TxtMsg") and how the client stores
 * and counts it. RongIMClient.registerMessageType reads it to decode received contents.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface MessageTag {
    /** Neither stored nor counted (commands). */
    int NONE = 0;
    /** Stored in the local history. */
    int ISPERSISTED = 1;
    /** Stored and counted as unread. */
    int ISCOUNTED = 3;
    /** Status message: delivered only while the receiver is online, never stored. */
    int STATUS = 16;

    String value();

    int flag() default ISCOUNTED;

    Class<? extends MessageHandler> messageHandler() default MessageHandler.class;
}

/*
 * Immutable value object that carries an int status (the class defines SUCCESS = 1 and ERROR = 2),
 * the conversation type and target id it refers to, and an optional IM error code. The empty Event
 * annotation has SOURCE retention, so the compiler discards it.
 */
package com.qualatec.imkit.event.actionevent;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.RongIMClient;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CleanEvent {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }

    public static final int SUCCESS = 1;
    public static final int ERROR = 2;

    private int status;
    private Conversation.ConversationType type;
    private String targetId;
    private RongIMClient.ErrorCode code;

    /**
     * Use this for results without an error; it leaves the error code null, so getCode returns
     * null for them.
     */
    public CleanEvent(int status, Conversation.ConversationType type, String targetId) {
        this(status, type, targetId, null);
    }

    public CleanEvent(int status, Conversation.ConversationType type, String targetId, RongIMClient.ErrorCode code) {
        this.status = status;
        this.type = type;
        this.targetId = targetId;
        this.code = code;
    }

    public RongIMClient.ErrorCode getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getType() {
        return type;
    }

}

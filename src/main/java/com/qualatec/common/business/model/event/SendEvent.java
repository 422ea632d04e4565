/*
 * Reports the state of a single message send as one of three codes (attached, succeeded or
 * failed), together with the message and, for failures, an error code.
 */
package com.qualatec.common.business.model.event;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * description: 发送事件，单次发送
 */
public class SendEvent {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }

    public static final int ATTACH = 0;
    public static final int SUCCESS = 1;
    public static final int ERROR = 2;


    private int event;
    private Message message;
    private RongIMClient.ErrorCode code;

    /**
     * This constructor leaves code null, so it suits ATTACH and SUCCESS; a failure needs the
     * three-argument form to carry its error.
     */
    public SendEvent(int event, Message message) {
        this(event, message, null);
    }

    public SendEvent(int event, Message message, RongIMClient.ErrorCode code) {
        this.event = event;
        this.message = message;
        this.code = code;
    }

    public RongIMClient.ErrorCode getCode() {
        return code;
    }

    public int getEvent() {
        return event;
    }

    public Message getMessage() {
        return message;
    }


}

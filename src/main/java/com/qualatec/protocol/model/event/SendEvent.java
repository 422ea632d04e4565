/*
 * Reports a stage of sending one Message as ATTACH, SUCCESS or ERROR, with an SDK error code that
 * the two-argument constructor leaves null. ATTACH and SUCCESS share their values with
 * SendMediaEvent. ERROR is 2 here, which is PROGRESS there.
 */
package com.qualatec.protocol.model.event;

import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SendEvent {
    public static final int ATTACH = 0;
    public static final int SUCCESS = 1;
    public static final int ERROR = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }

    private int event;
    private Message message;
    private RongIMClient.ErrorCode code;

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

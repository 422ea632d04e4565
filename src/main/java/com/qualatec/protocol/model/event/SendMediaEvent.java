/*
 * Reports a stage of sending one media Message as ATTACH, SUCCESS, PROGRESS, ERROR or CANCEL, with
 * a progress value and an SDK error code. The three shorter constructors delegate to the
 * four-argument one, which sets progress to 0 and the code to null where they are not given. So
 * (PROGRESS, msg, 40) stores progress 40 and no code.
 */
package com.qualatec.protocol.model.event;

import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SendMediaEvent {
    public static final int ATTACH = 0;
    public static final int SUCCESS = 1;
    public static final int PROGRESS = 2;
    public static final int ERROR = 3;
    public static final int CANCEL = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }

    private int event;
    private Message message;
    /**
     * No range is checked here, and the value is stored exactly as passed.
     */
    private int progress;
    private RongIMClient.ErrorCode code;

    public SendMediaEvent(int event, Message message) {
        this(event, message, 0, null);
    }

    public SendMediaEvent(int event, Message message, int progress) {
        this(event, message, progress, null);
    }

    public SendMediaEvent(int event, Message message, RongIMClient.ErrorCode code) {
        this(event, message, 0, code);
    }

    public SendMediaEvent(int event, Message message, int progress,
                          RongIMClient.ErrorCode code) {
        this.event = event;
        this.message = message;
        this.progress = progress;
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

    public int getProgress() {
        return progress;
    }
}

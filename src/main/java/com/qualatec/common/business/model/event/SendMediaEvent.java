/*
 * Reports one stage of a media send that can span several updates: attach, progress, success,
 * error or cancel. Each event carries the message, a progress value and an optional error code.
 * Its codes differ from SendEvent's (ERROR is 3 here and 2 there), so the two classes' constants
 * must not be mixed.
 */
package com.qualatec.common.business.model.event;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * description: 图片视频等发送事件（多次发送）
 */
public class SendMediaEvent {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }

    public static final int ATTACH = 0;
    public static final int SUCCESS = 1;
    public static final int PROGRESS = 2;
    public static final int ERROR = 3;
    public static final int CANCEL = 4;


    private int event;
    private Message message;
    private int progress;
    private RongIMClient.ErrorCode code;

    /**
     * Each short constructor passes everything to the four-argument one, using progress 0 when
     * none is given and a null code when no error is given.
     */
    public SendMediaEvent(int event, Message message) {
        this(event, message, 0, null);
    }

    public SendMediaEvent(int event, Message message, int progress) {
        this(event, message, progress, null);
    }

    public SendMediaEvent(int event, Message message, RongIMClient.ErrorCode code) {
        this(event, message, 0, code);
    }

    public SendMediaEvent(int event, Message message, int progress, RongIMClient.ErrorCode code) {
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

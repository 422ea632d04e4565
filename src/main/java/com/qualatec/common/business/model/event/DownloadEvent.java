/*
 * Reports one step of a message download: an event code from the constants below, the message
 * concerned, and either a progress figure or an error code. Three short constructors fill the
 * unused part with defaults and pass everything to the full one. As a result, a progress event has
 * a null code and an error event has progress 0.
 */
package com.qualatec.common.business.model.event;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DownloadEvent {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }

    /**
     * These are the event codes, but the constructors take any int, so an unlisted value passes
     * through unchanged.
     */
    public static final int SUCCESS = 0;
    public static final int PROGRESS = 1;
    public static final int ERROR = 2;
    public static final int CANCEL = 3;
    public static final int PAUSE = 4;
    public static final int START = 5;

    private int event;
    private Message message;
    private int progress;
    private RongIMClient.ErrorCode code;

    public DownloadEvent(int event, Message message) {
        this(event, message, 0, null);
    }

    public DownloadEvent(int event, Message message, int progress) {
        this(event, message, progress, null);
    }

    public DownloadEvent(int event, Message message, RongIMClient.ErrorCode code) {
        this(event, message, 0, code);
    }

    public DownloadEvent(int event, Message message, int progress, RongIMClient.ErrorCode code) {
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

/*
 * Reports one step for a Message as an int event code, a progress value and an SDK error code. The
 * three shorter constructors all delegate to the four-argument one, which sets progress to 0 and
 * the code to null where they are not given. So (START, msg) stores progress 0 and no code.
 */
package com.qualatec.protocol.model.event;

import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DownloadEvent {
    /**
     * These codes differ from State's: here SUCCESS is 0 and ERROR is 2, while State uses 6 and 1,
     * so values from the two sets cannot be mixed.
     */
    public static final int SUCCESS = 0;
    public static final int PROGRESS = 1;
    public static final int ERROR = 2;
    public static final int CANCEL = 3;
    public static final int PAUSE = 4;
    public static final int START = 5;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }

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

    public DownloadEvent(int event, Message message, int progress,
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

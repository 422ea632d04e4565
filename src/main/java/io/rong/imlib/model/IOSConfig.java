package io.rong.imlib.model;

/**
 * The iOS side of a message's push: the thread that groups notifications and the picture shown in
 * a rich notification.
 */
public class IOSConfig {
    private String thread_id;
    private String richMediaUri;

    public String getThread_id() {
        return thread_id;
    }

    public IOSConfig setThread_id(String thread_id) {
        this.thread_id = thread_id;
        return this;
    }

    public String getRichMediaUri() {
        return richMediaUri;
    }

    public IOSConfig setRichMediaUri(String richMediaUri) {
        this.richMediaUri = richMediaUri;
        return this;
    }
}

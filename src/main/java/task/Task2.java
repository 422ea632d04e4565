package task;

import java.util.UUID;

/**
 * A unit that a task queue holds: an id for the logs, a tag naming what it is, and the callback
 * told how it ended.
 */
public abstract class Task2 {
    private final String uuid = UUID.randomUUID().toString();
    protected String tag;
    protected volatile TaskCallback callback;

    public String getUuid() {
        return uuid;
    }

    public String getTag() {
        return tag;
    }

    public TaskCallback getCallback() {
        return callback;
    }
}

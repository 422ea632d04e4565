/*
 * Abstract unit of work whose subclasses implement run(roomId, micState) and report the result
 * through onSuccess or onFail to an attached IMeetingRetryListener. A result is passed on only
 * while a listener is set and the interrupted flag is false, so setting that flag silences any
 * later report. The started flag and retry count are only stored and returned here; nothing in
 * this class acts on them. The flag getters, setters and both report methods lock on the task, so
 * a report cannot overlap a change to the interrupted flag.
 */
package cn.rongcloud.sealmeeting.ui.activity.controller.retry;

public abstract class MeetingRetryTask {
    private volatile boolean isInterrupted;
    private volatile boolean isStarted;
    private volatile int retryCount = 0;

    private IMeetingRetryListener listener;
    private String scene;
    private String name;
    private String tag;

    public MeetingRetryTask(String scene, String name, String tag) {
        this.scene = scene;
        this.name = name;
        this.tag = tag;
    }

    public abstract void run(String roomId, long micState);

    public synchronized boolean isInterrupted() {
        return isInterrupted;
    }

    public synchronized boolean isStarted() {
        return isStarted;
    }

    /**
     * The code and msg are dropped; the listener receives only the task itself.
     */
    public synchronized void onFail(int code, String msg) {
        if (listener != null && !isInterrupted()) {
            listener.onTaskFail(this);
        }
    }

    public synchronized void onSuccess() {
        if (listener != null && !isInterrupted()) {
            listener.onTaskSuccess(this);
        }
    }

    public synchronized void setInterrupted(boolean interrupted) {
        isInterrupted = interrupted;
    }

    public synchronized void setStarted(boolean started) {
        isStarted = started;
    }

    public IMeetingRetryListener getListener() {
        return listener;
    }

    public String getName() {
        return name;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getScene() {
        return scene;
    }

    public String getTag() {
        return tag;
    }

    public void setIMeetingRetryListener(IMeetingRetryListener retryListener) {
        this.listener = retryListener;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}

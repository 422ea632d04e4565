package com.qualatec.im.conversation.ui;

public class OnErrorRunnable implements Runnable {
    private final BlacklistStatusCallback callback;

    public OnErrorRunnable(BlacklistStatusCallback callback) {
        this.callback = callback;
    }

    /**
     * Error path: only the fail callback runs, if set; the success callback never runs here.
     */
    @Override
    public void run() {
        if (callback.failCallback != null) {
            callback.failCallback.onComplete();
        }
        ConversationActivity.dismissProgress(callback.activity, 0);
    }
}

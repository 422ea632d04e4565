package com.qualatec.im.conversation.ui;

public class OnErrorRunnable implements Runnable {
    private final BlacklistStatusCallback callback;

    public OnErrorRunnable(BlacklistStatusCallback callback) {
        this.callback = callback;
    }

    /**
     * Same order as OnSuccessRunnable: a set success callback is called even on this error path,
     * and the fail callback runs only without one.
     */
    @Override
    public void run() {
        if (callback.successCallback != null) {
            callback.successCallback.onComplete();
        } else if (callback.failCallback != null) {
            callback.failCallback.onComplete();
        }
        ConversationActivity.dismissProgress(callback.activity, 0);
    }
}

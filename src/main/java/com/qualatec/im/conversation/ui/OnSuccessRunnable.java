/*
 * Runs on the main thread after a successful blacklist query. It calls the success callback, or
 * the fail callback when no success callback is set, and then dismisses the activity's progress
 * even when both callbacks are null.
 */
package com.qualatec.im.conversation.ui;

public class OnSuccessRunnable implements Runnable {
    private final BlacklistStatusCallback callback;

    public OnSuccessRunnable(BlacklistStatusCallback callback) {
        this.callback = callback;
    }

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

/*
 * Timer task that passes its uuid to the timeout listener when it fires; with no listener it does
 * nothing.
 */
package cn.rongcloud.quic.utils.work;

import java.util.TimerTask;

public final class RemindTask extends TimerTask {

    private final String mUUID;
    private final ICronetWorkTimeoutListener mCallback;

    public RemindTask(String uuid, ICronetWorkTimeoutListener listener) {
        mCallback = listener;
        mUUID = uuid;
    }

    @Override
    public void run() {
        if (mCallback == null) {
            return;
        }
        mCallback.onTimeout(mUUID);
    }
}

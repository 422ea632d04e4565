/*
 * Invites a list of users into a call through the signal server, waits on the calling thread for
 * the answer and turns it into a retry decision. call() parks the worker thread; the callback
 * records needRetry in mResults, sets done and unparks. Success and non-retryable failures are
 * forwarded to mCallback. A retryable failure only stores its error code in mResults.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCUserData;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.signal.CallSignalManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

public class InviteCallWork extends RetryWork {

    private final String mCallId;
    private final IRCCallResultDataCallback<String> mCallback;
    private final RetryResults mResults;
    private boolean mNeedRetry;
    private static final String TAG = "InviteCallWork";
    private final List<RCUserData> mUserDataArrayList;
    private final String mSequenceId;

    public InviteCallWork(String callId, List<RCUserData> userDataArrayList, IRCCallResultDataCallback<String> callback) {
        mCallId = callId;
        mCallback = callback;
        mResults = new RetryResults();
        mUserDataArrayList = userDataArrayList;
        // Generated once per instance, so every call() on the same object sends the same sequence
        // id.
        mSequenceId = CallUtils.randomUUID();
    }

    @Override
    public RetryResults call() {

        final Thread currentThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        CallSignalManager.getInstance().inviteCall(mSequenceId, mCallId, mUserDataArrayList,
                new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                        CallReportUtil.libError("CallProcessLog", "code|needRetry|desc", errorCode.getValue(), mNeedRetry, TAG);
                        mResults.setNeedRetry(mNeedRetry);
                        if (mNeedRetry) {
                            // The error is not forwarded here, so mCallback hears nothing from
                            // this attempt.
                            mResults.setObject(errorCode);
                        } else {
                            mCallback.onFailed(errorCode);
                        }
                        done.set(true);
                        LockSupport.unpark(currentThread);
                    }

                    @Override
                    public void onSuccess(String s) {
                        mResults.setNeedRetry(false);
                        done.set(true);
                        LockSupport.unpark(currentThread);
                        // Called after the unpark, so it may run after call() has already returned
                        // mResults.
                        mCallback.onSuccess(s);
                    }
                });
        // Parks at least once; a permit from an earlier unpark makes park return immediately. An
        // interrupt ends the wait with mResults as it stands.
        do {
            LockSupport.park(this);
        } while (!done.get() && !currentThread.isInterrupted());
        return mResults;
    }
}

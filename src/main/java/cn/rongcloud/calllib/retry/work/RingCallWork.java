/*
 * Sends a ring signal for a call through the signal server and waits on the calling thread for the
 * reply, returning whether to retry. The callbacks share mResults and the done flag with call():
 * they fill in the outcome, set done and unpark the parked thread. Success and non-retryable
 * failures reach mCallback; retryable failures only keep their error code in mResults.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.signal.CallSignalManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

public class RingCallWork extends RetryWork {


    private static final String TAG = "RingCallWork";

    private final String mCallId;
    private final IRCCallResultDataCallback<String> mCallback;
    private final RetryResults mResults;
    private boolean mNeedRetry;
    private final String mSequenceId;

    public RingCallWork(String callId, IRCCallResultDataCallback<String> callback) {
        mCallId = callId;
        mCallback = callback;
        mResults = new RetryResults();
        // Created once per instance, so each call() on this object uses the same sequence id.
        mSequenceId = CallUtils.randomUUID();
    }

    @Override
    public RetryResults call() {
        final Thread currentThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        CallSignalManager.getInstance().ringCall(mSequenceId, mCallId, new IRCCallResultDataCallback<String>() {
            @Override
            public void onFailed(CallErrorCode errorCode) {
                mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                CallReportUtil.libError("CallProcessLog", "callId|code|needRetry|desc",
                        mCallId, errorCode.getValue(), mNeedRetry, TAG);
                mResults.setNeedRetry(mNeedRetry);
                if (mNeedRetry) {
                    // The callback is not told about a retryable failure.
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
                // Runs after the unpark, so call() may already have returned.
                mCallback.onSuccess(s);
            }
        });
        // The loop exits once done is set or the thread is interrupted. A permit left by an early
        // unpark makes the first park return at once.
        do {
            LockSupport.park(this);
        } while (!done.get() && !currentThread.isInterrupted());
        return mResults;
    }
}

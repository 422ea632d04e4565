/*
 * Reports a user's session status for a call through CallSignalManager.statusUpCall and blocks the
 * calling thread until the signal callback answers, producing a RetryResults for the retry layer.
 * The sequence id is generated once in the constructor, so each retry of the same instance reuses
 * it. Success and non-retryable failures also reach the caller's callback; retryable failures are
 * held back in the results.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.signal.CallSignalManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

public class TimeoutWork extends RetryWork {
    private final String mCallId;
    private final RCCallUserSessionStatus mUserSessionStatus;
    private final RetryResults mResults;
    private final String mSequenceId;
    private final IRCCallResultDataCallback<String> mCallback;
    private boolean mNeedRetry;
    /**
     * The tag is fixed and carries no callId, so the failure log records the callId as its own
     * field instead.
     */
    private static final String TAG = "TimeoutWork";

    public TimeoutWork(String callId, RCCallUserSessionStatus userSessionStatus, IRCCallResultDataCallback<String> callback) {
        this.mCallId = callId;
        this.mCallback = callback;
        mResults = new RetryResults();
        // Generated here rather than in call(), so all attempts of this work share one sequence
        // id.
        mSequenceId = CallUtils.randomUUID();
        this.mUserSessionStatus = userSessionStatus;

    }

    @Override
    public RetryResults call() {
        Thread currentThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        CallSignalManager.getInstance().statusUpCall(mSequenceId, mCallId, mUserSessionStatus, new IRCCallResultDataCallback<String>() {
            @Override
            public void onFailed(CallErrorCode errorCode) {
                // The retry decision comes from CallUtils.needRetry on the numeric error code.
                mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                CallReportUtil.libError("CallProcessLog", "callId|code|needRetry|desc",mCallId,errorCode.getValue(), mNeedRetry, TAG);
                mResults.setNeedRetry(mNeedRetry);
                if (mNeedRetry) {
                    mResults.setObject(errorCode);
                } else {
                    // Only a non-retryable failure reaches mCallback; a retryable one stays in the
                    // results.
                    mCallback.onFailed(errorCode);
                }

                done.set(true);
                LockSupport.unpark(currentThread);
            }

            @Override
            public void onSuccess(String callId) {
                mResults.setNeedRetry(false);
                done.set(true);
                // The waiting thread is released before mCallback.onSuccess runs, so call() may
                // return first.
                LockSupport.unpark(currentThread);
                mCallback.onSuccess(callId);
            }
        });
        // 阻塞直到回调返回结果
        do {
            // Loops until done is set or the thread is interrupted, since park can wake without
            // either.
            LockSupport.park(this);
        } while (!done.get() && !currentThread.isInterrupted());

        return mResults;
    }
}

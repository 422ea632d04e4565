/*
 * Sends a hang-up signal for one call and blocks the calling thread until the signal server
 * answers, then reports whether to retry. call() issues the request, and the callbacks record the
 * outcome in mResults, set done and unpark the waiting thread. No listener is told the outcome: a
 * non-retryable failure is only logged and returned with needRetry false.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.signal.CallSignalManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

public class HangupCallWork extends RetryWork {
    private final String TAG;

    private final String mCallId;
    private final RetryResults mResults;
    private final String mSequenceId;
    private final RCCallReason mReason;
    private boolean mNeedRetry;


    public HangupCallWork(String sequenceId, String callId, RCCallReason reason, String from) {
        mCallId = callId;
        mResults = new RetryResults();
        mSequenceId = sequenceId;
        mReason = reason;
        // The caller-supplied from value is added as a suffix so log lines show which path asked
        // for the hang-up.
        TAG = "HangupCallWork" + "_" + from;
    }

    @Override
    public RetryResults call() {
        final Thread currentThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        // The reason enum is sent as its numeric value.
        CallSignalManager.getInstance().hangUpCall(mSequenceId, mCallId, mReason.getValue(),
                new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                        CallReportUtil.libError("CallProcessLog", "callId|code|needRetry|desc",
                                mCallId, errorCode.getValue(), mNeedRetry, TAG);
                        mResults.setNeedRetry(mNeedRetry);
                        if (mNeedRetry) {
                            // Only retryable failures keep the error code in the result; other
                            // failures leave the object unset.
                            mResults.setObject(errorCode);
                        }
                        done.set(true);
                        LockSupport.unpark(currentThread);
                    }

                    @Override
                    public void onSuccess(String s) {
                        mResults.setNeedRetry(false);
                        done.set(true);
                        LockSupport.unpark(currentThread);
                    }
                });
        // Parking repeats until done is set or the thread is interrupted. A permit left by an
        // unpark that came before parking keeps that wakeup from being lost.
        do {
            LockSupport.park(this);
        } while (!done.get() && !currentThread.isInterrupted());
        return mResults;
    }
}

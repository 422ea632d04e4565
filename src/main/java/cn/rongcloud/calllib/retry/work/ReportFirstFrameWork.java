/*
 * Reports to the signal server when a call's stream became ready and blocks the worker thread
 * until the server replies. call() sends the report with a fixed sequence id and parks. The
 * callback sets needRetry in mResults, marks done and unparks. Success and non-retryable failures
 * go to mResultDataCallback, while a retryable failure keeps its error code in mResults.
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

public class ReportFirstFrameWork extends RetryWork {
    private final IRCCallResultDataCallback<String> mResultDataCallback;
    private final RetryResults mResults;
    private boolean mNeedRetry;
    /**
     * Supplied by the caller and sent unchanged, so every call() on this instance reports the same
     * time.
     */
    private final long mStreamReadyTime;
    private final String mCallId;
    private static final String TAG = "ReportFirstFrameWork";
    private final String mSequenceId;

    public ReportFirstFrameWork(String callId, long streamReadyTime, IRCCallResultDataCallback<String> resultDataCallback) {
        mResultDataCallback = resultDataCallback;
        mResults = new RetryResults();
        mStreamReadyTime = streamReadyTime;
        mCallId = callId;
        // Created once, so every call() on this object reuses this id.
        mSequenceId = CallUtils.randomUUID();
    }

    @Override
    public RetryResults call() {
        final Thread currentThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        CallSignalManager.getInstance().reportFirstFrame(mSequenceId, mCallId, mStreamReadyTime, new IRCCallResultDataCallback<String>() {
            @Override
            public void onFailed(CallErrorCode errorCode) {
                mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                CallReportUtil.libError("CallProcessLog", "code|needRetry|desc", errorCode.getValue(), mNeedRetry, TAG);
                mResults.setNeedRetry(mNeedRetry);
                if (mNeedRetry) {
                    // Held for the retry decision and not forwarded to mResultDataCallback.
                    mResults.setObject(errorCode);
                } else {
                    mResultDataCallback.onFailed(errorCode);
                }
                done.set(true);
                LockSupport.unpark(currentThread);
            }

            @Override
            public void onSuccess(String s) {
                mResults.setNeedRetry(false);
                done.set(true);
                LockSupport.unpark(currentThread);
                // Delivered after the unpark, so it may run after call() has returned.
                mResultDataCallback.onSuccess(s);
            }
        });
        // At least one park. A permit from an earlier unpark returns it immediately, and an
        // interrupt stops waiting with mResults as it stands.
        do {
            LockSupport.park(this);
        } while (!done.get() && !currentThread.isInterrupted());
        return mResults;
    }
}

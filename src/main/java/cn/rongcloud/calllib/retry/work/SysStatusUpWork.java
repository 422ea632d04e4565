/*
 * Sends one system status update for a call, with a reason and a forward flag, through
 * CallSignalManager and blocks the calling thread until the signal callback answers. There is no
 * caller callback, so the outcome is reported only through the returned RetryResults and, on
 * failure, the error log. A retryable failure stores the error code in the results; a final
 * failure only clears the retry flag.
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

public class SysStatusUpWork extends RetryWork {
    private final String mCallId;
    private final RetryResults mResults;
    private final String mSequenceId;
    private final RCCallReason mReason;
    private final boolean mForward;


    private boolean mNeedRetry;
    private final String TAG;

    /**
     * The sequence id comes from the caller and is reused on every call() of this instance.
     */
    public SysStatusUpWork(String sequenceId, String callId, RCCallReason reason, boolean forward, String tag) {
        this.mCallId = callId;
        mResults = new RetryResults();
        mSequenceId = sequenceId;
        mReason = reason;
        mForward = forward;

        TAG = "SysStatusUpWork_" + tag;
    }

    @Override
    public RetryResults call() {
        Thread currentThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        CallSignalManager.getInstance().sysStatusUp(mSequenceId, mCallId, mReason, mForward, new IRCCallResultDataCallback<String>() {
            @Override
            public void onFailed(CallErrorCode code) {
                mNeedRetry = CallUtils.needRetry(code.getValue());
                CallReportUtil.libError("CallProcessLog", "callId|code|needRetry|desc", mCallId,code.getValue(), mNeedRetry, TAG);
                mResults.setNeedRetry(mNeedRetry);
                // With no callback to notify, a non-retryable failure leaves the results with
                // needRetry false and no stored error.
                if (mNeedRetry) {
                    mResults.setObject(code);
                }
                done.set(true);
                LockSupport.unpark(currentThread);
            }

            @Override
            public void onSuccess(String callId) {
                // Success only clears the retry flag; the callId it receives is not kept.
                mResults.setNeedRetry(false);
                done.set(true);
                LockSupport.unpark(currentThread);
            }
        });
        // 阻塞直到回调返回结果
        do {
            // Waits for the callback's done flag; an interrupt ends the wait and returns mResults
            // as it stands.
            LockSupport.park(this);
        } while (!done.get() && !currentThread.isInterrupted());

        return mResults;
    }
}

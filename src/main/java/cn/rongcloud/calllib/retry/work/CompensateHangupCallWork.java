/*
 * Sends a compensating hang-up signal for a call with the IDLE reason and blocks the calling
 * thread until the signal answers, returning RetryResults. A success reaches the user callback
 * after the waiting thread is woken; a failure that CallUtils.needRetry marks as retryable is kept
 * in the results, and the others go to the callback.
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

/**
 * 补偿挂断业务
 * 下补偿业务
 */
public class CompensateHangupCallWork extends RetryWork {

    private final String mSequenceId;
    private final String mCallId;
    private final int mRCCallReason;
    private boolean mNeedRetry;
    private final IRCCallResultDataCallback<String> mCallback;
    private final RetryResults mResults;
    private final String TAG;

    /**
     * clientCallId appears only in the log tag; the hang-up itself uses callId.
     */
    public CompensateHangupCallWork(String callId, String clientCallId, IRCCallResultDataCallback<String> callBack){
        this.mCallId = callId;
        this.mCallback = callBack;
        this.mResults = new RetryResults();
        // The reason is fixed at IDLE for every call of this work.
        this.mRCCallReason = RCCallReason.IDLE.getValue();
        this.TAG = "CompensateHangupCallWork__callId : " + callId + "__clientCallId : " + clientCallId;
        // Made once, so every retry of this object sends the same sequence id.
        mSequenceId = CallUtils.randomUUID();
    }

    @Override
    public RetryResults call() {
        Thread currentThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        CallSignalManager.getInstance().hangUpCall(mSequenceId, mCallId, mRCCallReason, new IRCCallResultDataCallback<String>() {
            @Override
            public void onFailed(CallErrorCode e) {
                mNeedRetry = CallUtils.needRetry(e.getValue());
                CallReportUtil.libError("CallProcessLog", "code|needRetry|desc", e.getValue(), mNeedRetry, TAG);
                mResults.setNeedRetry(mNeedRetry);
                if (mNeedRetry){
                    mResults.setObject(e);
                } else {
                    mCallback.onFailed(e);
                }
                done.set(true);
                LockSupport.unpark(currentThread);
            }

            @Override
            public void onSuccess(String s) {
                mResults.setNeedRetry(false);
                done.set(true);
                LockSupport.unpark(currentThread);
                mCallback.onSuccess(s);
            }
        });
        while (!done.get() && !currentThread.isInterrupted()) {
            // Passing this as the blocker lets thread dumps show what the thread is waiting on;
            // the loop re-checks done after spurious wakeups and stops on interrupt.
            LockSupport.park(this);
        }
        return mResults;
    }
}

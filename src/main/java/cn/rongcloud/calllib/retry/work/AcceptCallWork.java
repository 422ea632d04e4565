/*
 * Sends an accept-call signal and blocks the calling thread until the signal answers, turning the
 * answer into RetryResults. A success reaches the user callback; a failure that
 * CallUtils.needRetry marks as retryable is kept in the results instead, and any other failure
 * goes straight to the callback.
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

/**
 * 接听呼叫业务
 * 失败时按错误码决定是否重试
 */
public class AcceptCallWork extends RetryWork {

    private final String mSequenceId;
    private final String mCallId;
    private boolean mNeedRetry;
    private final IRCCallResultDataCallback<String> mCallback;
    private final RetryResults mResults;
    private final String TAG;

    public AcceptCallWork(String callId, IRCCallResultDataCallback<String> callBack){
        this.mCallId = callId;
        this.mCallback = callBack;
        this.mResults = new RetryResults();
        this.TAG = "AcceptCallWork__" + callId;
        // Made once per work object, so every retry of this instance reuses the same sequence id.
        mSequenceId = CallUtils.randomUUID();
    }

    @Override
    public RetryResults call() {
        Thread currentThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        CallSignalManager.getInstance().acceptCall(mSequenceId, mCallId, new IRCCallResultDataCallback<String>() {
            @Override
            public void onFailed(CallErrorCode e) {
                mNeedRetry = CallUtils.needRetry(e.getValue());
                CallReportUtil.libError("CallProcessLog", "callId|code|needRetry|desc",
                        mCallId, e.getValue(), mNeedRetry, TAG);
                mResults.setNeedRetry(mNeedRetry);
                if (mNeedRetry){
                    mResults.setObject(e);
                } else {
                    mCallback.onFailed(e);
                }
                // The results are written before done is set, so the waiting thread reads a
                // finished result once it sees the flag.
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
        // Re-checks done after each wakeup, because park can return spuriously, and stops waiting
        // if the thread is interrupted. An unpark that comes before park leaves a permit, so park
        // then returns at once.
        while (!done.get() && !currentThread.isInterrupted()) {
            LockSupport.park();
        }
        return mResults;
    }
}

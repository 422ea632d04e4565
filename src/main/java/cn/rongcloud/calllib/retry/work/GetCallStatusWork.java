/*
 * Fetches a call's status through CallSignalManager and blocks the calling thread until it
 * answers, returning RetryResults. Failures that CallUtils.needRetry judges retryable are kept in
 * the results; other failures and all successes go to the callback, which may be null and is then
 * skipped.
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
 * 下补偿获取状态
 */
public class GetCallStatusWork extends RetryWork {

    private static final String TAG = "GetCallStatusWork";
    private final String mCallId;
    private boolean mNeedRetry;
    private final IRCCallResultDataCallback<String> mCallback;
    private final RetryResults mResults;

    public GetCallStatusWork(String callId, IRCCallResultDataCallback<String> callBack){
        this.mCallId = callId;
        this.mCallback = callBack;
        this.mResults = new RetryResults();
    }

    @Override
    public RetryResults call() {
        Thread currentThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        CallSignalManager.getInstance().getCallStatus(mCallId, new IRCCallResultDataCallback<String>() {
            @Override
            public void onFailed(CallErrorCode e) {
                mNeedRetry = CallUtils.needRetry(e.getValue());
                CallReportUtil.libError("CallProcessLog", "code|needRetry|desc", e.getValue(), mNeedRetry, TAG);
                mResults.setNeedRetry(mNeedRetry);
                if (mNeedRetry){
                    mResults.setObject(e);
                } else {
                    // A null callback is allowed, and in that case the failure is only logged and
                    // recorded.
                    if (null != mCallback){
                        mCallback.onFailed(e);
                    }
                }
                // The results are recorded before done is set, so the waiter sees them complete.
                done.set(true);
                LockSupport.unpark(currentThread);
            }

            @Override
            public void onSuccess(String s) {
                mResults.setNeedRetry(false);
                done.set(true);
                LockSupport.unpark(currentThread);
                if (null != mCallback){
                    mCallback.onSuccess(s);
                }
            }
        });
        // The do-while parks at least once; if the answer arrived before this point, its unpark
        // left a permit and park returns at once. After that, done is re-checked against spurious
        // wakeups, and an interrupt ends the wait.
        do {
            LockSupport.park(this);
        } while (!done.get() && !currentThread.isInterrupted());
        return mResults;
    }
}

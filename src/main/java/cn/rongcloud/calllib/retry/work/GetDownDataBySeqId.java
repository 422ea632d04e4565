/*
 * Fetches down data for a call by sequence id through CallSignalManager and blocks the calling
 * thread until it answers, returning RetryResults. A failure that CallUtils.needRetry marks as
 * retryable is stored in the results; other failures and all successes go to the callback when one
 * is given.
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
 * 下补偿按序列号获取下行数据
 */
public class GetDownDataBySeqId extends RetryWork {

    private static final String TAG = "GetDownDataBySeqId";
    private final String mCallId;
    private final String mSeqId;
    private boolean mNeedRetry;
    private final IRCCallResultDataCallback<String> mCallback;
    private final RetryResults mResults;

    /**
     * The callback may be null; both result paths check for null before using it.
     */
    public GetDownDataBySeqId(String callId, String seqId, IRCCallResultDataCallback<String> callBack){
        this.mCallId = callId;
        this.mCallback = callBack;
        this.mResults = new RetryResults();
        this.mSeqId = seqId;
    }

    @Override
    public RetryResults call() {
        Thread currentThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        CallSignalManager.getInstance().getDownDataBySeqId(mCallId, mSeqId, new IRCCallResultDataCallback<String>() {
            @Override
            public void onFailed(CallErrorCode e) {
                mNeedRetry = CallUtils.needRetry(e.getValue());
                CallReportUtil.libError("CallProcessLog", "code|needRetry|desc", e.getValue(), mNeedRetry, TAG);
                // mNeedRetry is also kept in a field, so it reflects the latest attempt.
                mResults.setNeedRetry(mNeedRetry);
                if (mNeedRetry){
                    mResults.setObject(e);
                } else {
                    if (null != mCallback){
                        mCallback.onFailed(e);
                    }
                }
                done.set(true);
                LockSupport.unpark(currentThread);
            }

            @Override
            public void onSuccess(String s) {
                mResults.setNeedRetry(false);
                done.set(true);
                // The waiter is woken before the callback runs, so call may return while onSuccess
                // is still running on the answering thread.
                LockSupport.unpark(currentThread);
                if (null != mCallback){
                    mCallback.onSuccess(s);
                }
            }
        });
        // Parks at least once; an unpark that came earlier leaves a permit so park returns at
        // once, and the loop then ends on done or on interrupt.
        do {
            LockSupport.park(this);
        } while (!done.get() && !currentThread.isInterrupted());
        return mResults;
    }
}

/*
 * Asks RCCallClient for a call's time data and blocks the calling thread until it answers,
 * returning RetryResults. Every success reaches the user callback as a start timestamp, and it can
 * still ask for a retry when the returned info says to request again. Failures follow
 * CallUtils.needRetry: retryable ones are kept in the results, and the others go to the callback.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallClient;
import cn.rongcloud.calllib.api.RCCallTimeInfo;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

/**
 * 呼叫时长业务
 */
public class CallDurationWork extends RetryWork {

    private final String mCallId;
    private boolean mNeedRetry;
    private final IRCCallResultDataCallback<Long> mCallback;
    private final RetryResults mResults;
    private String TAG;

    public CallDurationWork(String callId, IRCCallResultDataCallback<Long> callBack){
        this.mCallId = callId;
        this.mCallback = callBack;
        this.mResults = new RetryResults();
        this.TAG = "CallDurationWork__UUID : " + CallUtils.makeCallId();
    }

    @Override
    public RetryResults call() {
        Thread currentThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        RCCallClient.getInstance().getCallTimeData(mCallId, new IRCCallResultDataCallback<RCCallTimeInfo>() {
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
            public void onSuccess(RCCallTimeInfo rcCallTimeInfo) {
                // The duration is scaled by 1000L, so it is treated as seconds and subtracted from
                // the current time: a 30-second duration at now = 1,000,000 ms gives 970,000. The
                // callback fires on every success, so a retried work can deliver it more than
                // once.
                mCallback.onSuccess(System.currentTimeMillis() - rcCallTimeInfo.getDuration() * 1000L);
                mResults.setNeedRetry(rcCallTimeInfo.getNeedToRequestAgain());
                if (rcCallTimeInfo.getNeedToRequestAgain()){
                    // A request-again success has no error to keep, so it stores UNKNOWN as its
                    // result object.
                    mResults.setObject(CallErrorCode.UNKNOWN);
                }
                done.set(true);
                LockSupport.unpark(currentThread);
            }
        });
        while (!done.get() && !currentThread.isInterrupted()) {
            LockSupport.park();
        }
        return mResults;
    }
}

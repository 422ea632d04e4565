/*
 * Unsubscribes from a list of RTC input streams through RTCManager, without a local user argument,
 * and blocks the calling thread until the callback answers. The outcome becomes a RetryResults:
 * retryable failures keep the error for the retry layer, while success and final failures are also
 * passed to the caller's callback. The thread waits on a local done flag using LockSupport park
 * and unpark.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

public class UnsubscribeWork extends RetryWork {
    private final List<? extends RCRTCInputStream> mStreams;
    private final RetryResults mResults;
    private final IRCCallResultCallback mCallback;
    private boolean mNeedRetry;
    private String TAG;

    public UnsubscribeWork(List<? extends RCRTCInputStream> streams, IRCCallResultCallback callback) {
        this.mStreams = streams;
        mResults = new RetryResults();
        this.mCallback = callback;
        TAG = "SubscribeWork__UUID : " + CallUtils.makeCallId();
    }

    @Override
    public RetryResults call() {
        Thread currentThread = Thread.currentThread();
        // A fresh flag on each call(), so a later attempt never sees an earlier attempt's
        // completion.
        final AtomicBoolean done = new AtomicBoolean(false);
        RTCManager.getInstance().unsubscribeStreams(this.mStreams, new IRCCallResultCallback() {
            @Override
            public void onFailed(CallErrorCode errorCode) {
                mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                CallReportUtil.libError("CallProcessLog", "code|needRetry|desc", errorCode.getValue(), mNeedRetry, TAG);
                mResults.setNeedRetry(mNeedRetry);
                if (mNeedRetry) {
                    // The error is resolved again through CallErrorCode.valueOf from its numeric
                    // value before it is stored or forwarded.
                    mResults.setObject(CallErrorCode.valueOf(errorCode.getValue()));
                } else {
                    mCallback.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
                }
                done.set(true);
                LockSupport.unpark(currentThread);
            }

            @Override
            public void onSuccess() {
                // The caller's handler finishes before the waiting thread is released.
                mCallback.onSuccess();
                mResults.setNeedRetry(false);
                done.set(true);
                LockSupport.unpark(currentThread);
            }
        });
        // 阻塞直到回调返回结果
        do {
            // A permit left by an early unpark makes park return at once; the loop also handles
            // spurious wake-ups and interrupts.
            LockSupport.park(this);
        } while (!done.get() && !currentThread.isInterrupted());

        return mResults;
    }
}

/*
 * Measures the offset between the server clock and this device by asking the signal server for its
 * current time and judging the round trip. call() runs on the worker thread, starts the
 * asynchronous request, then parks until a callback sets the shared done flag and unparks it. The
 * callbacks fill mResults and the timing fields. An accepted result reaches callers through
 * mResultDataCallback as {timeDifference, roundTripTime}; a slower but usable one goes only to
 * mLowestStandardCallback while a retry is requested.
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
 * 用于获取服务器的时间戳，并计算时间差，为了和服务器的时间保持同步！
 * rtt 超过 200ms 时会要求重试；rtt 小于 1000ms 的结果会交给 mLowestStandardCallback
 */
public class GetServerCurrentTimeStampWork extends RetryWork {


    private static final String TAG = "retryGetServerCurrentTimeStampWork";
    /**
     * Receives the offset and round trip of an accepted measurement, or the error when a failure
     * is not retryable.
     */
    private final IRCCallResultDataCallback<Object[]> mResultDataCallback;
    private final RetryResults mResults;
    private boolean mNeedRetry;
    private long startRequestTime;
    private long endRequestTime;
    private long roundTripTime;
    private long timeDifference;
    private final LowestStandardCallback mLowestStandardCallback;

    public GetServerCurrentTimeStampWork(IRCCallResultDataCallback<Object[]> resultDataCallback, LowestStandardCallback lowestStandardCallback) {
        this.mResultDataCallback = resultDataCallback;
        mResults = new RetryResults();
        this.mLowestStandardCallback = lowestStandardCallback;
    }

    @Override
    public RetryResults call() {

        // 为了计算rtt
        startRequestTime = System.currentTimeMillis();
        // Captured so the callback thread can unpark exactly the thread that waits below.
        final Thread currentThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        CallSignalManager.getInstance().getServerCurrentTimeStamp(new IRCCallResultDataCallback<Long>() {
            @Override
            public void onFailed(CallErrorCode errorCode) {
                mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                CallReportUtil.libError("CallProcessLog", "code|needRetry|desc", errorCode.getValue(), mNeedRetry, TAG);
                mResults.setNeedRetry(mNeedRetry);
                if (mNeedRetry) {
                    // A retryable failure is kept in the result with its error code and is not
                    // forwarded, so mResultDataCallback hears nothing from this attempt.
                    mResults.setObject(errorCode);
                } else {
                    mResultDataCallback.onFailed(errorCode);
                }
                done.set(true);
                LockSupport.unpark(currentThread);
            }

            @Override
            public void onSuccess(Long currentTime) {
                endRequestTime = System.currentTimeMillis();
                roundTripTime = endRequestTime - startRequestTime;
                // timeDifference为服务器时间与客户端请求时间的差，并扣除了rtt/2的传输时间
                timeDifference = currentTime - startRequestTime - roundTripTime / 2;

                CallReportUtil.libRes("CallProcessLog", "startRequestTime|roundTripTime|timeDifference|desc",
                        startRequestTime, roundTripTime, timeDifference, TAG);

                // rtt 不超过 200ms 时直接返回结果，否则要求重试
                if (roundTripTime <= 200) {
                    mResults.setNeedRetry(false);
                    done.set(true);
                    LockSupport.unpark(currentThread);
                    // The unpark comes first, so call() may already have returned when this result
                    // is delivered.
                    mResultDataCallback.onSuccess(new Object[]{timeDifference, roundTripTime});
                } else {
                    // An rtt of 1200 skips this branch: nothing is handed on and only a retry is
                    // requested.
                    if (roundTripTime < 1000) {
                        // 因为时间抖动的影响，把可接受的结果交给 mLowestStandardCallback
                        mLowestStandardCallback.onSuccess(timeDifference, roundTripTime);
                    }
                    mResults.setNeedRetry(true);
                    done.set(true);
                    LockSupport.unpark(currentThread);
                }

            }
        });
        // The do-while parks at least once. An earlier unpark leaves a permit, so park then
        // returns at once. Rechecking done absorbs spurious wakeups, and an interrupt ends the
        // wait with mResults as it stands.
        do {
            LockSupport.park(this);
        } while (!done.get() && !currentThread.isInterrupted());
        return mResults;
    }
}

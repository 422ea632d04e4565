/*
 * Publishes a list of local output streams for an RTC local user and blocks until the RTC SDK
 * reports the result, turning it into a retry decision. call() hands the streams to publishStreams
 * and parks. The callback records the outcome in mResults, sets done and unparks. Success and
 * failures that need no retry go to mCallback. RTC error codes are mapped to CallErrorCode by
 * their integer value before they are stored or forwarded.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.rtc.api.RCRTCLocalUser;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.base.RTCErrorCode;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

/**
 * 用于publish media
 */
public class PublishStreamWork extends RetryWork {
    private final RCRTCLocalUser mLocalUser;
    private final List<? extends RCRTCOutputStream> mStreams;
    private final RetryResults mResults;
    private final IRCCallResultCallback mCallback;
    private boolean mNeedRetry;
    private String TAG;

    public PublishStreamWork(RCRTCLocalUser localUser, List<? extends RCRTCOutputStream> streams, IRCCallResultCallback callback) {
        mStreams = streams;
        mResults = new RetryResults();
        mCallback = callback;
        // Appends the value from CallUtils.makeCallId to the tag used in this work's log lines.
        TAG = "PublishStreamWork__UUID : " + CallUtils.makeCallId();
        mLocalUser = localUser;
    }

    @Override
    public RetryResults call() {
        final Thread currentThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        mLocalUser.publishStreams(mStreams, new IRCRTCResultCallback() {
            @Override
            public void onFailed(RTCErrorCode errorCode) {
                mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                CallReportUtil.libError("CallProcessLog", "code|needRetry|desc", errorCode.getValue(), mNeedRetry, TAG);
                mResults.setNeedRetry(mNeedRetry);
                if (mNeedRetry) {
                    // A retryable failure stores the mapped code and does not notify mCallback.
                    mResults.setObject(CallErrorCode.valueOf(errorCode.getValue()));
                } else {
                    mCallback.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
                }

                done.set(true);
                LockSupport.unpark(currentThread);
            }

            @Override
            public void onSuccess() {
                // The listener runs before the unpark, so call() does not return until
                // mCallback.onSuccess has finished.
                mCallback.onSuccess();
                mResults.setNeedRetry(false);
                done.set(true);
                LockSupport.unpark(currentThread);
            }
        });
        // Parks until done is set or the thread is interrupted. An unpark that lands before the
        // first park leaves a permit, so it is not lost.
        do {
            LockSupport.park(this);
        } while (!done.get() && !currentThread.isInterrupted());
        return mResults;
    }
}

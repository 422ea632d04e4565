/*
 * Performs one combined subscribe-and-unsubscribe of RTC input streams for a local user through
 * RTCManager, blocking the calling thread until the result callback fires. The outcome is packed
 * into a RetryResults so a retry layer can decide whether to run the work again. Success and final
 * failures are also passed to the caller's callback. The waiting thread and the callback share the
 * volatile mDone flag and meet through LockSupport park and unpark.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.rtc.api.RCRTCLocalUser;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

import java.util.List;
import java.util.concurrent.locks.LockSupport;

public class SubscribeAndUnSubscribeWork extends RetryWork {
    private final List<? extends RCRTCInputStream> mSubscribeStreams;
    private final List<? extends RCRTCInputStream> mUnsubscribeStreams;
    private final RetryResults mResults;
    private final IRCCallResultCallback mCallback;
    private final RCRTCLocalUser mLocalUser;
    private boolean mNeedRetry;
    private volatile boolean mDone;
    private String TAG;

    public SubscribeAndUnSubscribeWork(RCRTCLocalUser localUser, List<? extends RCRTCInputStream> outSubscribeStreams, List<? extends RCRTCInputStream> inSubscribeStreams, IRCCallResultCallback callback) {
        // The first list is passed on as the streams to subscribe and the second as the streams to
        // unsubscribe.
        this.mSubscribeStreams = outSubscribeStreams;
        this.mUnsubscribeStreams = inSubscribeStreams;
        mResults = new RetryResults();
        this.mCallback = callback;
        this.mLocalUser = localUser;
        // The tag carries a fresh value from CallUtils.makeCallId() so this work's log lines can
        // be told apart.
        TAG = "SubscribeAndUnSubscribeWork__UUID : " + CallUtils.makeCallId();
    }

    @Override
    public RetryResults call() {
        Thread currentThread = Thread.currentThread();
        // Reset on each call() so a reused instance waits again instead of returning at once on
        // the previous attempt's flag.
        mDone = false;

        RTCManager.getInstance().subscribeAndUnsubscribeStreams(this.mLocalUser, this.mSubscribeStreams, this.mUnsubscribeStreams, new IRCCallResultCallback() {
            @Override
            public void onFailed(CallErrorCode errorCode) {
                mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                CallReportUtil.libError("CallProcessLog", "code|needRetry|desc", errorCode.getValue(), mNeedRetry, TAG);
                mResults.setNeedRetry(mNeedRetry);
                if (mNeedRetry) {
                    // The error is passed on as the CallErrorCode looked up from its numeric
                    // value, both when stored and when forwarded.
                    mResults.setObject(CallErrorCode.valueOf(errorCode.getValue()));
                } else {
                    mCallback.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
                }
                mDone = true;
                LockSupport.unpark(currentThread);
            }

            @Override
            public void onSuccess() {
                // mCallback.onSuccess runs before mDone is set, so call() does not return until
                // the caller's success handler has finished.
                mCallback.onSuccess();
                mResults.setNeedRetry(false);
                mDone = true;
                LockSupport.unpark(currentThread);
            }
        });
        // 阻塞直到回调返回结果
        do {
            // Rechecks mDone after each wake-up because park may return spuriously; an interrupt
            // also stops the wait.
            LockSupport.park(this);
        } while (!mDone && !currentThread.isInterrupted());

        return mResults;
    }
}

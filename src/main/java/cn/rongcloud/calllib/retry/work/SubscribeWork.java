/*
 * Subscribes a local user to a list of RTC input streams through RTCManager and blocks the calling
 * thread until the RTC callback answers. It returns a RetryResults that says whether the attempt
 * should be retried. The RTC layer's RTCErrorCode is mapped to a CallErrorCode by numeric value
 * before it is stored or forwarded. Success and final failures reach the caller's callback;
 * retryable failures are kept in the results only.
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
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.base.RTCErrorCode;

import java.util.List;
import java.util.concurrent.locks.LockSupport;

public class SubscribeWork extends RetryWork {
    private final List<? extends RCRTCInputStream> mStreams;
    private final RetryResults mResults;
    private final IRCCallResultCallback mCallback;
    private final RCRTCLocalUser mLocalUser;
    private boolean mNeedRetry;
    private volatile boolean mDone;
    private String TAG;

    public SubscribeWork(RCRTCLocalUser localUser, List<? extends RCRTCInputStream> streams, IRCCallResultCallback callback) {
        this.mStreams = streams;
        mResults = new RetryResults();
        this.mCallback = callback;
        this.mLocalUser = localUser;
        TAG = "SubscribeWork__UUID : " + CallUtils.makeCallId();
    }

    @Override
    public RetryResults call() {
        Thread currentThread = Thread.currentThread();
        // Cleared on each call so repeat attempts on the same instance block until their own
        // callback arrives.
        mDone = false;
        RTCManager.getInstance().subscribeStreams(this.mLocalUser, this.mStreams, new IRCRTCResultCallback() {
            @Override
            public void onFailed(RTCErrorCode errorCode) {
                // RTCErrorCode and CallErrorCode are matched by their numeric values, here and in
                // the valueOf calls below.
                mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                CallReportUtil.libError("CallProcessLog", "code|needRetry|desc", errorCode.getValue(),mNeedRetry, TAG);
                mResults.setNeedRetry(mNeedRetry);
                if (mNeedRetry) {
                    mResults.setObject(CallErrorCode.valueOf(errorCode.getValue()));
                } else {
                    mCallback.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
                }
                mDone = true;
                LockSupport.unpark(currentThread);
            }

            @Override
            public void onSuccess() {
                // The caller's handler runs to completion before the waiting thread is released.
                mCallback.onSuccess();
                mResults.setNeedRetry(false);
                mDone = true;
                LockSupport.unpark(currentThread);
            }
        });
        // 阻塞直到回调返回结果
        do {
            // If the callback already fired, unpark left a permit and park returns immediately;
            // the loop also covers spurious wake-ups and interrupts.
            LockSupport.park(this);
        } while (!mDone && !currentThread.isInterrupted());

        return mResults;
    }
}

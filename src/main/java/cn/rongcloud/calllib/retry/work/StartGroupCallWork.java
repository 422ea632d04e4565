/*
 * Runs one attempt at starting a group call through CallSignalManager and blocks the calling
 * thread until the signal callback reports success or failure. The result is a RetryResults that
 * tells the retry layer whether to try again. Retryable failures are stored in the results and
 * withheld from the caller's callback; final failures and success are forwarded to it. The worker
 * thread parks in call(), and the callback thread wakes it through the shared done flag and
 * LockSupport.unpark.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCStartCallConfig;
import cn.rongcloud.calllib.api.RCUserData;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.signal.CallSignalManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

public class StartGroupCallWork extends RetryWork {
    private final String mCallId;
    private final List<RCUserData> mUserDataArrayList;
    private final int mMediaType;
    private final String mCurrentUserId;
    private final RCStartCallConfig mStartCallConfig;
    private final RetryResults mResults;
    private final String mExtra;
    private final String mSequenceId;
    private final IRCCallResultDataCallback<String> mCallback;
    private boolean mNeedRetry;
    private final String TAG;

    public StartGroupCallWork(RCStartCallConfig startCallConfig, String callId, List<RCUserData> userDataArrayList, int mediaType, String extra, IRCCallResultDataCallback<String> callback) {
        this.mStartCallConfig = startCallConfig;
        this.mCallId = callId;
        this.mUserDataArrayList = userDataArrayList;
        this.mMediaType = mediaType;
        this.mExtra = extra;
        this.mCallback = callback;
        mResults = new RetryResults();
        mCurrentUserId = IMManager.getInstance().getCurrentUserId();
        TAG = "StartGroupCallWork__" + "callId : " + callId;
        // Made once per instance, so every call() on the same work sends the same sequence id
        // rather than a new one per attempt.
        mSequenceId = CallUtils.randomUUID();
    }

    @Override
    public RetryResults call() {
        // Captured so the callback, which may run on another thread, knows which thread to unpark.
        Thread currentThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);

        CallSignalManager.getInstance().startGroupCall(mSequenceId, mCurrentUserId, mStartCallConfig, mCallId, mUserDataArrayList, mMediaType, mExtra, new IRCCallResultDataCallback<String>() {
            @Override
            public void onFailed(CallErrorCode errorCode) {

                // CallUtils.needRetry decides from the numeric error code whether the failure
                // counts as retryable; the answer is also written to the log line below.
                mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                CallReportUtil.libError("CallProcessLog", "code|needRetry|desc", errorCode.getValue(), mNeedRetry, TAG);
                mResults.setNeedRetry(mNeedRetry);
                // A retryable failure keeps the error in the results and leaves mCallback silent,
                // so the caller hears only the final outcome.
                if (mNeedRetry) {
                    mResults.setObject(errorCode);
                } else {
                    mCallback.onFailed(errorCode);
                }

                done.set(true);
                // If this runs before the park below, unpark leaves a permit and park returns at
                // once, so no wake-up is lost.
                LockSupport.unpark(currentThread);
            }

            @Override
            public void onSuccess(String callId) {
                mResults.setNeedRetry(false);
                // The waiting thread is released before mCallback.onSuccess runs, so call() may
                // return while the caller's success handler is still running.
                done.set(true);
                LockSupport.unpark(currentThread);
                mCallback.onSuccess(callId);
            }
        });
        // 阻塞直到回调返回结果
        do {
            // park can return spuriously, hence the loop rechecks done; an interrupt also ends the
            // wait, and mResults is then returned with whatever it holds at that moment.
            LockSupport.park(this);
        } while (!done.get() && !currentThread.isInterrupted());

        return mResults;
    }
}

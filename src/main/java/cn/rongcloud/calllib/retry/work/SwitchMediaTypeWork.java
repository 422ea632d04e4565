/*
 * Sends one media-type switch signal for a call through CallSignalManager and waits on the calling
 * thread until the signal callback answers. The answer becomes a RetryResults for the retry layer.
 * The sequence id and the signal payload come from the caller, so every attempt sends the same
 * values. The caller's callback is optional: both callback paths check it for null before
 * forwarding.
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

public class SwitchMediaTypeWork extends RetryWork {
    private final String mCallId;
    private final RetryResults mResults;
    private final String mSequenceId;
    private final String mSignalInfo;
    /**
     * May be null; each use below is guarded.
     */
    private IRCCallResultDataCallback<String> mCallback;
    private boolean mNeedRetry;
    private final String TAG;

    public SwitchMediaTypeWork(String sequenceId, String callId, String signalInfo, String tag, IRCCallResultDataCallback<String> callback) {
        this.mCallId = callId;
        mResults = new RetryResults();
        mSequenceId = sequenceId;
        mSignalInfo = signalInfo;
        // The tag passed in is appended to this work's prefix for its log lines.
        TAG = "SwitchMediaTypeWork_" + tag;
        this.mCallback = callback;
    }

    @Override
    public RetryResults call() {
        Thread currentThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        CallSignalManager.getInstance().switchMediaType(mSequenceId, mCallId, mSignalInfo, new IRCCallResultDataCallback<String>() {
            @Override
            public void onFailed(CallErrorCode code) {
                mNeedRetry = CallUtils.needRetry(code.getValue());
                // This log line also records the callId as its own field, alongside the code and
                // the retry decision.
                CallReportUtil.libError("CallProcessLog", "callId|code|needRetry|desc", mCallId, code.getValue(), mNeedRetry, TAG);
                mResults.setNeedRetry(mNeedRetry);
                // Retryable failures are stored and not forwarded; final failures go to mCallback
                // only if one was given.
                if (mNeedRetry) {
                    mResults.setObject(code);
                } else {
                    if (mCallback != null) {
                        mCallback.onFailed(code);
                    }
                }

                done.set(true);
                LockSupport.unpark(currentThread);
            }

            @Override
            public void onSuccess(String callId) {
                mResults.setNeedRetry(false);
                done.set(true);
                // The waiting thread is woken before the optional success callback runs.
                LockSupport.unpark(currentThread);
                if (mCallback != null) {
                    mCallback.onSuccess(callId);
                }
            }
        });
        // 阻塞直到回调返回结果
        do {
            // The loop exits once done is set or the thread is interrupted; park may also return
            // without either.
            LockSupport.park(this);
        } while (!done.get() && !currentThread.isInterrupted());

        return mResults;
    }
}

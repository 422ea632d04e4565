/*
 * Runs one attempt at starting a one-to-one call through CallSignalManager, passing the
 * secret-chat settings along, and blocks the calling thread until the signal callback answers. The
 * answer becomes a RetryResults: retryable failures are kept in it for the retry layer, while
 * success and final failures also reach the caller's callback. The worker thread and the callback
 * thread coordinate through the local answered flag and LockSupport park and unpark.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCSecretChat;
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

public class StartSingleCallWork extends RetryWork {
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
    private final RCSecretChat mSecretChat;
    private final String TAG;

    public StartSingleCallWork(RCStartCallConfig startCallConfig, String callId, List<RCUserData> UserDataArrayList, int mediaType, RCSecretChat secretChat, String extra, IRCCallResultDataCallback<String> callback) {
        this.mStartCallConfig = startCallConfig;
        this.mCallId = callId;
        this.mUserDataArrayList = UserDataArrayList;
        this.mMediaType = mediaType;
        this.mSecretChat = secretChat;
        this.mExtra = extra;
        this.mCallback = callback;
        mResults = new RetryResults();
        mCurrentUserId = IMManager.getInstance().getCurrentUserId();
        TAG = "StartSingleCallWork__" + "callId : " + callId;
        // One sequence id per instance, reused by each retry of call().
        mSequenceId = CallUtils.randomUUID();

    }

    @Override
    public RetryResults call() {
        Thread currentThread = Thread.currentThread();
        final AtomicBoolean answered = new AtomicBoolean(false);
        // Only the first entry of the list is sent as the callee; an empty list makes get(0) throw
        // IndexOutOfBoundsException before any signal goes out.
        RCUserData userData = mUserDataArrayList.get(0);
        CallSignalManager.getInstance().startSingleCall(mSequenceId, mCurrentUserId, mStartCallConfig, mCallId, userData, mMediaType, mSecretChat, mExtra, new IRCCallResultDataCallback<String>() {
            @Override
            public void onFailed(CallErrorCode errorCode) {

                // The retry decision comes from CallUtils.needRetry on the numeric code and is
                // logged with this work's callId tag.
                mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                CallReportUtil.libError("CallProcessLog", "code|needRetry|desc", errorCode.getValue(), mNeedRetry, TAG);
                mResults.setNeedRetry(mNeedRetry);
                // Retryable errors are stored for the retry layer and not reported to mCallback;
                // only non-retryable ones reach it.
                if (mNeedRetry) {
                    mResults.setObject(errorCode);
                } else {
                    mCallback.onFailed(errorCode);
                }

                answered.set(true);
                // answered is set before unparking so the woken thread sees the flag and leaves
                // its loop.
                LockSupport.unpark(currentThread);
            }

            @Override
            public void onSuccess(String callId) {
                mResults.setNeedRetry(false);
                // The caller thread is unparked before mCallback.onSuccess, so the two may proceed
                // at the same time.
                answered.set(true);
                LockSupport.unpark(currentThread);
                mCallback.onSuccess(callId);
            }
        });
        // 阻塞直到回调返回结果
        do {
            // Looping guards against spurious returns from park; an interrupt ends the wait early
            // and returns mResults with whatever it holds at that moment.
            LockSupport.park(this);
        } while (!answered.get() && !currentThread.isInterrupted());

        return mResults;
    }
}

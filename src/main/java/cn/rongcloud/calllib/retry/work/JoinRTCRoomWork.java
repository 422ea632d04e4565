/*
 * Joins an RTC room of type CALL through RTCManager and waits on the calling thread for the
 * result, reporting whether to retry. The room config is built once in the constructor from the
 * call config. call() starts the join, parks, and the callback fills mResults, sets done and
 * unparks. The joined RCRTCRoom, or a failure that is not retryable, goes to mResultDataCallback;
 * retryable failures stay in mResults with their error code.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallConfig;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.api.RCRTCRoomConfig;
import cn.rongcloud.rtc.base.RCRTCRoomType;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

public class JoinRTCRoomWork extends RetryWork {

    private static final String TAG = "JoinRTCRoomWork";
    private final RetryResults mResults;
    private final String mRoomId;
    private final RCRTCRoomConfig mRoomConfig;
    private final IRCCallResultDataCallback<RCRTCRoom> mResultDataCallback;
    private boolean mNeedRetry;

    public JoinRTCRoomWork(String roomId, RCCallConfig callConfig, IRCCallResultDataCallback<RCRTCRoom> resultDataCallback) {
        mResultDataCallback = resultDataCallback;
        mRoomId = roomId;
        mResults = new RetryResults();
        // The join type and the audio and video encryption switches are read from callConfig once,
        // here. Every call() reuses this built config.
        mRoomConfig = RCRTCRoomConfig.Builder.create().setRoomType(RCRTCRoomType.CALL).setJoinType(callConfig.getJoinType())
                .enableVideoEncryption(callConfig.isVideoEncryptionEnable()).enableAudioEncryption(callConfig.isAudioEncryptionEnable()).build();
    }

    @Override
    public RetryResults call() {
        final Thread currentThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        RTCManager.getInstance().joinRoom(mRoomId, mRoomConfig, new IRCCallResultDataCallback<RCRTCRoom>() {
            @Override
            public void onFailed(CallErrorCode errorCode) {
                mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                // The room id is logged with the code so failed joins can be matched to their
                // room.
                CallReportUtil.libError("CallProcessLog", "roomId|code|needRetry|desc",
                        mRoomId, errorCode.getValue(), mNeedRetry, TAG);
                mResults.setNeedRetry(mNeedRetry);
                if (mNeedRetry) {
                    // Not forwarded: mResultDataCallback gets nothing from a retryable failure.
                    mResults.setObject(errorCode);
                } else {
                    mResultDataCallback.onFailed(errorCode);
                }
                done.set(true);
                LockSupport.unpark(currentThread);
            }

            @Override
            public void onSuccess(RCRTCRoom rcrtcRoom) {
                mResults.setNeedRetry(false);
                done.set(true);
                LockSupport.unpark(currentThread);
                // The room is delivered after the unpark, so the worker may already have moved on.
                mResultDataCallback.onSuccess(rcrtcRoom);
            }
        });
        // The first park returns at once if the callback already unparked. The loop ends when done
        // is set or the thread is interrupted.
        do {
            LockSupport.park(this);
        } while (!done.get() && !currentThread.isInterrupted());
        return mResults;
    }
}

/*
 * Joins an RTC room through RtcEngineWrapper.joinRoom3 with parameters fixed at construction,
 * waits on the calling thread for the answer, and passes the LocalRoom or the error to the
 * caller's listener. A network error is kept in the ExecResult as retryable and the listener is
 * not told. Any other error goes to listener.onResult, and a joined room goes to listener.onData
 * with no retry.
 */
package app.call.work;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

import app.call.camera.RtcEngineWrapper;
import app.call3.CallLog;
import app.call3.CallUtils;
import app.callback2.ValueListener;
import call.model.CallErrorCode;
import call.model.CallParams;
import cn.rongcloud.rtc.base.RCRTCRoomType;
import rtc.engine.api.LocalRoom;
import rtc.engine.api.RoomParams;
import task.BlockingWork;
import task.ExecResult;

public class JoinRTCRoomWork extends BlockingWork {
    private final ValueListener<LocalRoom> listener;
    private final ExecResult result;
    boolean needRetry;
    private final String roomId;
    /**
     * Built once from the CallParams in the constructor: room type CALL plus that object's join
     * type and its video and audio encryption flags. Changes to mCallParams after construction are
     * therefore not seen.
     */
    private final RoomParams joinParams;


    public JoinRTCRoomWork(String roomId, final CallParams mCallParams, ValueListener<LocalRoom> listener) {
        this.listener = listener;
        this.roomId = roomId;
        this.result = new ExecResult();
        joinParams = RoomParams.RoomParamsBuilder.create().setRoomCategory(RCRTCRoomType.CALL)
                .setJoinType(mCallParams.getJoinType())
                .enableVideoEncryption(mCallParams.isVideoEncryptionEnable())
                .enableAudioEncryption(mCallParams.isAudioEncryptionEnable())
                .build();

    }


    @Override
    public ExecResult execute() {
        Thread parkingThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        RtcEngineWrapper.getInstance().joinRoom3(roomId, joinParams, new ValueListener<LocalRoom>() {
            @Override
            public void onResult(CallErrorCode errorCode) {
                needRetry = CallUtils.isNetworkError(errorCode.getValue());
                CallLog.logLocalError("CallProcessLog", "roomId|code|needRetry|desc",
                        roomId, errorCode.getValue(), needRetry, "JoinRTCRoomWork"
                );
                result.setNeedRetry(needRetry);
                if (needRetry) {
                    result.setError(errorCode);
                } else {
                    listener.onResult(errorCode);
                }
                done.set(true);
                LockSupport.unpark(parkingThread);
            }

            @Override
            public void onData(LocalRoom data) {
                result.setNeedRetry(false);
                done.set(true);
                LockSupport.unpark(parkingThread);
                // Called after unpark, so the listener can still be handling the LocalRoom on the
                // callback thread while execute returns.
                listener.onData(data);
            }
        });
        // Parks at least once, so the listener's own unpark is used up here; an interrupt (the
        // task thread being released) still ends the wait.
        do {
            LockSupport.park();
        } while (!done.get() && !parkingThread.isInterrupted());
        return result;
    }
}

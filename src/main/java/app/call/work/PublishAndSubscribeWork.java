/*
 * Hands the local output streams, first passed through CallUtils.resolveCallUsers, and the remote
 * input streams to RtcEngineWrapper.setStreamsPublishing in one call, then blocks the calling
 * thread until it answers. Success calls the ConnectionListener's onClosed and clears the retry
 * flag. A network error is kept in the ExecResult as retryable, and any other error goes to the
 * listener's onResult. A nested static registry holds value listeners across all instances and can
 * send a failure to each of them.
 */
package app.call.work;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

import app.call.camera.RtcEngineWrapper;
import app.call3.CallLog;
import app.call3.CallUtils;
import app.callback2.ConnectionListener;
import app.callback2.ValueListener;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import call.model.CallErrorCode;
import cn.rongcloud.rtc.base.RTCErrorCode;
import task.BlockingWork;
import task.ExecResult;

public class PublishAndSubscribeWork extends BlockingWork {


    private final ExecResult result = new ExecResult();
    private final ConnectionListener callback;
    private List<RCRTCOutputStream> streams;
    private List<RCRTCInputStream> tracks;
    private String workTag;
    private boolean needRetry;

    public PublishAndSubscribeWork(List<RCRTCOutputStream> streams, List<RCRTCInputStream> tracks,ConnectionListener callback) {
        this.callback=callback;
        this.streams = streams;
        this.tracks = tracks;
        // A fresh UUID per instance tells apart the log lines of works that share this prefix.
        this.workTag =  "PublishAndSubscribeWork__UUID : "+ CallUtils.generateUuid();
    }


    @Override
    public ExecResult execute() {
        Thread parkingThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);

        RtcEngineWrapper.getInstance().setStreamsPublishing(CallUtils.resolveCallUsers(streams), tracks, new IRCRTCResultCallback() {
            @Override
            public void onFailed(RTCErrorCode errorCode) {
                needRetry = CallUtils.isNetworkError(errorCode.getValue());
                CallLog.logLocalError("CallProcessLog", "code|needRetry|desc",
                        errorCode.getValue(),
                        needRetry,workTag
                );
                result.setNeedRetry(needRetry);
                if (needRetry) {
                    result.setError(CallErrorCode.valueOf(errorCode.getValue()));
                } else {
                    callback.onResult(CallErrorCode.valueOf(errorCode.getValue()));
                }
                done.set(true);
                LockSupport.unpark(parkingThread);
            }

            @Override
            public void onSuccess() {
                // The logged needRetry is whatever an earlier failure of this object left, or
                // false if there was none.
                CallLog.logLocalReport("CallProcessLog", "status|needRetry|desc",
                        "publishAndSubscribeStreams#onSuccess",
                        needRetry,workTag
                );
                // Runs before done is set and unpark is called, so execute does not return until
                // onClosed has finished.
                callback.onClosed();
                result.setNeedRetry(false);
                done.set(true);
                LockSupport.unpark(parkingThread);
            }
        });
        // Parks at least once, so the listener's own unpark is used up here; an interrupt (the
        // task thread being released) still ends the wait.
        do {
            LockSupport.park();
        } while (!done.get() && !parkingThread.isInterrupted());
        return result;
    }

    // 作为内部类保存监听器集合
    public final static class CallbackRegistry {
        /**
         * Static, so one list is shared by every instance and caller; each method below locks the
         * CallbackRegistry class before touching it.
         */
        private final static List< ValueListener<String> > listeners = new ArrayList<>();

        // 同步方法保证线程安全
        public synchronized static void notifyFailure(String callId,CallErrorCode callErrorCode) {
            if (listeners.isEmpty()) return;
                for(ValueListener<String> listener:listeners){
                    // Listeners run in insertion order while the class lock is held, so a slow
                    // listener delays every other registry call.
                    listener.onDataResult(callId,callErrorCode);
                }
        }

        public synchronized static ValueListener<String> getFirstListener() {
            if (listeners.isEmpty()) return null;
            return listeners.get(0);
        }

        // 添加监听器也需同步
        public synchronized static void addListener(ValueListener<String> listener) {
            // contains compares with equals, so adding an equal listener twice keeps a single
            // entry.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }
}

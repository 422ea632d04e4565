/*
 * Reports a first-frame time for a channel through GroupCallSignalApi.reportStreamReady and parks
 * the calling thread until the signal answers. The answer is passed to the caller's callback,
 * except for network errors, which stay in the ExecResult marked for retry. Data clears the retry
 * flag.
 */
package app.call.work;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

import app.call.GroupCallSignalApi;
import app.call3.CallLog;
import app.call3.CallUtils;
import app.callback2.ValueListener;
import call.model.CallErrorCode;
import task.BlockingWork;
import task.ExecResult;

public class ReportFirstFrameWork extends BlockingWork {


    private final long firstFrameTime;
    private final ValueListener<String> callback;
    private final ExecResult result;
    boolean needRetry;
    private final String channelId;
    private final String cseqId;

    public ReportFirstFrameWork(String channelId,long firstFrameTime, ValueListener<String> callback) {
        this.callback = callback;
        this.result = new ExecResult();
        this.firstFrameTime=firstFrameTime;
        this.channelId=channelId;
        // Made once in the constructor, so each execute of this object carries the same cseqId to
        // reportStreamReady.
        this.cseqId =  CallUtils.generateUuid();
    }



    @Override
    public ExecResult execute() {
        Thread parkingThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        GroupCallSignalApi.getInstance().reportStreamReady(cseqId, channelId, firstFrameTime, new ValueListener<String>() {
            @Override
            public void onResult(CallErrorCode errorCode) {
                needRetry = CallUtils.isNetworkError(errorCode.getValue());
                CallLog.logLocalError("CallProcessLog", "code|needRetry|desc",
                        errorCode.getValue(),
                        needRetry,"ReportFirstFrameWork"
                );
                result.setNeedRetry(needRetry);
                if (needRetry) {
                    // Network errors are kept for the retry and the callback is skipped; other
                    // errors end the work through callback.onResult.
                    result.setError(errorCode);
                } else {
                    callback.onResult(errorCode);
                }
                done.set(true);
                LockSupport.unpark(parkingThread);
            }

            @Override
            public void onData(String data) {
                result.setNeedRetry(false);
                done.set(true);
                LockSupport.unpark(parkingThread);
                // Runs after unpark, so the callback may still be handling data after execute has
                // returned.
                callback.onData(data);
            }
        });
        // Parks at least once, so the listener's own unpark is used up here; an interrupt (the
        // task thread being released) still ends the wait.
        do {
            // Passing this records the work as the blocker object, which thread dumps show for the
            // parked thread.
            LockSupport.park(this);
        } while (!done.get() && !parkingThread.isInterrupted());
        return result;
    }
}

/*
 * Sets a call back to the idle state through the signalling API's updateCallMode, and blocks the
 * worker thread until it answers or the thread is interrupted. Network errors are kept in the
 * ExecResult for retry; other codes and success data go to the caller's callback.
 */
package app.call.work;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

import app.callback2.ValueListener;
import call.model.CallErrorCode;
import call.model.CallState;
import app.call.GroupCallSignalApi;
import task.BlockingWork;
import task.ExecResult;
import app.call3.CallLog;
import app.call3.CallUtils;

public class CompensateHangupCallWork extends BlockingWork {
    private final String workName;
    private final String callId;
    private final String cseqId;
    /**
     * The IDLE state value, sent as the mode on every execute.
     */
    private final int idleStatus = CallState.IDLE.getValue();
    private final ValueListener<String> callback;
    private boolean needRetry;
    private final ExecResult resultFuture;



    public CompensateHangupCallWork(final String callId, final String clientCallId, final ValueListener<String> callback) {
        this.callId = callId;
        this.callback = callback;
        this.resultFuture = new ExecResult();
        // clientCallId is used only in this log tag; the request itself carries callId.
        this.workName = "CompensateHangupCallWork__callId : " + callId + "__clientCallId : " + clientCallId;
        // Fixed per instance, so a repeated execute on the same object sends the same cseqId.
        this.cseqId = CallUtils.generateUuid();

    }


    @Override
    public ExecResult execute() {

        final Thread thread = Thread.currentThread();

        final AtomicBoolean done = new AtomicBoolean(false);
        GroupCallSignalApi.getInstance().updateCallMode(cseqId, callId, idleStatus, new ValueListener<String>() {
            @Override
            public void onResult(CallErrorCode code) {
                needRetry = CallUtils.isNetworkError(code.getValue());
                CallLog.logLocalError("CallProcessLog","code|needRetry|desc", code.getValue(), needRetry, workName);
                resultFuture.setNeedRetry(needRetry);
                if (needRetry) {
                    resultFuture.setError(code);
                } else {
                    callback.onResult(code);
                }
                done.set(true);
                LockSupport.unpark(thread);
            }

            @Override
            public void onData(String data) {
                resultFuture.setNeedRetry(false);
                done.set(true);
                LockSupport.unpark(thread);
                callback.onData(data);
            }
        });

        // The loop repeats park until done is set, which guards against spurious wakeups. A permit
        // left by an early unpark lets the first park return at once.
        do {

            LockSupport.park();

        } while (!done.get() && !thread.isInterrupted());
        return this.resultFuture;

    }

}

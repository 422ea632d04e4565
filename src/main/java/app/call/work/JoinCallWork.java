/*
 * Calls GroupCallSignalApi.setCallOption with a call id and join type, blocks until the signal
 * answers, then reports to the caller's listener. A network error marks the result retryable and
 * keeps the code there without telling the listener. Other errors and data reach the listener, and
 * data clears the retry flag.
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

public class JoinCallWork extends BlockingWork {
    private final String callId;
    /**
     * Stays 1 with the two-argument constructor; the three-argument one chains to it and then
     * overwrites this value.
     */
    private int joinType = 1;
    private final ValueListener<String> listener;
    private final ExecResult result;
    boolean needRetry;
    private final String cseqId;


    public JoinCallWork(String callId, ValueListener<String> listener) {
        this.callId = callId;
        this.listener = listener;
        this.result = new ExecResult();
        // Fixed for the object's lifetime, so a retried execute on the same object repeats this
        // cseqId.
        this.cseqId = CallUtils.generateUuid();
    }

    public JoinCallWork(String callId, int joinType, ValueListener<String> listener) {
        this(callId, listener);
        this.joinType = joinType;
    }

    @Override
    public ExecResult execute() {
        Thread parkingThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        GroupCallSignalApi.getInstance().setCallOption(cseqId, callId, joinType, new ValueListener<String>() {
            @Override
            public void onResult(CallErrorCode errorCode) {
                needRetry = CallUtils.isNetworkError(errorCode.getValue());
                CallLog.logLocalError("CallProcessLog", "callId|code|needRetry|desc",
                        callId, errorCode.getValue(), needRetry, "JoinCallWork"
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
            public void onData(String data) {
                result.setNeedRetry(false);
                done.set(true);
                LockSupport.unpark(parkingThread);
                listener.onData(data);
            }
        });
        // A callback that fires before this loop leaves a permit, so the first park returns at
        // once and done is already true.
        do {
            LockSupport.park();
        } while (!done.get() && !parkingThread.isInterrupted());
        return result;
    }
}

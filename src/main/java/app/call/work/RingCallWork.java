/*
 * Sends GroupCallSignalApi.leaveCall for a call id with a per-object cseqId and blocks the calling
 * thread until the signal answers. Data and non-network errors go to the caller's listener. A
 * network error is only logged and stored in the ExecResult with the retry flag set.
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

public class RingCallWork extends BlockingWork {
    private final String callId;
    private final ValueListener<String> listener;
    private final ExecResult result;
    boolean needRetry;
    private final String cseqId;

    public RingCallWork(String callId, ValueListener<String> listener) {
        this.callId = callId;
        this.listener = listener;
        this.result = new ExecResult();
        // Created once, so a retried execute on this object resends the same cseqId.
        this.cseqId =  CallUtils.generateUuid();
    }



    @Override
    public ExecResult execute() {
        Thread parkingThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        GroupCallSignalApi.getInstance().leaveCall(cseqId, callId, new ValueListener<String>() {
            @Override
            public void onResult(CallErrorCode errorCode) {
                needRetry = CallUtils.isNetworkError(errorCode.getValue());
                CallLog.logLocalError("CallProcessLog", "callId|code|needRetry|desc",
                        callId, errorCode.getValue(), needRetry, "RingCallWork"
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
                // Called after the waiting thread is released, so the listener can overlap with
                // execute returning.
                listener.onData(data);
            }
        });
        do {
            LockSupport.park();
        } while (!done.get() && !parkingThread.isInterrupted());
        return result;
    }
}

/*
 * Sends newMediaType for callId through GroupCallSignalApi.sendHeartbeat, using the cseqId
 * supplied by the caller, and blocks until the listener answers. The caller's callback may be
 * null; both paths check it, so the work can run with no one listening. A network error is kept in
 * the ExecResult for retry, and other errors and returned data go to the callback if present.
 */
package app.call.work;

import app.call.GroupCallSignalApi;
import app.call3.CallLog;
import app.call3.CallUtils;
import app.callback2.ValueListener;
import call.model.CallErrorCode;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;
import task.BlockingWork;
import task.ExecResult;

public class SwitchMediaTypeWork extends BlockingWork {
    public boolean needRetry;
    public final String callId;
    public final String workDesc;
    public final String cseqId;
    public final ExecResult result;
    public final String newMediaType;
    /**
     * Not final and may be null; each use below checks for null.
     */
    public ValueListener<String> callback;

    public SwitchMediaTypeWork(String cseqId, String callId, String newMediaType, String uuid, ValueListener<String> callback) {
        this.callId = callId;
        this.result = new ExecResult();
        this.cseqId = cseqId;
        this.newMediaType = newMediaType;
        // The caller-supplied uuid only tags log lines.
        this.workDesc = "SwitchMediaTypeWork_" + uuid;
        this.callback = callback;
    }

    @Override
    public ExecResult execute() {
        final Thread thread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        GroupCallSignalApi.getInstance().sendHeartbeat(cseqId, callId, newMediaType, new ValueListener<String>() {
            @Override
            public void onResult(CallErrorCode code) {
                needRetry = CallUtils.isNetworkError(code.getValue());
                // The log also records callId, so failures can be traced per call.
                CallLog.logLocalError("CallProcessLog", "callId|code|needRetry|desc",callId, code.getValue(),needRetry, workDesc);
                result.setNeedRetry(needRetry);
                if (needRetry) {
                    result.setError(code);
                } else {
                    // Without a callback, a non-network error is only logged, and result then
                    // carries no error.
                    if (callback != null) {
                        callback.onResult(code);
                    }
                }
                done.set(true);
                LockSupport.unpark(thread);
            }

            @Override
            public void onData(String callUsers) {
                result.setNeedRetry(false);
                done.set(true);
                LockSupport.unpark(thread);
                // Runs after the worker is released, so it may finish after execute returns.
                if (callback != null) {
                    callback.onData(callUsers);
                }
            }
        });
        // Block until one of the callbacks releases this thread
        do {
            // Parks until done or interrupt; spurious returns from park loop back.
            LockSupport.park();
        } while (!done.get() && !thread.isInterrupted());
        return result;
    }
}

/*
 * Sends timeoutInfo for callId through GroupCallSignalApi.updateCallSetting and blocks the worker
 * thread until the listener answers. A network error stays in the ExecResult for retry, and any
 * other error or returned data goes to the caller's callback. The cseqId is generated once per
 * instance, and log lines use the fixed tag "TimeoutWork" instead of a per-instance description.
 */
package app.call.work;

import app.call.GroupCallSignalApi;
import app.call3.CallLog;
import app.call3.CallUtils;
import app.callback2.ValueListener;
import call.model.CallErrorCode;
import call.model.CallUserStatus;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;
import task.BlockingWork;
import task.ExecResult;

public class TimeoutWork extends BlockingWork {
    public boolean needRetry;
    public final String callId;
    /**
     * Holds the constructor's statusInfo argument and is sent unchanged on every execute.
     */
    public final CallUserStatus timeoutInfo;
    public final ExecResult result;
    public final String cseqId;
    public final ValueListener<String> callback;

    public TimeoutWork(String callId, CallUserStatus statusInfo, ValueListener<String> callback) {
        this.callId = callId;
        this.callback = callback;
        this.result = new ExecResult();
        // Generated at construction, so repeated execute calls reuse one sequence id.
        this.cseqId = CallUtils.generateUuid();
        this.timeoutInfo = statusInfo;
    }

    @Override
    public ExecResult execute() {
        final Thread thread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        GroupCallSignalApi.getInstance().updateCallSetting(cseqId, callId, timeoutInfo, new ValueListener<String>() {
            @Override
            public void onResult(CallErrorCode code) {
                needRetry = CallUtils.isNetworkError(code.getValue());
                // The fixed tag does not tell instances apart; callId in the same line does.
                CallLog.logLocalError("CallProcessLog", "callId|code|needRetry|desc",callId, code.getValue(),needRetry, "TimeoutWork");
                result.setNeedRetry(needRetry);
                if (needRetry) {
                    result.setError(code);
                } else {
                    // callback is used without a null check, so it must be non-null.
                    callback.onResult(code);
                }
                done.set(true);
                LockSupport.unpark(thread);
            }

            @Override
            public void onData(String callUsers) {
                result.setNeedRetry(false);
                done.set(true);
                LockSupport.unpark(thread);
                // Called after the worker is released, so it may run after execute has returned.
                callback.onData(callUsers);
            }
        });
        // Block until one of the callbacks releases this thread
        do {
            // Parks until done or interrupt; on interrupt, result is returned as it stands.
            LockSupport.park();
        } while (!done.get() && !thread.isInterrupted());
        return result;
    }
}

/*
 * Issues the signalling API's acceptCall for a call id and blocks the worker thread until it
 * answers or the thread is interrupted. Unlike some of the other works, this one allows a null
 * callback; results are then only recorded in the ExecResult.
 */
package app.call.work;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

import app.callback2.ValueListener;
import call.model.CallErrorCode;
import app.call.GroupCallSignalApi;
import task.BlockingWork;
import task.ExecResult;
import app.call3.CallLog;
import app.call3.CallUtils;

public class GetCallStatusWork extends BlockingWork {
    private final String callId;
    private final ValueListener<String> callback;
    private boolean needRetry;
    private final ExecResult resultFuture;

    public GetCallStatusWork(final String callId, final ValueListener<String> callback) {
        this.callId = callId;
        this.callback = callback;
        this.resultFuture = new ExecResult();
    }


    @Override
    public ExecResult execute() {
        final Thread thread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        GroupCallSignalApi.getInstance().acceptCall(callId, new ValueListener<String>() {
            @Override
            public void onResult(CallErrorCode code) {
                needRetry = CallUtils.isNetworkError(code.getValue());
                // The log desc is the fixed string GetCallStatusWork, so these log lines carry no
                // call id.
                CallLog.logLocalError("CallProcessLog","code|needRetry|desc", code.getValue(), needRetry, "GetCallStatusWork");
                resultFuture.setNeedRetry(needRetry);
                if (needRetry) {
                    resultFuture.setError(code);
                } else if (callback != null){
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
                // done is set and the thread is unparked before the callback runs, so the callback
                // may still be running after execute returns.
                if (callback != null){
                    callback.onData(data);
                }
            }
        });
        do {
            LockSupport.park();
        } while (!done.get() && !thread.isInterrupted());
        return this.resultFuture;
    }
}

/*
 * Fetches a call's timer and blocks the worker thread until the fetch answers or the thread is
 * interrupted. Failures follow the usual split: network errors are stored in the ExecResult for
 * retry, and other codes go to the callback. A successful fetch always passes the elapsed time to
 * the callback, but it marks the result for retry while the timer is still running.
 */
package app.call.work;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

import app.callback2.ValueListener;
import call.model.CallErrorCode;
import call.model.CallService;
import call.model.CallTimer;
import task.BlockingWork;
import task.ExecResult;
import app.call3.CallLog;
import app.call3.CallUtils;

public class CallDurationWork extends BlockingWork {
    private final String callId;
    private String workName;
    private final ValueListener<Long> callback;
    private boolean needRetry;
    private final ExecResult resultFuture;

    public CallDurationWork(String callId, ValueListener<Long> callback) {
        this.callId = callId;
        this.callback = callback;
        this.resultFuture = new ExecResult();
        // The log tag uses a fresh id from createCallId, not callId.
        this.workName = "CallDurationWork__UUID : " + CallUtils.createCallId();
    }

    @Override
    public ExecResult execute() {
        final Thread thread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        CallService.getInstance().fetchCallTimer(callId, new ValueListener<CallTimer>() {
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
            public void onData(CallTimer data) {
                // The timestamp is in seconds and is scaled to milliseconds. For example, a
                // timestamp of 1,000 with the clock at 1,060,000 ms gives 60,000 ms.
                callback.onData(System.currentTimeMillis() - data.getTimestamp() * 1000L);
                // A running timer sets needRetry and an UNKNOWN error, so the work is marked for
                // another run even though the callback has already received a value.
                resultFuture.setNeedRetry(data.isRunning());
                if (data.isRunning()) {
                    resultFuture.setError(CallErrorCode.UNKNOWN);
                }
                done.set(true);
                LockSupport.unpark(thread);
            }
        });
        do {
            LockSupport.park();
        } while (!done.get() && !thread.isInterrupted());
        return this.resultFuture;
    }
}

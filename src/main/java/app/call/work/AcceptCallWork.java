/*
 * Sends a startCall signal for a call and blocks the worker thread until the signalling API
 * answers or the thread is interrupted. The answer is split through the shared ExecResult: network
 * errors mark it for retry without reaching the caller, while other errors and success data are
 * passed to the caller's callback.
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

public class AcceptCallWork extends BlockingWork {
    private final String callId;
    private final String workName;
    /**
     * Fixed at 1 and passed unchanged as the callType argument of startCall.
     */
    private int callType = 1;
    private final String cseqId;
    private final ValueListener<String> callback;
    private boolean needRetry;
    private final ExecResult resultFuture;

    public AcceptCallWork(final String callId, final ValueListener<String> callback) {
        this.callId = callId;
        this.callback = callback;
        this.resultFuture = new ExecResult();
        this.workName = "AcceptCallWork__" + callId;
        // One cseqId per instance, reused by each execute call on it.
        this.cseqId = CallUtils.generateUuid();

    }


    @Override
    public ExecResult execute() {
        final Thread thread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        GroupCallSignalApi.getInstance().startCall(this.cseqId, callId, callType, new ValueListener<String>() {
            @Override
            public void onResult(CallErrorCode code) {
                needRetry = CallUtils.isNetworkError(code.getValue());
                CallLog.logLocalError("CallProcessLog","callId|code|needRetry|desc", callId, code.getValue(), needRetry, workName);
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

        // If the thread is interrupted before any listener method runs, the ExecResult is returned
        // without either branch having set it.
        do {

            LockSupport.park();

        } while (!done.get() && !thread.isInterrupted());
        return this.resultFuture;
    }
}

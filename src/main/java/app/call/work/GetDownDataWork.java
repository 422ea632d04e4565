/*
 * Calls the signalling API's modifyMember with a call id and a caller-supplied seqId, and blocks
 * the worker thread until it answers or the thread is interrupted. The reply is split as in the
 * other works, and a null callback is allowed. The seqId is stored as given and is sent on every
 * execute.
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

public class GetDownDataWork extends BlockingWork {
    private final String callId;
    private final ValueListener<String> callback;
    private boolean needRetry;
    private final ExecResult resultFuture;
    /**
     * Supplied by the caller, unlike the cseqId that some other works generate per instance.
     */
    private final String seqId;

    public GetDownDataWork(final String callId, final String seqId, final ValueListener<String> callback) {
        this.callId = callId;
        this.callback = callback;
        this.resultFuture = new ExecResult();
        this.seqId = seqId;
    }


    @Override
    public ExecResult execute() {
        final Thread thread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        GroupCallSignalApi.getInstance().modifyMember(callId, seqId, new ValueListener<String>() {
            @Override
            public void onResult(CallErrorCode code) {
                needRetry = CallUtils.isNetworkError(code.getValue());
                // Logged under the tag GetDownDataBySeqId, without the call id or seqId.
                CallLog.logLocalError("CallProcessLog","code|needRetry|desc", code.getValue(), needRetry, "GetDownDataBySeqId");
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
                if (callback != null){
                    callback.onData(data);
                }
            }
        });
        // Parks at least once, so the listener's own unpark is used up here; an interrupt (the
        // task thread being released) still ends the wait.
        do {
            // park(this) records this work as the blocker object, which thread dumps show for the
            // parked thread.
            LockSupport.park(this);
        } while (!done.get() && !thread.isInterrupted());
        return this.resultFuture;
    }
}

/*
 * Asks GroupCallSignalApi.addCallMembers to add the given members to a call, blocks the calling
 * thread until it answers, then passes the outcome on. Data goes to the caller's listener and ends
 * the work without retry. A network error is kept in the ExecResult for a retry and is not passed
 * to the listener, while any other error goes to listener.onResult.
 */
package app.call.work;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

import app.call.GroupCallSignalApi;
import app.call3.CallLog;
import app.call3.CallUtils;
import app.callback2.ValueListener;
import call.model.CallErrorCode;
import call.model.UserData2;
import task.BlockingWork;
import task.ExecResult;

public class InviteCallWork extends BlockingWork {
    private final String callId;
    private final ValueListener<String> listener;
    private final ExecResult result;
    boolean needRetry;
    private final List<UserData2> members;
    private final String cseqId;

    public InviteCallWork(String callId, List<UserData2> members, ValueListener<String> listener) {
        this.callId = callId;
        this.listener = listener;
        this.result = new ExecResult();
        this.members = members;
        // Generated once per work object, so each execute of the same object sends the same
        // cseqId.
        cseqId =  CallUtils.generateUuid();
    }

    @Override
    public ExecResult execute() {
        Thread parkingThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        GroupCallSignalApi.getInstance().addCallMembers(cseqId,callId, members, new ValueListener<String>() {
            @Override
            public void onResult(CallErrorCode errorCode) {
                needRetry = CallUtils.isNetworkError(errorCode.getValue());
                CallLog.logLocalError("CallProcessLog", "code|needRetry|desc",
                        errorCode.getValue(),
                        needRetry,"InviteCallWork"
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
                // Runs after unpark, so listener.onData may still be running on the callback
                // thread after execute has already returned.
                listener.onData(data);
            }
        });
        do {
            LockSupport.park();
        } while (!done.get() && !parkingThread.isInterrupted());
        return result;
    }
}

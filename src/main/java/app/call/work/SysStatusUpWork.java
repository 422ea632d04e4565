/*
 * Sends statusInfo and the online flag for callId through GroupCallSignalApi.sendCallRequest and
 * blocks until the listener answers. It has no caller callback, so the ExecResult is its only
 * outcome. A network error sets the retry flag and stores the error. Any other error is logged and
 * leaves result with retry off and no error, like a success, and returned data is ignored.
 */
package app.call.work;

import app.call.GroupCallSignalApi;
import app.call3.CallLog;
import app.call3.CallUtils;
import app.callback2.ValueListener;
import call.model.CallErrorCode;
import call.model.CallState;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;
import task.BlockingWork;
import task.ExecResult;

public class SysStatusUpWork extends BlockingWork {
    public boolean needRetry;
    public final ExecResult result;
    public final String workDesc;
    public final String callId;
    public final CallState statusInfo;
    public final String cseqId;
    public final boolean online;

    public SysStatusUpWork(String cseqId, String callId, CallState statusInfo, boolean online, String uuid) {
        this.callId = callId;
        this.result = new ExecResult();
        this.cseqId = cseqId;
        this.statusInfo = statusInfo;
        this.online = online;
        // The caller-supplied uuid only tags log lines.
        this.workDesc = "SysStatusUpWork_" + uuid;
    }

    @Override
    public ExecResult execute() {
        final Thread thread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        GroupCallSignalApi.getInstance().sendCallRequest(cseqId, callId, statusInfo, online, new ValueListener<String>() {
            @Override
            public void onResult(CallErrorCode code) {
                // Only network errors are kept; a non-network code survives only in the log line
                // below.
                needRetry = CallUtils.isNetworkError(code.getValue());
                CallLog.logLocalError("CallProcessLog", "callId|code|needRetry|desc",callId, code.getValue(),needRetry, workDesc);
                result.setNeedRetry(needRetry);
                if (needRetry) {
                    result.setError(code);
                }
                done.set(true);
                LockSupport.unpark(thread);
            }

            @Override
            public void onData(String callUsers) {
                // Response data is dropped; success only clears the retry flag.
                result.setNeedRetry(false);
                done.set(true);
                LockSupport.unpark(thread);
            }
        });
        // Block until one of the callbacks releases this thread
        do {
            // Parks until done or interrupt, so spurious wakeups do not end the wait.
            LockSupport.park();
        } while (!done.get() && !thread.isInterrupted());
        return result;
    }
}

/*
 * Passes the stream list to RtcEngineWrapper.unpublish and blocks the worker thread until the
 * ConnectionListener reports. Unlike the other stream works, it passes no StreamPublisher. A
 * network failure stays in the ExecResult for retry, and any other failure is forwarded to the
 * caller. onClosed is treated as success and forwarded before the thread is released.
 */
package app.call.work;

import app.call.camera.RtcEngineWrapper;
import app.call3.CallLog;
import app.call3.CallUtils;
import app.callback2.ConnectionListener;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import call.model.CallErrorCode;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;
import task.BlockingWork;
import task.ExecResult;

public class SubscribeWork extends BlockingWork {
    public boolean needRetry;
    public final ExecResult result;
    public final List<? extends RCRTCInputStream> users;
    public final ConnectionListener callback;
    public String workDesc;

    public SubscribeWork(List<? extends RCRTCInputStream> users, ConnectionListener callback) {
        this.users = users;
        result = new ExecResult();
        this.callback = callback;
        // The generated id serves only to tell this instance's log lines apart.
        this.workDesc = "SubscribeWork__UUID : " + CallUtils.createCallId();
    }

    @Override
    public ExecResult execute() {
        final Thread thread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        RtcEngineWrapper.getInstance().unpublish(users, new ConnectionListener() {
            @Override
            public void onResult(CallErrorCode code) {
                // A network error marks the work for retry and hides the failure from the caller;
                // other codes are final.
                needRetry = CallUtils.isNetworkError(code.getValue());
                CallLog.logLocalError("CallProcessLog", "code|needRetry|desc", code.getValue(), needRetry, workDesc);
                result.setNeedRetry(needRetry);
                if (needRetry) {
                    // Rebuilt through CallErrorCode.valueOf from the numeric value before being
                    // kept.
                    result.setError(CallErrorCode.valueOf(code.getValue()));
                } else {
                    callback.onResult(CallErrorCode.valueOf(code.getValue()));
                }
                done.set(true);
                LockSupport.unpark(thread);
            }

            @Override
            public void onClosed() {
                // The caller is told first, then the flag is cleared and the worker released, in
                // that order.
                callback.onClosed();
                result.setNeedRetry(false);
                done.set(true);
                LockSupport.unpark(thread);
            }
        });
        // Block until one of the callbacks releases this thread
        do {
            // Repeats park until done or interrupt, guarding against spurious wakeups.
            LockSupport.park();
        } while (!done.get() && !thread.isInterrupted());
        return result;
    }
}

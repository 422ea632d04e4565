/*
 * Calls RtcEngineWrapper.publishAndSubscribe with one list of streams to subscribe and one to
 * unsubscribe, and blocks until its ConnectionListener answers. onClosed is the success path: it
 * forwards to the caller first, then clears the retry flag and releases the thread. Network
 * failures are kept in the ExecResult for retry, and other failures are passed to the caller.
 */
package app.call.work;

import app.call.camera.RtcEngineWrapper;
import app.call3.CallLog;
import app.call3.CallUtils;
import call.model.CallErrorCode;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;
import app.callback2.ConnectionListener;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import rtc.engine.api.StreamPublisher;
import task.BlockingWork;
import task.ExecResult;

public class SubscribeAndUnSubscribeWork extends BlockingWork {
    public boolean needRetry;
    public final ExecResult result;
    public final List<? extends RCRTCInputStream> subscribeUsers;
    public final List<? extends RCRTCInputStream> unsubscribeUsers;
    public final ConnectionListener callback;
    public final StreamPublisher client;
    public String workDesc ;

    public SubscribeAndUnSubscribeWork(StreamPublisher client, List<? extends RCRTCInputStream> subscribeUsers, List<? extends RCRTCInputStream> unsubscribeUsers, ConnectionListener callback) {
        this.subscribeUsers = subscribeUsers;
        this.unsubscribeUsers = unsubscribeUsers;
        result = new ExecResult();
        this.callback = callback;
        this.client = client;
        // The fresh id from createCallId only tags this work's log lines.
        this.workDesc =  "SubscribeAndUnSubscribeWork__UUID : " + CallUtils.createCallId();
    }

    @Override
    public ExecResult execute() {
        final Thread thread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        RtcEngineWrapper.getInstance().publishAndSubscribe(client, subscribeUsers, unsubscribeUsers, new ConnectionListener() {
            @Override
            public void onResult(CallErrorCode code) {
                // Network errors are held back for retry; any other code is final and reaches the
                // caller.
                needRetry = CallUtils.isNetworkError(code.getValue());
                CallLog.logLocalError("CallProcessLog", "code|needRetry|desc", code.getValue(), needRetry, workDesc);
                result.setNeedRetry(needRetry);
                if (needRetry) {
                    // The code is rebuilt from its numeric value through CallErrorCode.valueOf
                    // before it is stored or forwarded.
                    result.setError(CallErrorCode.valueOf(code.getValue()));
                } else {
                    callback.onResult(CallErrorCode.valueOf(code.getValue()));
                }
                done.set(true);
                LockSupport.unpark(thread);
            }

            @Override
            public void onClosed() {
                // The caller's handler runs before the worker is released, so execute does not
                // return until that handler finishes.
                callback.onClosed();
                result.setNeedRetry(false);
                done.set(true);
                LockSupport.unpark(thread);
            }
        });
        // Block until one of the callbacks releases this thread
        do {
            // Repeats park until done or interrupt, so spurious wakeups are ignored and an early
            // unpark is not lost.
            LockSupport.park();
        } while (!done.get() && !thread.isInterrupted());
        return result;
    }
}

/*
 * Sends one stream list to RtcEngineWrapper.setStreamsSubscription and waits with a park/unpark
 * handshake on the calling thread. An engine failure arrives as RTCErrorCode and is turned into a
 * CallErrorCode by numeric value. Network failures stay in the ExecResult for retry, and others go
 * to the listener's onResult. Success carries no payload and reaches the listener as onClosed.
 */
package app.call.work;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;

import app.call.camera.RtcEngineWrapper;
import app.call3.CallLog;
import app.call3.CallUtils;
import call.model.CallErrorCode;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;
import app.callback2.ConnectionListener;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.base.RTCErrorCode;
import rtc.engine.api.StreamPublisher;
import task.BlockingWork;
import task.ExecResult;

/**
 * Sets stream subscriptions through setStreamsSubscription. It blocks until the engine's
 * IRCRTCResultCallback answers, and it reports to the caller through a ConnectionListener.
 */
public class SubscribeWithListenerWork extends BlockingWork {
    public boolean needRetry;
    public final ExecResult result;
    public final List<? extends RCRTCInputStream> users;
    public final ConnectionListener callback;
    public final StreamPublisher client;
    public String workDesc ;

    public SubscribeWithListenerWork(StreamPublisher client, List<? extends RCRTCInputStream> users,  ConnectionListener callback) {
        this.users = users;
        result = new ExecResult();
        this.callback = callback;
        this.client = client;
        // The id only tags log lines for this instance.
        this.workDesc =  "SubscribeWork__UUID : " + CallUtils.createCallId();
    }

    @Override
    public ExecResult execute() {
        final Thread thread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        RtcEngineWrapper.getInstance().setStreamsSubscription(client, users, new IRCRTCResultCallback() {
            @Override
            public void onFailed(RTCErrorCode code) {
                // The engine's own error code is used here, and its numeric value decides whether
                // the failure counts as a network error.
                needRetry = CallUtils.isNetworkError(code.getValue());
                CallLog.logLocalError("CallProcessLog", "code|needRetry|desc", code.getValue(), needRetry, workDesc);
                result.setNeedRetry(needRetry);
                if (needRetry) {
                    // Conversion goes through the shared numeric value, so both error types must
                    // agree on numbering for the stored code to mean the same failure.
                    result.setError(CallErrorCode.valueOf(code.getValue()));
                } else {
                    callback.onResult(CallErrorCode.valueOf(code.getValue()));
                }
                done.set(true);
                LockSupport.unpark(thread);
            }

            @Override
            public void onSuccess() {
                // Success is forwarded before the thread is released, so the caller's handler
                // finishes before execute returns.
                callback.onClosed();
                result.setNeedRetry(false);
                done.set(true);
                LockSupport.unpark(thread);
            }
        });
        // Block until one of the callbacks releases this thread
        do {
            // Loops until a callback has set done or the thread is interrupted; after an
            // interrupt, result may hold neither error nor success.
            LockSupport.park();
        } while (!done.get() && !thread.isInterrupted());
        return result;
    }
}

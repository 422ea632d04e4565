/*
 * Wraps a publish of local streams in a blocking work that reports to a ConnectionListener and
 * returns an ExecResult. Success calls onClosed and ends without retry. A failure is classified by
 * CallUtils.isNetworkError, and only network errors are left for a retry.
 */
package app.call.work;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

import app.call3.CallLog;
import app.call3.CallUtils;
import app.callback2.ConnectionListener;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import call.model.CallErrorCode;
import cn.rongcloud.rtc.base.RTCErrorCode;
import rtc.engine.api.StreamPublisher;
import task.BlockingWork;
import task.ExecResult;

/**
 * Calls publishStreams on the given publisher for these local streams and blocks until it answers.
 */
public class PublishStreamWork extends BlockingWork {


    private final List<RCRTCOutputStream> streams;
    private final StreamPublisher publisher;
    private final ExecResult result;
    private final ConnectionListener callback;
    boolean needRetry;
    private String workTag;

    public PublishStreamWork(StreamPublisher publisher,List<RCRTCOutputStream> streams, ConnectionListener callback) {
        this.streams=streams;
        this.result = new ExecResult();
        this.callback = callback;
        // A fresh UUID per instance keeps this work's failure log lines apart from those of other
        // publish works.
        this.workTag =  "PublishStreamWork__UUID : "+ CallUtils.generateUuid();
        this.publisher = publisher;
    }

    @Override
    public ExecResult execute() {
        Thread parkingThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        publisher.publishStreams(streams, new IRCRTCResultCallback() {
            @Override
            public void onSuccess() {
                // onClosed runs before done is set, so execute returns only after the listener has
                // handled success.
                callback.onClosed();
                result.setNeedRetry(false);
                done.set(true);
                LockSupport.unpark(parkingThread);
            }

            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                needRetry = CallUtils.isNetworkError(rtcErrorCode.getValue());
                CallLog.logLocalError("CallProcessLog", "code|needRetry|desc",
                        rtcErrorCode.getValue(),
                        needRetry,workTag
                );
                result.setNeedRetry(needRetry);
                if (needRetry) {
                    // Retryable errors are stored as the CallErrorCode of the same value; others
                    // go to callback.onResult.
                    result.setError(CallErrorCode.valueOf(rtcErrorCode.getValue()));
                } else {
                    callback.onResult(CallErrorCode.valueOf(rtcErrorCode.getValue()));
                }
                done.set(true);
                LockSupport.unpark(parkingThread);
            }
        });
        // If publishStreams answers before this loop starts, its unpark leaves a permit and the
        // first park returns at once. The loop keeps parking through spurious wakeups until done
        // or an interrupt, after which result is returned even if no callback has filled it.
        do {
            LockSupport.park();
        } while (!done.get() && !parkingThread.isInterrupted());
        return result;
    }
}

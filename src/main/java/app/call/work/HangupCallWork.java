/*
 * Sends updateCallMode through GroupCallSignalApi for a room and call, carrying the current value
 * of a CallState, and blocks the calling thread until the signal answers. The answer goes only
 * into the returned ExecResult: data ends the work without retry, and an error code is kept for a
 * retry when CallUtils.isNetworkError classifies it as a network error.
 */
package app.call.work;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

import app.call.GroupCallSignalApi;
import app.call3.CallLog;
import app.call3.CallUtils;
import app.callback2.ValueListener;
import call.model.CallErrorCode;
import call.model.CallState;
import task.BlockingWork;
import task.ExecResult;

public class HangupCallWork extends BlockingWork {

    private final String roomId;
    private final String callId;
    private final ExecResult result;
    boolean needRetry;
    private final String workTag;
    /**
     * Read with getValue when execute runs, not when the work is built, so whatever the holder
     * contains at that moment is what gets sent.
     */
    private final CallState valueHolder;


    public HangupCallWork(String roomId, String callId, CallState valueHolder, String callId1) {
        this.callId = callId;
        this.result = new ExecResult();
        this.roomId = roomId;
        this.valueHolder = valueHolder;
        // The log tag is built from callId1, while the request and the logged callId use callId.
        this.workTag = "HangupCallWork_" + callId1;
    }

    @Override
    public ExecResult execute() {
        Thread parkingThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        GroupCallSignalApi.getInstance().updateCallMode(roomId, callId, valueHolder.getValue(), new ValueListener<String>() {
            @Override
            public void onResult(CallErrorCode errorCode) {
                needRetry = CallUtils.isNetworkError(errorCode.getValue());
                CallLog.logLocalError("CallProcessLog", "callId|code|needRetry|desc",
                        callId, errorCode.getValue(), needRetry, workTag
                );
                result.setNeedRetry(needRetry);
                if (needRetry) {
                    result.setError(errorCode);
                }
                done.set(true);
                LockSupport.unpark(parkingThread);
            }

            @Override
            public void onData(String data) {
                result.setNeedRetry(false);
                done.set(true);
                LockSupport.unpark(parkingThread);

            }
        });
        do {
            LockSupport.park();
        } while (!done.get() && !parkingThread.isInterrupted());
        return result;
    }
}

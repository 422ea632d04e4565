/*
 * Asks GroupCallSignalApi for the server time, measures the round trip on the local clock and
 * estimates the offset between server time and local time. A fast answer ends the work and sends
 * both values to the value callback. A slower answer asks for a retry, and a moderately slow one
 * first reports its estimate to the TimeSyncListener. Network errors are retried, and other errors
 * go to the callback.
 */
package app.call.work;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

import app.call.GroupCallSignalApi;
import app.call3.CallLog;
import app.call3.CallUtils;
import app.callback2.ValueListener;
import call.model.CallErrorCode;
import task.BlockingWork;
import task.ExecResult;

public class ServerTimeSyncWork extends BlockingWork {

    private final ValueListener<Object[]> callback;

    private final TimeSyncListener listener;
    private final ExecResult result;

    private long startTime;
    private long receiveTime;
    private long roundTripTime;//往返时间
    private long timeDifference;//时间差
    private boolean needRetry;


    public ServerTimeSyncWork(ValueListener<Object[]> callback,TimeSyncListener listener) {
        this.callback = callback;
        result = new ExecResult();
        this.listener = listener;

    }


    @Override
    public ExecResult execute() {
        // Set on each execute, so the round trip is measured from this request.
        this.startTime = System.currentTimeMillis();

        Thread parkingThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);

        GroupCallSignalApi.getInstance().getServerTime(new ValueListener<Long>() {
            @Override
            public void onResult(CallErrorCode errorCode) {
                needRetry = CallUtils.isNetworkError(errorCode.getValue());
                CallLog.logLocalError("CallProcessLog", "code|needRetry|desc",
                        errorCode.getValue(),
                        needRetry,"retryGetServerCurrentTimeStampWork"
                );
                result.setNeedRetry(needRetry);
                if (needRetry) {
                    result.setError(errorCode);
                } else {
                    callback.onResult(errorCode);
                }
                done.set(true);
                LockSupport.unpark(parkingThread);
            }

            @Override
            public void onData(Long data) {
                receiveTime = System.currentTimeMillis();
                roundTripTime = receiveTime - startTime;
                // Assumes the server read its clock midway through the round trip. Example: start
                // 1000, receive 1100 and server time 5000 give a round trip of 100 and a
                // difference of 5000 - 1000 - 50 = 3950.
                timeDifference = data - startTime - roundTripTime / 2;

                CallLog.logLocalReport("CallProcessLog", "startRequestTime|roundTripTime|timeDifference|desc",
                        startTime, roundTripTime, timeDifference,"retryGetServerCurrentTimeStampWork"
                );

                // Above 200 ms the work asks for a retry and the value callback is not called. A
                // round trip of 300 still reaches listener.onTimeSync; one of 1000 or more does
                // not.
                if (roundTripTime > 200) {
                    if(roundTripTime < 1000){
                        listener.onTimeSync(timeDifference, roundTripTime);
                    }
                    result.setNeedRetry(true);
                    done.set(true);
                    LockSupport.unpark(parkingThread);
                    return;
                }

                result.setNeedRetry(false);
                done.set(true);
                LockSupport.unpark(parkingThread);
                // Gets an Object[] holding two Longs: the difference, then the round trip.
                callback.onData(new Object[]{timeDifference, roundTripTime});
            }
        });
        do {
            LockSupport.park();
        } while (!done.get() && !parkingThread.isInterrupted());
        return result;
    }
}

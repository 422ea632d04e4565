/*
 * Sends a first-frame report for a group call with a timestamp shifted into server time, and keeps
 * the server-to-local clock offset from the sample with the lowest round-trip time.
 * updateTimeDifference supplies the offset that reportFirstFrame needs, and reports are skipped
 * until a non-zero offset is stored. Each report wraps a ReportFirstFrameWork in a SingleTask with
 * CallUtils retry codes and submits it to TaskScheduler. release must run before another report
 * can be made.
 */
package app.call3;

import app.call.work.ReportFirstFrameWork;
import app.callback2.ConnectionListener;
import app.callback2.ValueListener;

import call.model.CallErrorCode;

import task.SingleTask;
import task.TaskScheduler;

import task.CancellableTask;

public final class FirstFrameReporter {

    /**
     * -1 means no round-trip sample yet, so updateTimeDifference accepts any first sample.
     */
    public long roundTripTime = -1;
    //服务器时间与本机时间差
    public long globalTimeDifference = 0;

    public ReportFirstFrameWork pendingRequest;

    public SingleTask reportTask;

    public long getGlobalTimeDifference() {
        return globalTimeDifference;
    }

    public long getRoundTripTime() {
        return roundTripTime;
    }

    public void release() {
        if (reportTask != null) {
            ((CancellableTask) reportTask).setCallback(null);
        }
        // Clearing pendingRequest is what lets reportFirstFrame build a new request afterwards.
        pendingRequest = null;
        reportTask = null;
    }

    public void reportFirstFrame(final String callId, boolean isGroupCall, final ConnectionListener listener) {
        long time = System.currentTimeMillis();
        CallLog.logLocalTrace("ReportFirstFrameWork", "callId|currentTime|globalTimeDifference|roundTripTime", callId, time, getGlobalTimeDifference(), getRoundTripTime());
        // A request already built blocks further reports, so a second call before release is
        // ignored.
        if (pendingRequest != null) {
            CallLog.logLocalError("ReportFirstFrameWork", "desc", "no need to report");

            return;
        }

        if (!isGroupCall) {
            CallLog.logLocalError("ReportFirstFrameWork", "callId|desc", callId, "Group Call");

            return;
        }

        if (getGlobalTimeDifference() == 0) {
            CallLog.logLocalError("ReportFirstFrameWork", "globalTimeDifference", 0);

            return;
        }

        // Server time is estimated as local time plus the offset, e.g. local 1,000,000 ms with
        // offset 500 gives 1,000,500.
        pendingRequest = new ReportFirstFrameWork(callId, getGlobalTimeDifference() + time, new ValueListener<String>() {
            @Override
            public void onResult(CallErrorCode result) {
                CallLog.logLocalError("ReportFirstFrameWork", "code", result.getValue());
                // Errors go to listener.onResult; success is signalled by listener.onClosed.
                listener.onResult(result);
            }

            @Override
            public void onData(String message) {
                CallLog.logLocalReport("ReportFirstFrameWork", "", "");
                listener.onClosed();
            }
        });

        reportTask = SingleTask.TaskRequestBuilder
                .create(pendingRequest)
                .setTag("ReportFirstFrameWork")
                .setRetryCodes(CallUtils.getRetryCodes())
                .build();
        TaskScheduler.getInstance().submit(reportTask);
    }

    public void updateTimeDifference(long newTimeDifference, long newRoundTripTime) {
        CallLog.logLocalSuccess("CallProcessLog"
                , "desc|currentRoundTripTime|roundTripTime|globalTimeDifference|timeDifference"
                , "setGlobalTimeDifference", this.roundTripTime, newRoundTripTime, globalTimeDifference, newTimeDifference);
        // Keeps the sample with the lowest round-trip time: with a stored 80 ms, a new 50 ms
        // replaces and persists both values, while 120 ms is ignored.
        if (this.roundTripTime == -1 || newRoundTripTime < this.roundTripTime) {
            this.roundTripTime = newRoundTripTime;
            this.globalTimeDifference = newTimeDifference;
            CallLibPrefs.getInstance().putLong("roundTripTimeKey", roundTripTime);
            CallLibPrefs.getInstance().putLong("globalTimeDifferenceKey", globalTimeDifference);
        }
    }

}

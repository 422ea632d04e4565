/*
 * Runs one status update per perform call and hands the outcome to a StatusCallback, which records
 * it in results and reports to the RetryTask completion.
 */
package app.rtc;

import io.rong.imlib.model.RTCStatusDate;

import java.util.ArrayList;

/**
 * Queued task that updates the status dates and records the outcome of the attempt.
 */
public class StatusTask extends TaskScheduler.RetryTask {

    public final SignalManager signalManager;
    public final String roomId;
    public final RTCStatusDate[] dates;
    public final String userId;
    public final RTCStatusDate[] userDates;
    public final ArrayList results;

    public StatusTask(SignalManager signalManager, int at, Object callback,
               String roomId, RTCStatusDate[] dates,
               String userId, RTCStatusDate[] userDates, ArrayList results) {
        super(at, callback);
        this.signalManager = signalManager;
        this.roomId = roomId;
        this.dates = dates;
        this.userId = userId;
        this.userDates = userDates;
        this.results = results;
    }

    @Override
    public void perform() {
        // The start time is taken on each call, so each attempt's duration covers only that
        // attempt; the false flag matches setUserResources.
        final long startTime = System.currentTimeMillis();
        SignalManager.getSignalClient(signalManager).setUserResourcesDefault(roomId, dates ,userId , userDates, false, new StatusCallback(this, startTime));
    }
}

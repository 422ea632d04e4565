/*
 * Records one StatusTask attempt as a CodeStat, holding elapsed milliseconds and the result code,
 * in the task's results list, then completes or fails the task's completion.
 */
package app.rtc;

import app.callback.OperationCallback;

import app.util3.StatisticsUtils;

import cn.rongcloud.rtc.base.RTCErrorCode;

public class StatusCallback extends OperationCallback {

    public final StatusTask owner;
    public final long startTime;

    public StatusCallback(StatusTask owner, long startTime) {
        this.owner = owner;
        this.startTime = startTime;
    }

    /**
     * Duration is now minus startTime, so a start at 1000 and a finish at 1250 give 250; success
     * records OK's value.
     */
    public final void record(RTCErrorCode errCode) {
        final StatisticsUtils.CodeStat data = new StatisticsUtils.CodeStat();
        data.duration = System.currentTimeMillis() - startTime;
        data.code = errCode.getValue();

        owner.results.add(data);
    }

    @Override
    public void onFailed(RTCErrorCode errorCode) {
        record(errorCode);

        owner.completion.fail(errorCode);
    }

    @Override
    public void onSuccess() {
        record(RTCErrorCode.OK);

        owner.completion.complete(null);
    }
}

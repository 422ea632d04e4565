/*
 * Callback pair through which a MeetingRetryTask reports the outcome of one attempt.
 */
package cn.rongcloud.sealmeeting.ui.activity.controller.retry;

public interface IMeetingRetryListener {

    void onTaskSuccess(MeetingRetryTask task);

    void onTaskFail(MeetingRetryTask task);
}

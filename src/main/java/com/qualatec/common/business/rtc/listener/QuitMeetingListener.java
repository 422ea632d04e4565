/*
 * Callback with separate success and failure signals for leaving a meeting.
 */
package com.qualatec.common.business.rtc.listener;

public interface QuitMeetingListener {
    void quitMeetingSuccess();
    void quitMeetingFailed();
}

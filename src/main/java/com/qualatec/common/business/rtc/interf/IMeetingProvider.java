/*
 * Declares the meeting module's operations, found by RTCProvider at /meeting/meeting_provider,
 * covering starting, joining and quitting meetings, checking meeting state and copying share info.
 */
package com.qualatec.common.business.rtc.interf;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.qualatec.common.business.rtc.listener.QuitMeetingListener;
import com.qualatec.common.business.rtc.model.ShareBean;

import io.rong.imlib.model.Conversation;

public interface IMeetingProvider extends IProvider {

    void startMeeting(final Activity activity,
                      final String calTargetId,
                      final Conversation.ConversationType calConversationType,
                      final String callTitle,
                      final String invitationSender,
                      final String invitationSenderName,
                      final int meetingMode,
                      final String initiatingEntry,
                      final String fromPage);

    void joinCalenderMeeting(final Activity activity,
                             final String meetingTitle,
                             final String meetingNo,
                             final boolean isRes,
                             final String meetingPwd);

    /**
     * Completion is reported through the listener, not through a return value.
     */
    void quitMeeting(final QuitMeetingListener listener);

    boolean hasMeeting();

    /**
     * Takes an int meeting id, while getMeetingEndStatus takes a String.
     */
    void meetingCallState(int meetingId);


    /**
     * The status is posted to the given MutableLiveData, so callers observe it instead of
     * receiving a result.
     */
    void getMeetingEndStatus(String meetingId, MutableLiveData<String> meetingStatus);

    void copyMeetingShareInfo(ShareBean shareBean);

}

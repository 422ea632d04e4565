/*
 * Two static entry points that route to "/meeting_app/BeemStartMeetingActivity" with a Bundle of
 * launch extras. Each one first refuses with a toast when an RTC room exists and VoIP is active at
 * the same time. joinCalenderMeeting passes a meeting number and title, marks the entry as
 * "join_button" and sets isQuickStart to 0. startMeeting copies its extras from a
 * StartMeetingParam.
 */
package cn.rongcloud.sealmeeting;

import android.app.Activity;
import android.os.Bundle;

import app.voip.VoipStateManager;

import cn.rongcloud.rtc.api.RCRTCEngine;

import com.qualatec.protocol.router.RouterUtils;
import com.qualatec.protocol.rtc.model.StartMeetingParam;

import util.ToastUtils;

public class StartMeetingKit {
    public static void joinCalenderMeeting(Activity activity,
            String meetingNum,
            String meetingTitle,
            boolean isCalendarStart,
            String fromPage) {
        // Both conditions must hold to block; a room with VoIP inactive, or VoIP active with no
        // room, lets the launch go ahead.
        if (RCRTCEngine.getInstance().getRoom() != null && VoipStateManager.isVoipActive()) {
            ToastUtils.show(activity.getString(R.string.baselib_rtc_is_process));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("meeting_num", meetingNum);
        bundle.putString("meetingTitle", meetingTitle);
        bundle.putString("from_page", fromPage);
        bundle.putString("initiating_entry", "join_button");
        bundle.putBoolean("isCalendarStart", isCalendarStart);
        // isQuickStart is sent as an int, not a boolean, so this path and startMeeting write the
        // same key type.
        bundle.putInt("isQuickStart",0);
        RouterUtils.routerActivity("/meeting_app/BeemStartMeetingActivity", bundle);
    }

    public static void startMeeting(Activity activity, StartMeetingParam param){
        if (RCRTCEngine.getInstance().getRoom() != null && VoipStateManager.isVoipActive()) {
            ToastUtils.show(activity.getString(R.string.baselib_rtc_is_process));
            return;
        }
        Bundle bundle = new Bundle();
        // A null conversation type is stored as a null string; otherwise the type name is
        // lowercased before it is put in.
        bundle.putString("ConversationType",param.getConversationType() == null ? null : param.getConversationType().getName().toLowerCase());
        bundle.putString("targetId",param.getTargetId());
        bundle.putString("channelId",param.getChannelId());
        bundle.putString("orgCode",param.getSelectOrgCode());
        bundle.putLong("joinLimit",param.getJoinLimit());
        bundle.putString("from_page",param.getFromPage());
        bundle.putString("initiating_entry",param.getEntryType());
        // true becomes 1 and false becomes 0, matching the int that joinCalenderMeeting writes
        // under the same key.
        int isQuick = param.isQuickStart() ? 1 : 0;
        bundle.putInt("isQuickStart",isQuick);
        RouterUtils.routerActivity("/meeting_app/BeemStartMeetingActivity", bundle);
    }
}

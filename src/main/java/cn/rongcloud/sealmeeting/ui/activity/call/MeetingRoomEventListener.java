/*
 * Receives RTC engine events for a BeemMeetingActivity and hands the UI work to the activity's
 * handler: connection changes go to ConnectionStateUpdater, and kicks go to KickedReasonHandler.
 * Both events are logged. Disconnects and kicks are also reported to analytics and Sentry on the
 * callback thread, without waiting for the runnable. The first-time flag lives here and is read
 * and cleared by ConnectionStateUpdater through the static accessors.
 */
package cn.rongcloud.sealmeeting.ui.activity.call;

import cn.rongcloud.rtc.api.callback.IRCRTCEngineEventListener;

import cn.rongcloud.rtc.base.RCRTCConnectionState;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.sealmeeting.common.analysis.DataAnalysisFun;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;
import cn.rongcloud.sealmeeting.util.ShenceMeetingMainUtils;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;

class MeetingRoomEventListener extends IRCRTCEngineEventListener {
    public MeetingRoomEventListener(BeemMeetingActivity meetingActivity) {
        this.activity = meetingActivity;
    }

    final BeemMeetingActivity activity;
    /**
     * Starts true, so the first connection state posted never shows the connecting text, and only
     * the posted runnable clears it.
     */
    private boolean isFirstTime = true;

    @Override
    public void onConnectionStateChanged(RCRTCConnectionState state) {
        Logger.get().d("RCRTCConnectionState", "RCRTCConnectionState: " + state.toString());
        // View changes run later on the handler's thread, in the order they were posted.
        BeemMeetingActivity.getHandler(activity).post(new ConnectionStateUpdater(this, state));
        if (state.equals(RCRTCConnectionState.DISCONNECTED)) {
            //业务监控埋点上报
            ShenceMeetingMainUtils.meetMainErr("meetaIceConnectStateAbnormal");
            SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11017,null);

        }
    }

    @Override
    public void onKicked(String roomId, RCRTCParamsType.RCRTCKickedReason reason) {
        UmbrellaLog.d(2, "meetingLog", "onKicked", "BeemMeetingActivity onKicked reason==>" + reason);
        DataAnalysisFun.meetingAbnormalExit(roomId, reason);
        SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11018,"reason="+reason);
        // The runnable sets the kick flags on the activity before leaving the meeting.
        BeemMeetingActivity.getHandler(activity).post(new KickedReasonHandler(this, reason));
    }

    /**
     * Static accessors let the runnables in this package read and write the private flag.
     */
    public static boolean isFirstTime(MeetingRoomEventListener meetingRoomEventListener) {
        return meetingRoomEventListener.isFirstTime;
    }

    public static void setFirstTime(MeetingRoomEventListener meetingRoomEventListener, boolean firstTime) {
        meetingRoomEventListener.isFirstTime = firstTime;
    }
}

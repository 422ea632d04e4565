/*
 * Builds analytics events for the meeting lifecycle and hands them to the shared AnalyticsTracker
 * reporter, logging each map under the "shence" tag first. Creating or joining, abnormal exit, and
 * ending or quitting each have one static method that fills a key-value map and picks the event
 * name. For create or join, device state comes from the MeetingDeviceController singleton at call
 * time. For end or quit, it comes from the EndMeetingBean.
 */
package cn.rongcloud.sealmeeting.common.analysis;

import android.text.TextUtils;
import android.util.ArrayMap;

import app.analytics.AnalyticsTracker;

import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.sealmeeting.bean.custom.EndMeetingBean;
import cn.rongcloud.sealmeeting.bean.repo.StartOrJoinMeetingRepo;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingDeviceController;

import com.qualatec.baselib.common.log.Logger;

import java.util.HashMap;
import java.util.Map;

public class DataAnalysisFun {

    /**
     * 创建或加入会议 shencedata
     */
    public static void analyseCreateOrJoinMeet(StartOrJoinMeetingRepo startOrJoinMeetingRepo, boolean isStartMeeting,
                                               String pathType, String startWay) {

        // Mic, speaker and camera flags are read live from the controller, so the reported values
        // are whatever it holds at the moment of this call.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("host_id", startOrJoinMeetingRepo.getCreatorId());
        objectMap.put("host_name", startOrJoinMeetingRepo.getCreatorName());
        objectMap.put("meet_id", startOrJoinMeetingRepo.getId());
        objectMap.put("meet_name", startOrJoinMeetingRepo.getSubject());
        objectMap.put("is_speaker_on", MeetingDeviceController.getInstance().isSpeakerOn());
        objectMap.put("is_mic_on", MeetingDeviceController.getInstance().isMicOn());
        objectMap.put("is_camera_on", MeetingDeviceController.getInstance().isCameraOn());
        if (isStartMeeting) {
            Logger.get().d("shence", "createMeets==>" + objectMap);
            AnalyticsTracker.getInstance().getReporter().track("createMeets", objectMap);
        } else {
            // Only join events carry the entry path and source page; createMeets leaves them out
            // even when pathType or startWay are given.
            objectMap.put("initiating_entry", pathType);
            objectMap.put("from_page", startWay);
            Logger.get().d("shence", "joinMeets==>" + objectMap);
            AnalyticsTracker.getInstance().getReporter().track("joinMeets", objectMap);
        }
    }


    /**
     * 退出异常会议 shencedata
     */
    public static void meetingAbnormalExit(String meetingId, RCRTCParamsType.RCRTCKickedReason frameSampler) {

        // Stays null for any kicked reason not listed below, and the event is then skipped.
        String reason = null;


        // A null reason argument makes this switch throw NullPointerException before anything is
        // tracked.
        switch (frameSampler) {

            case SERVER:
                reason = "server";
                break;
            case IM_DISCONNECTED:
                // IM_DISCONNECTED is reported under the label "ping time out", not under its own
                // name.
                reason = "ping time out";
                break;

            case IM_LOGOUT:
                reason = "im logout";
                break;
            case OTHER_CLIENT_LOGIN:
                reason = "other client login";
                break;
            case OTHER_JOINED_ROOM:
                reason = "other joined room";
                break;
        }


        if (!TextUtils.isEmpty(reason)) {
            Map<String, Object> objectMap = new HashMap<>();

            objectMap.put("meet_id", meetingId);

            objectMap.put("mapping_reason", reason);


            Logger.get().d("shence", "meetingAbnormalExit==>" + objectMap);
            AnalyticsTracker.getInstance().getReporter().track("meetingAbnormalExit", objectMap);
        }

    }

    /**
     * 结束或退出会议 shencedata
     */
    public static void sendShenCeData(EndMeetingBean endMeetingBean, long startTime, boolean
            isStopMeeting) {

        Map<String, Object> argMap = new ArrayMap<>();

        argMap.put("meet_id", endMeetingBean.getMeetingId());
        argMap.put("meet_name", endMeetingBean.getSubjectName());

        argMap.put("host_id", endMeetingBean.getHostId());
        argMap.put("host_name", endMeetingBean.getHostName());

        argMap.put("is_speaker_on", endMeetingBean.isSpeakerStatus());

        argMap.put("is_camera_on", endMeetingBean.isVideoStatus());
        argMap.put("is_mic_on", endMeetingBean.isAudioStatus());

        // Duration in whole seconds by integer division of milliseconds, so startTime must be in
        // System.currentTimeMillis terms; for example, a start 125,900 ms ago gives 125.
        argMap.put("meet_length", (System.currentTimeMillis() - startTime) / 1000);

        Logger.get().d("shence", "endMeets==>" + argMap);
        // The same map goes to "endMeets" when isStopMeeting is true and to "quitMeets" otherwise.
        AnalyticsTracker.getInstance().getReporter().track((isStopMeeting ? "endMeets" : "quitMeets"), argMap);
    }
}

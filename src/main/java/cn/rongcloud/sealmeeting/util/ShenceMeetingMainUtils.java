/*
 * Builds event property maps for meeting analytics and passes each one, with an event name, to
 * AnalyticsTracker's reporter. The methods read recordId, meetId or orgCode from the
 * MeetingManager singleton at call time, so each event carries the meeting state as it is when the
 * event fires. The request, success and failure helpers come in overload families in which the
 * shorter forms delegate to a fuller one, passing null for key and value so that the optional
 * extra property is skipped. Each call builds a fresh HashMap, so reports share no state.
 */
package cn.rongcloud.sealmeeting.util;

import android.text.TextUtils;

import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingDeviceController;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.analytics.AnalyticsTracker;

public class ShenceMeetingMainUtils {

    /**
     * Returns a new mutable map that already holds record_id and meet_id from MeetingManager, so
     * callers can add their own keys before reporting without affecting other events.
     */
    public static Map<String, Object> generateCommonParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("record_id", MeetingManager.instance().recordId);
        params.put("meet_id", MeetingManager.instance().meetId);
        return params;
    }

    public static void logCopyInviteInfoClick(String fromPage) {
        Map<String, Object> params = generateCommonParams();
        params.put("from_page", fromPage);
        AnalyticsTracker.getInstance().getReporter().report("meetingCopyInviteLinkClick", params);
    }

    /**
     * Differs from logCopyInviteInfoClick only in the event name and the added meeting_status
     * property.
     */
    public static void logCopyInvitatonInfoClick(String fromPage, String meetingStatus) {
        Map<String, Object> params = generateCommonParams();
        params.put("meeting_status", meetingStatus);
        params.put("from_page", fromPage);
        AnalyticsTracker.getInstance().getReporter().report("meetingCopyInvitationClick", params);
    }

    /**
     * The caller chooses the event name; team_id comes from MeetingManager's orgCode and is sent
     * alongside the common ids.
     */
    public static void logMeetingRecordClick(String pageEvent) {
        Map<String, Object> params = generateCommonParams();
        params.put("team_id", MeetingManager.instance().orgCode);
        AnalyticsTracker.getInstance().getReporter().report(pageEvent,params);
    }


    public static void logMeetingStartRecordResult(boolean isSuccess, int errorCode) {
        Map<String, Object> params = generateCommonParams();
        params.put("team_id", MeetingManager.instance().orgCode);
        params.put("is_success", isSuccess);
        //result#1-存储空间不足 other#2-其他原因导致失败
        String errorResult = errorCode == 37107 ? "insufficient space" : "other error code =" + errorCode;
        if (!isSuccess) {
            params.put("fail_reason", errorResult);
        }
        AnalyticsTracker.getInstance().getReporter().report("meetingStartRecordResult", params);
    }

    /*神策埋点start*/


    // 会议房间轮询接口异常
    public static void getUserInfoInterfaceAbnormal(List<String> requestedUserId) {
        // Fills the map directly rather than through generateCommonParams, with the same record_id
        // and meet_id; requested_user_id holds the list as passed.
        Map<String, Object> params = new HashMap<>();
        params.put("record_id", MeetingManager.instance().recordId);
        params.put("meet_id", MeetingManager.instance().meetId);
        params.put("requested_user_id", requestedUserId);
        AnalyticsTracker.getInstance().getReporter().report("meetsGetUserInfoInterfaceAbnormal", params);
    }

    // 会议中异常
    public static void meetMainErr(String pageEvent) {
        // Only meet_id is attached, with no record_id, and the caller supplies the event name.
        Map<String, Object> params = new HashMap<>();
        params.put("meet_id", MeetingManager.instance().meetId);
        AnalyticsTracker.getInstance().getReporter().report(pageEvent, params);
    }

    // 会议中码率帧率异常
    public static void meetMainRateErr(long bit_rate, int frame_rate) {
        // Sends the given bit and frame rates unchecked under the fixed event name
        // meetsFrameOrBitAbnormal.
        Map<String, Object> params = new HashMap<>();
        params.put("meet_id", MeetingManager.instance().meetId);
        params.put("bit_rate", bit_rate);
        params.put("frame_rate", frame_rate);
        AnalyticsTracker.getInstance().getReporter().report("meetsFrameOrBitAbnormal", params);
    }

    //请求类带额外属性
    public static void meetMainReq(String pageEvent, String key, Object value, String extra_id) {
        // The extra property is added only when TextUtils.isEmpty(key) is false, so a null or
        // empty key drops value as well; extra_id is always put, even when it is null.
        Map<String, Object> params = new HashMap<>();
        params.put("record_id", MeetingManager.instance().recordId);
        params.put("meet_id", MeetingManager.instance().meetId);
        params.put("extra_id", extra_id);
        if (!TextUtils.isEmpty(key)) {
            params.put(key, value);
        }
        AnalyticsTracker.getInstance().getReporter().report(pageEvent, params);
    }

    //请求类带额外属性 extra_id
    public static void meetMainReq(String pageEvent, String extra_id) {
        // Delegates with a null key and value, so only record_id, meet_id and extra_id are sent.
        meetMainReq(pageEvent, null, null, extra_id);
    }

    //请求类
    public static void meetMainReq(String pageEvent, String key, Object value) {
        // Same as the four-argument form but with no extra_id key.
        Map<String, Object> params = new HashMap<>();
        params.put("record_id", MeetingManager.instance().recordId);
        params.put("meet_id", MeetingManager.instance().meetId);
        if (!TextUtils.isEmpty(key)) {
            params.put(key, value);
        }
        AnalyticsTracker.getInstance().getReporter().report(pageEvent, params);
    }

    //请求类 不带
    public static void meetMainReq(String pageEvent) {
        // Sends just record_id and meet_id.
        meetMainReq(pageEvent, null, null);
    }


    //响应请求类-成功
    public static void meetMainResSucc(String pageEvent, String key, Object value, String extra_id) {
        // Sends the same properties as meetMainReq with extra_id, plus is_success true. is_success
        // is put after the optional key, so a caller key named is_success is overwritten.
        Map<String, Object> params = new HashMap<>();
        params.put("record_id", MeetingManager.instance().recordId);
        params.put("meet_id", MeetingManager.instance().meetId);
        params.put("extra_id", extra_id);
        if (!TextUtils.isEmpty(key)) {
            params.put(key, value);
        }
        params.put("is_success", true);
        AnalyticsTracker.getInstance().getReporter().report(pageEvent, params);
    }

    //响应请求类-成功 带 extra_id
    public static void meetMainResSucc(String pageEvent, String extra_id) {
        // Delegates with a null key and value, so only the ids, extra_id and is_success are sent.
        meetMainResSucc(pageEvent, null, null, extra_id);
    }


    //响应请求类-成功 不带
    public static void meetMainResSucc(String pageEvent) {
        // Delegates to the three-argument form rather than the extra_id one, so no extra_id key
        // appears.
        meetMainResSucc(pageEvent, null, null);
    }

    //响应请求类-成功 带
    public static void meetMainResSucc(String pageEvent, String key, Object value) {
        // is_success true is put last and overrides any caller key of the same name.
        Map<String, Object> params = new HashMap<>();
        params.put("record_id", MeetingManager.instance().recordId);
        params.put("meet_id", MeetingManager.instance().meetId);
        if (!TextUtils.isEmpty(key)) {
            params.put(key, value);
        }
        params.put("is_success", true);
        AnalyticsTracker.getInstance().getReporter().report(pageEvent, params);
    }


    //响应请求类-失败
    public static void meetMainResReason(String pageEvent, Object fail_reason, String key, Object value, String extra_id) {
        // is_success false and extra_id are put before the optional key, so, unlike in the success
        // reporters, a key with either name replaces them. fail_reason is put last and always
        // keeps the passed value.
        Map<String, Object> params = new HashMap<>();
        params.put("record_id", MeetingManager.instance().recordId);
        params.put("meet_id", MeetingManager.instance().meetId);
        params.put("extra_id", extra_id);
        params.put("is_success", false);
        if (!TextUtils.isEmpty(key)) {
            params.put(key, value);
        }
        params.put("fail_reason", fail_reason);
        AnalyticsTracker.getInstance().getReporter().report(pageEvent, params);
    }

    //响应请求类-失败 带 extra_id
    public static void meetMainResReason(String pageEvent, Object fail_reason, String extra_id) {
        // Delegates with a null key and value, so only the ids, extra_id, is_success and
        // fail_reason are sent.
        meetMainResReason(pageEvent, fail_reason, null, null, extra_id);
    }

    //响应请求类-失败 不带
    public static void meetMainResReason(String pageEvent, Object fail_reason) {
        // Delegates to the four-argument form rather than the extra_id one, so no extra_id key
        // appears.
        meetMainResReason(pageEvent, fail_reason, null, null);
    }

    //响应请求类-失败 带
    public static void meetMainResReason(String pageEvent, Object fail_reason, String key, Object value) {
        // Same ordering as the extra_id form: a key named is_success overrides false, but
        // fail_reason, put last, cannot be overridden.
        Map<String, Object> params = new HashMap<>();
        params.put("record_id", MeetingManager.instance().recordId);
        params.put("meet_id", MeetingManager.instance().meetId);
        params.put("is_success", false);
        if (!TextUtils.isEmpty(key)) {
            params.put(key, value);
        }
        params.put("fail_reason", fail_reason);
        AnalyticsTracker.getInstance().getReporter().report(pageEvent, params);
    }

    //点击开关麦摄像头
    public static void micCameraClk(String obj_name) {
        // Reports meetsTurnOnMicOrCameraClick with the common ids plus obj_name as given.
        Map<String, Object> params = new HashMap<>();
        params.put("record_id", MeetingManager.instance().recordId);
        params.put("meet_id", MeetingManager.instance().meetId);
        params.put("obj_name", obj_name);
        AnalyticsTracker.getInstance().getReporter().report("meetsTurnOnMicOrCameraClick", params);
    }



    /**
     * The MeetIdNull variants send record_id and leave out the meet_id key entirely; this one also
     * marks is_success true.
     */
    public static void meetMainResSuccMeetIdNull(String evenetName, String extraId) {
        Map<String, Object> params = new HashMap<>();
        params.put("record_id", MeetingManager.instance().recordId);
        params.put("extra_id", extraId);
        params.put("is_success", true);
        AnalyticsTracker.getInstance().getReporter().report(evenetName, params);
    }

    /**
     * Sends only record_id under the caller's event name.
     */
    public static void meetMainReqMeetIdNull(String evenetName) {
        Map<String, Object> params = new HashMap<>();
        params.put("record_id", MeetingManager.instance().recordId);
        AnalyticsTracker.getInstance().getReporter().report(evenetName, params);
    }

    /**
     * Failure counterpart of meetMainResSuccMeetIdNull, sending record_id, is_success false,
     * fail_reason and extra_id.
     */
    public static void meetMainResReasonMeetIdNull(String evenetName, Object fail_reason, String extra_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("record_id", MeetingManager.instance().recordId);
        params.put("is_success", false);
        params.put("fail_reason", fail_reason);
        params.put("extra_id", extra_id);
        AnalyticsTracker.getInstance().getReporter().report(evenetName, params);
    }

    //响应请求类-失败 不带 extra_id
    public static void meetMainResReasonMeetIdNull(String evenetName, Object fail_reason) {
        // Same as the three-argument form but with no extra_id key.
        Map<String, Object> params = new HashMap<>();
        params.put("record_id", MeetingManager.instance().recordId);
        params.put("is_success", false);
        params.put("fail_reason", fail_reason);
        AnalyticsTracker.getInstance().getReporter().report(evenetName, params);
    }


    // 入会前kicoff时检测环境
    public static void startMeetsBeforeKickOffCheck(String extra_id) {
        // Puts a meet_id key with a fixed value instead of reading it from MeetingManager, unlike
        // the permission and join-button events, which leave meet_id out.
        Map<String, Object> params = new HashMap<>();
        params.put("meet_id", "");
        params.put("record_id", MeetingManager.instance().recordId);
        params.put("extra_id", extra_id);
        AnalyticsTracker.getInstance().getReporter().report("startMeetsBeforeKickOffCheck", params);
    }

    //申请Android音视频权限检测
    public static void startMeetsPermissionCheck(String extra_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("record_id", MeetingManager.instance().recordId);
        params.put("extra_id", extra_id);
        AnalyticsTracker.getInstance().getReporter().report("startMeetsPermissionCheck", params);
    }

    //点击加入会议按钮
    public static void startMeetsPreviewJoinButtonClick(Boolean isQuickStart) {
        // Camera and mic state are read from MeetingDeviceController at the moment of the click;
        // isQuickStart is a boxed Boolean and is stored as passed, including null.
        Map<String, Object> params = new HashMap<>();
        params.put("record_id", MeetingManager.instance().recordId);
        params.put("is_camera_on", MeetingDeviceController.getInstance().isCameraOn());
        params.put("is_mic_on", MeetingDeviceController.getInstance().isMicOn());
        params.put("quick_start", isQuickStart);
        AnalyticsTracker.getInstance().getReporter().report("startMeetsPreviewJoinButtonClick", params);
    }

    /**
     * Fires four sample events with fixed values through the error reporters above.
     */
    public static void test() {
        ShenceMeetingMainUtils.getUserInfoInterfaceAbnormal(Arrays.asList("1", "2"));
        ShenceMeetingMainUtils.meetMainErr("meetaIceConnectStateAbnormal");
        ShenceMeetingMainUtils.meetMainErr("meetsImConnectStateAbnormal");
        ShenceMeetingMainUtils.meetMainRateErr(0, 0);
    }
    /*神策埋点end*/
}

/*
 * Builds property maps for call analytics events and hands them to AnalyticsTracker, with one
 * method per event family: caller-side and callee-side connection steps, call end, invite received
 * and video effect taps. A process-wide singleton holds the one shared CallSessionProvider. Every
 * method reads the current RongCallSession through it at call time, so setCallSessionProvider must
 * run before any tracking call. The two connection methods first set every step property to its
 * default and then raise only the one named by the key, so each event marks at most one step.
 */
package io.rong.callkit.util;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.common.business.rtc.model.RongCallCommon;

import io.rong.calllib.RongCallSession;

import app.analytics.AnalyticsTracker;

public class ShenCeUtil {
    private static final String TAG = "ShenCeUtil";
    /**
     * Shared by all tracking methods; each of them dereferences it without a null check, so it
     * must be set first.
     */
    private CallSessionProvider callSessionProvider;
    private static ShenCeUtil instance;

    /**
     * These names serve both as event property keys and as the step keys passed to callerUpdate
     * and calledUpdate.
     */
    public static final String InitateCall = "InitateCall";//发起通话
    public static final String connected = "connected";//connected为true表示通话连接上

    public static final String inviteReceive = "inviteReceive";//通话是否接通

    public static final String call_id = "call_id"; //通话id
    public static final String caller_id = "caller_id";// 主叫方id
    public static final String called_id = "called_id";// 接收方id


    public static final String timeOut = "timeOut";//超时未接听
    public static final String user_choice = "user_choice";//接听还是拒绝
    public static final String ringing_time = "ringing_time";//响铃持续时间

    /**
     * 收端
     */
    public static final String startRing = "startRing";// 响铃等待用户操作
    public static final String joinRoomCalled = "joinRoomCalled";//加入房间
    public static final String publishStream = "publishStream"; // 是否有发流
    public static final String publishStreamSuccss = "publishStreamSuccss"; // 是否发成功
    public static final String subscribeStream = "subscribeStream";//接受对方音视频流是否成功
    public static final String firstAudioFrameDecoded = "firstAudioFrameDecoded";//监听到第一帧音频流
    public static final String firstVideoFrameDecoded = "firstVideoFrameDecoded";//监听到第一帧视频流
    /**
     * 拨打端
     */

    public static final String RemoteRing = "RemoteRing";// 对方响铃
    public static final String joinRoom = "joinRoom";// 加入房间

    /**
     * Lazily creates the single instance; synchronized so that concurrent first calls cannot
     * create two instances, each needing its own provider.
     */
    public static synchronized ShenCeUtil getInstance() {
        if (null == instance) {
            instance = new ShenCeUtil();

        }
        return instance;
    }

    /**
     * Tracks a CallerConnection event. Ids come from callBaseInfo when it is given, otherwise from
     * the current session; if both are null the event carries no ids. calledTime is used only when
     * key is ringing_time. key must not be null, since a switch on a null String throws.
     */
    public void callerUpdate(String key, int calledTime, CallBaseInfo callBaseInfo) {
        RongCallSession callSession = callSessionProvider.getCallSession();
        ArrayMap<String, Object> properties = new ArrayMap<>();
        if (callBaseInfo == null) {
            if (callSession != null) {
                properties.put(call_id, callSession.getCallId());
                properties.put(caller_id, callSession.getCallerUserId());
                // If the local user placed the call, the callee is the target; otherwise the local
                // user is the callee. For example, self A, caller A and target B gives B, while
                // self B and caller A also gives B.
                properties.put(
                        called_id,
                        TextUtils.equals(callSession.getSelfUserId(), callSession.getCallerUserId())
                                ? callSession.getTargetId()
                                : callSession.getSelfUserId());
            }
        } else {
            properties.put(call_id, callBaseInfo.callId);
            properties.put(caller_id, callBaseInfo.callerId);
            properties.put(called_id, callBaseInfo.calledId);
        }

        // Every event carries the full set of step properties at their defaults; an unrecognised
        // key leaves them all at these values.
        properties.put(RemoteRing, false);
        properties.put(joinRoom, false);
        properties.put(ringing_time, 0);
        properties.put(publishStream, false);
        properties.put(connected, false);
        properties.put(publishStreamSuccss, false);
        properties.put(subscribeStream, false);
        properties.put(firstAudioFrameDecoded, false);
        properties.put(firstVideoFrameDecoded, false);
        properties.put(timeOut, false);
        properties.put(InitateCall, false);
        switch (key) {
            case InitateCall:
                properties.put(InitateCall, true);
                break;
            case subscribeStream:
                properties.put(subscribeStream, true);
                break;
            case RemoteRing:
                properties.put(RemoteRing, true);
                break;
            case firstAudioFrameDecoded:
                properties.put(firstAudioFrameDecoded, true);
                break;
            case firstVideoFrameDecoded:
                properties.put(firstVideoFrameDecoded, true);
                break;
            case publishStream:
                properties.put(publishStream, true);
                break;
            case publishStreamSuccss:
                properties.put(publishStreamSuccss, true);
                break;
            case connected:
                properties.put(connected, true);
                break;
            // For example, key ringing_time with calledTime 12 sends ringing_time 12 with every
            // flag false.
            case ringing_time:
                properties.put(ringing_time, calledTime);
                break;
            case timeOut:
                properties.put(timeOut, true);
                break;
            case joinRoom:
                properties.put(joinRoom, true);
                break;
            default:
                break;
        }
        // The debug log records only the key, not the properties.
        AnalyticsTracker.getInstance().getTracker().track("CallerConnection", properties);
        Logger.get().d(TAG, key);
    }


    /**
     * Tracks a CalledConnection event with ids always taken from the current session, which must
     * be non-null because it is logged and read without a check. value matters only for
     * inviteReceive and user_choice.
     */
    public void calledUpdate(String key, Object value) {
        RongCallSession callSession = callSessionProvider.getCallSession();
        Logger.get().i("callSession----",callSession.toString());
        ArrayMap<String, Object> map = new ArrayMap<>();

        map.put(call_id, callSession.getCallId());
        map.put(caller_id, callSession.getCallerUserId());
        // When the local user is the caller, the callee is the first observer, or the local user
        // when there is no observer list; this expects the list to be null or non-empty. Otherwise
        // the local user is the callee.
        String calledId = TextUtils.equals(callSession.getSelfUserId(), callSession.getCallerUserId())
                ? (callSession.getObserverUserList() == null ? callSession.getSelfUserId() : callSession.getObserverUserList().get(0))
                : callSession.getSelfUserId();
        map.put(called_id, calledId);

        // inviteReceive is stored as text, so value goes through String.valueOf; Boolean true
        // becomes "true" and null becomes "null".
        map.put(inviteReceive, "false");
        map.put(startRing, false);
        map.put(user_choice, "");
        map.put(ringing_time, 0);
        map.put(publishStream, false);
        map.put(publishStreamSuccss, false);
        map.put(subscribeStream, false);
        map.put(firstAudioFrameDecoded, false);
        map.put(firstVideoFrameDecoded, false);
        map.put(joinRoomCalled, false);

        switch (key) {
            case inviteReceive:
                map.put(inviteReceive, String.valueOf(value));
                break;
            case startRing:
                map.put(startRing, true);
                break;
            case user_choice:
                // value must be a String or null here, or the cast throws ClassCastException.
                map.put(user_choice, (String) value);
                break;
            case publishStream:
                map.put(publishStream, true);
                break;
            case publishStreamSuccss:
                map.put(publishStreamSuccss, true);
                break;
            case subscribeStream:
                map.put(subscribeStream, true);
                break;

            case firstAudioFrameDecoded:
                map.put(firstAudioFrameDecoded, true);
                break;
            case firstVideoFrameDecoded:
                map.put(firstVideoFrameDecoded, true);
                break;
            case timeOut:
                // timeOut has no default in this map, so the property appears only on a timeOut
                // event.
                map.put(timeOut, true);
                break;
            case joinRoomCalled:
                map.put(joinRoomCalled, true);
                break;
            default:
                break;
        }
        AnalyticsTracker.getInstance().getTracker().track("CalledConnection", map);
    }


    /**
     * Tracks connectionEnd only when both the session and the reason are present; otherwise it
     * logs which one is missing and sends nothing.
     */
    public void callDisconnectedShenCe(boolean speaker, boolean muted, RongCallCommon.CallDisconnectedReason reason) {
        if (null != callSessionProvider.getCallSession() && null != reason) {
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("contact_id", callSessionProvider.getCallSession().getTargetId());
            map.put("is_speaker_on", speaker);
            map.put("is_mic_on", muted);
            map.put("fail_reason", reason.getValue());
            map.put(ShenCeUtil.call_id, callSessionProvider.getCallSession().getCallId());
            long endTime = callSessionProvider.getCallSession().getEndTime();
            // Duration in whole seconds from start to end, using the current time while no end
            // time is set; for example, start 1000, end 0 and now 61500 gives 60 after integer
            // division.
            map.put(
                    "connection_length", (((endTime == 0) ? System.currentTimeMillis() : endTime) - callSessionProvider.getCallSession().getStartTime()) / 1000L);
            map.put("conversationType", callSessionProvider.getCallSession().getConversationType().getValue());
            // Any media type other than VIDEO is reported as an audio call.
            if (callSessionProvider.getCallSession().getMediaType().equals(RongCallCommon.CallMediaType.VIDEO)) {
                map.put("connection_type", "video call");
            } else {
                map.put("connection_type", "audio call");
            }
            AnalyticsTracker.getInstance().getTracker().track("connectionEnd", map);
            Logger.get().d(TAG, "callDisconnectedShenCe finish");
        } else {
            boolean isCallSessionNull = null == callSessionProvider.getCallSession();
            boolean isReasonNull = null == reason;
            Logger.get().e(TAG, "sendCallTerminateMessage callSession is null: " + isCallSessionNull
                    + " reason is null: " + isReasonNull);
        }

    }

    /**
     * Tracks inviteReceived; unlike callDisconnectedShenCe it has no null check, so it needs a
     * current session.
     */
    public void InviteReceiverUpdate(boolean speaker, boolean muted) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("contact_id", callSessionProvider.getCallSession().getTargetId());
        map.put(call_id, callSessionProvider.getCallSession().getCallId());
        if (callSessionProvider.getCallSession().getMediaType().equals(RongCallCommon.CallMediaType.VIDEO)) {
            map.put("connection_type", "video call");
        } else {
            map.put("connection_type", "audio call");
        }
        map.put("is_mic_on", speaker);//发起人麦克风是否开启。布尔True or False
        map.put("is_speaker_on", muted); //是否使用扬声器，布尔类型
        map.put("conversationType", callSessionProvider.getCallSession().getConversationType().getValue());
        AnalyticsTracker.getInstance().getTracker().track("inviteReceived", map);
        Logger.get().d(TAG, "InviteReceiverUpdate");
    }

    /**
     * Tracks a video-effect tap and returns without tracking when there is no session. itemKey is
     * both the event name and the selector for the name property, and it must not be null.
     */
    public void updateArShenCe(boolean muted, boolean speaker, boolean firstClk, String itemKey, String itemVal) {
        if (null == callSessionProvider.getCallSession()) {
            return;
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("contact_id", callSessionProvider.getCallSession().getTargetId());
        map.put("is_speaker_on", muted);
        map.put("is_mic_on", speaker);
        map.put(call_id, callSessionProvider.getCallSession().getCallId());
        map.put("is_first_clk", firstClk);

        switch (itemKey) {
            case "videoStickerClk":
                map.put("emoji_name", itemVal);
                break;
            case "videoBeautyClk":
                map.put("beauty_name", itemVal);
                break;
            case "videoGestureClk":
                map.put("gesture_name", itemVal);
                break;
            // Other item keys are still tracked, only without a name property.
            default:
                break;
        }

        if (callSessionProvider.getCallSession().getMediaType().equals(RongCallCommon.CallMediaType.VIDEO)) {
            map.put("connection_type", "video call");
        } else {
            map.put("connection_type", "audio call");
        }
        AnalyticsTracker.getInstance().getTracker().track(itemKey, map);

        Logger.get().d(TAG, "updateArShenCe finish");
    }

    /**
     * Replaces the provider for all later tracking calls on the singleton.
     */
    public void setCallSessionProvider(CallSessionProvider callSessionProvider) {
        this.callSessionProvider = callSessionProvider;
    }

    /**
     * Explicit call, caller and callee ids that callerUpdate reports instead of reading them from
     * the session.
     */
    public static class CallBaseInfo {
        public String callId;
        public String callerId;
        public String calledId;

        public CallBaseInfo(String callId, String callerId, String calledId) {
            this.callId = callId;
            this.callerId = callerId;
            this.calledId = calledId;
        }
    }

    /**
     * Queried anew on every access; callDisconnectedShenCe calls it several times per event, so it
     * needs to return the same session throughout.
     */
    public interface CallSessionProvider {
        RongCallSession getCallSession();
    }
}

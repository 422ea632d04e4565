/*
 * Forwards callbacks from the RTC engine's event listener to the call layer. Each override calls
 * the superclass where it does so, then hands a fixed numeric event id and a payload to the
 * CallEngine through dispatchEvent. Kick notifications are first turned into a CallState. A reason
 * code carried in the kick's extra JSON takes priority over the engine's own kick reason.
 */
package app.call.camera;

import cn.rongcloud.rtc.api.callback.IRCRTCEngineEventListener;

import android.text.TextUtils;

import app.call.state.CallEngine;
import app.call3.CallLog;

import call.model.CallState;

import cn.rongcloud.rtc.base.RCRTCVideoEventCode;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.base.RCRTCAudioEventCode;
import cn.rongcloud.rtc.base.RCRTCConnectionState;
import cn.rongcloud.rtc.base.RCRTCParamsType;


import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主要用于转发 lib 的回调到会话层
 *
 */
public class CallEventListener extends IRCRTCEngineEventListener {
    /**
     * Receives every dispatched event. It is final, so it is null only when the constructor was
     * given null, and then each event is logged and dropped.
     */
    public final CallEngine callClient;

    public CallEventListener(CallEngine callClient) {
        this.callClient = callClient;
    }

    /**
     * 统一转发工具
     */
    public final void dispatchEvent(int eventId, Object... args) {
        if (callClient == null) {
            CallLog.logLocalError("IRCRTCEngineEventListener", "desc", "mCallClient is empty");
            return;
        }

        callClient.dispatchEventArgs(eventId, args);
    }

    @Override
    public void onConnectionStateChanged(RCRTCConnectionState p0) {
        super.onConnectionStateChanged(p0);

        dispatchEvent(20021, p0);
    }

    @Override
    public void onError(RTCErrorCode p0) {
        super.onError(p0);
        // A null error code is sent as 0, otherwise as the code's integer value, so the receiver
        // always gets a number.
        dispatchEvent(20022, p0 == null ? 0 : p0.getValue());
    }

    @Override
    public void onKicked(String p0, RCRTCParamsType.RCRTCKickedReason p1) {
        // Passes an empty extra, so the three-argument overload skips JSON parsing and maps only
        // from the kick reason.
        onKicked(p0, p1, "");
    }

    @Override
    public void onLocalAudioEventNotify(RCRTCAudioEventCode p0) {
        dispatchEvent(20016, p0);
    }

    @Override
    public void onLocalVideoEventNotify(RCRTCVideoEventCode p0) {
        dispatchEvent(20017, p0);
    }

    @Override
    public void onKicked(String roomId, RCRTCParamsType.RCRTCKickedReason kickedReason, String kickExtra) {
        super.onKicked(roomId, kickedReason, kickExtra);
        CallLog.logLocalSuccess("CallProcessLog", "kickedReason|roomId|kickExtra", kickedReason.name(), roomId, kickExtra);

        // NONE also means no reason was found: it stays NONE when the extra is empty, is not valid
        // JSON, or maps to NONE.
        CallState state = CallState.NONE;
        if (!TextUtils.isEmpty(kickExtra)) {
            try {
                JSONObject json = new JSONObject(kickExtra);
                // A missing key reads as -1 through optInt before CallState.valueOf maps it.
                state = CallState.valueOf(json.optInt("kickReasonCode", -1));
            } catch (JSONException e) {
                e.printStackTrace();
                CallLog.logLocalError("CallProcessLog", "desc", "RTConKickedException : " + e.getMessage());
            }
        }

        // kickExtra 中带有踢人原因时优先使用
        if (state != CallState.NONE) {
            dispatchEvent(20003, state);
            return;
        }

        // -1 means no event, so kick reasons outside the five handled cases dispatch nothing.
        // IM_DISCONNECTED and IM_LOGOUT share 20004 and differ only in the state sent.
        int eventId = -1;
        switch (kickedReason) {
            case SERVER:
                state = CallState.KICKED_BY_SERVER;
                eventId = 20000;
                break;
            case OTHER_CLIENT_LOGIN:
                state = CallState.OTHER_CLIENT_LOGIN;
                eventId = 20001;
                break;
            case IM_DISCONNECTED:
                state = CallState.CONNECTION_ERROR;
                eventId = 20004;
                break;
            case IM_LOGOUT:
                state = CallState.LOGOUT;
                eventId = 20004;
                break;
            case OTHER_JOINED_ROOM:
                state = CallState.OTHER_JOINED_RTC;
                eventId = 20002;
                break;
            default:
                break;
        }
        if (eventId != -1) {
            dispatchEvent(eventId, state);
        }
    }
}

/*
 * Handles a call that is ringing on this device. Entry cancels every scheduled task, rings the
 * call through IncomingCallHandler and starts the call timeout. The ring response returns as event
 * 200838; its stream list and RTC token are kept so that streams can be published once the default
 * audio stream exists. Accept and join requests and their success events go to IncomingCallHandler
 * with this state passed in. 10008 leaves through sendCallMessage to disconnectingState.
 */
package app.call.state;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;

import android.os.Message;

import app.call.camera.RtcEngineWrapper;
import app.call3.CallLog;
import app.call3.CallTimeoutTimer;
import app.call4.CallManagerImpl;
import app.callback2.ConnectionListener;
import app.callback2.RtcEventListener;
import app.callback2.ValueListener;
import call.model.CallErrorCode;
import call.model.CallParams;
import call.model.CallState;
import call.model.CallUserStatus;

import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.base.RCRTCRoomType;
import cn.rongcloud.rtc.engine.EventPayload;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import rtc.engine.api.RoomParams;
import task.TaskScheduler;

public class IncomingState extends CallProcessState {
    /**
     * Ring data held between the 200838 response and publishing; both fields are cleared once
     * publishing starts.
     */
    public String streamResList = null;
    public String rtcToken = null;
    /**
     * Makes sure publishing runs at most once per visit to this state; onExit resets it.
     */
    public boolean publishStarted = false;

    public IncomingState(CallManagerImpl callEngine) {
        super(callEngine);
    }

    @Override
    public void onEnter() {
        super.onEnter();
        // Clearing all queued tasks first stops leftover work from running while this call rings.
        TaskScheduler.getInstance().cancelAll();
        IncomingCallHandler.INSTANCE.ringCall(engine.currentCallSession.getCallId(), new ValueListener<String>() {
            @Override
            public void onResult(CallErrorCode code) {
            }
            @Override
            public void onData(String resData) {
                sendEvent(200838, resData);
            }
        });
        CallTimeoutTimer.getInstance().start(engine);
    }

    @Override
    public void onExit() {
        super.onExit();
        publishStarted = false;
    }

    @Override
    public String getName() {
        return "IncomingState";
    }

    /**
     * Stops the ring timeout, posts 20056 with type then callback, and leaves for disconnectingState.
     */
    public final void sendCallMessage(String type, ConnectionListener callback) {
        // The timer is stopped first, so it does not keep running after the state is left.
        CallTimeoutTimer.getInstance().stop();
        Message message = Message.obtain();
        message.what = 20056;
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(type);
        arrayList.add(callback);
        message.obj = arrayList.toArray();
        engine.postMessage(message);
        engine.changeState(engine.disconnectingState);
    }

    @Override
    public boolean handleStateEvent(Message msg, EventPayload eventPayload) {
        CallLog.logLocalSuccess("CallProcessLog", "state|event", getName(), CallEventNames.getEventName(msg.what));
        switch (msg.what) {
            case 200838:
                String resData = (String) eventPayload.getData();
                parseRingData(resData);
                // Publishing needs the default audio stream. If that stream is not ready yet, the
                // parsed data stays stored, and a later 200839 can publish it.
                if (hasDefaultAudioStream()) {
                    publishPendingStreams();
                }
                break;
            case 10020:
                IncomingCallHandler.INSTANCE.onAcceptCallAndJoinSuccess(this, eventPayload);
                break;
            case 10003:
                IncomingCallHandler.INSTANCE.acceptCall(this, (String) eventPayload.getValue(0), (ConnectionListener) eventPayload.getValue(1));
                break;
            case 20082:
                IncomingCallHandler.INSTANCE.acceptCallAndJoinRoom(this, (String) eventPayload.getValue(0), (ConnectionListener) eventPayload.getValue(1));
                break;
            case 200839:
                publishPendingStreams();
                break;
            case 10005:
                IncomingCallHandler.INSTANCE.joinCall(this, (String) eventPayload.getValue(0), (CallParams) eventPayload.getValue(1), (ConnectionListener) eventPayload.getValue(2));
                break;
            case 10028:
                IncomingCallHandler.INSTANCE.onJoinCallSuccess(this, eventPayload);
                break;
            case 10025:
            case 10029:
                // 10025 and 10029 share one payload, error code then listener, and both go through
                // handleCallError.
                CallErrorCode errorCode = (CallErrorCode) eventPayload.getValue(0);
                RtcEventListener rtcEventListener = (RtcEventListener) eventPayload.getValue(1);
                handleCallError(errorCode, rtcEventListener);
                break;
            case 10022:
                String callId1 = (String) eventPayload.getValue(0);
                String userId1 = (String) eventPayload.getValue(1);
                int callUserStatus = (int) eventPayload.getValue(2);
                CallState endCallReason = (CallState) eventPayload.getValue(3);
                boolean containsYourself = (boolean)eventPayload.getValue(4);
                onUserStatusChange(callId1, userId1, callUserStatus, endCallReason, containsYourself);
                break;
            case 10042:
                // The timer is stopped before the call id is passed to startTimeoutTask with
                // MISSED and to endRemoteUser with CallState.MISSED.
                CallTimeoutTimer.getInstance().stop();
                startTimeoutTask(engine.currentCallSession.getCallId(), CallUserStatus.MISSED);
                endRemoteUser(engine.currentCallSession.getCallId(), CallState.MISSED);
                break;
            case 10008:
                // The payload order is type then listener, the same order sendCallMessage posts in
                // 20056.
                sendCallMessage((String) eventPayload.getValue(0), (ConnectionListener)eventPayload.getValue(1));
                break;
            default:
                return false;
        }
        return true;
    }

    public final boolean hasDefaultAudioStream() {
        return RCRTCEngine.getInstance().getDefaultAudioStream() != null;
    }

    public final void parseRingData(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // optString returns an empty string for a missing key, so after a parse both fields
            // are non-null. Invalid JSON leaves the earlier values as they were and only prints
            // the stack trace.
            streamResList = jsonObject.optString("streamResList");
            rtcToken = jsonObject.optString("rtcToken");
            // the token itself is never written to the log
            CallLog.logLocalTrace("parseRing", "resData|rtcToken", streamResList, rtcToken.isEmpty() ? "" : "***");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void publishPendingStreams() {
        // All four conditions must hold: publishing not yet started, both ring fields present, and
        // a session that is not a secret chat. The flag is set before the request, so a second
        // 200839 cannot start another one.
        if (!publishStarted && streamResList != null && rtcToken != null && !engine.currentCallSession.getState().isSecretChat()) {
            publishStarted = true;
            RoomParams params = RoomParams.RoomParamsBuilder.create()
                    .setRoomCategory(RCRTCRoomType.CALL)
                    .setJoinType(engine.getCallConfig().getJoinType())
                    .enableVideoEncryption(false)
                    .enableAudioEncryption(false)
                    .build();
            CallLog.logLocalTrace("prePubAndSub", "callId", engine.currentCallSession.getCallId());
            // Both callbacks are empty, so this state never learns whether the request succeeded
            // or failed.
            RtcEngineWrapper.getInstance().prePubAndSub2(engine.currentCallSession.getCallId(), streamResList, rtcToken, params, new IRCRTCResultCallback() {
                @Override
                public void onFailed(RTCErrorCode rtcErrorCode) {
                }

                @Override
                public void onSuccess() {
                }
            });
            // The fields are cleared right after the request, so the token is not kept once it has
            // been used.
            streamResList = null;
            rtcToken = null;
        } else {
            // When publishing is skipped, only the stream list is dropped and rtcToken stays. No
            // later call can publish until new ring data sets the list again.
            if (streamResList != null) {
                streamResList = null;
            }
        }
    }
}

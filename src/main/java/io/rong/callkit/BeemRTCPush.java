/*
 * Listens for push notifications and turns incoming call signalling into app actions. init
 * registers the singleton with the push listener manager. When a push arrives with the offline
 * flag set, its JSON payload is parsed into a call session. An invite with no recorded call note
 * starts the incoming call through VOIPService2, as long as a user id is cached, while an accept
 * or hangup push posts the call id on a LiveDataBus channel. The other three callbacks are empty.
 */
package io.rong.callkit;

import android.content.Context;
import android.text.TextUtils;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.common.business.im.BeemPushEventListenerManager;
import com.qualatec.common.business.im.IBeemPushEventListener;
import com.qualatec.common.business.rtc.model.RongCallCommon;
import com.qualatec.common.business.user.UserInfoProvider;
import com.qualatec.common.business.user.model.UserCacheInfo;
import com.google.gson.Gson;

import io.rong.callkit.VOIP.VOIPService2;
import io.rong.calllib.CallUserProfile;
import io.rong.calllib.RongCallSession;
import io.rong.calllib.remember.RongCallRemember;
import io.rong.imlib.model.Conversation;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import bus.LiveDataBus;

public class BeemRTCPush implements IBeemPushEventListener {
    /**
     * Eagerly created single instance; the private constructor keeps it the only one.
     */
    private static final BeemRTCPush INSTANCE = new BeemRTCPush();

    private BeemRTCPush() {

    }

    public static BeemRTCPush getInstance() {
        return INSTANCE;
    }

    /**
     * Until this runs, no push events reach this listener.
     */
    public void init() {
        BeemPushEventListenerManager.getInstance().addPushEventListener(this);
    }

    /**
     * Builds a session from the notification: the sender becomes the inviter, the target id and
     * extra are copied, and callId, mediaType and userIdList come from the JSON in getPushData.
     * Returns null for a null message, an empty payload, malformed JSON, or a missing or empty
     * userIdList.
     */
    private RongCallSession getCallSessionFrom(PushNotificationMessage message) {
        if (null == message || TextUtils.isEmpty(message.getPushData())) {
            return null;
        }
        Logger.get().d("beemPush", new Gson().toJson(message));
        RongCallSession sessionIm = new RongCallSession();
        try {
            JSONObject objImData = new JSONObject(message.getPushData());
            // An encrypted conversation type stays encrypted, and every other type is set to
            // private.
            sessionIm.setConversationType(message.getConversationType().getValue() == RongPushClient.ConversationType.ENCRYPTED.getValue() ? Conversation.ConversationType.ENCRYPTED : Conversation.ConversationType.PRIVATE);
            sessionIm.setTargetId(message.getTargetId());
            sessionIm.setInviterUserId(message.getSenderId());
            sessionIm.setUserType(RongCallCommon.CallUserType.NORMAL);
            sessionIm.setEngineType(RongCallCommon.CallEngineType.ENGINE_TYPE_RTC);
            sessionIm.setChannelId("RAUC9MVR");
            if (objImData.has("callId")) {
                sessionIm.setCallId(objImData.optString("callId"));
            }
            // mediaType is set only when present; otherwise the session keeps its default, which
            // the participant profiles then copy.
            if (objImData.has("mediaType")) {
                int mediaTypeValue = objImData.optInt("mediaType");
                sessionIm.setMediaType(RongCallCommon.CallMediaType.valueOf(mediaTypeValue));
            }
            sessionIm.setExtra(message.getExtra());
            final JSONArray userIdList = objImData.optJSONArray("userIdList");
            final List<CallUserProfile> userProfileList = new ArrayList<>();
            // Without participants, the partly built session is dropped and null is returned.
            if (null == userIdList || userIdList.length() == 0) {
                return null;
            }
            try {
                for (int i = 0; i < userIdList.length(); i++) {
                    final CallUserProfile userProfile = new CallUserProfile();
                    userProfile.setUserId((String) userIdList.get(i));
                    // Every participant gets the session's media type and INCOMING status.
                    userProfile.setMediaType(sessionIm.getMediaType());
                    userProfile.setCallStatus(RongCallCommon.CallStatus.INCOMING);
                    userProfileList.add(userProfile);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sessionIm.setParticipantUserList(userProfileList);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return sessionIm;
    }

    @Override
    public void onPreNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage notificationMessage, boolean isOffLine) {
        // Only pushes flagged offline are handled; all others fall through with no effect.
        if (isOffLine) {
            RongCallSession callSession = getCallSessionFrom(notificationMessage);
            if (TextUtils.equals(notificationMessage.getObjectName(), "RC:VCInvite")) {
                // An existing call note for the call id stops the call from being started again;
                // when there is no session, the note is null, so the start path is taken.
                Object callNote = callSession != null ? RongCallRemember.getInstance().getCallNote(callSession.getCallId()) : null;
                if (callNote == null) {
                    UserCacheInfo userCacheInfo = UserInfoProvider.getInstance().getUserInfo();
                    // No call is started unless a user id is cached.
                    if (null == userCacheInfo || TextUtils.isEmpty(userCacheInfo.getUserId())) {
                        return;
                    }
                    VOIPService2.getInstance().onStartCall(context, callSession, false);
                }
            } else if (TextUtils.equals(notificationMessage.getObjectName(), "RC:VCAccept") || TextUtils.equals(notificationMessage.getObjectName(), "RC:VCHangup")) {
                Logger.get().d("beemPush","VCAccept or VCHangup push");
                // Posts an empty string when there is no session or call id, so observers still
                // receive an event.
                LiveDataBus.getInstance().channel("ACCEPT_BY_OTHER_DEVICE_PUSH").post((callSession == null || TextUtils.isEmpty(callSession.getCallId())) ? "" : callSession.getCallId());
            }
        }
    }

    @Override
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage notificationMessage) {

    }

    @Override
    public void afterNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage notificationMessage) {

    }
}

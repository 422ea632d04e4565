/*
 * Turns room, meeting, call, invite, attribute and user-state operations into request-reply
 * exchanges over IMLibRTCClient. Most methods run the same steps in order: build a protobuf
 * request inside try, test the bytes with isBytesEmpty in finally, send them under a fixed
 * signaling name, then unpack the reply in onSuccess into maps, lists and model objects for the
 * caller's callback. The class holds no state of its own beyond the EMPTY_BYTES constant. The
 * current user id is read from RongCoreClient each time it is needed, and several join paths call
 * exitRtcRoom on a reply that cannot be parsed.
 */
package app.rtc;

import cn.rongcloud.rtc.base.OperationResult;

import cn.rongcloud.rtc.base.RCRTCJoinType;

import app.callback.OperationCallback;
import app.callback.PermissionCallback;
import app.callback.ValueCallback;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import cn.rongcloud.rtc.base.ResourceScope;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.base.RCRTCRoomType;
import cn.rongcloud.rtc.base.RCRTCJoinedRoomInfo;
import cn.rongcloud.rtc.model.RTCDeviceStreamResource;
import cn.rongcloud.rtc.model.RTCMeetingRoomStatusInfo;
import cn.rongcloud.rtc.model.RTCRoomStatusInfo;
import cn.rongcloud.rtc.model.RTCStreamResource;
import cn.rongcloud.rtc.model.RTCUserStatusInfo;
import cn.rongcloud.rtc.proto.APIType;
import cn.rongcloud.rtc.proto.RcRtcPbConfig.RCRTCPBConfigRequest;
import cn.rongcloud.rtc.proto.RcRtcPbConfig.RCRTCPBConfigResponse;
import cn.rongcloud.rtc.proto.RcRtcPbHangupCallAndLeaveRoom;
import cn.rongcloud.rtc.proto.RcRtcPbHangupCallAndLeaveRoom.Call_HangupCallAndLeaveRoomReq;
import cn.rongcloud.rtc.proto.RcRtcPbIdentityChange.RCRTCPBIdentityChangeResponse;
import cn.rongcloud.rtc.proto.RcRtcPbJoinMeetingAndRoom.Meeting_JoinMeetingAndRoomReq;
import cn.rongcloud.rtc.proto.RcRtcPbJoinMeetingAndRoom.Meeting_JoinMeetingAndRoomResp;
import cn.rongcloud.rtc.proto.RcRtcPbJoinMeetingAndRoom.Meeting_JoinRoomReq;
import cn.rongcloud.rtc.proto.RcRtcPbJoinMeetingAndRoom.Meeting_JoinRoomResp;
import cn.rongcloud.rtc.proto.RcRtcPbJoinMeetingAndRoom.Meeting_RtcRoomUserState;
import cn.rongcloud.rtc.proto.RcRtcPbJoinMeetingAndRoom.Meeting_RtcValueInfo;
import cn.rongcloud.rtc.proto.RcRtcPbJoinRoom;
import cn.rongcloud.rtc.proto.RcRtcPbJoinRoom.RCRTCPBJoinRequest;
import cn.rongcloud.rtc.proto.RcRtcPbJoinRoom.RCRTCPBJoinResponse;
import cn.rongcloud.rtc.proto.RcRtcPbLeaveMeetingAndRoom.Meeting_LeaveMeetingAndRoomReq;
import cn.rongcloud.rtc.proto.RcRtcPbLiveAnswer.RCRTCPBLiveAnswer;
import cn.rongcloud.rtc.proto.RcRtcPbLiveCancel.RCRTCPBLiveCancel;
import cn.rongcloud.rtc.proto.RcRtcPbLiveHangup.RCRTCPBLiveHangup;
import cn.rongcloud.rtc.proto.RcRtcPbLiveInvite.RCRTCPBLiveInvite;
import cn.rongcloud.rtc.proto.RcRtcPbPullKv;
import cn.rongcloud.rtc.proto.RcRtcPbPullKv.RCRTCPBPullKVRequest;
import cn.rongcloud.rtc.proto.RcRtcPbPullKv.RCRTCPBPullKVResponse;
import cn.rongcloud.rtc.proto.RcRtcPbPullMeetingAndRoomStatus.Meeting_GetMeetingAndRoomStateReq;
import cn.rongcloud.rtc.proto.RcRtcPbPullMeetingAndRoomStatus.Meeting_GetMeetingAndRoomStateResp;
import cn.rongcloud.rtc.proto.RcRtcPbPullMeetingAndRoomStatus.Meeting_GetRtcRoomStateResp;
import cn.rongcloud.rtc.proto.RcRtcPbPullMeetingAndRoomStatus.Meeting_PullJoinMeetingAndRoomStateResp;
import cn.rongcloud.rtc.proto.RcRtcPbPullRoomStatus;
import cn.rongcloud.rtc.proto.RcRtcPbPullRoomStatus.RCRTCPBPullRoomStatusRequest;
import cn.rongcloud.rtc.proto.RcRtcPbPullRoomStatus.RCRTCPBPullRoomStatusResponse;
import cn.rongcloud.rtc.proto.RcRtcPbQueryData.RCRTCPBQueryDataRequest;
import cn.rongcloud.rtc.proto.RcRtcPbQueryData.RCRTCPBQueryDataResponse;
import cn.rongcloud.rtc.proto.RcRtcPbQueryJoined.RCRTCPBQueryJoinedRequest;
import cn.rongcloud.rtc.proto.RcRtcPbQueryJoined.RCRTCPBQueryJoinedResponse;
import cn.rongcloud.rtc.proto.RcRtcPbQuitRoom;
import cn.rongcloud.rtc.proto.RcRtcPbQuitRoom.RCRTCPBQuitRoom;
import cn.rongcloud.rtc.proto.RcRtcPbSetData.RCRTCPBSetData;
import cn.rongcloud.rtc.proto.RcRtcPbSetUserResource.RCRTCPBSetUserResource;
import cn.rongcloud.rtc.proto.RcRtcPbSetUserResource.RCRTCPBValueInfo;
import cn.rongcloud.rtc.proto.RcRtcPbSetUserState;
import cn.rongcloud.rtc.proto.RcRtcPbStartOrAcceptCallAndJoinRoom.Call_CallAndJoinRoomReq;
import cn.rongcloud.rtc.proto.RcRtcPbStartOrAcceptCallAndJoinRoom.Call_CallAndJoinRoomResp;
import cn.rongcloud.rtc.proto.RcRtcPbStartOrAcceptCallAndJoinRoom.Call_DeviceStreamRes;
import cn.rongcloud.rtc.proto.RcRtcPbStartOrAcceptCallAndJoinRoom.Call_JoinRoomResp;
import cn.rongcloud.rtc.proto.RcRtcPbStartOrAcceptCallAndJoinRoom.Call_StreamRes;
import cn.rongcloud.rtc.proto.RcRtcPbToken.RCRTCPBTokenRequest;
import cn.rongcloud.rtc.proto.RcRtcPbToken.RCRTCPBTokenResponse;
import cn.rongcloud.rtc.proto.RcRtcPbUlistData.RCRTCPBUserListDataRequest;
import cn.rongcloud.rtc.proto.RcRtcPbUlistData.RCRTCPBUserListDataResponse;
import cn.rongcloud.rtc.proto.RcRtcPbViewerJoinRoom.RCRTCPBBroadcastType;
import cn.rongcloud.rtc.proto.RcRtcPbViewerJoinRoom.RCRTCPBRoomType;
import cn.rongcloud.rtc.proto.RcRtcPbViewerJoinRoom.RCRTCPBViewerJoinRoomRequest;
import cn.rongcloud.rtc.proto.RcRtcPbViewerJoinRoom.RCRTCPBViewerJoinRoomResponse;
import com.google.protobuf.InvalidProtocolBufferException;
import cn.rongcloud.rtc.proxy.message.messagebeans.InviteInfo;
import cn.rongcloud.rtc.proxy.message.messagebeans.PKInfo;
import cn.rongcloud.rtc.proxy.message.messagebeans.UserState;

import io.rong.imlib.ChannelClient;
import io.rong.imlib.IMLibRTCClient;
import io.rong.imlib.MessageTag;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.IRTCRoomEventListener;
import io.rong.imlib.RtcUserListCallback;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.RTCStatusDate;
import io.rong.imlib.model.RTCUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rtc.engine.api.CallAcceptResult;
import app.util.Logger2;
import app.util3.RtcLog;
import app.util3.RtcLogger;
import app.util3.RtcUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static app.util3.RtcLogger.RtcLogTag.*;
import static cn.rongcloud.rtc.base.RTCErrorCode.InvalidProtocolMessageError;
import static cn.rongcloud.rtc.base.RTCErrorCode.RongRTCCodeParameterError;

/**
 * Wraps each RTC signaling call. It builds a protobuf request, hands the bytes to IMLibRTCClient
 * under a fixed signaling name, parses the reply and forwards the result. Numeric error values
 * from the client pass through RTCErrorCode.valueOf for ValueCallback and OperationCallback users, or
 * through IRongCoreEnum.CoreErrorCode.valueOf for RtcUserListCallback users. A reply that cannot be parsed becomes
 * InvalidProtocolMessageError.
 */
public class CallManager {
    /**
     * Start value for almost every sendBytes buffer. Because it is null, a request whose build
     * throws leaves the buffer null, and isBytesEmpty then reports RongRTCCodeParameterError
     * instead of anything being sent.
     */
    public static final byte[] EMPTY_BYTES = null;

    /**
     * Logs the unreadable reply under INVALID_PROTOCOL with room, signaling name and exception
     * text, then fails the callback with InvalidProtocolMessageError. A null callback gets only
     * the log line. Every reply parser here reaches this method through handleProtocolError.
     */
    public final void notifyInvalidProtocol(String roomId, String signalingName, String desc,
            final PermissionCallback callback) {
        RtcLogger.logListenerEvent(INVALID_PROTOCOL,
                "roomId|signalingName|desc", roomId, signalingName, desc);
        if (callback != null) {
            callback.onFailed(InvalidProtocolMessageError);
        }
    }

    /**
     * Guard run before each send. Null or zero-length bytes are logged and fail the callback with
     * RongRTCCodeParameterError, and the true result tells the caller to return without sending.
     * ValueCallback and OperationCallback instances are passed here directly, so both are
     * PermissionCallback types. Other callback shapes, such as RtcUserListCallback, raw
     * ResultCallback and UserListListener, are wrapped in an anonymous PermissionCallback that
     * converts the code.
     */
    public final boolean isBytesEmpty(String roomId, String signalingName, byte[] bytes,
            final PermissionCallback callback) {
        if (bytes == null || bytes.length == 0) {
            RtcLogger.logListenerEvent(INVALID_PROTOCOL,
                    "roomId|signalingName|desc", roomId, signalingName, "Did not write as much data as expected.");
            if (callback != null) {
                callback.onFailed(RongRTCCodeParameterError);
            }
            return true;
        }
        return false;
    }

    /**
     * Read fresh from RongCoreClient on every call, so it reflects whichever user is signed in at
     * the moment of the request or the reply, not when this object was built.
     */
    public String getCurrentUserId4() {
        return RongCoreClient.getInstance().getCurrentUserId();
    }

    /**
     * Requests a token under rtcSimpleToken, using the current user id as the signaling target and
     * 0 for both room type and live type. On success the callback gets the pair (current user id,
     * token). Transport errors are logged under GETPROBERTCTOKEN and mapped to RTCErrorCode by
     * value.
     */
    public void getProberRtcToken(final ValueCallback<Pair<String, String>> callback) {
        final String currentUserId = getCurrentUserId4();
        RtcLogger.logRtcSend(GETPROBERTCTOKEN, "userId", currentUserId);
        byte[] sendBytes = EMPTY_BYTES;
        try {
            RCRTCPBTokenRequest.Builder builder = RCRTCPBTokenRequest.newBuilder();
            builder.setRoomType(0);
            builder.setLiveType(0);
            sendBytes = builder.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The guard sits after the try here rather than in a finally block, but it covers the same
        // cases: a build that throws leaves sendBytes null, and the callback gets
        // RongRTCCodeParameterError without any send.
        if (isBytesEmpty(currentUserId, "rtcSimpleToken", sendBytes, callback))
            return;
        IMLibRTCClient.getInstance().RTCSignalingByDefaultTimeout(currentUserId,
                "rtcSimpleToken", true,
                sendBytes, new IRongCoreCallback.ResultCallback<byte[]>() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        try {
                            RCRTCPBTokenResponse.Builder builder = RCRTCPBTokenResponse.newBuilder();
                            RCRTCPBTokenResponse response = builder.mergeFrom(bytes).build();
                            String token = response.getToken();
                            // Only a fixed mask is logged in place of the token, so the token
                            // value never reaches the log on this path.
                            RtcLogger.listenerResult(GETPROBERTCTOKEN, "token", "*******");
                            if (callback != null) {
                                // The user id in the pair is read again at reply time, not taken
                                // from the currentUserId captured before the send.
                                Pair<String, String> pair = Pair.create(getCurrentUserId4(), token);
                                callback.onSuccess(pair);
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                            // A reply that does not parse reaches the callback as
                            // InvalidProtocolMessageError. The exception text goes only to the
                            // log.
                            handleProtocolError(CallManager.this, currentUserId, "rtcToken", e.getMessage(), callback);
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode e) {
                        RtcLogger.logListenerEvent(GETPROBERTCTOKEN, "code|desc", e.getValue(), e.getMessage());
                        if (callback != null) {
                            // The core error is mapped to an RTCErrorCode by its numeric value.
                            // The ValueCallback and OperationCallback error paths below map errors
                            // the same way.
                            callback.onFailed(
                                    RTCErrorCode.valueOf(e.getValue()));
                        }
                    }
                });
    }

    /**
     * Asynchronous token fetch under rtcToken, with roomId as the signaling target and the room
     * and live types in the body. getRtcToken blocks on this method. The callback is called once,
     * with either the token string or a mapped error.
     */
    public final void fetchRtcToken(String roomId, int roomType, int liveType,
            final ValueCallback<String> callback) {
        byte[] sendBytes = EMPTY_BYTES;
        try {
            RCRTCPBTokenRequest.Builder builder = RCRTCPBTokenRequest.newBuilder();
            builder.setRoomType(roomType);
            builder.setLiveType(liveType);
            sendBytes = builder.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The guard runs in finally, so it sees sendBytes whether or not the build threw.
            // Returning from finally skips the send on both paths.
            if (isBytesEmpty(roomId, "rtcToken", sendBytes, callback))
                return;
        }
        IMLibRTCClient.getInstance().RTCSignalingByDefaultTimeout(roomId,
                "rtcToken", true,
                sendBytes, new IRongCoreCallback.ResultCallback<byte[]>() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        try {
                            RCRTCPBTokenResponse.Builder builder = RCRTCPBTokenResponse.newBuilder();
                            RCRTCPBTokenResponse response = builder.mergeFrom(bytes).build();
                            String token = response.getToken();
                            if (callback != null) {
                                callback.onSuccess(token);
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                            handleProtocolError(CallManager.this, roomId, "rtcToken", e.getMessage(), callback);
                        }
                    }

                    // This path does not log the error. When getRtcToken is the caller, its own
                    // onFailed logs it.
                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode e) {
                        if (callback != null) {
                            callback.onFailed(
                                    RTCErrorCode.valueOf(e.getValue()));
                        }
                    }
                });
    }

    /**
     * The synchronous form of fetchRtcToken. Success hands the token to the waiter created for the
     * current thread, and failure hands it the mapped error code. Whatever waiter.getResult() yields is
     * returned.
     */
    public OperationResult<String> getRtcToken(String roomId, int roomType,
            int liveType) {

        RtcLogger.logRtcSend(GETRTCTOKEN, "roomId|roomType|mediaType", roomId, roomType, liveType);

        // The waiter must exist before fetchRtcToken is called because the failure path can run
        // synchronously. An empty request calls onFailed inside fetchRtcToken, before that method
        // returns.
        final OperationResult.Completer waiter =
                OperationResult.create(Thread.currentThread());
        fetchRtcToken(roomId, roomType, liveType, new ValueCallback<String>() {
            @Override
            public void onSuccess(String s) {
                RtcLogger.listenerResult(GETRTCTOKEN, "code", 0);
                waiter.complete(s);
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                RtcLogger.logListenerEvent(GETRTCTOKEN, "code|desc", errorCode.getValue(),errorCode.getReason());
                // The error is rebuilt from its own numeric value before being handed to the
                // waiter, so the waiter always receives a value produced by RTCErrorCode.valueOf.
                waiter.finish(RTCErrorCode.valueOf(errorCode.getValue()));
            }
        });

        return waiter.getResult();
    }

    /**
     * Fetches a configuration string under qrySpecRtcConf for the given device model, OS version,
     * timestamp and SDK version. An empty model, OS version or SDK version fails at once with
     * RongRTCCodeParameterError. The timestamp is not checked, so 0 or a negative value is sent as
     * is.
     */
    public void getRtcConfig(String model, String osVersion, long timestamp, String sdkVersion,
            final ValueCallback<String> callback) {
        RtcLogger.logRtcSend(GET_RTCCONFIG, "model|osVersion|timestamp|sdkVersion",
                model, osVersion, timestamp, sdkVersion);
        if (TextUtils.isEmpty(model) || TextUtils.isEmpty(osVersion) || TextUtils.isEmpty(sdkVersion)) {
            RtcLogger.logListenerEvent(GET_RTCCONFIG, "errorCode", RongRTCCodeParameterError.getValue());
            if (callback != null) {
                callback.onFailed(RongRTCCodeParameterError);
            }
            return;
        }
        byte[] sendBytes = EMPTY_BYTES;
        try {
            sendBytes = RCRTCPBConfigRequest.newBuilder()
                    .setDeviceModel(model)
                    .setOsVersion(osVersion)
                    .setTimestamp(timestamp)
                    .setSdkVersion(sdkVersion)
                    .build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // No room is involved, so an empty string stands in as the room id for the guard's log
            // line.
            if (isBytesEmpty("", "qrySpecRtcConf", sendBytes, callback)) {
                return;
            }
        }

        // The signaling target is null because the request names no room. The reply's config
        // string is passed through unparsed.
        IMLibRTCClient.getInstance().RTCSignalingByDefaultTimeout(null,
                "qrySpecRtcConf", true, sendBytes,
                new IRongCoreCallback.ResultCallback<byte[]>() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        try {
                            RCRTCPBConfigResponse response = RCRTCPBConfigResponse.newBuilder().mergeFrom(bytes).build();
                            String config = response.getConfig();
                            RtcLogger.listenerResult(GET_RTCCONFIG, "config", config);
                            if (callback != null) {
                                callback.onSuccess(config);
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                            handleProtocolError(CallManager.this, "", "qrySpecRtcConf", e.getMessage(), callback);
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode error) {
                        RtcLogger.logListenerEvent(GET_RTCCONFIG, "errorCode", error.getValue());
                        if (callback != null) {
                            callback.onFailed(RTCErrorCode.valueOf(error.getValue()));
                        }
                    }
                });
    }

    /**
     * Pulls room membership changes since clientVersion. A full-status reply fills a plain user
     * list. A delta reply fills an RTCUserStatusInfo with per-user states, send times and the
     * users who are not rejoining. An empty roomId fails at once with RongRTCCodeParameterError.
     * The reply's own data version is stored for the next pull.
     */
    public void pullRoomStatus(final String roomId, final long clientVersion,
            final ValueCallback<RTCRoomStatusInfo> callback) {
        RtcLogger.logRtcSend(PULL_ROOM_STATUS, "roomId|uid|version",
                roomId, getCurrentUserId4(), clientVersion);

        if (TextUtils.isEmpty(roomId)) {
            RtcLogger.logListenerEvent(PULL_ROOM_STATUS,
                    "roomId|code|desc", roomId,
                    RongRTCCodeParameterError, "roomId is empty.");
            if (callback != null) {
                callback.onFailed(RongRTCCodeParameterError);
            }
            return;
        }

        byte[] sendBytes = EMPTY_BYTES;
        try {
            // Only the data version goes into the request body. The room is carried by the
            // signaling target below.
            sendBytes = RCRTCPBPullRoomStatusRequest.newBuilder()
                    .setDataVersion(clientVersion)
                    .build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The guard is given null as the room id for its log. The send itself still targets
            // roomId.
            if (isBytesEmpty(null, "rtcPullRoomStatus", sendBytes, callback)) {
                return;
            }
        }

        IMLibRTCClient.getInstance().RTCSignalingByDefaultTimeout(roomId,
                "rtcPullRoomStatus", true, sendBytes,
                new IRongCoreCallback.ResultCallback<byte[]>() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        try {
                            final String TAG = "IMSignalWrapper";
                            RtcLog.logDebug(TAG, "length = " + bytes.length);
                            // Everything from here to the end of the block sits under a catch of
                            // Exception. Any runtime failure while unpacking, not just a parse
                            // error, is therefore reported as InvalidProtocolMessageError.
                            RCRTCPBPullRoomStatusResponse response =
                                    RCRTCPBPullRoomStatusResponse.newBuilder().mergeFrom(bytes).build();

                            if (response != null) {
                                RtcLogger.listenerResult(PULL_ROOM_STATUS,
                                        "roomId|version|response", roomId, clientVersion, response.toString());

                                RTCRoomStatusInfo statusInfo = new RTCRoomStatusInfo();

                                // statusInfo carries the reply's data version, not the
                                // clientVersion that was sent.
                                long version = response.getDataVersion();
                                statusInfo.setRoomId(roomId);
                                statusInfo.setVersion(version);

                                boolean isFullStatus = response.getIsFullStatus();
                                statusInfo.setFullStatus(isFullStatus);
                                // Full snapshot: every user entry becomes an RTCUser with its
                                // key-value data, in reply order. No UserState objects are built
                                // in this branch.
                                if (isFullStatus) {
                                    int userCount = response.getUsersDataCount();
                                    List<RTCUser> allUsers = new ArrayList<>();
                                    for (int i = 0; i < userCount; i++) {
                                        RcRtcPbJoinRoom.RCRTCPBUserInfo userInfo = response.getUsersData(i);

                                        int userDataCount = userInfo.getUserDataCount();
                                        // When one user's data repeats a key, the last value wins,
                                        // because HashMap.put replaces the earlier one.
                                        HashMap<String, String> userData = new HashMap<String, String>(userInfo.getUserDataCount());
                                        for (int j = 0; j < userDataCount; j++) {
                                            RcRtcPbJoinRoom.RCRTCPBKV dataInfo = userInfo.getUserData(j);
                                            userData.put(dataInfo.getKey(), dataInfo.getValue());
                                        }

                                        RTCUser rtcUser = new RTCUser();
                                        rtcUser.setUid(userInfo.getUserId());
                                        rtcUser.setData(userData);
                                        allUsers.add(rtcUser);
                                    }
                                    statusInfo.setUserList(allUsers);
                                } else {
                                    int roomStatusCount = response.getRoomStatusCount();
                                    RTCUserStatusInfo userStatusInfo = new RTCUserStatusInfo();
                                    List<UserState> userStates = new ArrayList<>();
                                    List<RTCUser> rtcUsers = new ArrayList<>();
                                    HashMap<String, Long> sendTimeMap = new HashMap<>();
                                    for (int i = 0; i < roomStatusCount; i++) {
                                        RcRtcPbPullRoomStatus.RCRTCRoomStatus roomStatus =
                                                response.getRoomStatus(i);
                                        String userId = roomStatus.getUserId();
                                        String extra = roomStatus.getExtra();
                                        long dataVersion = roomStatus.getDataVersion();
                                        userStatusInfo.setUserId(userId);
                                        userStatusInfo.setExtra(extra);

                                        int switchRoleType = roomStatus.getSwitchRoleType();
                                        int event = roomStatus.getEvent();
                                        UserState state = new UserState();
                                        state.setUserId(userId);
                                        state.setSwitchRoleType(switchRoleType);
                                        // The numeric event is converted to a UserState.State.
                                        // JOIN entries get special handling further down.
                                        state.setState(UserState.State.valueOf(event));

                                        int userDataCount = roomStatus.getUserDataCount();
                                        HashMap<String, String> userData = new HashMap<String, String>(roomStatus.getUserDataCount());
                                        for (int j = 0; j < userDataCount; j++) {
                                            RcRtcPbJoinRoom.RCRTCPBKV dataInfo = roomStatus.getUserData(j);
                                            userData.put(dataInfo.getKey(), dataInfo.getValue());
                                            // An entry keyed "extra" is also parsed as JSON, and
                                            // its roomId becomes the state's source room, or an
                                            // empty string if the key is missing. Bad JSON is only
                                            // printed and leaves the source room unset. The raw
                                            // value has already been stored in userData either
                                            // way.
                                            if (("extra").equals(dataInfo.getKey())) {
                                                try {
                                                    JSONObject jsonObject = new JSONObject(dataInfo.getValue());
                                                    String tempRoomId = jsonObject.optString("roomId");
                                                    state.setSourceRoomId(tempRoomId);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }

                                        RTCUser rtcUser = new RTCUser();
                                        rtcUser.setUid(userId);
                                        rtcUser.setData(userData);

                                        sendTimeMap.put(userId, dataVersion);
                                        // Users whose state is not JOIN go into rtcUsers. A JOIN
                                        // entry is only logged as a rejoin. Every entry, joined or
                                        // not, still lands in userStates and sendTimeMap.
                                        if (state.getState() != UserState.State.JOIN) {
                                            rtcUsers.add(rtcUser);
                                        } else {
                                            RtcLog.logInfo(TAG, "userRejoinRoom" + state.getUserId());
                                        }
                                        userStates.add(state);
                                    }
                                    userStatusInfo.setSendTimeMap(sendTimeMap);
                                    userStatusInfo.setUserStates(userStates);
                                    userStatusInfo.setRtcUsers(rtcUsers);

                                    statusInfo.setUserStatusInfo(userStatusInfo);
                                }
                                if (callback != null) {
                                    callback.onSuccess(statusInfo);
                                }
                            } else {
                                RtcLogger.logListenerEvent(PULL_ROOM_STATUS,
                                        "roomId|version|code|desc", roomId, clientVersion,
                                        RongRTCCodeParameterError.getValue(), "The return value of pull kV is null.");
                                if (callback != null) {
                                    callback.onFailed(RongRTCCodeParameterError);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            RtcLogger.logListenerEvent(PULL_ROOM_STATUS,
                                    "roomId|version|desc", roomId, clientVersion, e.getMessage());
                            // The catch above has already logged under PULL_ROOM_STATUS, so a
                            // failed unpack writes two log lines: this one and the
                            // INVALID_PROTOCOL line from notifyInvalidProtocol.
                            handleProtocolError(CallManager.this, roomId, "rtcPullRoomStatus", e.getMessage(), callback);
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode e) {
                        RtcLogger.logListenerEvent(PULL_ROOM_STATUS,
                                "roomId|version|code|desc", roomId, clientVersion, e.getValue(), e.getMessage());
                        if (callback != null) {
                            callback.onFailed(
                                    RTCErrorCode.valueOf(e.code));
                        }
                    }
                });
    }

    /**
     * Pulls the room's key-value entries under rtcPullKv and hands them over as a map. The room is
     * named in the request body, and the signaling target is null. An empty roomId fails at once
     * with RongRTCCodeParameterError.
     */
    public void pullKv(final String roomId, final ValueCallback<Map<String, String>> callback) {
        RtcLogger.logRtcSend(
                PULL_KV, "roomId|uid",
                roomId, getCurrentUserId4());

        if (TextUtils.isEmpty(roomId)) {
            RtcLogger.logListenerEvent(PULL_KV,
                    "roomId|code|desc", roomId, RongRTCCodeParameterError, "roomId is empty.");
            if (callback != null) {
                callback.onFailed(RongRTCCodeParameterError);
            }
            return;
        }
        byte[] sendBytes = EMPTY_BYTES;
        try {
            // The timestamp is always sent as 0.
            sendBytes = RCRTCPBPullKVRequest.newBuilder()
                    .setRoomId(roomId)
                    .setTimestamp(0L)
                    .build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (isBytesEmpty(null, "rtcPullKv", sendBytes, callback)) {
                return;
            }
        }

        IMLibRTCClient.getInstance().RTCSignalingByDefaultTimeout(null,
                "rtcPullKv", true, sendBytes,
                new IRongCoreCallback.ResultCallback<byte[]>() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        try {
                            RCRTCPBPullKVResponse response = RCRTCPBPullKVResponse.newBuilder().mergeFrom(bytes).build();
                            if (response != null) {
                                RtcLogger.listenerResult(PULL_KV,
                                        "roomId|response", roomId, response.toString());
                                if (callback != null) {
                                    // The map is built only when there is a callback to receive
                                    // it. If a key repeats, the last entry wins. An empty reply
                                    // yields an empty map, not a failure.
                                    Map<String, String> keyValue = new HashMap<String, String>(response.getEntriesCount());
                                    for (RcRtcPbPullKv.RCRTCPBKVEntity entity : response.getEntriesList()) {
                                        keyValue.put(entity.getKey(), entity.getValue());
                                    }
                                    callback.onSuccess(keyValue);
                                }
                            } else {
                                RtcLogger.logListenerEvent(PULL_KV,
                                        "roomId|code|desc", roomId,
                                        RongRTCCodeParameterError.getValue(), "The return value of pull kV is null.");
                                if (callback != null) {
                                    callback.onFailed(RongRTCCodeParameterError);
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                            handleProtocolError(CallManager.this, roomId, "rtcPullKv", e.getMessage(), callback);
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode error) {
                        RtcLogger.logListenerEvent(PULL_KV,
                                "roomId|code|desc", roomId, error.getValue(), error.getMessage());
                        if (callback != null) {
                            callback.onFailed(RTCErrorCode.valueOf(error.code));
                        }
                    }
                });
    }

    /**
     * Static bridge that lets the anonymous reply callbacks, which hold CallManager.this, reach
     * notifyInvalidProtocol with one call shape.
     */
    public static void handleProtocolError(CallManager callManager, String roomId, String signalingName, String msg,
            PermissionCallback callback) {
        callManager.notifyInvalidProtocol(roomId, signalingName, msg, callback);
    }

    /**
     * Lists the rooms userId has joined. Each reply entry becomes one RCRTCJoinedRoomInfo holding device id, room
     * id and join time, in reply order.
     */
    public void queryJoinedRooms(final String roomId, final String userId,
            final ValueCallback<RCRTCJoinedRoomInfo[]> callback) {

        RtcLogger.logRtcSend(QUERY_JOINED_ROOM, "roomId|userId",
                roomId, userId);

        byte[] sendBytes = EMPTY_BYTES;
        try {
            // Only userId goes in the body. roomId serves as the signaling target and the log key.
            sendBytes = RCRTCPBQueryJoinedRequest.newBuilder().
                    setUserId(userId).
                    build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The ValueCallback is wrapped so that only the error code is forwarded to it.
        if (isBytesEmpty(roomId, "rtcQueryJoined", sendBytes,
                new PermissionCallback() {
                    @Override
                    public void onFailed(RTCErrorCode errorCode) {
                        if (callback != null) {
                            callback.onFailed(errorCode);
                        }
                    }
                })) {
            return;
        }

        IMLibRTCClient.getInstance().RTCSignalingByDefaultTimeout(roomId,
                "rtcQueryJoined", true, sendBytes, new IRongCoreCallback.ResultCallback<byte[]>() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        try {
                            // A null reply is rejected with RongRTCCodeParameterError before
                            // parsing. A zero-length reply is not caught here: it parses as an
                            // empty message, and the callback receives an empty array.
                            if (bytes == null) {
                                if (callback != null) {
                                    callback.onFailed(RongRTCCodeParameterError);
                                }
                                RtcLogger.logListenerEvent(QUERY_JOINED_ROOM,
                                        "code", RongRTCCodeParameterError.getValue());
                                return;
                            }
                            RCRTCPBQueryJoinedResponse response = RCRTCPBQueryJoinedResponse.newBuilder().mergeFrom(bytes).build();
                            int rcrtcpbHistoryRoomInfoList_Count = response.getInfoCount();
                            RCRTCJoinedRoomInfo[] roomInfos =
                                    new RCRTCJoinedRoomInfo[rcrtcpbHistoryRoomInfoList_Count];
                            //just for printf
                            JSONArray historyRooms = new JSONArray();

                            // Each entry fills the array slot at the same index and adds one JSON
                            // object used only for the log line. The callback receives just the
                            // array.
                            for (int i = 0; i < rcrtcpbHistoryRoomInfoList_Count; i++) {
                                JSONObject historyObject = new JSONObject();
                                String deviceId = response.getInfo(i).getDeviceId();
                                // This local roomId holds each entry's room and shadows the
                                // parameter only inside the loop. The catch below still reports
                                // the method parameter.
                                String roomId = response.getInfo(i).getRoomId();
                                long joinTime = response.getInfo(i).getJoinTime();
                                historyObject.putOpt("deviceId", deviceId);
                                historyObject.putOpt("roomId", roomId);
                                historyObject.putOpt("joinTime", joinTime);
                                roomInfos[i] = new RCRTCJoinedRoomInfo(deviceId, roomId, joinTime);
                                historyRooms.put(historyObject);
                            }
                            String response2PrintLog = historyRooms.toString();
                            RtcLogger.listenerResult(QUERY_JOINED_ROOM, "response", response2PrintLog);

                            // The array and log text are built even when no callback is given.
                            // Only the delivery is skipped.
                            if (callback == null) {
                                return;
                            }
                            callback.onSuccess(roomInfos);
                        } catch (Exception e) {
                            e.printStackTrace();
                            handleProtocolError(CallManager.this, roomId, "rtcQueryJoined", e.getMessage(),
                                    new PermissionCallback() {
                                        @Override
                                        public void onFailed(RTCErrorCode errorCode) {
                                            if (callback != null) {
                                                callback.onFailed(errorCode);
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode e) {
                        RtcLogger.logListenerEvent(QUERY_JOINED_ROOM,
                                "code", e.code);
                        if (callback == null) {
                            return;
                        }
                        callback.onFailed(RTCErrorCode.valueOf(e.code));
                    }
                });
    }

    /**
     * Sends a cross-room invite under rtcInvite from roomId. The body names the invitee's room and
     * user, and carries the timeout, session id and free-form invite info. The reply body is
     * ignored, so any successful reply counts as success.
     */
    public void requestJoinOtherRoom(String inViteeRoomId, String inViteeUserId,
            String roomId, int timeout, String inviteSessionId, String inviteInfo,
            final OperationCallback callback) {
        RtcLogger.logRtcSend(REQUESTJOINOTHERROOM,
                RtcUtils.joinPipe("inviteSessionId", "inviteInfo"), inviteSessionId, inviteInfo);
        // This buffer starts as a zero-length array rather than EMPTY_BYTES. isBytesEmpty treats
        // both the same way. A build that throws, for example when a protobuf string setter
        // receives null, therefore still ends in RongRTCCodeParameterError.
        byte[] sendBytes = new byte[0];
        try {
            sendBytes = RCRTCPBLiveInvite.newBuilder().
                    setInviteeRoomId(inViteeRoomId).
                    setInviteeUserId(inViteeUserId).
                    setTimeoutTime(timeout).
                    setInviteSessionId(inviteSessionId).
                    setInviteInfo(inviteInfo).
                    build().
                    toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (isBytesEmpty(roomId, "rtcInvite", sendBytes,
                    callback)) {
                return;
            }
        }

        // The invite timeout travels inside the request body. The signaling exchange itself uses
        // the default timeout.
        IMLibRTCClient.getInstance().RTCSignalingByDefaultTimeout(roomId,
                "rtcInvite", true, sendBytes, new IRongCoreCallback.ResultCallback<byte[]>() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        RtcLogger.listenerResult(REQUESTJOINOTHERROOM,
                                "inviteSessionId", inviteSessionId);
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode e) {
                        RtcLogger.logListenerEvent(REQUESTJOINOTHERROOM,
                                RtcUtils.joinPipe("inviteSessionId", "code"), inviteSessionId, e.getValue());
                        if (callback != null) {
                            callback.onFailed(RTCErrorCode.valueOf(e.getValue()));
                        }
                    }
                });
    }

    /**
     * Answers a cross-room invite. inviteInfo must not be null: its invitee user id is read for the JSON
     * even when answerCode is false, and its inviter auto-mix flag too when accepting.
     */
    public void responseJoinOtherRoom(String fromRoomId, String fromUserId, boolean answerCode,
            String content, boolean ifAutoMixStream, String roomId, InviteInfo inviteInfo,
            String keyInPK, String inviteSessionId, final OperationCallback callback) {

        // Only an acceptance carries multi-room data. A PKInfo built from both sides, including
        // the inviter's auto-mix flag read from inviteInfo, is serialized into multiRoomValue. On
        // a rejection multiRoomValue stays an empty string.
        String multiRoomValue = "";
        if (answerCode) {
            PKInfo pkInfo = new PKInfo(fromUserId, fromRoomId,
                    inviteInfo.isInviterUserAutoMix(), inviteInfo.getInviteeUserId(),
                    roomId, ifAutoMixStream, inviteSessionId);
            multiRoomValue = pkInfo.toJsonString();
        }
        // The JSON answer always names the invitee user and room, the inviter room and user, and
        // the invitee's auto-mix flag. "extra" is added only for non-empty content, and the
        // multi-room key and value only when accepting. putOpt skips null values, so a null
        // keyInPK simply leaves MultiRoomKey out of the JSON.
        String answerContent = "";
        JSONObject answerObject = new JSONObject();
        try {
            answerObject.putOpt("inviteeUserId", inviteInfo.getInviteeUserId());
            answerObject.putOpt("inviteeRoomId", roomId);
            answerObject.putOpt("inviterRoomId", fromRoomId);
            answerObject.putOpt("inviterUserId", fromUserId);
            answerObject.putOpt("inviteeUserAutoMix", ifAutoMixStream);
            if (!TextUtils.isEmpty(content)) {
                answerObject.putOpt("extra", content);
            }
            if (answerCode) {
                answerObject.putOpt("MultiRoomKey", keyInPK);
                answerObject.putOpt("MultiRoomValue", multiRoomValue);
            }
            answerContent = answerObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RtcLogger.logRtcSend(RESPONSEJOINOTHERROOM,
                RtcUtils.joinPipe("inviteSessionId", "key", "value", "content"),
                inviteSessionId, keyInPK, multiRoomValue, answerContent);
        // answerContent is empty only when building the JSON threw. In that case nothing is sent
        // and the callback fails with RongRTCCodeParameterError.
        if (TextUtils.isEmpty(answerContent)) {
            RtcLogger.logListenerEvent(RESPONSEJOINOTHERROOM,
                    "inviteSessionId|code", inviteSessionId, RongRTCCodeParameterError.getValue());
            if (callback != null) {
                callback.onFailed(RongRTCCodeParameterError);
            }
            return;
        }
        byte[] sendBytes = EMPTY_BYTES;
        try {
            // answerCode travels as 1 for accept and 0 for reject. The same multiRoomValue is sent
            // twice, inside the JSON content and as the value field. A null keyInPK or session id
            // makes the protobuf setter throw, which leaves the buffer null and fails the call
            // with RongRTCCodeParameterError.
            sendBytes = RCRTCPBLiveAnswer.
                    newBuilder().
                    setAnswerCode(answerCode ? 1 : 0).
                    setInviterUserId(fromUserId).
                    setInviterRoomId(fromRoomId).
                    setInviteSessionId(inviteSessionId).
                    setContent(answerContent).
                    setKey(keyInPK).
                    setValue(multiRoomValue).
                    build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (isBytesEmpty(roomId, "rtcInviteAnswer", sendBytes,
                    callback)) {
                return;
            }
        }

        IMLibRTCClient.getInstance().RTCSignalingByDefaultTimeout(roomId,
                "rtcInviteAnswer", true, sendBytes, new IRongCoreCallback.ResultCallback<byte[]>() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        RtcLogger.listenerResult(RESPONSEJOINOTHERROOM,
                                "inviteSessionId", inviteSessionId);
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                        RtcLogger.logListenerEvent(RESPONSEJOINOTHERROOM,
                                "inviteSessionId|code", inviteSessionId, errorCode.getValue());
                        if (callback != null) {
                            callback.onFailed(RTCErrorCode.valueOf(errorCode.getValue()));
                        }
                    }
                });
    }

    /**
     * 用户被邀请加入对方房间后，若用户觉得没必要，可主动退出
     */
    public void leaveOtherRoom(String otherRoomId,
            final OperationCallback callback) {
        RtcLogger.logRtcSend(LEAVEOTHERROOM, "otherRoomId", otherRoomId);

        // Leaves through the shared rtcRExit exchange. This method adds LEAVEOTHERROOM logging and
        // turns the raw reply into OperationCallback success or a mapped RTCErrorCode.
        exitRoom(otherRoomId, new IRongCoreCallback.ResultCallback<byte[]>() {
            @Override
            public void onSuccess(byte[] bytes) {
                RtcLogger.listenerResult(LEAVEOTHERROOM, "otherRoomId|code", otherRoomId,
                        0);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                RtcLogger.logListenerEvent(LEAVEOTHERROOM,
                        "otherRoomId|code|desc", otherRoomId, errorCode.getValue(), errorCode.getMessage());
                if (callback != null) {
                    callback.onFailed(RTCErrorCode.valueOf(errorCode.getValue()));
                }
            }
        });
    }

    /**
     * Joins another room through joinRoomAndGetData with no local user data, sending the given key
     * and value as the single user-data pair. On success it logs only the size of the
     * extra-parameter map, then passes users and map through.
     */
    public void joinOtherRoom(final String otherRoomId, RCRTCRoomType roomType, RCRTCJoinType joinType,
            String key, String value, int timeout, final RtcUserListCallback<Map<String, Object>> callback) {
        RtcLogger.logRtcSend(JOINOTHERROOM, "otherRoomId|uid|roomType|liveType|key|value", otherRoomId,
                RongCoreClient.getInstance().getCurrentUserId(), roomType.getRoomType(), roomType.getMediaType());
        joinRoomAndGetData(otherRoomId, roomType, null, joinType, key, value, timeout,
                new RtcUserListCallback<Map<String, Object>>() {
                    @Override
                    public void onUsersLoaded(List<RTCUser> users, Map<String, Object> others) {
                        RtcLogger.listenerResult(JOINOTHERROOM, "otherRoomId|exParams|code", otherRoomId,
                                others == null ? "null" : "length : " + others.values().size(), 0);
                        if (callback != null) {
                            callback.onUsersLoaded(users, others);
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode error) {
                        RtcLogger.logListenerEvent(JOINOTHERROOM,
                                "otherRoomId|code|desc", otherRoomId, error.getValue(), error.getMessage());
                        if (callback != null) {
                            // The error is rebuilt from its own value, so the caller receives a
                            // CoreErrorCode, not an RTCErrorCode.
                            callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(error.getValue()));
                        }
                    }
                });
    }

    /**
     * Core room join under rtcRJoin_data, using the caller's timeout. The request carries room and
     * media type, one user-data pair from key and value, optional outer data from localUserData,
     * and the join type. The reply becomes a user list plus an exParams map holding token, session
     * id, MEID, room data, version, times and an optional offline kick time.
     */
    public final void joinRoomAndGetData(final String roomId, RCRTCRoomType roomType, Map<String, String> localUserData,
            RCRTCJoinType joinType, String key, String value, int timeout,
            final RtcUserListCallback<Map<String, Object>> callback) {
        byte[] sendBytes = EMPTY_BYTES;
        try {
            List<RcRtcPbJoinRoom.RCRTCPBKV> outerDatas = new ArrayList<>();
            // Each local entry becomes one outer-data pair. A null or empty map adds none and
            // leaves the field unset. A null key or value makes the protobuf setter throw, so the
            // whole join fails with RongRTCCodeParameterError.
            if (localUserData != null && !localUserData.isEmpty()) {
                for (String dataKey : localUserData.keySet()) {
                    String dataValue = localUserData.get(dataKey);
                    RtcLogger.logRtcSendAlt(JOINRTCROOMANDGETDATA, "localUserData", dataKey + ":" + dataValue);
                    outerDatas.add(RcRtcPbJoinRoom.RCRTCPBKV.newBuilder().setKey(dataKey).setValue(dataValue).build());
                }
            }
            RcRtcPbJoinRoom.RCRTCPBKV userData = RcRtcPbJoinRoom.RCRTCPBKV.newBuilder()
                    .setKey(key)
                    .setValue(value).build();
            // A null joinType is sent as RCRTCJoinType.KICK. Data sync is requested only when
            // getRoomType() returns 2, and notification support is requested on every join.
            RCRTCPBJoinRequest.Builder builder = RCRTCPBJoinRequest.newBuilder()
                    .setRoomType(roomType.getRoomType())
                    .setLiveType(roomType.getMediaType())
                    .setUserData(userData)
                    .setJoinType(joinType == null ? RCRTCJoinType.KICK.getValue() : joinType.getValue())
                    .setSyncData(roomType.getRoomType() == 2)
                    .setSupportNtf(true);
            if (!outerDatas.isEmpty()) {
                builder.addAllOuterDatas(outerDatas);
            }
            sendBytes = builder.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (isBytesEmpty(roomId, "rtcRJoin_data", sendBytes,
                    new PermissionCallback() {
                        @Override
                        public void onFailed(RTCErrorCode errorCode) {
                            if (callback != null) {
                                callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(errorCode.getValue()));
                            }
                        }
                    })) {
                return;
            }
        }
        // Unlike the default-timeout calls, this one passes the caller's timeout to RTCSignaling.
        IMLibRTCClient.getInstance().RTCSignaling(roomId,
                "rtcRJoin_data", true, sendBytes, timeout,
                new IRongCoreCallback.ResultCallback<byte[]>() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        try {
                            RCRTCPBJoinResponse response = RCRTCPBJoinResponse.newBuilder().mergeFrom(bytes).build();
                            Map<String, Object> exParams = new HashMap<String, Object>();

                            String roomToken = response.getToken();
                            String sessionId = response.getSessionId();
                            long userJoinRoomVersion = response.getDataVersion();
                            // The token is masked in the logged response text. The exParams map
                            // still carries the real token.
                            RtcLogger.listenerResult(JOINRTCROOMANDGETDATA, "roomId|response", roomId,
                                    response.toString().replace(roomToken, "*******"));
                            String meid = response.getMeid();
                            exParams.put("userJoinRoomVersion", userJoinRoomVersion);

                            // roomData stays null for a reply with no room data, and in that case
                            // no joinRoomData key is added below.
                            Map<String, String> roomData = null;
                            if (response.getRoomDataList().size() > 0) {
                                roomData = new HashMap<String, String>();
                                for (RcRtcPbJoinRoom.RCRTCPBKV data : response.getRoomDataList()) {
                                    roomData.put(data.getKey(), data.getValue());
                                }
                            }

                            // Token, session id and MEID are added only when non-empty, so readers
                            // of exParams must treat those keys as optional. The version, room
                            // creation time and user join time are always present. offlineKickTime
                            // is present only when the reply has that field.
                            if (!TextUtils.isEmpty(roomToken)) {
                                exParams.put("joinRoomToken", roomToken);
                            }
                            if (!TextUtils.isEmpty(sessionId)) {
                                exParams.put("joinRoomSessionId", sessionId);
                            }
                            if (!TextUtils.isEmpty(meid)) {
                                exParams.put("joinRoomMEID", meid);
                            }
                            if (roomData != null && roomData.size() > 0) {
                                exParams.put("joinRoomData", roomData);
                            }
                            exParams.put("roomCreateTime", response.getRoomCreateTime());
                            exParams.put("userJoinTime", response.getUserJoinTime());
                            if (response.hasOfflineKickTime()) {
                                exParams.put("offlineKickTime", response.getOfflineKickTime());
                            }

                            List<RTCUser> rtcUsers = new ArrayList<RTCUser>();
                            for (RcRtcPbJoinRoom.RCRTCPBUserInfo userInfo : response.getUserDataList()) {
                                RTCUser rtcUser = new RTCUser();
                                rtcUser.setUid(userInfo.getUserId());

                                // Only entries with a non-null, non-empty key and value are kept.
                                // setData is called from inside the loop, so it is never called
                                // for a user with no data entries.
                                HashMap<String, String> map = new HashMap<>();
                                for (RcRtcPbJoinRoom.RCRTCPBKV kv : userInfo.getUserDataList()) {
                                    if (kv != null
                                            && !TextUtils.isEmpty(kv.getKey())
                                            && !TextUtils.isEmpty(kv.getValue())) {
                                        map.put(kv.getKey(), kv.getValue());
                                    }
                                    rtcUser.setData(map);
                                }
                                rtcUsers.add(rtcUser);
                            }

                            if (callback != null) {
                                callback.onUsersLoaded(rtcUsers, exParams);
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                            // On a parse failure the room that was just joined is exited again
                            // through rtcRExit, with no callback. After that the caller hears
                            // InvalidProtocolMessageError as a CoreErrorCode.
                            exitRtcRoom(roomId, null);
                            handleProtocolError(CallManager.this, roomId, "rtcRJoin_data", e.getMessage(),
                                    new PermissionCallback() {
                                        @Override
                                        public void onFailed(RTCErrorCode errorCode) {
                                            if (callback != null) {
                                                callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(InvalidProtocolMessageError.getValue()));
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                        if (callback != null) {
                            callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(errorCode.getValue()));
                        }
                    }
                });
    }

    /**
     * Plain room join. It sends empty strings as the user-data key and value, adds the caller's
     * local data as outer data, and logs network errors under JOINRTCROOMANDGETDATA. Users and
     * exParams pass through unchanged.
     */
    public void joinRtcRoomAndGetData(final String roomId, RCRTCRoomType roomType, boolean flag,
            Map<String, String> localUserData, RCRTCJoinType joinType, int timeout,
            final RtcUserListCallback<Map<String, Object>> callback) {
        RtcLogger.logRtcSend(JOINRTCROOMANDGETDATA, "roomId|uid|roomType|joinType", roomId,
                RongCoreClient.getInstance().getCurrentUserId(), roomType, joinType);
        joinRoomAndGetData(roomId, roomType, localUserData, joinType, "", "", timeout,
                new RtcUserListCallback<Map<String, Object>>() {
                    @Override
                    public void onUsersLoaded(List<RTCUser> users, Map<String, Object> others) {
                        if (callback != null) {
                            callback.onUsersLoaded(users, others);
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode error) {
                        RtcLogger.listenerNetworkError(JOINRTCROOMANDGETDATA,
                                "roomId|code|desc", roomId, error.getValue(), error.getMessage());
                        if (callback != null) {
                            callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(error.getValue()));
                        }
                    }
                });
    }

    /**
     * Switches the user's identity in a room under rtcIdentityChange. The request reuses
     * RCRTCPBJoinRequest with the identity change type set and no join type. The reply is unpacked
     * like a join reply, plus a key-value map from its entries, and all three results go to
     * listener.onUsersLoaded.
     */
    public void changeIdentity(String roomId, int operatorType,
            RCRTCRoomType roomType,
            String key, String value, final UserListListener listener) {
        byte[] sendBytes = EMPTY_BYTES;
        try {

            RcRtcPbJoinRoom.RCRTCPBKV build = RcRtcPbJoinRoom.RCRTCPBKV.newBuilder()
                    .setKey(key)
                    .setValue(value).build();

            // Sync and notification flags follow joinRoomAndGetData: sync only when getRoomType()
            // returns 2, and notification support always.
            sendBytes = RCRTCPBJoinRequest.newBuilder()
                    .setRoomType(roomType.getRoomType())
                    .setLiveType(roomType.getMediaType())
                    .setUserData(build)
                    .setSyncData(roomType.getRoomType() == 2)
                    .setIdentitychangeType(operatorType)
                    .setSupportNtf(true)
                    .build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (isBytesEmpty(roomId, "rtcIdentityChange", sendBytes,
                    new PermissionCallback() {
                        @Override
                        public void onFailed(RTCErrorCode errorCode) {
                            if (listener != null) {
                                listener.onError(IRongCoreEnum.CoreErrorCode.valueOf(errorCode.getValue()));
                            }
                        }
                    })) {
                return;
            }
        }
        IMLibRTCClient.getInstance().RTCSignalingByDefaultTimeout(roomId,
                "rtcIdentityChange", true, sendBytes,
                new IRongCoreCallback.ResultCallback<byte[]>() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        try {
                            RCRTCPBIdentityChangeResponse response =
                                    RCRTCPBIdentityChangeResponse.newBuilder().mergeFrom(bytes).build();
                            Map<String, Object> exParams = new HashMap<String, Object>();

                            String roomToken = response.getToken();
                            String sessionId = response.getSessionId();

                            // The exParams keys match those of joinRoomAndGetData, except that no
                            // MEID is read here.
                            long userJoinRoomVersion = response.getDataVersion();
                            exParams.put("userJoinRoomVersion", userJoinRoomVersion);

                            Map<String, String> roomData = null;
                            if (response.getRoomDataList().size() > 0) {
                                roomData = new HashMap<String, String>();
                                for (RcRtcPbJoinRoom.RCRTCPBKV data : response.getRoomDataList()) {
                                    roomData.put(data.getKey(), data.getValue());
                                }
                            }

                            if (!TextUtils.isEmpty(roomToken)) {
                                exParams.put("joinRoomToken", roomToken);
                            }
                            if (!TextUtils.isEmpty(sessionId)) {
                                exParams.put("joinRoomSessionId", sessionId);
                            }
                            if (roomData != null && roomData.size() > 0) {
                                exParams.put("joinRoomData", roomData);
                            }
                            if (response.hasOfflineKickTime()) {
                                exParams.put("offlineKickTime", response.getOfflineKickTime());
                            }
                            exParams.put("userJoinTime", response.getUserJoinTime());
                            exParams.put("roomCreateTime", response.getRoomCreateTime());


                            List<RTCUser> rtcUsers = new ArrayList<RTCUser>();
                            for (RcRtcPbJoinRoom.RCRTCPBUserInfo userInfo : response.getUserDataList()) {
                                RTCUser rtcUser = new RTCUser();
                                rtcUser.setUid(userInfo.getUserId());

                                HashMap<String, String> map = new HashMap<>();
                                for (RcRtcPbJoinRoom.RCRTCPBKV kv : userInfo.getUserDataList()) {
                                    if (kv != null
                                            && !TextUtils.isEmpty(kv.getKey())
                                            && !TextUtils.isEmpty(kv.getValue())) {
                                        map.put(kv.getKey(), kv.getValue());
                                    }
                                    rtcUser.setData(map);
                                }
                                rtcUsers.add(rtcUser);
                            }

                            // When an entry key repeats, the last value wins. A reply with no
                            // entries gives the listener an empty map.
                            Map<String, String> keyValueMap = new HashMap<String, String>(response.getEntriesCount());
                            for (RcRtcPbPullKv.RCRTCPBKVEntity entity : response.getEntriesList()) {
                                keyValueMap.put(entity.getKey(), entity.getValue());
                            }


                            if (listener != null) {
                                listener.onUsersLoaded(rtcUsers, exParams, keyValueMap);
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                            // A bad reply also triggers a room exit with no callback before the
                            // listener hears InvalidProtocolMessageError.
                            exitRtcRoom(roomId, null);
                            handleProtocolError(CallManager.this, roomId, "rtcRJoin_data", e.getMessage(),
                                    new PermissionCallback() {
                                        @Override
                                        public void onFailed(RTCErrorCode errorCode) {
                                            if (listener != null) {
                                                listener.onError(IRongCoreEnum.CoreErrorCode.valueOf(InvalidProtocolMessageError.getValue()));
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                        if (listener != null) {
                            listener.onError(IRongCoreEnum.CoreErrorCode.valueOf(errorCode.getValue()));
                        }
                    }
                });
    }

    /**
     * Reads the room's current users and room info under rtcUData, with order set to 1 in the
     * request. The callback's second argument is an Object array, not a map, and which positions
     * are filled depends on what the reply contains.
     */
    public void getRtcUserData(final String roomId, final RtcUserListCallback<Object[]> callback) {
        RtcLogger.logRtcSend(GETRTCUSERDATA, "roomId", roomId);
        byte[] sendBytes = EMPTY_BYTES;
        try {
            sendBytes = RCRTCPBUserListDataRequest.newBuilder()
                    .setOrder(1)
                    .build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (isBytesEmpty(roomId, "rtcUData", sendBytes,
                    new PermissionCallback() {
                        @Override
                        public void onFailed(RTCErrorCode errorCode) {
                            if (callback != null) {
                                callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(errorCode.getValue()));
                            }
                        }
                    })) {
                return;
            }
        }
        IMLibRTCClient.getInstance().RTCSignalingByDefaultTimeout(roomId,
                "rtcUData", true, sendBytes,
                new IRongCoreCallback.ResultCallback<byte[]>() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        try {
                            RCRTCPBUserListDataResponse response =
                                    RCRTCPBUserListDataResponse.newBuilder().mergeFrom(bytes).build();
                            // others is compacted, not positional: token, session id and room info
                            // are appended only when present. Example: an empty token with a
                            // session id and room info gives a two-element array, session id then
                            // map, so index 0 is not always the token.
                            List<Object> others = new ArrayList<>(3);

                            String roomToken = response.getToken();
                            String sessionId = response.getSessionId();

                            Map<String, String> roomInfo = null;
                            if (response.getRoomInfoList().size() > 0) {
                                roomInfo = new HashMap<String, String>();
                                for (RcRtcPbJoinRoom.RCRTCPBKV data : response.getRoomInfoList()) {
                                    roomInfo.put(data.getKey(), data.getValue());
                                }
                            }

                            if (!TextUtils.isEmpty(roomToken)) {
                                others.add(roomToken);
                            }
                            if (!TextUtils.isEmpty(sessionId)) {
                                others.add(sessionId);
                            }
                            if (roomInfo != null && roomInfo.size() > 0) {
                                others.add(roomInfo);
                            }

                            List<RTCUser> rtcUsers = new ArrayList<RTCUser>();
                            for (RcRtcPbJoinRoom.RCRTCPBUserInfo userInfo : response.getUsersList()) {
                                RTCUser rtcUser = new RTCUser();
                                rtcUser.setUid(userInfo.getUserId());

                                HashMap<String, String> map = new HashMap<>();
                                for (RcRtcPbJoinRoom.RCRTCPBKV kv : userInfo.getUserDataList()) {
                                    if (kv != null
                                            && !TextUtils.isEmpty(kv.getKey())
                                            && !TextUtils.isEmpty(kv.getValue())) {
                                        map.put(kv.getKey(), kv.getValue());
                                    }
                                    rtcUser.setData(map);
                                }
                                rtcUsers.add(rtcUser);
                            }
                            RtcLogger.listenerResult(GETRTCUSERDATA,
                                    "roomId|rtcUserSize", roomId, rtcUsers.size());

                            if (callback != null) {
                                callback.onUsersLoaded(rtcUsers, others.toArray());
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                            handleProtocolError(CallManager.this, roomId, "rtcUData", e.getMessage(),
                                    new PermissionCallback() {
                                        @Override
                                        public void onFailed(RTCErrorCode errorCode) {
                                            if (callback != null) {
                                                callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(InvalidProtocolMessageError.getValue()));
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode error) {
                        RtcLogger.logListenerEvent(GETRTCUSERDATA,
                                "roomId|code", roomId, error.getValue());
                        if (callback != null) {
                            callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(error.getValue()));
                        }
                    }
                });
    }

    /**
     * Starts a meeting (quickStartMeeting, when isFirstJoin) or joins one (joinMeeting) together
     * with its room in one exchange. The caller's joinMeetingReq bytes are embedded unchanged next
     * to a room-join request. The reply is split back into opaque meeting bytes and a parsed room
     * join.
     */
    public void joinMeetingAndRoom(boolean isFirstJoin, byte[] joinMeetingReq, int joinType, final RtcUserListCallback<Map<String, Object>> callback) {
        byte[] sendBytes = EMPTY_BYTES;
        String signalingName = isFirstJoin ? "quickStartMeeting" : "joinMeeting";
        RtcLogger.logRtcSend(JOIN_MEETING_AND_ROOM,
                "method", signalingName);
        try {
            Meeting_JoinMeetingAndRoomReq.Builder request = Meeting_JoinMeetingAndRoomReq.newBuilder();
            Meeting_JoinRoomReq.Builder joinRoomReqBuild = Meeting_JoinRoomReq.newBuilder();
            // The room-join part sets only the pull model, to 2. It is serialized and stored as a
            // ByteString field rather than embedded as a message.
            joinRoomReqBuild.setPullModel(2);
            request.setJoinRoomReq(joinRoomReqBuild.build().toByteString());
            // A null joinMeetingReq makes copyFrom throw. That leaves sendBytes null, so the call
            // fails with RongRTCCodeParameterError.
            request.setJoinMeetingReq(com.google.protobuf.ByteString.copyFrom(joinMeetingReq));
            sendBytes = request.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (isBytesEmpty("", signalingName, sendBytes,
                    new PermissionCallback() {
                        @Override
                        public void onFailed(RTCErrorCode errorCode) {
                            if (callback != null) {
                                callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(errorCode.getValue()));
                            }
                        }
                    })) {
                return;
            }
        }
        // The signaling target is the current user id. The room id comes back in the reply and is
        // stored under roomID.
        IMLibRTCClient.getInstance().RTCSignaling(getCurrentUserId4(),
                signalingName, true, sendBytes, joinType, new IRongCoreCallback.ResultCallback<byte[]>() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        try {
                            Meeting_JoinMeetingAndRoomResp joinMeetingAndRoomResp = Meeting_JoinMeetingAndRoomResp.newBuilder().mergeFrom(bytes).build();
                            // The room reply is nested as bytes inside the outer reply and is
                            // parsed a second time. The meeting reply is passed on as raw bytes
                            // under meetingDATA for the caller to decode.
                            Meeting_JoinRoomResp joinRoomResp = Meeting_JoinRoomResp.newBuilder().mergeFrom(joinMeetingAndRoomResp.getJoinRoomResp()).build();
                            byte[] meetingDATA = joinMeetingAndRoomResp.getJoinMeetingResp().toByteArray();
                            int maxJoinIndex = joinMeetingAndRoomResp.getMaxJoinIndex();
                            long meetingDATAVersion = joinMeetingAndRoomResp.getMaxTime();
                            // hasMore is true only when the reply field equals 1; 0 or any other
                            // value means false. The reply's maxTime is exposed as
                            // userJoinRoomVersion.
                            boolean hasMore = joinMeetingAndRoomResp.getHasMore() == 1;
                            Map<String, Object> exParams = new HashMap<String, Object>();
                            exParams.put("userJoinRoomVersion", meetingDATAVersion);
                            exParams.put("hasMore", hasMore);
                            exParams.put("maxJoinIndex", maxJoinIndex);

                            String roomToken = joinRoomResp.getToken();
                            String sessionId = joinRoomResp.getSessionId();
                            String roomId = joinRoomResp.getRoomId();

                            RtcLogger.listenerResult(JOIN_MEETING_AND_ROOM,
                                    "maxTime|maxJoinIndex|hasMore|roomResponse", meetingDATAVersion, maxJoinIndex, hasMore, joinRoomResp.toString().replace(roomToken, "*******"));

                            exParams.put("meetingDATA", meetingDATA);
                            exParams.put("roomID", roomId);


                            if (!TextUtils.isEmpty(roomToken)) {
                                exParams.put("joinRoomToken", roomToken);
                            }
                            if (!TextUtils.isEmpty(sessionId)) {
                                exParams.put("joinRoomSessionId", sessionId);
                            }
                            exParams.put("roomCreateTime", joinRoomResp.getRoomCreateTime());
                            exParams.put("userJoinTime", joinRoomResp.getUserJoinTime());
                            if (joinRoomResp.hasOfflineKickTime()) {
                                exParams.put("offlineKickTime", joinRoomResp.getOfflineKickTime());
                            }


                            List<RTCUser> rtcUsers = new ArrayList<RTCUser>();
                            for (Meeting_RtcRoomUserState userInfo : joinRoomResp.getRtcRoomUserStateList()) {
                                RTCUser rtcUser = new RTCUser();
                                rtcUser.setUid(userInfo.getUserId());

                                HashMap<String, String> map = new HashMap<>();
                                for (Meeting_RtcValueInfo kv : userInfo.getRtcValueInfoList()) {
                                    if (kv != null
                                            && !TextUtils.isEmpty(kv.getKey())
                                            && !TextUtils.isEmpty(kv.getValue())) {
                                        map.put(kv.getKey(), kv.getValue());
                                    }
                                    rtcUser.setData(map);
                                }
                                rtcUsers.add(rtcUser);
                            }

                            if (callback != null) {
                                callback.onUsersLoaded(rtcUsers, exParams);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            handleProtocolError(CallManager.this, "", signalingName, e.getMessage(),
                                    new PermissionCallback() {
                                        @Override
                                        public void onFailed(RTCErrorCode errorCode) {
                                            RtcLogger.logListenerEvent(JOIN_MEETING_AND_ROOM,
                                                    "errorCode", errorCode);
                                            if (callback != null) {
                                                callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(InvalidProtocolMessageError.getValue()));
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                        RtcLogger.logListenerEvent(JOIN_MEETING_AND_ROOM,
                                "errorCode", errorCode.code);
                        if (callback != null) {
                            callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(errorCode.getValue()));
                        }
                    }
                });
    }

    /**
     * Leaves a meeting (leaveMeeting) or ends it (endMeeting). Leaving wraps leaveMeetingReq
     * inside a Meeting_LeaveMeetingAndRoomReq, while ending sends the caller's bytes unchanged. A
     * null request fails with RongRTCCodeParameterError either way: copyFrom throws in the leave
     * branch, and the empty check catches it in the end branch.
     */
    public void leaveMeetingAndRoom(final String roomId, final boolean isEndMeeting, byte[] leaveMeetingReq, final OperationCallback callback) {
        RtcLogger.logRtcSend(LEAVE_MEETING_AND_ROOM,
                "isEndMeeting|roomId|uid", isEndMeeting, roomId, getCurrentUserId4());
        byte[] sendBytes = EMPTY_BYTES;
        String signalingName = isEndMeeting ? "endMeeting" : "leaveMeeting";
        try {
            if (!isEndMeeting) { //leave
                Meeting_LeaveMeetingAndRoomReq.Builder request = Meeting_LeaveMeetingAndRoomReq.newBuilder();
                request.setLeaveMeetingReq(com.google.protobuf.ByteString.copyFrom(leaveMeetingReq));
                sendBytes = request.build().toByteArray();
            } else { //end
                sendBytes = leaveMeetingReq;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (isBytesEmpty(roomId, signalingName, sendBytes, callback))
                return;
        }

        IMLibRTCClient.getInstance().RTCSignalingByDefaultTimeout(roomId,
                signalingName, true, sendBytes, new IRongCoreCallback.ResultCallback<byte[]>() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        RtcLogger.listenerResult(LEAVE_MEETING_AND_ROOM,
                                "isEndMeeting|roomId|code", isEndMeeting, roomId, 0);
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode error) {
                        RtcLogger.logListenerEvent(LEAVE_MEETING_AND_ROOM,
                                "roomId|code|desc", roomId, error.getValue(), error.getMessage());
                        if (callback != null) {
                            callback.onFailed(
                                    RTCErrorCode.valueOf(error.code));
                        }
                    }
                });
    }

    /**
     * Pulls meeting and room state since maxTime. The RTC room state nested in the reply is parsed
     * into users and join or leave states. The raw meeting state bytes, maxTime, hasMore and
     * maxJoinIndex are passed on in an RTCMeetingRoomStatusInfo.
     */
    public void getMeetingRoomStatus(String meetingId, long maxTime, int joinIndex, int syncType, final ValueCallback<RTCMeetingRoomStatusInfo> callback) {
        byte[] sendBytes = EMPTY_BYTES;
        RtcLogger.RtcLogTag logTag = GET_MEETING_AND_ROOM_STATE;
        // -1 means no join index. Example: joinIndex -1 selects getMeetingLifeAndRtc and leaves
        // the field unset. Joinindex 0 selects pullJoinMeetingData, sends 0, and reads the reply
        // type that carries maxJoinIndex.
        boolean isPullJoinMeetingData = joinIndex != -1;
        String signalingName = isPullJoinMeetingData ? "pullJoinMeetingData" : "getMeetingLifeAndRtc";
        if (isPullJoinMeetingData) {
            logTag = PULL_JOIN_MEETING_DATA;
        }
        RtcLogger.logRtcSend(logTag,
                "meetingId|maxTime|joinIndex", meetingId, maxTime, joinIndex);
        try {
            Meeting_GetMeetingAndRoomStateReq.Builder request = Meeting_GetMeetingAndRoomStateReq.newBuilder();
            request.setMeetingId(meetingId);
            request.setSyncTime(maxTime);
            if (isPullJoinMeetingData) {
                request.setJoinIndex(joinIndex);
            }
            sendBytes = request.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (isBytesEmpty("", signalingName, sendBytes, new PermissionCallback() {
                @Override
                public void onFailed(RTCErrorCode errorCode) {
                    if (callback != null) {
                        callback.onFailed(errorCode);
                    }
                }
            }))
            {
                return;
            }
        }
        // Copies made for the anonymous callback, which can capture only effectively final locals;
        // logTag is reassigned above.
        RtcLogger.RtcLogTag finalLogTag = logTag;
        boolean finalIsPullJoinMeetingData = isPullJoinMeetingData;
        IMLibRTCClient.getInstance().RTCSignaling(meetingId,
                signalingName, true, sendBytes, syncType, new IRongCoreCallback.ResultCallback<byte[]>() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        try {
                            byte[] meetingDATA;
                            long meetingDATAVersion;
                            boolean hasMore;
                            com.google.protobuf.ByteString rtcState;
                            // Stays -1 for the getMeetingLifeAndRtc reply, which has no join
                            // index.
                            int maxJoinIndex = -1;

                            if (finalIsPullJoinMeetingData) {
                                Meeting_PullJoinMeetingAndRoomStateResp joinMeetingAndRoomStateResp =
                                        Meeting_PullJoinMeetingAndRoomStateResp.newBuilder().mergeFrom(bytes).build();
                                meetingDATA = joinMeetingAndRoomStateResp.getGetMeetingStateResp().toByteArray();
                                meetingDATAVersion = joinMeetingAndRoomStateResp.getMaxTime();
                                hasMore = joinMeetingAndRoomStateResp.getHasMore() == 1;
                                maxJoinIndex = joinMeetingAndRoomStateResp.getMaxJoinIndex();
                                rtcState = joinMeetingAndRoomStateResp.getGetRtcRoomStateResp();
                            } else {
                                Meeting_GetMeetingAndRoomStateResp meetingAndRoomStateResp = Meeting_GetMeetingAndRoomStateResp.newBuilder().mergeFrom(bytes).build();
                                meetingDATA = meetingAndRoomStateResp.getGetMeetingStateResp().toByteArray();
                                meetingDATAVersion = meetingAndRoomStateResp.getMaxTime();
                                hasMore = meetingAndRoomStateResp.getHasMore() == 1;
                                rtcState = meetingAndRoomStateResp.getGetRtcRoomStateResp();
                            }
                            // The RTC room state arrives as nested bytes and is parsed a second
                            // time.
                            Meeting_GetRtcRoomStateResp rtcRoomState = Meeting_GetRtcRoomStateResp.newBuilder().mergeFrom(rtcState).build();
                            List<String> leaveUserList = rtcRoomState.getLeaveUserIdsList();
                            List<Meeting_RtcRoomUserState> userStateList = rtcRoomState.getRtcRoomUserStateList();

                            RtcLogger.listenerResult(finalLogTag,
                                    "maxTime|maxJoinIndex|hasMore|rtcRoomState", meetingDATAVersion, maxJoinIndex, hasMore, rtcRoomState.toString());

                            Map<String, UserState> userMap = new HashMap<>();
                            List<RTCUser> rtcUsers = new ArrayList<>();
                            List<UserState> userStates = new ArrayList<>();

                            for (Meeting_RtcRoomUserState userState : userStateList) {
                                RTCUser rtcUser = new RTCUser();
                                rtcUser.setUid(userState.getUserId());

                                HashMap<String, String> map = new HashMap<>();
                                for (Meeting_RtcValueInfo kv : userState.getRtcValueInfoList()) {
                                    if (kv != null
                                            && !TextUtils.isEmpty(kv.getKey())
                                            && !TextUtils.isEmpty(kv.getValue())) {
                                        map.put(kv.getKey(), kv.getValue());
                                    }
                                    rtcUser.setData(map);
                                }
                                rtcUsers.add(rtcUser);
                                // Every listed user, the current one included, goes into rtcUsers,
                                // but only other users get a JOIN state. If getCurrentUserId4
                                // returns null, this equals call throws, and the catch reports
                                // InvalidProtocolMessageError.
                                if (!getCurrentUserId4().equals(userState.getUserId())) { //userjoined
                                    UserState user = new UserState();
                                    user.setState(UserState.State.JOIN);
                                    user.setUserId(userState.getUserId());
                                    userMap.put(userState.getUserId(), user);
                                }
                            }

                            // Leaves are written into the same map after the joins, so a user
                            // listed both as present and as left ends with a LEFT state. Example:
                            // user B in the state list and in leaveUserIds yields a single
                            // UserState for B, LEFT.
                            if (leaveUserList != null) {
                                for (int i = 0; i < leaveUserList.size(); i++) { //userleave
                                    UserState user = new UserState();
                                    user.setState(UserState.State.LEFT);
                                    user.setUserId(leaveUserList.get(i));
                                    userMap.put(leaveUserList.get(i), user);
                                }
                            }

                            // userStates follows HashMap iteration order, not reply order, and
                            // holds at most one state per user.
                            for (String key :
                                    userMap.keySet()) {
                                userStates.add(userMap.get(key));
                            }

                            RTCMeetingRoomStatusInfo meetingRoomStatusInfo = new RTCMeetingRoomStatusInfo();
                            meetingRoomStatusInfo.setRtcUsers(rtcUsers);
                            meetingRoomStatusInfo.setUserStates(userStates);
                            meetingRoomStatusInfo.setMaxTime(meetingDATAVersion);
                            meetingRoomStatusInfo.setHasMore(hasMore);
                            meetingRoomStatusInfo.setMaxJoinIndex(maxJoinIndex);
                            // The meeting state is handed over as raw bytes for the caller to
                            // decode.
                            meetingRoomStatusInfo.setMeetingStateResp(meetingDATA);

                            if (callback != null) {
                                callback.onSuccess(meetingRoomStatusInfo);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            handleProtocolError(CallManager.this, "", signalingName, e.getMessage(),
                                    new PermissionCallback() {
                                        @Override
                                        public void onFailed(RTCErrorCode errorCode) {
                                            RtcLogger.logListenerEvent(finalLogTag,
                                                    "errorCode", errorCode.toString());
                                            if (callback != null) {
                                                callback.onFailed(InvalidProtocolMessageError);
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode error) {
                        RtcLogger.logListenerEvent(finalLogTag,
                                "errorCode", error.code);
                        if (callback != null) {
                            callback.onFailed(RTCErrorCode.valueOf(error.getValue()));
                        }
                    }
                });
    }

    /**
     * Logs the call data, then delegates to startCallAndJoinRoom and passes results and errors
     * through unchanged.
     */
    public void callAndJoinRoom(boolean isStartCallAndJoinRoom, String userId, String callMsg,
            int opreationTimeout, final RtcUserListCallback<Map<String, Object>> callback) {
        RtcLogger.logRtcSend(CALL_AND_JOIN_ROOM,
                "uid|callData", RongCoreClient.getInstance().getCurrentUserId(), callMsg);
        startCallAndJoinRoom(isStartCallAndJoinRoom, userId, callMsg, opreationTimeout, new RtcUserListCallback<Map<String, Object>>() {
            @Override
            public void onUsersLoaded(List<RTCUser> users, Map<String, Object> others) {
                if (callback != null) {
                    callback.onUsersLoaded(users,others);
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * Starts a call (startCallAndJoinRoom) or accepts one (acceptCallAndJoinRoom) and joins its
     * room in one exchange, using the caller's timeout. callMsg goes out as UTF-8 bytes. The reply
     * yields the call reply text, room join details and stream resources grouped per user. An
     * empty userId falls back to the current user id as the signaling target.
     */
    public final void startCallAndJoinRoom(boolean isStartCallAndJoinRoom, String userId, String callMsg,
            int opreationTimeout, final RtcUserListCallback<Map<String, Object>> callback) {
        byte[] sendBytes = EMPTY_BYTES;
        if (TextUtils.isEmpty(userId)) {
            userId = getCurrentUserId4();
        }
        String signalingName = isStartCallAndJoinRoom ? "startCallAndJoinRoom" : "acceptCallAndJoinRoom";
        try {
            Call_CallAndJoinRoomReq.Builder request = Call_CallAndJoinRoomReq.newBuilder();
            // A null callMsg makes copyFrom throw, which leaves sendBytes null, so the call fails
            // with RongRTCCodeParameterError.
            request.setCallReq(com.google.protobuf.ByteString.copyFrom(callMsg, "utf-8"));
            sendBytes = request.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (isBytesEmpty("", signalingName, sendBytes, new PermissionCallback() {
                @Override
                public void onFailed(RTCErrorCode errorCode) {
                    if (callback != null) {
                        callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(errorCode.getValue()));
                    }
                }
            })) {
                return;
            }

        }
        IMLibRTCClient.getInstance().RTCSignaling(
                userId, signalingName,
                true, sendBytes, opreationTimeout,
                new IRongCoreCallback.ResultCallback<byte[]>() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        try {
                            Call_CallAndJoinRoomResp callAndJoinRoomResp = Call_CallAndJoinRoomResp.newBuilder().mergeFrom(bytes).build();
                            Call_JoinRoomResp joinRoomResp = Call_JoinRoomResp.newBuilder().mergeFrom(callAndJoinRoomResp.getJoinRoomResp()).build();
                            // The call reply is decoded as UTF-8 and stored under callDATA as
                            // text.
                            String callData = callAndJoinRoomResp.getCallResp().toString("utf-8");
                            Map<String, Object> map = new HashMap<>();

                            String roomToken = joinRoomResp.getToken();
                            String roomSessionId = joinRoomResp.getSessionId();
                            String roomId = joinRoomResp.getRoomId();
                            RtcLogger.listenerResult(CALL_AND_JOIN_ROOM,
                                    "roomResponse", joinRoomResp.toString().replace(roomToken, "*******"));


                            long userJoinRoomVersion = joinRoomResp.getDataVersion();
                            map.put("callDATA", callData);
                            map.put("userJoinRoomVersion", userJoinRoomVersion);
                            map.put("roomID", roomId);
                            if (!TextUtils.isEmpty(roomToken)) {
                                map.put("joinRoomToken", roomToken);
                            }
                            if (!TextUtils.isEmpty(roomSessionId)) {
                                map.put("joinRoomSessionId", roomSessionId);
                            }
                            map.put("roomCreateTime", joinRoomResp.getRoomCreateTime());
                            map.put("userJoinTime", joinRoomResp.getUserJoinTime());
                            if (joinRoomResp.hasOfflineKickTime()) {
                                map.put("offlineKickTime", joinRoomResp.getOfflineKickTime());
                            }


                            // Users are keyed by id so that the stream entries below can attach to
                            // them. If a user id repeats, only the last entry is kept.
                            Map<String, RTCUser> rtcUserMap = new HashMap<>();
                            for (RcRtcPbJoinRoom.RCRTCPBUserInfo userInfo : joinRoomResp.getRoomUserListList()) {
                                RTCUser rtcUser = new RTCUser();
                                rtcUser.setUid(userInfo.getUserId());

                                HashMap<String, String> userMap = new HashMap<>();
                                for (RcRtcPbJoinRoom.RCRTCPBKV kv : userInfo.getUserDataList()) {
                                    if (kv != null
                                            && !TextUtils.isEmpty(kv.getKey())
                                            && !TextUtils.isEmpty(kv.getValue())) {
                                        userMap.put(kv.getKey(), kv.getValue());
                                    }
                                    rtcUser.setData(userMap);
                                }
                                rtcUserMap.put(userInfo.getUserId(), rtcUser);
                            }

                            Map<String, RTCStreamResource> rtcStreamResourceMap = new HashMap<>();
                            for (Call_StreamRes streamRes : joinRoomResp.getStreamResListList()) {
                                String streamerId = streamRes.getUserId();
                                // A stream whose owner is missing from the user list gets a
                                // placeholder RTCUser marked fake. As a result every stream owner
                                // appears in the final user list.
                                RTCUser rtcUser = rtcUserMap.get(streamerId);

                                if (rtcUser == null) {
                                    rtcUser = new RTCUser();
                                    rtcUser.setFake(true);
                                    rtcUserMap.put(streamerId, rtcUser);
                                }
                                // setUid runs for real and placeholder users alike, so a
                                // placeholder still carries its streamer id.
                                rtcUser.setUid(streamerId);

                                // Resources are grouped per streamer: one RTCStreamResource holds
                                // each media type's SSRC and device list. Example: two stream
                                // entries for user A, one audio and one video, yield one resource
                                // for A with two media-type entries.
                                RTCStreamResource resource = rtcStreamResourceMap.get(streamerId);

                                if (resource == null) {
                                    resource = new RTCStreamResource();
                                    rtcStreamResourceMap.put(streamerId, resource);
                                }
                                resource.put(streamRes.getMediaType(), streamRes.getSsrc());

                                int deviceStreamResCount = streamRes.getDeviceStreamResCount();
                                // Every stream entry stores a device list for its media type. The
                                // list is empty when the entry has no device streams.
                                if (deviceStreamResCount >= 0) {
                                    List<RTCDeviceStreamResource> result = new ArrayList<>();
                                    for (int j = 0; j < deviceStreamResCount; j++) {
                                        Call_DeviceStreamRes deviceStreamRes = streamRes.getDeviceStreamRes(j);
                                        RTCDeviceStreamResource rtcDeviceStreamResource = new RTCDeviceStreamResource();
                                        rtcDeviceStreamResource.ssrc = deviceStreamRes.getSsrc();
                                        rtcDeviceStreamResource.meid = deviceStreamRes.getMeId();
                                        result.add(rtcDeviceStreamResource);
                                    }
                                    resource.putRTCDeviceStreamResourceList(streamRes.getMediaType(), result);
                                }
                            }
                            // The resource map travels under fakeResourceData, keyed by streamer
                            // id, whether or not any user is a placeholder.
                            map.put("fakeResourceData", rtcStreamResourceMap);

                            // rtcUsers follows HashMap iteration order, not the reply's order.
                            List<RTCUser> rtcUsers = new ArrayList<>();
                            for (String key :
                                    rtcUserMap.keySet()) {
                                rtcUsers.add(rtcUserMap.get(key));
                            }

                            if (callback != null) {
                                callback.onUsersLoaded(rtcUsers, map);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            handleProtocolError(CallManager.this, "", signalingName, e.getMessage(),
                                    new PermissionCallback() {
                                        @Override
                                        public void onFailed(RTCErrorCode errorCode) {
                                            if (callback != null) {
                                                callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(InvalidProtocolMessageError.getValue()));
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode error) {
                        if (callback != null) {
                            callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(error.getValue()));
                        }
                    }
                });
    }


    /**
     * Logs the room and delegates to hangupCall.
     */
    public void hangupCallAndLeaveRoom(String roomId, String callMsg, int timeoutMs,
            ValueCallback<CallAcceptResult> callback) {
        RtcLogger.logRtcSend(HANGUP_CALL_AND_LEAVE_ROOM,
                "roomId", roomId);
        hangupCall(roomId, callMsg, timeoutMs, callback);
    }

    /**
     * Hangs up a call and leaves its room under hangupCallAndExitRoom, using the caller's timeout.
     * callMsg goes out as UTF-8 bytes, and the decoded reply text comes back inside a
     * CallAcceptResult. A null callMsg makes copyFrom throw and ends in RongRTCCodeParameterError.
     */
    public final void hangupCall(String roomId, String callMsg, int hangupCallTimeoutTime,
            final ValueCallback<CallAcceptResult> callback) {
        byte[] sendBytes = EMPTY_BYTES;
        String signalingName = "hangupCallAndExitRoom";
        try {
            Call_HangupCallAndLeaveRoomReq.Builder request =
                    Call_HangupCallAndLeaveRoomReq.newBuilder();
            request.setHangupCallReq(com.google.protobuf.ByteString.copyFrom(callMsg, "utf-8"));
            sendBytes = request.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (isBytesEmpty("", signalingName, sendBytes, new PermissionCallback() {
                @Override
                public void onFailed(RTCErrorCode errorCode) {
                    if (callback != null) {
                        callback.onFailed(errorCode);
                    }
                }
            })) {
                return;
            }
        }
        IMLibRTCClient.getInstance().RTCSignaling(roomId,
                signalingName, true, sendBytes, hangupCallTimeoutTime,
                new IRongCoreCallback.ResultCallback<byte[]>() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        try {
                            RcRtcPbHangupCallAndLeaveRoom.Call_HangupCallAndLeaveRoomResp response =
                                    RcRtcPbHangupCallAndLeaveRoom.Call_HangupCallAndLeaveRoomResp.newBuilder().mergeFrom(bytes).build();
                            String callResp = "";
                            // Protobuf bytes getters return an empty ByteString when the field is
                            // unset, so an absent call reply decodes to an empty string.
                            if (response.getHangupCallResp() != null) {
                                callResp = response.getHangupCallResp().toString("utf-8");
                            }
                            RtcLogger.listenerResult(HANGUP_CALL_AND_LEAVE_ROOM,
                                    "roomId|callResponse", roomId, callResp);

                            // The result carries the decoded call reply.
                            CallAcceptResult result = new CallAcceptResult(callResp);

                            callback.onSuccess(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            handleProtocolError(CallManager.this, "", signalingName, e.getMessage(), new PermissionCallback() {
                                @Override
                                public void onFailed(RTCErrorCode errorCode) {
                                    if (callback != null) {
                                        callback.onFailed(InvalidProtocolMessageError);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode error) {
                        RtcLogger.logListenerEvent(HANGUP_CALL_AND_LEAVE_ROOM, "roomId|code", roomId, error);
                        if (callback != null) {
                            callback.onFailed(
                                    RTCErrorCode.valueOf(error.getValue()));
                        }
                    }
                });
    }


    /**
     * Joins a live room as a viewer under viewerJoinR. Room types whose text does not contain LIVE
     * fail at once with RongRTCCodeParameterError. The reply's token, entries, creation time,
     * session id and join time go to the callback as a five-slot array.
     */
    public void viewerJoinRoom(final String roomId, final RCRTCRoomType roomType,
            final ValueCallback<Object[]> callback) {
        RtcLogger.logRtcSend(VIEWERJOINROOM,
                "roomId|uid|roomType", roomId, getCurrentUserId4(), roomType);
        String roomTypeString = roomType.toString();
        // The test is on roomType.toString(), so any room type whose text contains LIVE passes.
        // The switch below then picks the broadcast type.
        boolean isNotLiveVideo = !roomTypeString.contains("LIVE");
        if (isNotLiveVideo) {
            RtcLogger.logListenerEvent(VIEWERJOINROOM,
                    "roomId|code|desc", roomId, RongRTCCodeParameterError, "Wrong room type");
            if (callback != null) {
                callback.onFailed(RongRTCCodeParameterError);
            }
            return;
        }
        final String signalingName = "viewerJoinR";

        // Defaults are a video broadcast in a LIVE_BROADCAST room. Only LIVE_AUDIO switches to an
        // audio broadcast. LIVE_AUDIO_VIDEO, CROSS_LIVE and any unlisted type keep video. The room
        // type sent is LIVE_BROADCAST in every case.
        RCRTCPBBroadcastType broadcastType = RCRTCPBBroadcastType.VIDEO;
        RCRTCPBRoomType liveRoomType = RCRTCPBRoomType.LIVE_BROADCAST;
        switch (roomType) {
            case LIVE_AUDIO:
                broadcastType = RCRTCPBBroadcastType.AUDIO;
                break;
            case LIVE_AUDIO_VIDEO:
                broadcastType = RCRTCPBBroadcastType.VIDEO;
                break;
            case CROSS_LIVE:
                break;
        }

        byte[] sendBytes = EMPTY_BYTES;
        try {
            RCRTCPBViewerJoinRoomRequest.Builder request = RCRTCPBViewerJoinRoomRequest.newBuilder();
            request.setRoomType(liveRoomType);
            request.setBroadcastType(broadcastType);
            sendBytes = request.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (isBytesEmpty(roomId, signalingName, sendBytes, callback)) {
                return;
            }
        }

        IMLibRTCClient.getInstance().RTCSignalingByDefaultTimeout(roomId,
                signalingName, true, sendBytes,
                new IRongCoreCallback.ResultCallback<byte[]>() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        try {
                            RCRTCPBViewerJoinRoomResponse joinRoomResponse =
                                    RCRTCPBViewerJoinRoomResponse.newBuilder().mergeFrom(bytes).build();

                            String roomToken = joinRoomResponse.getToken();

                            // A reply without a token counts as a failed join. The viewer is sent
                            // viewerExitR with no callback, then the caller gets
                            // RongRTCCodeParameterError.
                            if (TextUtils.isEmpty(roomToken)) {
                                viewerExitRoom(roomId, null);
                                RtcLogger.logListenerEvent(VIEWERJOINROOM,
                                        "roomId|code|desc", roomId,
                                        RongRTCCodeParameterError.getValue(), "The token received is empty.");
                                if (callback != null) {
                                    callback.onFailed(
                                            RongRTCCodeParameterError);
                                }
                                return;
                            }

                            Map<String, String> exParams =
                                    new HashMap<String, String>(joinRoomResponse.getEntriesCount());
                            for (RcRtcPbPullKv.RCRTCPBKVEntity entity : joinRoomResponse.getEntriesList()) {
                                exParams.put(entity.getKey(), entity.getValue());
                            }

                            // Fixed positions: 0 token, 1 entry map, 2 room creation time, 3
                            // session id, 4 join time. Unlike getRtcUserData, no slot is skipped,
                            // so slot 3 may hold an empty session id.
                            Object[] others = new Object[5];
                            others[0] = roomToken;
                            others[1] = exParams;
                            others[2] = joinRoomResponse.getRoomCreateTime();
                            others[3] = joinRoomResponse.getSessionId();
                            others[4] = joinRoomResponse.getUserJoinTime();
                            RtcLogger.listenerResult(VIEWERJOINROOM,
                                    "roomId|response", roomId, joinRoomResponse.toString().replace(roomToken, "*******"));

                            if (callback != null) {
                                callback.onSuccess(others);
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                            handleProtocolError(CallManager.this, roomId, signalingName, e.getMessage(), callback);
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode error) {
                        RtcLogger.logListenerEvent(VIEWERJOINROOM,
                                "roomId|code|desc", roomId, error.getValue(), error.getMessage());
                        if (callback != null) {
                            callback.onFailed(
                                    RTCErrorCode.valueOf(error.code));
                        }
                    }
                });
    }

    /**
     * Quits a room entered with viewerJoinRoom, sending viewerExitR with the room id in the body.
     * The reply content is ignored. viewerJoinRoom also calls this method, with no callback, when
     * a join reply has no token.
     */
    public void viewerExitRoom(final String roomId,
            final OperationCallback callback) {
        RtcLogger.logRtcSend(VIEWERQUITROOM,
                "roomId|uid", roomId, getCurrentUserId4());

        final String signalingName = "viewerExitR";

        byte[] sendBytes = EMPTY_BYTES;
        try {
            RCRTCPBQuitRoom.Builder request = RCRTCPBQuitRoom.newBuilder();
            request.setRoomId(roomId);
            sendBytes = request.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (isBytesEmpty(roomId, signalingName, sendBytes, callback))
                return;
        }

        IMLibRTCClient.getInstance().RTCSignalingByDefaultTimeout(roomId,
                signalingName, true, sendBytes,
                new IRongCoreCallback.ResultCallback<byte[]>() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        RtcLogger.listenerResult(VIEWERQUITROOM,
                                "roomId|code", roomId, 0);
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode error) {
                        RtcLogger.logListenerEvent(VIEWERQUITROOM,
                                "roomId|code|desc", roomId, error.getValue(), error.getMessage());
                        if (callback != null) {
                            callback.onFailed(
                                    RTCErrorCode.valueOf(error.code));
                        }
                    }
                });
    }

    /**
     * Shared low-level exit under rtcRExit. The raw ResultCallback receives the reply as it comes,
     * with no logging or mapping. exitRtcRoom and leaveOtherRoom wrap this method, and the join
     * parsers reach it through exitRtcRoom after a bad reply.
     */
    public final void exitRoom(String rid, IRongCoreCallback.ResultCallback<byte[]> callback) {
        byte[] sendBytes = EMPTY_BYTES;
        try {
            RcRtcPbQuitRoom.RCRTCPBQuitRoom.Builder request = RcRtcPbQuitRoom.RCRTCPBQuitRoom.newBuilder();
            request.setRoomId(rid);
            sendBytes = request.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // On an empty request the raw callback hears the parameter error as a CoreErrorCode
            // rebuilt from its numeric value.
            if (isBytesEmpty(rid, "rtcRExit", sendBytes,
                    new PermissionCallback() {
                        @Override
                        public void onFailed(RTCErrorCode errorCode) {
                            if (callback != null) {
                                callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(errorCode.getValue()));
                            }
                        }
                    }))
                return;
        }

        IMLibRTCClient.getInstance().RTCSignalingByDefaultTimeout(rid, "rtcRExit", true,
                sendBytes, callback);
    }

    /**
     * 普通用户退出房间
     */
    public void exitRtcRoom(final String rid, final OperationCallback callback) {

        // Adds only local logging and callback conversion around exitRoom. The join parsers pass a
        // null callback, which makes the exit fire-and-forget.
        exitRoom(rid, new IRongCoreCallback.ResultCallback<byte[]>() {
            @Override
            public void onSuccess(byte[] bytes) {
                RtcLog.logInfo("IMSignalWrapper", "exitRTCRoom success ");
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                RtcLog.logVerbose("IMSignalWrapper", "exitRTCRoom error = " + errorCode);
                if (callback != null) {
                    callback.onFailed(RTCErrorCode.valueOf(errorCode.getValue()));
                }
            }
        });
    }

    /**
     * Sends an IM message in an RTC_ROOM conversation through ChannelClient. The arguments are
     * handed over as given, with the remaining string fields empty. Unlike the signaling methods,
     * no request is built and no empty check runs.
     */
    public void sendRoomMessage(String content, MessageContent messageContent,
            IRongCoreCallback.ISendMessageCallback messageStateCallback) {
        ChannelClient.getInstance().sendMessage(Conversation.ConversationType.RTC_ROOM, content, "", messageContent, "",
                "", messageStateCallback);
    }

    /**
     * Sets the user's state string under rtcUserState. An empty state fails at once with
     * RongRTCCodeParameterError. Any successful reply counts as success, and its content is
     * ignored.
     */
    public void setUserState(String roomId, String state,
            final OperationCallback callback) {
        if (TextUtils.isEmpty(state)) {
            if (callback != null) {
                callback.onFailed(RongRTCCodeParameterError);
            }
            return;
        }
        byte[] sendBytes = EMPTY_BYTES;
        try {
            RcRtcPbSetUserState.RCRTCPBSetUserState.Builder request = RcRtcPbSetUserState.RCRTCPBSetUserState.newBuilder();
            request.setState(state);
            sendBytes = request.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (isBytesEmpty(roomId, "rtcUserState", sendBytes,
                    callback))
                return;
        }

        IMLibRTCClient.getInstance().RTCSignalingByDefaultTimeout(roomId, "rtcUserState", true,
                sendBytes, new IRongCoreCallback.ResultCallback<byte[]>() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                        if (callback != null) {
                            callback.onFailed(
                                    RTCErrorCode.valueOf(errorCode.code));
                        }
                    }
                });
    }

    /**
     * Reads room attributes for the given keys, scope and API type under rtcQryData and returns
     * them as a map. If a key repeats in the reply, the last value wins.
     */
    public void getAttribute(String roomId,
            ResourceScope providerManager,
            List<String> keys, APIType type,
            final ValueCallback<Map<String, String>> callback) {
        RtcLogger.logRtcSend(GETATTRIBUTE,
                "roomId|RCAttributeType|apiType", roomId, providerManager.getValue(), type.getValue());
        String[] keyList = new String[0];
        // Null or empty keys leave a zero-length array, so an empty key list is sent rather than
        // the call failing.
        if (keys != null && keys.size() > 0) {
            keyList = new String[keys.size()];
            keys.toArray(keyList);
        }

        byte[] sendBytes = EMPTY_BYTES;
        try {
            RCRTCPBQueryDataRequest.Builder builder = RCRTCPBQueryDataRequest.newBuilder();
            builder.setApiType(type.getValue()).setDataType(providerManager.getValue())
                    .addAllKeys(Arrays.asList(keyList));
            sendBytes = builder.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (isBytesEmpty(roomId, "rtcQryData", sendBytes, callback))
                return;
        }

        IMLibRTCClient.getInstance().RTCSignalingByDefaultTimeout(roomId, "rtcQryData", true,
                sendBytes, new IRongCoreCallback.ResultCallback<byte[]>() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        try {
                            RCRTCPBQueryDataResponse response =
                                    RCRTCPBQueryDataResponse.newBuilder().mergeFrom(bytes).build();

                            int mapCount = response.getMapList().size();
                            Map<String, String> exParams = new HashMap<>(mapCount);
                            for (RCRTCPBQueryDataResponse.RCRTCPBQryDataMap data : response.getMapList()) {
                                exParams.put(data.getKey(), data.getValue());
                            }
                            RtcLogger.listenerResult(GETATTRIBUTE,
                                    "queryDataResponse", exParams.toString());
                            if (callback != null) {
                                callback.onSuccess(exParams);
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                            handleProtocolError(CallManager.this, roomId, "rtcQryData", e.getMessage(), callback);
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                        RtcLogger.logListenerEvent(GETATTRIBUTE,
                                "code", errorCode.getValue());
                        if (callback != null) {
                            callback.onFailed(
                                    RTCErrorCode.valueOf(errorCode.getValue()));
                        }
                    }
                });
    }

    /**
     * Cancels an invite sent by requestJoinOtherRoom, under rtcCancelInvite. A JSON summary of
     * both rooms, both users and the optional extra is sent as the invite info in place of the
     * caller's raw inviteInfo string.
     */
    public void cancelRequestJoinOtherRoom(String inViteeRoomId, String inViteeUserId,
            String roomId, String userId, String inviteSessionId, String inviteInfo,
            final OperationCallback callback) {
        JSONObject inviteJsonObject = new JSONObject();
        String cancelInviteContent = "";
        try {
            inviteJsonObject.putOpt("inviterRoomId", roomId);
            inviteJsonObject.putOpt("inviterUserId", userId);
            inviteJsonObject.putOpt("inviteeRoomId", inViteeRoomId);
            inviteJsonObject.putOpt("inviteeUserId", inViteeUserId);
            if (!TextUtils.isEmpty(inviteInfo)) {
                inviteJsonObject.putOpt("extra", inviteInfo);
            }
            cancelInviteContent = inviteJsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is empty only when building it threw. In that case nothing is sent.
        if (TextUtils.isEmpty(cancelInviteContent)) {
            RtcLogger.logListenerEvent(CANCELREQUESTJOINOTHERROOM,
                    RtcUtils.joinPipe("inviteSessionId", "code"), inviteSessionId, RongRTCCodeParameterError);
            if (callback != null) {
                callback.onFailed(RongRTCCodeParameterError);
            }
            return;
        }
        RtcLogger.logRtcSend(CANCELREQUESTJOINOTHERROOM,
                RtcUtils.joinPipe("inviteSessionId", "inviteInfo"), inviteSessionId, cancelInviteContent);
        byte[] sendBytes = EMPTY_BYTES;
        try {
            sendBytes = RCRTCPBLiveCancel.
                    newBuilder().
                    setInviteeUserId(inViteeUserId).
                    setInviteeRoomId(inViteeRoomId).
                    setInviteInfo(cancelInviteContent).
                    setInviteSessionId(inviteSessionId).
                    build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (isBytesEmpty(roomId, "rtcCancelInvite", sendBytes,
                    callback)) {
                return;
            }
        }

        IMLibRTCClient.getInstance().RTCSignalingByDefaultTimeout(roomId,
                "rtcCancelInvite", true, sendBytes, new IRongCoreCallback.ResultCallback<byte[]>() {
                    @Override
                    public void onSuccess(byte[] bytes) {

                        RtcLogger.listenerResult(CANCELREQUESTJOINOTHERROOM,
                                "inviteSessionId", inviteSessionId);
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode error) {
                        RtcLogger.logListenerEvent(CANCELREQUESTJOINOTHERROOM,
                                RtcUtils.joinPipe("inviteSessionId", "code"), inviteSessionId, error.getValue());
                        if (callback != null) {
                            callback.onFailed(
                                    RTCErrorCode.valueOf(error.getValue()));
                        }
                    }
                });
    }

    /**
     * Ends a cross-room link under rtcEndInvite, sending otherRoomId, the session id, a JSON
     * content and the keys. In the JSON, roomId is written as the invitee room and otherRoomId as
     * the inviter room, and mainRoomId appears only as "extra" when non-empty. The send targets
     * roomId.
     */
    public void finishOtherRoom(String otherRoomId, String mainRoomId, String roomId, String inviteSessionId,
            String userId, String[] keys,
            final OperationCallback callback) {
        JSONObject otherRoomContent = new JSONObject();
        String content = "";
        try {
            otherRoomContent.putOpt("inviteeRoomId", roomId);
            otherRoomContent.putOpt("inviterRoomId", otherRoomId);
            otherRoomContent.putOpt("userId", userId);
            if (!TextUtils.isEmpty(mainRoomId)) {
                otherRoomContent.putOpt("extra", mainRoomId);
            }
            content = otherRoomContent.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RtcLogger.logRtcSend(FINISHOTHERROOM,
                "roomId|mainRoomId|keys", otherRoomId, roomId, Arrays.toString(keys));

        if (TextUtils.isEmpty(content)) {
            RtcLogger.logListenerEvent(FINISHOTHERROOM,
                    "roomId|mainRoomId|code", otherRoomId, roomId, RongRTCCodeParameterError.getValue());
            if (callback != null) {
                callback.onFailed(RongRTCCodeParameterError);
            }
            return;
        }

        byte[] sendBytes = EMPTY_BYTES;
        try {
            RCRTCPBLiveHangup.
                    Builder builder =
                    RCRTCPBLiveHangup.newBuilder();
            // A null keys array makes Arrays.asList throw, which leaves sendBytes null and fails
            // the call with RongRTCCodeParameterError. Arrays.toString in the log above prints
            // null for a null array without throwing.
            builder.setOtherRoomId(otherRoomId).setInviteSessionId(inviteSessionId).setContent(content).
                    addAllKey(Arrays.asList(keys));
            sendBytes = builder.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (isBytesEmpty(roomId, "rtcEndInvite", sendBytes, callback))
                return;
        }

        IMLibRTCClient.getInstance().RTCSignalingByDefaultTimeout(roomId,
                "rtcEndInvite", true, sendBytes,
                new IRongCoreCallback.ResultCallback<byte[]>() {
                    @Override
                    public void onSuccess(byte[] bytes) {

                        RtcLogger.listenerRoomResult(FINISHOTHERROOM, roomId);
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode error) {
                        RtcLogger.logListenerEvent(FINISHOTHERROOM,
                                "roomId|mainRoomId|code", otherRoomId, roomId, error.getValue());
                        if (callback != null) {
                            callback.onFailed(
                                    RTCErrorCode.valueOf(error.getValue()));
                        }
                    }
                });
    }

    /**
     * Returns the message class's MessageTag value and its encoded body as text, for attaching to
     * data changes. A null content yields two empty strings. A non-null content's class must carry
     * the MessageTag annotation, because getAnnotation returns null otherwise and value() throws.
     */
    public final Pair<String, String> packMessageContent(MessageContent content) {
        String objectName = "";
        String detailContent = "";
        if (content != null) {
            objectName =
                    content.getClass().getAnnotation(MessageTag.class).value();
            // The encoded bytes are turned into a String with the platform default charset.
            detailContent = new String(content.encode());
        }
        return Pair.create(objectName, detailContent);
    }

    /**
     * Generic passthrough. content is sent under the given signaling name with no empty check, and
     * the raw reply bytes go back unparsed. nonTransmit fills the flag that most other methods
     * here set to true.
     */
    public void sendSignaling(String roomId, String className, boolean nonTransmit, byte[] content, int timeoutSec,
            final ValueCallback<byte[]> callback) {
        RtcLogger.logRtcSend(SEND_SIGNALING,
                "targetId|signalName|isQuery|timeout", roomId, className, nonTransmit, timeoutSec);
        IMLibRTCClient.getInstance().RTCSignaling(roomId,
                className, nonTransmit, content, timeoutSec, new IRongCoreCallback.ResultCallback<byte[]>() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        RtcLogger.listenerResult(SEND_SIGNALING,
                                "signalingName|code", className, 0);
                        if (callback != null) {
                            callback.onSuccess(bytes);
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode error) {
                        RtcLogger.logListenerEvent(SEND_SIGNALING,
                                "signalingName|code|desc", className, error.getValue(), error.getMessage());
                        if (callback != null) {
                            callback.onFailed(
                                    RTCErrorCode.valueOf(error.code));
                        }
                    }
                });
    }

    public void cancelRtcSignaling() {
        // Looked up reflectively; any failure is only logged.
        try {
            // getInstance is static, so it is invoked with a null target.
            Object client = IMLibRTCClient.class.getMethod("getInstance").invoke(null);
            IMLibRTCClient.class.getMethod("CancelRTCSignaling").invoke(client);
        } catch (Exception e) {
            Logger2.error("IMSignalWrapper", "cancelRTCSignaling", e);
        }
    }

    /**
     * Writes a key-value pair through setData with INNER_DATA and a raw provider type number.
     */
    public void setInnerData(String roomId, int providerType, String key, String value,
            MessageContent content, final OperationCallback callback) {
        setData(roomId, providerType, APIType.INNER_DATA, key, value, content, callback);
    }

    /**
     * Same as setInnerData, but with OUTER_DATA and the scope's numeric value.
     */
    public void setOuterData(String roomId, ResourceScope dataType, String key, String value,
            MessageContent content, final OperationCallback callback) {
        setData(roomId, dataType.getValue(), APIType.OUTER_DATA, key, value, content, callback);
    }

    /**
     * Writes one key-value pair under rtcSetData, together with an optional message packed into
     * object name and content fields. An empty key or value fails at once with
     * RongRTCCodeParameterError, before packMessageContent runs.
     */
    public final void setData(String roomId, int dataType, APIType apiType, String key, String value,
            MessageContent content, final OperationCallback callback) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            if (callback != null) {
                callback.onFailed(RongRTCCodeParameterError);
            }
            return;
        }

        String objectName;
        String detailContent;
        Pair<String, String> objAndContent = packMessageContent(content);
        objectName = objAndContent.first;
        detailContent = objAndContent.second;

        byte[] sendBytes = EMPTY_BYTES;
        try {
            RCRTCPBSetData.Builder setDataBuilder = RCRTCPBSetData.newBuilder();
            // Null object name or content is sent as an empty string.
            setDataBuilder.setDataType(dataType)
                    .setApiType(apiType.getValue())
                    .setKeys(key)
                    .setValue(value)
                    .setObjectName(objectName == null ? "" : objectName)
                    .setContent(detailContent == null ? "" : detailContent);
            sendBytes = setDataBuilder.build().toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (isBytesEmpty(roomId, "rtcSetData", sendBytes, callback)) {
                return;
            }
        }
        // This call, like deleteData, passes false as the third RTCSignaling flag, where most
        // methods here pass true.
        final boolean isOld = false;
        IMLibRTCClient.getInstance().RTCSignalingByDefaultTimeout(roomId, "rtcSetData",
                isOld, sendBytes, new IRongCoreCallback.ResultCallback<byte[]>() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                        if (callback != null) {
                            callback.onFailed(
                                    RTCErrorCode.valueOf(errorCode.getValue()));
                        }
                    }
                });
    }

    /**
     * Deletes keys from outer data under rtcDelData. The request reuses RCRTCPBQueryDataRequest
     * with OUTER_DATA, the scope value, the key list and the packed message. Null or empty keys
     * send an empty list rather than failing.
     */
    public void deleteData(String roomId, ResourceScope dataType, List<String> keys,
            MessageContent content, final OperationCallback callback) {
        String[] keyArray = new String[0];
        if (keys != null && keys.size() > 0) {
            keyArray = new String[keys.size()];
            keys.toArray(keyArray);
        }

        String objectName;
        String detailContent;
        Pair<String, String> objAndContent = packMessageContent(content);
        objectName = objAndContent.first;
        detailContent = objAndContent.second;

        byte[] sendBytes = EMPTY_BYTES;

        try {
            RCRTCPBQueryDataRequest queryDataRequest = RCRTCPBQueryDataRequest.newBuilder()
                    .setApiType(APIType.OUTER_DATA.getValue())
                    .setDataType(dataType.getValue())
                    .addAllKeys(Arrays.asList(keyArray))
                    .setObjectName(objectName == null ? "" : objectName)
                    .setContent(detailContent == null ? "" : detailContent)
                    .build();
            sendBytes = queryDataRequest.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (isBytesEmpty(roomId, "rtcDelData", sendBytes, callback)) {
                return;
            }
        }
        final boolean isOld = false;
        IMLibRTCClient.getInstance().RTCSignalingByDefaultTimeout(roomId, "rtcDelData",
                isOld, sendBytes, new IRongCoreCallback.ResultCallback<byte[]>() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                        if (callback != null) {
                            callback.onFailed(
                                    RTCErrorCode.valueOf(errorCode.getValue()));
                        }
                    }
                });
    }

    /**
     * Publishes the user's resource entries and message content under userSetData, using the
     * caller's timeout. The method returns whatever blockingCallback.await() yields. resources and
     * msgContent each become a list of key-value infos, in array order. The BlockingCallback wraps
     * callback with the must flag and is the ResultCallback handed to RTCSignaling.
     */
    public OperationResult setUserResources(
            String streamerId, RTCStatusDate[] resources,
            String objectName, RTCStatusDate[] msgContent,
            boolean must,
            int timeoutMs,
            OperationCallback callback) {

        BlockingCallback blockingCallback =
                new BlockingCallback<>(callback, must);

        String signalingName = "userSetData";
        byte[] sendBytes = EMPTY_BYTES;
        try {
            RCRTCPBSetUserResource.Builder builder = RCRTCPBSetUserResource.newBuilder();
            builder.setObjectName(objectName);

            // A null resources or msgContent array throws here. The catch leaves sendBytes null,
            // and the guard below then fails the call.
            for (int i = 0; i < resources.length; i++) {
                RCRTCPBValueInfo.Builder subBuilder = RCRTCPBValueInfo.newBuilder();
                RTCStatusDate resource = resources[i];
                builder.addValueInfo(subBuilder.setKey(resource.getKey()).
                        setValue(resource.getValue()).build());
            }

            for (int i = 0; i < msgContent.length; i++) {
                RCRTCPBValueInfo.Builder subBuilder = RCRTCPBValueInfo.newBuilder();
                RTCStatusDate payload = msgContent[i];
                builder.addContent(subBuilder.setKey(payload.getKey()).
                        setValue(payload.getValue()).build());
            }
            RCRTCPBSetUserResource setUserResource = builder.build();
            String logValue = setUserResource == null ? "null" : setUserResource.toString();
            RtcLogger.logLocalSend(USERSETDATA,
                    "value", logValue);
            sendBytes = setUserResource.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // On an empty request, callback hears RongRTCCodeParameterError directly from
            // isBytesEmpty. The method then logs the failure and still returns
            // blockingCallback.await() without sending.
            if (isBytesEmpty(streamerId, signalingName, sendBytes, callback))
            {
                RtcLogger.logListenerEvent(USERSETDATA,
                        "exception", "protocolIllegalStateException");
                return blockingCallback.await();
            }
        }

        // The BlockingCallback, not callback, receives the reply from this exchange.
        IMLibRTCClient.getInstance().RTCSignaling(streamerId,
                signalingName, true, sendBytes, timeoutMs, blockingCallback);

        return blockingCallback.await();
    }

    /**
     * Same as setUserResources, with 30 passed as the timeout argument.
     */
    public OperationResult setUserResourcesDefault(
            String streamerId, RTCStatusDate[] resources,
            String objectName, RTCStatusDate[] msgContent,
            boolean must, OperationCallback callback) {
        int timeoutMs = 30;

        return setUserResources(streamerId, resources,
                objectName, msgContent, must, timeoutMs, callback);
    }

    /**
     * Registers a binder stub with IMLibRTCClient that forwards room events to receiver, and
     * meeting events as their int plus the raw bytes. A null receiver still registers the stub, so
     * events arrive and are dropped.
     */
    public void setRoomEventListener(final RtcEventReceiver receiver) {
        IMLibRTCClient.getInstance().SetRTCRoomEventListener(new IRTCRoomEventListener.Stub() {

            @Override
            public void OnEventReceived(byte[] bytes) {
                if (receiver != null) {
                    receiver.OnEventReceived(bytes);
                }
            }

            @Override
            public void OnMeetingEventReceived(int i, byte[] bytes) throws RemoteException {
                if (receiver != null) {
                    receiver.OnMeetingEventReceived(i, bytes);
                }
            }

        });
    }
}

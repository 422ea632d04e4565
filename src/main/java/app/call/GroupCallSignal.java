/*
 * Builds and sends group-call signals through the RongCoreClient SDK and turns each reply into a
 * typed result. Each public request method packs its arguments into a JSON string under a fixed
 * signal name and passes it to sendSignal. sendSignal calls the SDK's sendGroupCallSignalInfo
 * through the Method that the constructor finds once, and reduces every reply to either a data
 * string or a CallErrorCode. Wrappers such as getCallSession, syncCallLog or queryUserHasCall then
 * parse that string into model objects, while the rest pass it straight to the caller. Signals
 * about one call are addressed to its callId, the others to the caller's targetId, and most
 * payloads carry the caller's cseqId.
 */
package app.call;

import android.text.TextUtils;

import cn.rongcloud.calllib.signal.bean.HangupCallReqParams;

import app.call3.CallLog;
import app.call4.CallRecordImpl;
import app.call4.CallRecordImpl2;
import app.call4.CallSessionImpl;
import app.call4.CallSessionUserInfo;
import app.call4.DeletedRecordsImpl;
import app.call4.InviteUserInfoImpl;
import app.call4.NotEndedCallRecord;
import app.callback2.ConnectionListener;
import app.callback2.ValueListener;
import app.im.ImManager;

import call.model.CallErrorCode;
import call.model.CallInfo;
import call.model.CallParticipant;
import call.model.CallRoom;
import call.model.CallRoomInfo;
import call.model.CallSession;
import call.model.CallSnapshot;
import call.model.CallState;
import call.model.CallUserStatus;
import call.model.HasCallStatus;
import call.model.SecretChatInfo;
import call.model.TargetInfo;
import call.model.TargetType;
import call.model.UserData2;
import call.model.UserIdentity;

import io.rong.imlib.GroupCallListener;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupCallSignal {
    /**
     * Class name used for both reflective lookups; it is the class whose singleton clientImpl
     * holds, so the methods found can be invoked on that instance.
     */
    public final String implClassName = RongCoreClient.class.getName();
    public final RongCoreClient clientImpl;
    public final int defaultValue;
    /**
     * Fallback for optInt reads, so a missing field reads as -1: a reply without "code" goes to
     * the error branch, and a missing "hasMore" counts as false.
     */
    public final int noValue;
    /**
     * Resolved once in the constructor and reused by every send; if the lookup throws it stays
     * null, and each later sendSignal then ends in its catch block with
     * INVALID_SERVER_RESPONSE_DATA.
     */
    public Method sendSignalMethod;

    public GroupCallSignal() {
        clientImpl = RongCoreClient.getInstance();
        defaultValue = 0;
        noValue = -1;
        CallLog.logLocalTrace("GroupCallSignal", "", "");
        // Only the send method is cached here. A failed lookup is logged and swallowed, so
        // construction goes on and the failure shows up later as an error result on each send.
        try {
            // 通过反射获取 SDK 内部的群组通话信令发送方法
            Class cls = Class.forName(implClassName);
            // The parameter types must match the SDK's declared signature exactly (three strings
            // and the callback type), or getDeclaredMethod throws NoSuchMethodException.
            sendSignalMethod = cls.getDeclaredMethod("sendGroupCallSignalInfo", new Class[]{String.class, String.class, String.class, GroupCallListener.GroupCallSignalCallBack.class});
            // setAccessible lifts Java access checks, so invoke works whatever the method's
            // declared visibility.
            sendSignalMethod.setAccessible(true);
            CallLog.logLocalReportDetailed("GroupCallSignal", "code", "0");
        } catch (Exception e) {
            e.printStackTrace();
            CallLog.logLocalError("GroupCallSignal", "exception", e);
        }
    }

    /**
     * Registers receiver for incoming group call signals. The method is looked
     * up again on every call. If receiver is not a GroupCallListener.GroupCallSignalListener,
     * or the lookup fails, the failure is only logged and no listener is set.
     */
    public void setGroupCallSignalListener(CallSignalReceiver receiver) {
        CallLog.logLocalTrace("GroupCallSignal", "listener", receiver);
        try {
            Class cls = Class.forName(implClassName);
            Method method = cls.getDeclaredMethod("setGroupCallSignalListener",
                    new Class[]{GroupCallListener.GroupCallSignalListener.class});
            method.setAccessible(true);
            method.invoke(clientImpl, receiver);
            CallLog.logLocalReport("GroupCallSignal", "listener", receiver);
        } catch (Exception e) {
            e.printStackTrace();
            CallLog.logLocalErrorDetailed("GroupCallSignal", "listener|desc", receiver, e);
        }
    }

    /**
     * Invokes the cached SDK method and reduces the reply to one of two outcomes on the listener:
     * onData with the text of the response's "data" object, or onResult with a CallErrorCode. The
     * listener may be null, because every path here checks it. For example,
     * {"code":0,"data":{"callId":"c1"}} gives onData("{\"callId\":\"c1\"}") and {"code":0} gives
     * onData(""). {"code":7,"desc":"busy"} is logged with its desc and reported as
     * INVALID_SERVER_RESPONSE_DATA, so the server's own code is not passed on.
     */
    public final void sendSignal(String targetId, String signalName, String signalInfo, ValueListener<String> listener) {
        // Traced payloads pass through maskSignalInfo, but the raw signalInfo is what is actually
        // sent.
        CallLog.logLocalTrace("GroupCallSignal", "targetId|signalName|signalInfo", targetId, signalName,
                maskSignalInfo(signalInfo));
        try {
            // The anonymous callback captures targetId, signalName, signalInfo and listener, so
            // each reply is matched to its own request without any shared state. The callback's
            // first string argument is not read.
            sendSignalMethod.invoke(clientImpl, targetId, signalName, signalInfo, new GroupCallListener.GroupCallSignalCallBack() {
                @Override
                public void onSuccess(String s, String result) {
                    // Successful getCallStatus replies are kept out of the report log; the raw
                    // result of every other signal is written there.
                    if (!TextUtils.equals(signalName, "getCallStatus")) {
                        CallLog.logLocalReport("GroupCallSignal", "targetId|signalName|signalInfo", targetId, signalName, result);
                    }
                    // An empty or null result counts as a bad response rather than empty data, so
                    // the listener gets an error code, not onData.
                    if (TextUtils.isEmpty(result)) {
                        if (listener != null) {
                            listener.onResult(CallErrorCode.INVALID_SERVER_RESPONSE_DATA);
                        }
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // optInt with noValue makes a missing or non-numeric "code" read as -1,
                        // which falls into the error branch below; only an exact 0 counts as
                        // success.
                        int code = jsonObject.optInt("code", noValue);
                        if (code == 0) {
                            // optJSONObject returns null when "data" is absent or is not an object
                            // (an array or a string, for example). That case becomes an empty
                            // string, so wrappers that parse data must expect "".
                            JSONObject jsonData = jsonObject.optJSONObject("data");
                            String data = jsonData == null ? "" : jsonData.toString();
                            if (listener != null) {
                                listener.onData(data);
                            }
                        } else {
                            // desc is used only for the log; the listener receives the generic
                            // INVALID_SERVER_RESPONSE_DATA code.
                            String desc = jsonObject.optString("desc");
                            CallLog.logLocalErrorDetailed("GroupCallSignal", "targetId|signalName|signalInfo|desc", targetId,
                                    signalName, result, desc);
                            if (listener != null) {
                                listener.onResult(CallErrorCode.INVALID_SERVER_RESPONSE_DATA);
                            }
                        }
                    } catch (JSONException e) {
                        // A result that is not a JSON object, for example plain text such as ok,
                        // is logged with the parse exception and reported like any other bad
                        // response.
                        e.printStackTrace();
                        CallLog.logLocalErrorDetailed("GroupCallSignal", "targetId|signalName|signalInfo|desc", targetId,
                                signalName, result, e);
                        if (listener != null) {
                            listener.onResult(CallErrorCode.INVALID_SERVER_RESPONSE_DATA);
                        }
                    }

                }

                @Override
                public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                    CallLog.logLocalErrorDetailed("GroupCallSignal", "targetId|signalName|signalInfo|code", targetId,
                            signalName, maskSignalInfo(signalInfo), errorCode.getValue());
                    if (listener != null) {
                        listener.onResult(CallErrorCode.valueOf(errorCode.getValue()));
                    }
                }
            });
        } catch (Exception e) {
            // Reached when invoke itself throws, including when sendSignalMethod is null because
            // the constructor lookup failed. The listener then gets INVALID_SERVER_RESPONSE_DATA
            // from here.
            e.printStackTrace();
            CallLog.logLocalErrorDetailed("GroupCallSignal", "targetId|signalName|signalInfo|desc", targetId,
                    signalName, maskSignalInfo(signalInfo), e);
            if (listener != null) {
                listener.onResult(CallErrorCode.INVALID_SERVER_RESPONSE_DATA);
            }
        }
    }

    // 日志中隐藏密聊秘钥
    private static String maskSignalInfo(String signalInfo) {
        // The substring test skips JSON parsing for any payload that cannot hold the key, which
        // covers most signals.
        if (TextUtils.isEmpty(signalInfo) || !signalInfo.contains("secretChatKey")) {
            return signalInfo;
        }
        try {
            JSONObject jsonObj = new JSONObject(signalInfo);
            if (jsonObj.has("secretChatKey")) {
                // Only the top-level key is masked; for example
                // {"secretChat":1,"secretChatKey":"k"} is logged as
                // {"secretChat":1,"secretChatKey":"***"}.
                jsonObj.put("secretChatKey", "***");
            }
            return jsonObj.toString();
        } catch (JSONException e) {
            // Text that mentions the key but is not a JSON object is logged as an empty string, so
            // the unparsed text never reaches the log.
            return "";
        }
    }

    /**
     * 音视频多人通话创建
     *
     * @param targetId    信令的目标 ID
     * @param callModel   提供 targetId、targetType 及 oldRoomId，可为空
     * @param callId      客户端生成的 clientCallId
     * @param toUsers     通话被叫方用户列表，userId 为空的用户会被忽略
     * @param mediaType   媒体类型
     * @param extension   扩展字段
     */
    public void startGroupCall(String cseqId, String targetId, CallParticipant callModel, String callId,
                               List<UserData2> toUsers, int mediaType, String extension, ValueListener<String> listener) {
        String signalName = "startGroupCall";
        String signalInfo = "";
        TargetInfo targetInfo = null;
        String oldRoomId = "";
        if (callModel != null) {
            // getRole supplies the target fields, and getUserId is sent as oldRoomId. With a null
            // callModel both stay unset and neither key is written.
            targetInfo = callModel.getRole();
            oldRoomId = callModel.getUserId();
        }
        JSONObject jsonObj = new JSONObject();
        try {
            // putOpt skips a pair whose value is null, so a null callId or cseqId leaves that key
            // out instead of failing.
            jsonObj.putOpt("clientCallId", callId);
            JSONArray usersArr = new JSONArray();
            // Users with an empty userId are dropped; if all are dropped, the signal still goes
            // out with an empty toUsers array. toUsers itself must be non-null, since the loop
            // walks it directly.
            for (UserData2 user : toUsers) {
                if (!TextUtils.isEmpty(user.getUserId())) {
                    usersArr.put(user.toJson());
                }
            }
            jsonObj.putOpt("toUsers", usersArr);
            if (targetInfo != null) {
                jsonObj.putOpt("targetId", targetInfo.getTargetId());
                // targetType is written as its numeric value only when present, so a target
                // without a type sends targetId alone.
                if (targetInfo.getTargetType() != null)
                    jsonObj.putOpt("targetType", targetInfo.getTargetType().getValue());
            }
            jsonObj.putOpt("mediaType", mediaType);
            if (!TextUtils.isEmpty(oldRoomId)) {
                jsonObj.putOpt("oldRoomId", oldRoomId);
            }
            if (!TextUtils.isEmpty(extension)) {
                jsonObj.putOpt("extra", extension);
            }
            jsonObj.putOpt("cseqId", cseqId);
            // The object is serialized once at the end, so an exception on any put leaves
            // signalInfo empty.
            signalInfo = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallLog.logLocalErrorDetailed("GroupCallSignal", "signalName|desc", signalName, e);
        }
        // signalInfo is empty here only when building the JSON threw, so this is the JSON-failure
        // exit. The listener must be non-null on this path.
        if (TextUtils.isEmpty(signalInfo)) {
            listener.onResult(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        sendSignal(targetId, signalName, signalInfo, listener);
    }

    /**
     * 音视频单人通话创建
     *
     * @param targetId       信令的目标 ID
     * @param callModel      提供 targetId、targetType 及 oldRoomId，可为空
     * @param callId         客户端生成的 clientCallId
     * @param toUser         通话被叫方用户
     * @param mediaType      媒体类型
     * @param secretChatInfo 是否是密聊及密聊的秘钥
     * @param extension      扩展字段
     */
    public void startSingleCall(String cseqId, String targetId, CallParticipant callModel, String callId, UserData2 toUser,
                                int mediaType, SecretChatInfo secretChatInfo, String extension, ValueListener<String> listener) {
        String signalName = "startSingleCall";
        String signalInfo = "";
        TargetInfo targetInfo = null;
        String oldRoomId = "";
        if (callModel != null) {
            targetInfo = callModel.getRole();
            oldRoomId = callModel.getUserId();
        }
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.putOpt("clientCallId", callId);
            // toUser must be non-null; its org id is added as toOrgId only when it is non-empty.
            jsonObj.putOpt("toUserId", toUser.getUserId());
            String orgId = toUser.getOrgId();
            if (!TextUtils.isEmpty(orgId)) {
                jsonObj.putOpt("toOrgId", orgId);
            }
            jsonObj.putOpt("mediaType", mediaType);
            if (targetInfo != null) {
                jsonObj.putOpt("targetId", targetInfo.getTargetId());
                if (targetInfo.getTargetType() != null)
                    jsonObj.putOpt("targetType", targetInfo.getTargetType().getValue());
            }

            // secretChatInfo must be non-null because it is read here without a check. It gives
            // secretChat as 1 or 0, plus the key, which putOpt leaves out when null. This key is
            // the one maskSignalInfo hides in logs.
            jsonObj.putOpt("secretChat", secretChatInfo.isSecretChat() ? 1 : 0);
            jsonObj.putOpt("secretChatKey", secretChatInfo.getSecretChatKey());
            if (!TextUtils.isEmpty(oldRoomId)) {
                jsonObj.putOpt("oldRoomId", oldRoomId);
            }
            if (!TextUtils.isEmpty(extension)) {
                jsonObj.putOpt("extra", extension);
            }
            jsonObj.putOpt("cseqId", cseqId);
            signalInfo = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallLog.logLocalErrorDetailed("GroupCallSignal", "signalName|desc", signalName, e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            listener.onResult(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        sendSignal(targetId, signalName, signalInfo, listener);
    }

    /**
     * 上报用户在通话中的状态
     */
    public void statusUpCall(String cseqId, String callId, CallUserStatus status, ValueListener<String> listener) {
        String signalName = "statusUpCall";
        String signalInfo = "";

        JSONObject jsonObj = new JSONObject();
        try {
            // put with a null value removes the key rather than throwing, so a null callId still
            // yields a payload without callId.
            jsonObj.put("callId", callId);
            // status must be non-null; its numeric value is sent as sessionStatus.
            jsonObj.put("sessionStatus", status.getValue());
            jsonObj.putOpt("cseqId", cseqId);
            signalInfo = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallLog.logLocalErrorDetailed("GroupCallSignal", "signalName|desc", signalName, e);
        }
        // A null listener is tolerated on this path, and sendSignal checks it on every other path.
        if (TextUtils.isEmpty(signalInfo)) {
            if (listener != null) {
                listener.onResult(CallErrorCode.JSON_EXCEPTION);
            }
            return;
        }
        // Addressed to callId rather than to a conversation target, like the other signals here
        // that concern one call.
        sendSignal(callId, signalName, signalInfo, listener);
    }

    /**
     * 发送 dialogUpCall 信令，解析成功时在信令内容中附加 cseqId
     */
    public void dialogUpCall(String cseqId, String targetId, String signalInfo, ValueListener<String> listener) {
        String signalName = "dialogUpCall";
        String newSignalInfo = signalInfo;
        JSONObject jsonObj = null;
        try {
            // The caller's payload is parsed only to add cseqId. If it is not a JSON object, the
            // original text is sent unchanged and without cseqId; for example, abc goes out as
            // abc.
            jsonObj = new JSONObject(signalInfo);
            jsonObj.putOpt("cseqId", cseqId);
        } catch (JSONException e) {
            e.printStackTrace();
            CallLog.logLocalError("GroupCallSignal", "signalName|desc", signalName, e.getMessage());
        }
        if (jsonObj != null) {
            newSignalInfo = jsonObj.toString();
        }
        sendSignal(targetId, signalName, newSignalInfo, listener);
    }

    /**
     * 获取会话信息
     */
    public void getCallSession(String callId, ValueListener<CallSession> listener) {
        String signalName = "getCallSession";
        String signalInfo = "";

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("callId", callId);
            signalInfo = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallLog.logLocalErrorDetailed("GroupCallSignal", "signalName|desc", signalName, e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            listener.onResult(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        // The inner listener turns sendSignal's data string into a CallSessionImpl and forwards
        // error codes unchanged.
        sendSignal(callId, signalName, signalInfo, new ValueListener<String>() {
            @Override
            public void onResult(CallErrorCode errorCode) {
                listener.onResult(errorCode);
            }

            @Override
            public void onData(String data) {
                // callId is declared outside the try, so the catch can log whichever id was parsed
                // before the failure, or an empty string if none was.
                String callId = "";
                List<CallSnapshot> userCallSnapshotList = new ArrayList<>();
                try {
                    // An empty data string, which sendSignal produces for a reply without a "data"
                    // object, fails here with JSONException and becomes JSON_EXCEPTION.
                    JSONObject jsonObj = new JSONObject(data);
                    callId = jsonObj.optString("callId");
                    // InviteUserInfoImpl and SecretChatInfo read their own fields from the same
                    // top-level object as the fields below.
                    InviteUserInfoImpl inviteUserInfo = new InviteUserInfoImpl(jsonObj);
                    int callType = jsonObj.optInt("callType");
                    int mediaType = jsonObj.optInt("mediaType");
                    SecretChatInfo secretChatKey = new SecretChatInfo(jsonObj);
                    String callingUserId = jsonObj.optString("callingUserId");
                    String extra = jsonObj.optString("extra");
                    JSONArray callSessionUsers = jsonObj.optJSONArray("callSessionUsers");
                    // A missing or empty callSessionUsers array yields a session with an empty
                    // snapshot list rather than an error.
                    if (callSessionUsers != null && callSessionUsers.length() > 0) {
                        for (int index = 0; index < callSessionUsers.length(); index++) {
                            // getJSONObject throws when an element is not an object, so a single
                            // malformed entry fails the whole session with JSON_EXCEPTION.
                            JSONObject userJson = callSessionUsers.getJSONObject(index);
                            String userId = userJson.optString("userId");
                            // 跳过空用户和当前用户自己
                            if (TextUtils.isEmpty(userId) || TextUtils.equals(userId,
                                    ImManager.getInstance().getCurrentUserId5())) {
                                continue;
                            }
                            // Missing statuses read as -1 and are still passed to the mapping
                            // helpers; a missing targetType reads as 0.
                            int sessionStatus = userJson.optInt("sessionStatus", -1);
                            int sysStatus = userJson.optInt("sysStatus", -1);
                            String targetId = userJson.optString("targetId");
                            int targetType = userJson.optInt("targetType");
                            CallSessionUserInfo callSessionUser = new CallSessionUserInfo(
                                    userId, CallUserStatus.getCallUserSessionStatus(sessionStatus),
                                    CallState.valueOf(sysStatus),
                                    new TargetInfo(targetId, TargetType.setValue(targetType)));
                            userCallSnapshotList.add(callSessionUser);
                        }
                    }
                    // The snapshot list excludes the current user, so it can be empty even when
                    // the server listed participants.
                    CallSessionImpl callSession = new CallSessionImpl(callId, inviteUserInfo, callType,
                            mediaType, secretChatKey, extra, userCallSnapshotList, callingUserId, false);
                    listener.onData(callSession);
                } catch (JSONException e) {
                    e.printStackTrace();
                    CallLog.logLocalErrorDetailed("getCallSession", "callId|desc", callId, e);
                    listener.onResult(CallErrorCode.JSON_EXCEPTION);
                }
            }
        });
    }

    /**
     * 查询用户当前正在进行的通话列表
     */
    public void getUserCallStateList(String targetId, ValueListener<List<CallRoomInfo>> listener) {
        String signalName = "getUserCallStateList";
        String signalInfo = "";
        // No request body is built, so there is no JSON-failure exit and the request always goes
        // through sendSignal.
        sendSignal(targetId, signalName, signalInfo, new ValueListener<String>() {
            @Override
            public void onResult(CallErrorCode errorCode) {
                listener.onResult(errorCode);
            }

            @Override
            public void onData(String data) {
                List<CallRoomInfo> infoList = new ArrayList<>();
                // An empty data string means the reply had no data object; it is reported as an
                // empty list, not an error.
                if (TextUtils.isEmpty(data)) {
                    listener.onData(infoList);
                    return;
                }
                try {
                    JSONObject jsonObj = new JSONObject(data);
                    JSONArray callStateList = jsonObj.optJSONArray("callStateList");
                    if (callStateList != null) {
                        for (int index = 0; index < callStateList.length(); index++) {
                            JSONObject recordJson = callStateList.optJSONObject(index);
                            // optJSONObject returns null for elements that are not objects, so a
                            // bad entry is dropped instead of failing the whole list as it would
                            // in getCallSession.
                            if (recordJson != null) {
                                NotEndedCallRecord info = new NotEndedCallRecord(recordJson);
                                infoList.add(info);
                            }
                        }
                    }
                    listener.onData(infoList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    CallLog.logLocalErrorDetailed("GroupCallSignal", "signalName|desc", signalName, e);
                    listener.onResult(CallErrorCode.JSON_EXCEPTION);
                }
            }
        });
    }

    /**
     * 获取服务端时间戳
     */
    public void getCallSrvTimeStamp(String targetId, ValueListener<Long> listener) {
        String signalName = "getCallSrvTimeStamp";
        String signalInfo = "";
        sendSignal(targetId, signalName, signalInfo, new ValueListener<String>() {
            @Override
            public void onResult(CallErrorCode errorCode) {
                if (listener != null) {
                    listener.onResult(errorCode);
                }
            }

            @Override
            public void onData(String data) {
                try {
                    // Empty data throws here and is reported as JSON_EXCEPTION; a reply object
                    // without syncTime gives 0 rather than an error.
                    JSONObject jsonObj = new JSONObject(data);
                    long syncTime = jsonObj.optLong("syncTime");
                    if (listener != null) {
                        listener.onData(syncTime);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CallLog.logLocalErrorDetailed("GroupCallSignal", "signalName|desc", signalName, e);
                    if (listener != null) {
                        listener.onResult(CallErrorCode.JSON_EXCEPTION);
                    }
                }
            }
        });
    }

    /**
     * 异常结束通话
     */
    public void endUserAbnormalCalls(String targetId, List<String> callIds, boolean allDevice,
                                     ConnectionListener listener) {
        String signalName = "endUserAbnormalCalls";
        String signalInfo = "";

        JSONObject jsonObj = new JSONObject();
        try {
            JSONArray list = new JSONArray();
            // callIds are copied as given, empty strings included, and an empty list sends
            // "callIds":[]. allDevice goes over the wire as 1 or 0.
            for (String callId : callIds) {
                list.put(callId);
            }
            jsonObj.putOpt("callIds", list);
            int value = allDevice ? 1 : 0;
            jsonObj.putOpt("allDevice", value);
            signalInfo = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallLog.logLocalErrorDetailed("GroupCallSignal", "signalName|desc", signalName, e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            listener.onResult(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        sendSignal(targetId, signalName, signalInfo, new ValueListener<String>() {
            @Override
            public void onResult(CallErrorCode errorCode) {
                listener.onResult(errorCode);
            }

            @Override
            public void onData(String data) {
                // A ConnectionListener has no slot for data, so any successful reply, even one
                // with empty data, is signalled by onClosed.
                listener.onClosed();
            }
        });
    }

    /**
     * 向服务器同步通话记录
     *
     * @param recordTime 同步的起始时间
     * @param count      每页数量
     */
    public void syncCallLog(String targetId, long recordTime, int count,
                            ValueListener<CallRoom> listener) {
        String signalName = "syncCallLog";
        String signalInfo = "";

        JSONObject jsonObj = new JSONObject();
        try {
            // recordTime is sent as syncTime and count as pageSize. The reply's maxTime and
            // lastReadedCallId come back in the CallRecordImpl together with hasMore.
            jsonObj.put("syncTime", recordTime);
            jsonObj.put("pageSize", count);
            signalInfo = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallLog.logLocalErrorDetailed("GroupCallSignal", "signalName|desc", signalName, e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            listener.onResult(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        sendSignal(targetId, signalName, signalInfo, new ValueListener<String>() {
            @Override
            public void onResult(CallErrorCode errorCode) {
                listener.onResult(errorCode);
            }

            @Override
            public void onData(String data) {
                // Unlike getUserCallStateList, an empty data string is treated as an error here.
                if (TextUtils.isEmpty(data)) {
                    String desc = "data is empty";
                    CallLog.logLocalErrorDetailed("GroupCallSignal", "signalName|desc", signalName, desc);
                    listener.onResult(CallErrorCode.JSON_EXCEPTION);
                    return;
                }
                try {
                    JSONObject jsonObj = new JSONObject(data);
                    // hasMore is true only for the value 1. A missing field reads as noValue (-1)
                    // and, like 0, means there are no more pages.
                    boolean hasMore = jsonObj.optInt("hasMore", noValue) == 1;
                    long endTime = jsonObj.optLong("maxTime");
                    String cursor = jsonObj.optString("lastReadedCallId");
                    JSONArray callLogList = jsonObj.optJSONArray("callLogList");
                    ArrayList<CallInfo> callInfoImplList = new ArrayList<>();
                    if (callLogList != null && callLogList.length() > 0) {
                        for (int index = 0; index < callLogList.length(); index++) {
                            // getString returns each element as text, so a nested JSON object
                            // reaches CallRecordImpl2 as its JSON string.
                            callInfoImplList.add(new CallRecordImpl2(callLogList.getString(index)));
                        }
                    }
                    ArrayList<UserIdentity> delCallLogList = new ArrayList<>();
                    // Deleted entries are read the same way into DeletedRecordsImpl and kept in a
                    // list separate from the live records.
                    JSONArray DelCallLogList = jsonObj.optJSONArray("delLogList");
                    if (DelCallLogList != null && DelCallLogList.length() > 0) {
                        for (int index = 0; index < DelCallLogList.length(); index++) {
                            delCallLogList.add(new DeletedRecordsImpl(DelCallLogList.getString(index)));
                        }
                    }
                    CallRoom recordImpl = new CallRecordImpl(
                            callInfoImplList, delCallLogList, hasMore, endTime, cursor);
                    listener.onData(recordImpl);
                } catch (JSONException e) {
                    e.printStackTrace();
                    CallLog.logLocalErrorDetailed("GroupCallSignal", "signalName|desc", signalName, e);
                    listener.onResult(CallErrorCode.JSON_EXCEPTION);
                }
            }
        });
    }

    /**
     * 清除通话记录
     */
    public void cleanCallLog(String targetId, ValueListener<String> listener) {
        String signalName = "cleanCallLog";
        String signalInfo = "";
        // No request body is built, so unlike the builders above there is no JSON-failure exit,
        // and the reply's data string reaches the listener unchanged.
        sendSignal(targetId, signalName, signalInfo, listener);
    }

    /**
     * 删除通话记录
     */
    public void deleteCallLog(String targetId, List<String> callIds, ValueListener<String> listener) {
        String signalName = "deleteCallLog";
        String signalInfo = "";
        JSONObject jsonObj = new JSONObject();
        try {
            JSONArray ids = new JSONArray();
            // Empty ids are dropped; if all are dropped, the request still goes out with an empty
            // callIds array.
            for (String id : callIds) {
                if (!TextUtils.isEmpty(id)) {
                    ids.put(id);
                }
            }
            jsonObj.putOpt("callIds", ids);
            signalInfo = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallLog.logLocalErrorDetailed("GroupCallSignal", "signalName|desc", signalName, e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            listener.onResult(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        sendSignal(targetId, signalName, signalInfo, listener);
    }

    /**
     * 系统状态信息同步
     */
    public void sysStatusUp(String cseqId, String callId, CallState sysStatus, boolean isAll,
                            ValueListener<String> listener) {
        String signalName = "sysStatusUp";
        String signalInfo = "";
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.putOpt("callId", callId);
            // sysStatus must be non-null. isAll travels as forward, set to 1 or 0.
            jsonObj.putOpt("sysStatus", sysStatus.getValue());
            int iAll = isAll ? 1 : 0;
            jsonObj.putOpt("forward", iAll);
            jsonObj.putOpt("cseqId", cseqId);
            signalInfo = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallLog.logLocalErrorDetailed("GroupCallSignal", "signalName|desc", signalName, e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            if (listener != null) {
                listener.onResult(CallErrorCode.JSON_EXCEPTION);
            }
            return;
        }
        sendSignal(callId, signalName, signalInfo, listener);
    }

    /**
     * 上报通话记录拉取情况
     */
    public void upCallLogReaded(String cseqId, String targetId, String callId, ConnectionListener listener) {
        String signalName = "upCallLogReaded";
        String signalInfo = "";
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.putOpt("callId", callId);
            jsonObj.putOpt("cseqId", cseqId);
            signalInfo = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallLog.logLocalError("GroupCallSignal", "signalName|desc", signalName, e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            listener.onResult(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        // Success carries no value for a ConnectionListener, so a successful reply is turned into
        // onClosed.
        sendSignal(targetId, signalName, signalInfo, new ValueListener<String>() {
            @Override
            public void onResult(CallErrorCode errorCode) {
                listener.onResult(errorCode);
            }

            @Override
            public void onData(String data) {
                listener.onClosed();
            }
        });
    }

    /**
     * 获取通话操作相关的时间戳
     */
    public void getCallTimeInfo(String callId, ValueListener<String> listener) {
        String signalName = "getCallTimeInfo";
        String signalInfo = "";
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.putOpt("callId", callId);
            signalInfo = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallLog.logLocalErrorDetailed("GroupCallSignal", "signalName|desc", signalName, e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            listener.onResult(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        // The reply's data text is passed on as it is; any parsing of the timestamps is left to
        // the caller.
        sendSignal(callId, signalName, signalInfo, listener);
    }

    /**
     * 查询用户当前是否有通话
     */
    public void queryUserHasCall(String targetId, ValueListener<HasCallStatus> listener) {
        String signalName = "queryUserHasCall";
        String signalInfo = "";
        sendSignal(targetId, signalName, signalInfo, new ValueListener<String>() {
            @Override
            public void onResult(CallErrorCode errorCode) {
                listener.onResult(errorCode);
            }

            @Override
            public void onData(String data) {
                // A reply without a data object is read as NO_EXISTING_CALL. A data object without
                // hasCallStage passes 0 to getHasCallStatus.
                if (TextUtils.isEmpty(data)) {
                    listener.onData(HasCallStatus.NO_EXISTING_CALL);
                    return;
                }
                try {
                    JSONObject jsonObj = new JSONObject(data);
                    int hasCallStage = jsonObj.optInt("hasCallStage");
                    listener.onData(HasCallStatus.getHasCallStatus(hasCallStage));
                } catch (JSONException e) {
                    e.printStackTrace();
                    CallLog.logLocalErrorDetailed("GroupCallSignal", "signalName|desc", signalName, e);
                    listener.onResult(CallErrorCode.JSON_EXCEPTION);
                }
            }
        });
    }

    /**
     * 对通话发起邀请
     */
    public void inviteCall(String cseqId, String callId, List<UserData2> toUsers, ValueListener<String> listener) {
        String signalName = "inviteCall";
        String signalInfo = "";
        JSONObject jsonObj = new JSONObject();
        try {
            JSONArray usersArr = new JSONArray();
            // Uses the same filtering as startGroupCall: users with an empty userId are left out,
            // and toUsers must be non-null.
            for (UserData2 user : toUsers) {
                if (!TextUtils.isEmpty(user.getUserId())) {
                    usersArr.put(user.toJson());
                }
            }
            jsonObj.put("toUsers", usersArr);
            jsonObj.put("callId", callId);
            jsonObj.putOpt("cseqId", cseqId);
            signalInfo = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallLog.logLocalErrorDetailed("GroupCallSignal", "signalName|desc", signalName, e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            listener.onResult(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        // jsonObj.toString() gives the same text as signalInfo, since nothing changes the object
        // after signalInfo was taken.
        sendSignal(callId, signalName, jsonObj.toString(), listener);
    }

    /**
     * 加入通话
     */
    public void joinCall(String cseqId, String callId, int kickInRoom, ValueListener<String> listener) {
        String signalName = "joinCall";
        String signalInfo = "";
        // Builds the same payload shape as acceptCall (callId, kickInRoom, cseqId); the two differ
        // only in signal name.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("callId", callId);
            jsonObject.putOpt("kickInRoom", kickInRoom);
            jsonObject.putOpt("cseqId", cseqId);
            signalInfo = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallLog.logLocalErrorDetailed("GroupCallSignal", "signalName|desc", signalName, e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            listener.onResult(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        sendSignal(callId, signalName, signalInfo, listener);
    }

    /**
     * 挂断通话
     *
     * @param cseqId              消息序号
     * @param hangupCallReqParams 挂断参数，callId 不能为空
     */
    public void hangupCall(String cseqId, HangupCallReqParams hangupCallReqParams, ValueListener<String> listener) {
        String signalName = "hangupCall";
        // hangupCallReqParams must be non-null. An empty callId is rejected before any JSON is
        // built, since callId is also the signal target.
        String callId = hangupCallReqParams.getCallId();
        if (TextUtils.isEmpty(callId)) {
            if (listener != null) {
                listener.onResult(CallErrorCode.CALL_ID_CANNOT_BE_EMPTY);
            }
            return;
        }
        String signalInfo = "";
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.putOpt("callId", callId);
            // sysStatus is included only when the params mark it as valid; otherwise the key is
            // left out entirely.
            if (!hangupCallReqParams.isInvalidSysStatus()) {
                int sysStatus = hangupCallReqParams.getSysStatus();
                jsonObj.putOpt("sysStatus", sysStatus);
            }
            String hangupCallPublicKey = hangupCallReqParams.getHangupCallPublicKey();
            // The public key is optional and omitted when empty.
            if (!TextUtils.isEmpty(hangupCallPublicKey)) {
                jsonObj.putOpt("hangupCallPublicKey", hangupCallPublicKey);
            }
            jsonObj.putOpt("cseqId", cseqId);
            signalInfo = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallLog.logLocalErrorDetailed("GroupCallSignal", "signalName|desc", signalName, e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            if (listener != null) {
                listener.onResult(CallErrorCode.JSON_EXCEPTION);
            }
            return;
        }
        sendSignal(callId, signalName, signalInfo, listener);
    }

    /**
     * 携带系统状态挂断通话
     *
     * @param cseqId 消息序号
     * @param callId 通话 ID
     */
    public void hangupCallWithSysStatus(String cseqId, String callId, int sysStatus, ValueListener<String> listener) {
        // Sends the same hangupCall signal as hangupCall, but always includes sysStatus and never
        // a public key.
        String signalName = "hangupCall";
        if (TextUtils.isEmpty(callId)) {
            if (listener != null) {
                listener.onResult(CallErrorCode.CALL_ID_CANNOT_BE_EMPTY);
            }
            return;
        }
        String signalInfo = "";
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.putOpt("callId", callId);
            jsonObj.putOpt("sysStatus", sysStatus);
            jsonObj.putOpt("cseqId", cseqId);
            signalInfo = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallLog.logLocalErrorDetailed("GroupCallSignal", "signalName|desc", signalName, e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            if (listener != null) {
                listener.onResult(CallErrorCode.JSON_EXCEPTION);
            }
            return;
        }
        sendSignal(callId, signalName, signalInfo, listener);
    }

    /**
     * 客户端通话响铃
     */
    public void ringCall(String cseqId, String callId, ValueListener<String> listener) {
        String signalName = "ringCall";
        String signalInfo = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("callId", callId);
            jsonObject.putOpt("cseqId", cseqId);
            signalInfo = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallLog.logLocalErrorDetailed("GroupCallSignal", "signalName|desc", signalName, e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            if (listener != null) {
                listener.onResult(CallErrorCode.JSON_EXCEPTION);
            }
            return;
        }
        sendSignal(callId, signalName, signalInfo, listener);
    }

    /**
     * 向服务器上报通话事件
     *
     * @param cseqId    消息序号
     * @param callId    通话 ID
     * @param type      事件类型
     * @param arg       事件参数
     * @param eventTime 事件时间
     */
    public void eventUpCall(String cseqId, String callId, int type, JSONObject arg, long eventTime,
                            ValueListener<String> listener) {
        String signalName = "eventUpCall";
        String signalInfo = "";
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.putOpt("callId", callId);
            jsonObj.putOpt("eventType", type);
            // A null arg is dropped by putOpt, so eventArgs is absent rather than null; a
            // JSONObject arg is nested as an object, not as text.
            jsonObj.putOpt("eventArgs", arg);
            jsonObj.putOpt("eventTime", eventTime);
            jsonObj.putOpt("cseqId", cseqId);
            signalInfo = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallLog.logLocalErrorDetailed("GroupCallSignal", "signalName|desc", signalName, e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            listener.onResult(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        sendSignal(callId, signalName, signalInfo, listener);
    }

    /**
     * 按序号获取服务器下发的数据
     *
     * @param seqId 下发数据的序号
     */
    public void getDownDataBySeqId(String callId, String seqId, ValueListener<String> listener) {
        String signalName = "getDownDataBySeqId";
        String signalInfo = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("callId", callId);
            // The seqId argument is sent under the key cseqId, which is the same key the other
            // signals use for their sequence number.
            jsonObject.putOpt("cseqId", seqId);
            signalInfo = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallLog.logLocalError("GroupCallSignal", "signalName|desc", signalName, e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            listener.onResult(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        // The wrapper forwards both outcomes unchanged, so the listener sees exactly what
        // sendSignal produced.
        sendSignal(callId, signalName, signalInfo, new ValueListener<String>() {
            @Override
            public void onResult(CallErrorCode callErrorCode) {
                listener.onResult(callErrorCode);
            }

            @Override
            public void onData(String signalInfo) {
                listener.onData(signalInfo);
            }
        });
    }

    /**
     * 客户端反馈信息下发收到的确认
     */
    public void reportDownDataAck(String callId, String cseqId, ConnectionListener listener) {
        String signalName = "reportDownDataAck";
        String signalInfo = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("callId", callId);
            jsonObject.putOpt("cseqId", cseqId);
            signalInfo = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallLog.logLocalError("GroupCallSignal", "signalName|desc", signalName, e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            listener.onResult(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        sendSignal(callId, signalName, signalInfo, new ValueListener<String>() {
            @Override
            public void onResult(CallErrorCode callErrorCode) {
                listener.onResult(callErrorCode);
            }

            @Override
            public void onData(String data) {
                // Any successful reply closes the ConnectionListener, and the data is ignored.
                listener.onClosed();
            }
        });
    }

    /**
     * 获取通话状态
     *
     * @param callId 通话 ID
     */
    public void getCallStatus(String callId, ValueListener<String> listener) {
        String signalName = "getCallStatus";
        String signalInfo = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("callId", callId);
            signalInfo = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallLog.logLocalError("GroupCallSignal", "signalName|desc", signalName, e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            listener.onResult(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        // These are the successful replies that sendSignal leaves out of the report log; the data
        // string is forwarded unchanged.
        sendSignal(callId, signalName, signalInfo, new ValueListener<String>() {
            @Override
            public void onResult(CallErrorCode callErrorCode) {
                listener.onResult(callErrorCode);
            }

            @Override
            public void onData(String data) {
                listener.onData(data);
            }
        });
    }

    /**
     * Sends acceptCall addressed to callId, with callId, kickInRoom and cseqId in the payload. An
     * empty signalInfo means building the JSON failed, and it is reported as JSON_EXCEPTION before
     * anything is sent, so the listener must be non-null.
     */
    public void acceptCall(String cseqId, String callId, int kickInRoom,
                           ValueListener<String> listener) {
        String signalName = "acceptCall";
        JSONObject jsonObject = new JSONObject();
        String signalInfo = "";
        try {
            jsonObject.put("callId", callId);
            jsonObject.putOpt("kickInRoom", kickInRoom);
            jsonObject.putOpt("cseqId", cseqId);
            signalInfo = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallLog.logLocalErrorDetailed("GroupCallSignal", "signalName|desc", signalName, e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            listener.onResult(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        sendSignal(callId, signalName, signalInfo, listener);
    }

}

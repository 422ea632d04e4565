/*
 * Receives call signal maps from the group-call signal channel and routes each entry by its key to
 * a handler that parses the JSON value and passes the result to the CallManagerImpl, mostly as
 * dispatchToClient event codes or through the signal handler's onStreamAdded and onStreamRemoved.
 * Status, event and dialog downlink signals are acknowledged to a CallSeqCache with their cseqId.
 * A NACK signal makes the receiver refetch the missed data from that cache and replay it through
 * the same handlers with fromCompensate set, which skips the acknowledgement. The compensating
 * flag is read by both the router and the NACK parser. Invite handling also sets up secret-chat
 * end-to-end keys and hangs up when no usable key is found.
 */
package app.call;

import android.text.TextUtils;
import android.util.Log;

import app.call.state.CallEngine;

import app.call3.CallLog;
import app.call3.CallReportHelper;
import app.call3.CallStatusCache;
import app.call3.CallUtils;

import app.call4.CallManagerImpl;
import app.call4.CallRecordImpl2;
import app.call4.CallSessionUserInfo;
import app.call4.InviteUserInfoImpl;

import app.callback2.ConnectionListener;
import app.callback2.ValueListener;

import app.im.ImManager;

import call.model.CallErrorCode;
import call.model.CallSignalType;
import call.model.CallSnapshot;
import call.model.CallState;
import call.model.CallUserStatus;
import call.model.ConversationType;
import call.model.SecretChatInfo;

import cn.rongcloud.calllib.signal.bean.HangupCallReqParams;
import cn.rongcloud.rtc.base.RCRTCMediaType;

import io.rong.imlib.GroupCallListener;
import io.rong.imlib.ChannelClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信令监听类
 */
public class CallSignalReceiver implements GroupCallListener.GroupCallSignalListener {

    /**
     * Target of every result. dispatchToClient also uses it as the CallEngine, and the handlers
     * read its state machine, signal handler and current session.
     */
    public final CallManagerImpl callClient;

    // 补偿支持类
    public final CallSeqCache sequenceCache;

    /**
     * While true, live statusDownCall, eventDownCall and dialogDownCall entries are dropped by
     * onCallSignalReceived. parseSequenceId2 then accepts a cseqId without checking it against the
     * sequence cache. It starts false.
     */
    public boolean compensating = false;

    /**
     * Creates the receiver's own CallSeqCache, which the acknowledgement and compensation calls
     * below use.
     */
    public CallSignalReceiver(CallManagerImpl callClient) {
        this.callClient = callClient;
        sequenceCache = new CallSeqCache();
    }

    @Override
    public void onCallSignalReceived(Map<String, String> signalMap) {
        // A null or empty map is logged and ignored before anything reaches the state machine.
        if (signalMap == null || signalMap.size() == 0) {
            CallLog.logLocalError("CallProcessLog", "desc", "onCallSignalReceived().map is empty");
            return;
        }
        CallLog.logLocalSuccessDetailed("CallProcessLog", "callSignalInfo", signalMap.toString());
        // The whole map goes to the call listener before any entry is handled.
        callClient.getStateMachine().onExtraInfo(signalMap);
        // Entries are handled one at a time, in whatever order the passed map iterates. Each value
        // is first recorded in CallStatusCache, whatever its key.
        for (Map.Entry<String, String> entry : signalMap.entrySet()) {
            //记录信令系统状态
            CallStatusCache.updateStatus(entry.getValue());

            switch (entry.getKey()) {
                //发起呼叫
                case "pubInviteCall":
                    handlePubInviteCall(entry.getKey(), entry.getValue());
                    break;
                //通话状态
                case "statusDownCall":
                    if (!compensating) {
                        handleStatusDownCall(entry.getValue(), false);
                    }
                    break;
                //会议交互消息
                case "eventDownCall":
                    if (!compensating) {
                        handleEventDownCall(entry.getValue(), false);
                    }
                    break;
                case "dialogDownCall":
                    if (!compensating) {
                        handleDialogDownCall(entry.getValue(), false);
                    }
                    break;
                //群呼发起成员变更
                case "pubCallLog":
                    handlePubCallLog(entry.getValue());
                    break;
                //群呼发起多端已读
                case "pubCallLogReaded":
                    handlePubCallLogReaded(entry.getValue());
                    break;
                //上报 NACK seqId
                case "pubNACKSeqId":
                    handlePubNackSeqId(entry.getValue());
                    break;
                // Any key not listed above is taken to be a room id with a pull-KV value, so
                // handlePullKv checks that the key matches the callId inside the value.
                default:
                    handlePullKv(entry.getKey(), entry.getValue());
                    break;
            }
        }
    }

    /**
     * 上报 NACK seqId
     */
    public final void handlePubNackSeqId(String value) {
        try {
            JSONObject json = new JSONObject(value);
            String seqId = json.optString("cseqId");
            String toDeviceId = json.optString("toDeviceId");
            String deviceId = ImManager.getInstance().getDeviceId();
            // A NACK addressed to another device is ignored, while an empty toDeviceId counts as
            // this device too. For example, toDeviceId "B" on device "A" returns here, while ""
            // goes on to parse the seqId.
            if (!TextUtils.isEmpty(toDeviceId) && !TextUtils.equals(deviceId, toDeviceId)) {
                CallLog.logLocalWarning("CallProcessLog", "desc|localDeviceId|toDeviceId", "pubNACKSeqId->CompareDeviceId", deviceId, toDeviceId);
                return;
            }
            if (TextUtils.isEmpty(seqId)) {
                CallLog.logLocalError("networkCompensationData", "desc", "pubNACKSeqId(). seqId is empty");
            } else {
                parseSequenceId2(seqId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            CallLog.logLocalError("networkCompensationData", "desc", "pubNACKSeqId(): exception :" + e.getMessage());
        }

    }

    /**
     * 解析 cacheKey
     */
    public final void parseSequenceId2(String cseqId) {
        // The cseqId is read by position: its first 19 characters form the callId, and the
        // character at index 27 tells which kind of data to refetch. A 28-character id yields
        // callId = characters 0 to 18 and identifier = character 27. Anything shorter than 28
        // leaves the identifier empty and is rejected below.
        char[] seq = cseqId.toCharArray();
        String callId = "";
        String identifier = "";
        try {
            //截取 callId 的 cacheKey
            if (seq.length >= 19) {
                char[] temp = new char[19];
                System.arraycopy(seq, 0, temp, 0, 19);
                callId = String.valueOf(temp);
            }
            //截取 identifier 判断请求类型
            if (seq.length >= 28) {
                char[] temp = new char[1];
                System.arraycopy(seq, 27, temp, 0, 1);
                identifier = String.valueOf(temp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CallLog.logLocalError("networkCompensationData", "desc", "parseSequenceId.Exception:" + e.getMessage());
        }
        if (TextUtils.isEmpty(callId) || TextUtils.isEmpty(identifier)) {
            CallLog.logLocalError("networkCompensationData", "desc", "parseSequenceId.callId or Identifier is empty");
            return;
        }
        // Outside compensation, only sequence ids the cache already holds are refetched, so a NACK
        // for an unknown id is logged and dropped.
        if (!compensating &&
                !sequenceCache.containsSeq(cseqId)) {
            CallLog.logLocalError("networkCompensationData", "seqId|desc", cseqId, "seqId does not exist in the cache");
            return;
        }
        // Identifier 0 refetches the call status, 1 and 2 both refetch a stored downlink payload,
        // and any other value is only logged.
        if (TextUtils.equals(identifier, "0")) {//对话类
            sendDialogDown(callId, cseqId);
        } else if (TextUtils.equals(identifier, "1")) {//会议交互
            sendEventDown(callId, cseqId);
        } else if (TextUtils.equals(identifier, "2")) {//ExtraKey
            sendEventDown(callId, cseqId);
        } else {
            CallLog.logLocalWarning("networkCompensationData", "seqId|desc|identifier", cseqId, "parseSequenceId()", identifier);
        }
    }

    /**
     * 重新请求通话状态
     */
    public final void sendDialogDown(String callId, String cseqId) {
        // Refetches the status for the missed sequence id and replays it through
        // handleStatusDownCall with fromCompensate true, so the replayed data is not acknowledged
        // again. Of the result codes, only 41010 reaches the client, as event 20075 with the
        // callId; the others are ignored.
        sequenceCache.getCallStatus(callId, cseqId, new ValueListener<String>() {
            @Override
            public void onResult(CallErrorCode ec) {
                if (ec.getValue() == 41010) {
                    dispatchToClient(20075, callId);
                }
            }

            @Override
            public void onData(String data) {
                handleStatusDownCall(data, true);
            }
        });
    }

    /**
     * 重新请求会议消息
     */
    public final void sendEventDown(String callId, String cseqId) {
        // Works like sendDialogDown, but the fetched data is an envelope unpacked by
        // handleCompensationPayload, and result 41010 is dispatched as event 20076.
        sequenceCache.getDownDataBySeqId(callId, cseqId, new ValueListener<String>() {
            @Override
            public void onResult(CallErrorCode ec) {
                if (ec.getValue() == 41010) {
                    dispatchToClient(20076, callId);
                }
            }

            @Override
            public void onData(String data) {
                handleCompensationPayload(data);
            }
        });
    }

    /**
     * 更新补偿信令
     */
    public final void handleCompensationPayload(String data) {
        // The envelope names the original signal in methodKey and carries its JSON in payload.
        // Only eventDownCall and dialogDownCall are replayed; any other methodKey is dropped
        // without a log.
        try {
            JSONObject json = new JSONObject(data);
            String methodKey = json.optString("methodKey");
            String payload = json.optString("payload");
            if (TextUtils.isEmpty(methodKey) || TextUtils.isEmpty(payload)) {
                CallLog.logLocalError("networkCompensationData", "desc", "methodKey|payload|desc", methodKey, payload, "data is empty");
                return;
            }
            if (TextUtils.equals(methodKey, "eventDownCall")) {
                handleEventDownCall(payload, true);
            } else if (TextUtils.equals(methodKey, "dialogDownCall")) {
                handleDialogDownCall(payload, true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            CallLog.logLocalError("networkCompensationData", "desc", "desc", "parseCompensationDataException:" + e.getMessage());
        }
    }

    /**
     * Forwards a multi-device read marker. Both userId and lastReadedCallId must be present, and
     * they go to the client as event 20060 in that order.
     */
    public final void handlePubCallLogReaded(String pubInviteCall) {
        try {
            JSONObject json = new JSONObject(pubInviteCall);
            String lastReadedCallId = json.optString("lastReadedCallId");
            String userId = json.optString("userId");
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(lastReadedCallId)) {
                CallLog.logLocalError("CallProcessLog", "desc", "pubCallLogReaded().userId or lastReadedCallId is empty");
                return;
            }
            dispatchToClient(20060, userId, lastReadedCallId);
        } catch (JSONException e) {
            e.printStackTrace();
            CallLog.logLocalError("CallProcessLog", "desc|exception", "pubCallLogReaded()", e);
        }
    }

    /**
     * 通话记录变更
     */
    public final void handlePubCallLog(String pubCallLog) {
        // The raw JSON is handed to CallRecordImpl2 without parsing here, and the record is
        // dispatched as event 10016 without any device or content check.
        CallRecordImpl2 log = new CallRecordImpl2(pubCallLog);
        dispatchToClient(10016, log);
    }

    /**
     * 发起呼叫
     */
    public final void handlePubInviteCall(String key, String value) {
        // These defaults are declared outside the try so the JSONException path can still publish
        // a failure with whatever callId, user and types were read before the error. Fields not
        // yet read stay "" or -1.
        String callingUserId = "";
        String callId = "";
        int callType = -1;
        int mediaType = -1;
        try {
            JSONObject json = new JSONObject(value);
            String deviceId = json.optString("toDeviceId");
            callId = json.optString("callId");
            callType = json.optInt("callType");
            mediaType = json.optInt("mediaType");
            SecretChatInfo secretChatInfo = new SecretChatInfo(json);
            callingUserId = json.optString("callingUserId");
            // isLocalDevice treats an empty toDeviceId as addressed to this device. An invite for
            // another device is reported through onStreamRemoved with DEVICE_ID_NOT_EQUALS and
            // goes no further.
            if (!isLocalDevice(deviceId)) {
                publishInviteCall(callId, CallErrorCode.DEVICE_ID_NOT_EQUALS, callingUserId, mediaType, callType, value);
                CallLog.logLocalError("CallProcessLog", "desc", "pubInviteCall().not the local device");
                return;
            }
            InviteUserInfoImpl inviteUserInfo = new InviteUserInfoImpl(json);
            String extra = json.optString("extra");
            JSONArray jsonArray = json.optJSONArray("callSessionUsers");

            // An invite with no session users is rejected the same way, with
            // CALL_SESSION_USERS_IS_EMPTY.
            if (jsonArray == null || jsonArray.length() == 0) {
                publishInviteCall(callId, CallErrorCode.CALL_SESSION_USERS_IS_EMPTY, callingUserId, mediaType, callType, value);
                CallLog.logLocalError("CallProcessLog", "key|value|desc", key, value, "pubInviteCall().callSessionUsers is empty");
                return;
            }
            boolean localUserInSession = false;
            List<CallSnapshot> calleeList = new ArrayList<>();
            // Splits the session users: the current user only sets localUserInSession, and
            // everyone else becomes a callee. For users [me, u1, u2], the callee list is [u1, u2]
            // and the flag is true. getJSONObject throws if an element is not an object, which
            // ends in the catch below.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                String userId = object.optString("userId");
                if (!TextUtils.equals(userId, ImManager.getInstance().getCurrentUserId5())) {
                    calleeList.add(new CallSessionUserInfo(object));
                } else {
                    localUserInSession = true;
                }
            }

            // Only a secret chat that is also end-to-end encrypted needs a key. The key map is
            // looked up under getSecretChatKey(), and each failure below hangs up through
            // hangupCallWithPublicKey2 and returns before the call is started.
            if (secretChatInfo.isSecretChat() && secretChatInfo.isE2ee()) {
                String userId = secretChatInfo.getSecretChatKey();
                CallLog.logLocalSuccess("SecretChatE2EE", "callId|desc|isSecretChat", callId, "start getKeyForCallee", true);
                Map keyForCallee = ChannelClient.getInstance().getKeyForCallee(userId);

                if (keyForCallee == null || keyForCallee.isEmpty()) {
                    CallLog.logLocalError("SecretChatE2EE", "callId|desc|sysStatus|reason", callId, "hangupCallWithPublicKey()", CallState.SECRET_CHAT_NOT_DECRY.getValue(), "map is null or empty");
                    hangupCallWithPublicKey2(callId, userId);
                    return;
                }

                String aesKey = (String) keyForCallee.get("aes_key");
                String publicKey = (String) keyForCallee.get("public_key");

                // 不记录 AES 密钥本身，只记录其长度
                CallLog.logLocalSuccess("SecretChatE2EE", "callId|aesKeyLen|publicKey", callId, aesKey != null ? aesKey.length() : 0, publicKey);

                // 密钥合法性检测
                if (aesKey == null || aesKey.length() == 0) {
                    CallLog.logLocalError("SecretChatE2EE", "callId|desc|sysStatus|reason", callId, "hangupCallWithPublicKey()", CallState.SECRET_CHAT_NOT_DECRY.getValue(), "aes key is null or len is invalid");
                    hangupCallWithPublicKey2(callId, userId);
                    return;
                }

                int len = aesKey.length();
                if (len != 0) {
                    // A key that is the literal text "null" is also treated as unusable; any other
                    // non-empty key becomes the decrypt key of the secret-chat info passed to the
                    // start event.
                    if (TextUtils.isEmpty(aesKey) || "null".equals(aesKey)) {

                        CallLog.logLocalError("SecretChatE2EE", "callId|desc|sysStatus|reason", callId, "hangupCallWithPublicKey()", CallState.SECRET_CHAT_NOT_DECRY.getValue(), "aes key is null(toHexString)");
                        hangupCallWithPublicKey2(callId, userId);
                        return;
                    }
                    secretChatInfo.setDecryptKey(aesKey);
                    CallLog.logLocalReport("SecretChatE2EE", "callId|desc|", callId, "withoutHangupCall(setDecryptKey)");

                } else {
                    //若Key值解析失败 则挂断电话(CallState.SecretChatNotDecry)
                    int publicKeyLen = publicKey != null ? publicKey.length() : 0;
                    CallLog.logLocalError("SecretChatE2EE", "callId|desc|sysStatus|reason", callId, "hangupCallWithPublicKey()", CallState.SECRET_CHAT_NOT_DECRY.getValue(),
                            "public key is null or len is invalid [public key len is => " + publicKeyLen);
                    hangupCallWithPublicKey2(callId, userId);
                    return;
                }
                CallLog.logLocalReport("SecretChatE2EE", "callId|desc|isSecretChat", callId, "withoutHangupCall", secretChatInfo.isSecretChat());
            }

            // Only a user listed in the session starts the call: the receipt is reported, the
            // signal handler gets onStreamAdded with the raw invite as extra, the start event is
            // sent with the parsed callees, and event 20066 follows. Otherwise event 10018 gets
            // the callId, the inviter info and the callee list.
            if (localUserInSession) {
                CallReportHelper.logReport("Call-recv-S", "cod|mtp|ctp|cid|ccid|rf", 0, mediaType, callType, callId, "", 0);
                //成功接收到信令
                HashMap<String, Object> params = new HashMap<>();
                params.put("callId", callId);
                params.put("extra", value);
                callClient.getSignalHandler().onStreamAdded(CallSignalType.PUB_INVITE_CALL, params);

                CallUtils.sendStartCallEvent(callClient, callId, inviteUserInfo, callType, mediaType, secretChatInfo, extra, calleeList, callingUserId, false);

                dispatchToClient(20066);
            } else {
                // 当前用户不在通话成员中
                dispatchToClient(10018, callId, inviteUserInfo, calleeList);
            }
        } catch (JSONException e) {
            // A malformed invite is reported with PARSE_INVITE_CALL_SIGNAL_FAILED, using the
            // fields read so far.
            publishInviteCall(callId, CallErrorCode.PARSE_INVITE_CALL_SIGNAL_FAILED, callingUserId, mediaType, callType, value);
            e.printStackTrace();
            CallLog.logLocalError("CallProcessLog", "key|value|desc", key, value, "pubInviteCall()." + e);
        }
    }

    /**
     * 拉取会议扩展消息
     */
    public final void handlePullKv(String roomId, String value) {
        try {
            JSONObject json = new JSONObject(value);
            String callId = json.optString("callId");
            // The map key must equal the callId inside the value. For example, key "r1" with
            // {"callId":"r1"} is dispatched as event 10021 with the raw value, while
            // {"callId":"r2"} is reported as PULL_KV_SIGNAL_ILLEGAL.
            if (!TextUtils.equals(callId, roomId)) {
                publishPullKvFailure(roomId, value, CallErrorCode.PULL_KV_SIGNAL_ILLEGAL);
                CallLog.logLocalError("CallProcessLog", "desc", "pullKvMsgEvery30s. key is not callId");
                return;
            }
            dispatchToClient(10021, callId, value);

        } catch (JSONException e) {
            // A value that can't be parsed is reported as PARSE_PULL_KV_SIGNAL_FAILED, with the
            // key used as the callId.
            publishPullKvFailure(roomId, value, CallErrorCode.PARSE_PULL_KV_SIGNAL_FAILED);
            e.printStackTrace();
            CallLog.logLocalError("CallProcessLog", "desc", "pullKvMsgEvery30s()." + e);
        }
    }

    /**
     * 群组接通计时同步
     */
    public final void handleCallDuration(String callId, String value) {

        // The local clock is read before parsing, so event 20059 carries the receive time
        // alongside the reported duration and syncTime.
        long localTimestamp = System.currentTimeMillis();

        long duration;
        long serverDuration;
        try {
            JSONObject object = new JSONObject(value);
            // Missing fields read as 0 through optLong. A parse failure only prints the stack
            // trace and dispatches nothing.
            duration = object.optLong("duration");
            serverDuration = object.optLong("syncTime");
            dispatchToClient(20059, callId, duration, serverDuration, localTimestamp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 会议交互消息
     */
    public final void handleEventDownCall(String value, boolean fromCompensate) {
        if (fromCompensate) {
            CallLog.logLocalSuccess("networkCompensationData", "methodKey|value", "eventDownCall", value);
        }
        // Only eventType 10 is handled; any other type is logged, and the method returns before
        // the device check.
        int eventType = -1;
        String toDeviceId = "";
        String eventKey = "";
        String callId = "";
        try {
            JSONObject json = new JSONObject(value);
            eventType = json.optInt("eventType");
            toDeviceId = json.optString("toDeviceId");
            switch (eventType) {
                //事件透传
                case 10:
                    eventKey = json.optString("eventArgs");
                    callId = json.optString("callId");
                    // Live events are acknowledged with their cseqId before the device check, so
                    // an event meant for another device is still acknowledged. Replayed events are
                    // not acknowledged again.
                    if (!fromCompensate) {
                        String cseqId = json.optString("cseqId");
                        sequenceCache.reportDownDataAck(callId, cseqId);
                    }
                    break;
                default:
                    CallLog.logLocalError("CallProcessLog", "desc", "eventDownKey().unable to process eventType");
                    return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            CallLog.logLocalError("CallProcessLog", "desc|exception", "eventDownKey()", e);
        }

        // The duration sync runs only for eventType 10 addressed to exactly this device; unlike in
        // isLocalDevice, an empty toDeviceId does not match here. eventArgs serves as the JSON
        // value. A parse failure leaves eventType at -1, so nothing runs.
        if (eventType == 10 && !TextUtils.isEmpty(toDeviceId) && TextUtils.equals(ImManager.getInstance().getDeviceId(), toDeviceId)) {
            handleCallDuration(callId, eventKey);
        }

    }

    /**
     * Acknowledges a live dialog signal, then always hands the raw value to
     * CallUtils.dialogDownCall2, even when the JSON could not be parsed for the acknowledgement.
     */
    public final void handleDialogDownCall(String value, boolean fromCompensate) {
        if (fromCompensate) {
            CallLog.logLocalSuccess("networkCompensationData", "methodKey|value", "statusDownCall", value);
        }
        try {
            JSONObject json = new JSONObject(value);
            String callId = json.optString("callId");
            if (!fromCompensate) {
                String cseqId = json.optString("cseqId");
                sequenceCache.reportDownDataAck(callId, cseqId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            CallLog.logLocalError("CallProcessLog", "desc", "dialogDownCall().reportDownDataAck(): exception :" + e.getMessage());
        }
        CallUtils.dialogDownCall2(callClient, value);
    }

    /**
     * 通话状态
     */
    public final void handleStatusDownCall(String value, boolean fromCompensate) {

        if (fromCompensate) {
            CallLog.logLocalSuccess("networkCompensationData", "methodKey|value", "statusDownCall", value);
        }

        // The list, ids and flags start empty, so a parse failure, which is only logged, still
        // leaves defined values for the device checks and events below.
        ArrayList<CallSessionUserInfo> userList = new ArrayList<>();
        String callId = "";
        String deviceId = "";
        int mediaType = -1;
        boolean localUserInSession = false;
        String localUserId = ImManager.getInstance().getCurrentUserId5();
        try {
            JSONObject json = new JSONObject(value);
            deviceId = json.optString("toDeviceId");
            // The callStatus field is stored as mediaType and passed on to events 10015 and 10017.
            mediaType = json.optInt("callStatus");
            callId = json.optString("callId");
            // Only live signals are acknowledged; replays from sendDialogDown skip this.
            if (!fromCompensate) {
                String cseqId = json.optString("cseqId");
                sequenceCache.reportDownDataAck(callId, cseqId);
            }
            JSONArray jsonArray = json.optJSONArray("callSessionUsers");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    CallSessionUserInfo userInfo = new CallSessionUserInfo(object);
                    userList.add(userInfo);
                    if (TextUtils.equals(userInfo.getUserId(), localUserId)) {
                        localUserInSession = true;
                    }

                    // 密聊时保存对方的公钥
                    String publicKey = userInfo.getPublicKey();
                    int state = userInfo.getSysStatus();
                    // setKeyForCallee stores the key under the same user id that
                    // handlePubInviteCall and hangupCallWithPublicKey2 later pass to
                    // getKeyForCallee. An entry for the current user is never stored.
                    if (state == CallState.SECRET_CHAT_NOT_DECRY.getValue()) {
                        String userId = userInfo.getUserId();
                        if (!TextUtils.equals(localUserId, userId)) {
                            ChannelClient.getInstance().setKeyForCallee(userId, "RAUC9MVR", publicKey);
                            CallLog.logLocalSuccess("SecretChatE2EE", "userId|desc", userId, "statusDownCall().setKeyForCallee");
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            CallLog.logLocalError("CallProcessLog", "desc", "statusDownCall()." + e);
        }

        // The outcome depends on toDeviceId. If it equals this device, the per-user loop is
        // skipped and only the local updates at the end run. If it is different and non-empty,
        // such as "B" on device "A", each changed user is reported as event 10015 and the method
        // returns. If it is empty, the loop runs and then the local updates run too.
        CallLog.logLocalSuccess("CallProcessLog", "desc|localDeviceId|toDeviceId", "Compare DeviceId", ImManager.getInstance().getDeviceId(), deviceId);
        //同步通话状态
        //成员自身/每个用户的状态是否发生变化
        if (!TextUtils.equals(ImManager.getInstance().getDeviceId(), deviceId)) {
            for (CallSessionUserInfo call : userList) {
                //参与者未发生变更
                if (call.getChangeStatus() == 0) {
                    CallLog.logLocalError("CallProcessLog", "desc|userId|userStatus", "not local device.user has not changed", call.getUserId(), call.getStatus().name());
                    continue;
                }
                // For the current user's own changed entry, ON_CALL or CONNECTING goes to
                // CallUtils.sendOtherClientAccept, and an ended, refused, error or idle state
                // triggers event 20049. That entry is still reported as 10015 below.
                if (TextUtils.equals(call.getUserId(), localUserId)) {
                    switch (call.getStatus()) {
                        case ON_CALL:
                        case CONNECTING:
                            CallUtils.sendOtherClientAccept(callClient, callId, call.getUserId());
                            break;
                        case ENDED:
                        case NO_ANSWER:
                        case MISSED:
                        case CANCELED:
                        case DECLINED:
                        case ERROR:
                        case IDLE:
                            dispatchToClient(20049, callId);
                            break;
                        default:
                            break;
                    }
                }
                //其他客户端发生变更
                dispatchToClient(10015, callId, mediaType, call);
            }
            if (!TextUtils.isEmpty(deviceId)) {//不为空且不同于当前客户端
                return;
            }
        }
        // Local path: event 10017 first, then the full user list to the session, then the per-user
        // change events.
        dispatchToClient(10017, callId, mediaType);
        //将当前群呼会话信息传向客户端回调
        callClient.notifyCallSession(userList);
        //用户通话过程状态变化的通知
        userStatusChanges(callId, localUserId, userList, localUserInSession);
    }

    /**
     * Packs an invite failure into the parameter map for the signal handler's onStreamRemoved,
     * with the keys callId, callingUserId, reason, mediaType, callType and extra.
     */
    public final void publishInviteCall(String callId, CallErrorCode ec, String callingUserId,
                                   int mediaType, int callType, String extra) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("callId", callId);
        params.put("callingUserId", callingUserId);
        params.put("reason", ec);
        params.put("mediaType", mediaType);
        params.put("callType", callType);
        params.put("extra", extra);
        callClient.getSignalHandler().onStreamRemoved(CallSignalType.PUB_INVITE_CALL, params);
    }

    /**
     * Pull-KV counterpart of publishInviteCall: the map key goes in as callId and the raw value as
     * extra.
     */
    public final void publishPullKvFailure(String roomId, String value, CallErrorCode ec) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("reason", ec);
        params.put("callId", roomId);
        params.put("extra", value);
        callClient.getSignalHandler().onStreamRemoved(CallSignalType.PULL_KV, params);
    }

    /**
     * Returns true for an empty deviceId or one equal to this device's id; only a mismatch is
     * logged.
     */
    public final boolean isLocalDevice(String deviceId) {
        String localDeviceId = ImManager.getInstance().getDeviceId();
        if (TextUtils.isEmpty(deviceId) || TextUtils.equals(deviceId, localDeviceId)) {
            return true;
        } else {
            CallLog.logLocalError("CallProcessLog", "toDeviceId|currentDeviceId", deviceId, localDeviceId);
            return false;
        }
    }

    /**
     * 用户发生变化,主动通知客户端
     */
    public final void userStatusChanges(String callId, String localUserId, ArrayList<CallSessionUserInfo> userList, boolean localUserInSession) {
        // localUserInfo stays null unless a changed entry for the current user is found, and the
        // last such entry wins. It is passed to localUserStatusChange2 at the end either way.
        CallSessionUserInfo localUserInfo = null;
        boolean isSessionChange = false;
        for (CallSessionUserInfo userInfo : userList) {
            String userId = userInfo.getUserId();
            int userState = userInfo.getStatus().getValue();
            // Entries with changeStatus 0 are unchanged and skipped; any other value, including
            // -1, is processed.
            if (userInfo.getChangeStatus() != -1
                    && userInfo.getChangeStatus() == 0) {
                CallLog.logLocalError("CallProcessLog", "desc|userId|userStatus", "user has not changed", userId, userState);
                continue;
            }
            // The current user is not reported with the others; it is only kept for the final
            // local update.
            if (TextUtils.equals(userId, localUserId)) {
                localUserInfo = userInfo;
                continue;
            }

            //回调分发
            CallUtils.sendUserStatusChangeEvent(callClient, callId, userId, userState, userInfo.getState(), localUserInSession);

            //其他的由未接通转为了通话
            if (userState == CallUserStatus.CONNECTING.getValue()) {
                // When another user moves to CONNECTING and the current session's invite user is
                // the current user, a second event reports that user as ON_CALL with
                // ON_PHONE_ENDED.
                if (callClient.currentCallSession != null && TextUtils.equals(callClient.currentCallSession.getConfig().getInviteUserId(), localUserId)) {
                    CallUtils.sendUserStatusChangeEvent(callClient, callId, userId, CallUserStatus.ON_CALL.getValue(), CallState.ON_PHONE_ENDED, localUserInSession);
                }
            }
            // This is set for each changed user other than the current one, so the fallback below
            // runs only when no other user changed.
            isSessionChange = true;
        }


        // 没有其他成员状态变更时
        if (!isSessionChange) {
            // 单聊视频时补发对方的通话中状态
            if (callClient != null && callClient.currentCallSession != null
                    && callClient.currentCallSession.getLocalUser() == ConversationType.PRIVATE
                    && callClient.currentCallSession.getEngineInfo() == RCRTCMediaType.VIDEO) {
                // Fallback for a session whose getLocalUser() is PRIVATE and whose getEngineInfo()
                // is VIDEO. If the first remote snapshot is ON_CALL and its getCallId() differs
                // from the current user, that ON_CALL status is sent again.
                List<CallSnapshot> callerList = callClient.currentCallSession.getRemoteUsers();
                if (callerList != null && !callerList.isEmpty()) {
                    CallSnapshot call;
                    if ((call = callerList.get(0)) != null) {
                        String remoteId = call.getCallId();
                        if (!TextUtils.equals(localUserId, remoteId)
                                && call.getStatus() == CallUserStatus.ON_CALL) {
                            CallLog.logLocalSuccess("CallProcessLog", "desc", "userStatusChanges().sendReceiveUserStatusChangeEvent");
                            CallUtils.sendUserStatusChangeEvent(callClient,
                                    callId,
                                    remoteId,
                                    CallUserStatus.ON_CALL.getValue(),
                                    CallState.ON_PHONE_ENDED, localUserInSession);
                        }
                    }
                }
            }
        }

        //通知本地用户状况发生了变更
        CallUtils.localUserStatusChange2(callClient, callId, localUserInfo);
    }

    /**
     * Every numeric event code in this class is sent through here to dispatchEventArgs, with the
     * varargs unchanged. With a null client, the event is logged and dropped.
     */
    public final void dispatchToClient(int message, Object... value) {
        CallEngine client = callClient;
        if (client == null) {
            CallLog.logLocalError("CallProcessLog", "desc", "mCallClient is empty");
            return;
        }
        client.dispatchEventArgs(message, value);
    }


    /**
     * 密钥无法解密时，携带公钥挂断通话
     */
    public final void hangupCallWithPublicKey2(String callId, String calleeId) {
        Exception e = new Exception("::stacks::");
        String stack = Log.getStackTraceString(e);
        CallLog.logLocalSuccess("SecretChatE2EE", "callId|desc", callId, "hangupCall updateKey(getKeyForCallee)");

        StringBuilder sb = new StringBuilder();
        sb.append("hangupCall ");
        sb.append(stack);
        //获取对方的公钥
        Map keyForCallee = ChannelClient.getInstance().getKeyForCallee(calleeId);
        // The callee's stored public key goes into the hangup request. If the key map is missing
        // or has no public_key entry, an empty string is sent and result is logged as false.
        String publicKey = "";
        boolean result = false;
        if (keyForCallee != null && keyForCallee.containsKey("public_key")) {
            publicKey = (String) keyForCallee.get("public_key");
            result = true;
        }
        CallLog.logLocalSuccess("SecretChatE2EE", "callId|desc|sysStatus|result", callId, "getKeyForCallee(result)", CallState.SECRET_CHAT_NOT_DECRY.getValue(), result);
        // Event 10004 carries the hangup request with status SECRET_CHAT_NOT_DECRY, the same
        // CallState, and a listener that logs onResult as a failure and onClosed as success.
        dispatchToClient(10004, new HangupCallReqParams(callId, CallState.SECRET_CHAT_NOT_DECRY.getValue(), publicKey), CallState.SECRET_CHAT_NOT_DECRY, new ConnectionListener() {
            @Override
            public void onResult(CallErrorCode ec) {
                CallLog.logLocalError("SecretChatE2EE", "callId|desc|errorCode|reason", callId, "hangupCallWithPublicKey(onFailed)", ec.getValue(), ec.getReason());
            }

            @Override
            public void onClosed() {
                CallLog.logLocalReport("SecretChatE2EE", "callId|desc|sysStatus", callId, "hangupCallWithPublicKey(onSuccess)", CallState.SECRET_CHAT_NOT_DECRY.getValue());
            }
        });
    }
}

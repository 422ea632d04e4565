/*
 * Receives call signal maps from the IM layer's group call listener, hands the whole map to the
 * client's listener wrapper, then routes each entry by key to a handler that parses the JSON value
 * and forwards the result to RCCallClientImpl as numbered events through sendMessage. Invites and
 * status changes are filtered by target device id, so only the addressed device acts on them, or
 * every device when none is named. Live downlink signals are acknowledged by their cseqId through
 * the shared NetworkCompensation. A NACK for a sequence id makes it refetch the data and feed it
 * back into the same handlers with the compensation flag set, which skips the acknowledgement.
 * Invites and pull signals that can't be parsed or are addressed elsewhere are reported to the
 * received-call listener as intercepted signals with an error code.
 */
package cn.rongcloud.calllib.signal;

import android.text.TextUtils;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCSecretChat;
import call.model.CallSignalType;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.impl.InviteUserInfoImpl;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.impl.RCCallUserImpl;
import cn.rongcloud.calllib.impl.RCRecordImpl;
import cn.rongcloud.calllib.states.AbstractCallEngineImpl;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallStatisticsUtils;
import cn.rongcloud.calllib.utils.CallUtils;

import io.rong.imlib.GroupCallListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallSignalListener implements GroupCallListener.GroupCallSignalListener {

    private static final int THERE_IS_NO_CHANGE = 0;

    /**
     * The compensation line is chosen by the character at index 27 of a sequence id: "0" refetches
     * call status, while "1" and "2" refetch stored downlink data.
     */
    private static final String MAIN_LINE_PROCESS = "0";
    private static final String EVENT_LINE_PROCESS = "1";
    private static final String DIALOG_LINE_PROCESS = "2";
    private final RCCallClientImpl mCallClient;
    /**
     * When true, the status, event and dialog downlink cases are skipped on receipt, and
     * parseSequenceId no longer requires the sequence id to be in the compensation cache; nothing
     * in this class changes it from false.
     */
    private boolean BEEM_TEST = false;
    /**
     * Shared by the live handlers, which acknowledge received cseqIds, and the NACK path, which
     * checks sequence ids and refetches data by them.
     */
    private final NetworkCompensation mNetworkCompensation;

    public CallSignalListener(RCCallClientImpl callClient) {
        this.mCallClient = callClient;
        mNetworkCompensation = new NetworkCompensation();
    }

    @Override
    public void onCallSignalReceived(Map<String, String> map) {

        // A null or empty map is logged and dropped before the wrapper sees it.
        if (map == null || map.size() == 0) {
            CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"onCallSignalReceived().map is empty"});
            return;
        }
        //Enable logging for interim callSignalInfo
        CallReportUtil.libStatusNotSplit("CallProcessLog", "callSignalInfo", map.toString());

        // The listener wrapper gets the raw map before any per-key handling, so it sees signals
        // even when a handler later rejects them.
        mCallClient.getCallListenerWrapper().onCallSignalReceived(map);
        String key, value;
        // A map can carry several keys; each entry is handled on its own in the map's iteration
        // order, and a parse failure in one handler does not stop the others.
        for (Map.Entry<String, String> entry : map.entrySet()) {

            key = entry.getKey();
            value = entry.getValue();
            switch (key) {

                //拉起通话
                case "pubInviteCall":
                    pubInviteCall(entry.getKey(), value);
                    break;
                //通话状态同步
                case "statusDownCall":
                    if (!BEEM_TEST) {
                        statusDownCall(entry.getValue(), false);
                    }
                    break;
                //获取用户通话时长
                case "eventDownCall":
                    if (!BEEM_TEST) {
                        eventDownKey(entry.getValue(), false);
                    }
                    break;
                case "dialogDownCall":
                    if (!BEEM_TEST) {
                        dialogDownCall(entry.getValue(), false);
                    }
                    break;
                //通话记录
                case "pubCallLog":
                    receivedCallRecords(entry.getValue());
                    break;
                case "pubCallLogReaded":
                    pubCallLogReaded(entry.getValue());
                    break;

                case "pubNACKSeqId":
                    pubNACKSeqId(entry.getValue());
                    break;

                // Any unrecognised key is treated as a periodic KV pull whose key must equal the
                // callId in its value.
                default:
                    pullKvMsgEvery30s(entry.getKey(), entry.getValue());
                    break;
            }
        }
    }

    /**
     * isNetworkCompensation is true only when the value came back from a compensation refetch;
     * then the data is logged and no acknowledgement is sent.
     */
    private void statusDownCall(String value, boolean isNetworkCompensation) {

        if (isNetworkCompensation) {
            CallReportUtil.libStatus("networkCompensationData", "methodKey|value", "statusDownCall", value);
        }

        // If the value is not a JSON object at all, callId and toDeviceId stay empty and userList
        // stays empty, and the rest of the method still runs with these defaults.
        int callStatus = -1;
        String callId = "";
        String toDeviceId = "";
        boolean isHasLoginUser = false;
        ArrayList<RCCallUserImpl> userList = new ArrayList<>();

        String loginUserId = IMManager.getInstance().getCurrentUserId();
        try {
            JSONObject jsonObject = new JSONObject(value);
            toDeviceId = jsonObject.optString("toDeviceId");
            callStatus = jsonObject.optInt("callStatus");
            callId = jsonObject.optString("callId");
            // Only live signals are acknowledged; a refetched payload was already requested by its
            // sequence id.
            if (!isNetworkCompensation) {
                String cseqId = jsonObject.optString("cseqId");
                mNetworkCompensation.reportDownDataAck(callId, cseqId);
            }

            JSONArray jsonArray = jsonObject.optJSONArray("callSessionUsers");

            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    RCCallUserImpl callUser = new RCCallUserImpl(jsonArray.getJSONObject(i));
                    userList.add(callUser);
                    // isHasLoginUser records whether the logged-in user is among the session
                    // users; it is passed on with every remote status change.
                    if (TextUtils.equals(callUser.getUserId(), loginUserId)) {
                        isHasLoginUser = true;
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"statusDownCall()." + e});
        }

        CallReportUtil.libStatus("CallProcessLog", "desc|localDeviceId|toDeviceId", "Compare DeviceId", IMManager.getInstance().getDeviceId(), toDeviceId);
        // Three cases: a toDeviceId equal to this device skips straight to the events below; a
        // different non-empty id only emits per-user events here and then returns; an empty id
        // emits per-user events here and then also runs the path below.
        if (!TextUtils.equals(IMManager.getInstance().getDeviceId(), toDeviceId)) {
            for (RCCallUserImpl user : userList) {
                // Users whose changed flag is 0 produce no events, only an error log.
                if (user.getChanged() != 0) {
                    //宿主状态变化
                    if (TextUtils.equals(user.getUserId(), loginUserId)) {
                        // For the logged-in user, a connected state raises the
                        // other-client-accepted event, and any terminal or error state raises
                        // event 20049 with the callId.
                        switch (user.getUserSessionStatus()) {
                            //本端用户已接听
                            case ON_CALL:
                            case CONNECTING:
                                CallUtils.sendReceiveOtherClientAcceptEvent(mCallClient, callId, user.getUserId());
                                break;
                            case ERROR:
                            case IDLE:
                            case ENDED:
                            case CANCELED:
                            case DECLINED:
                            case MISSED:
                            case NO_ANSWER:
                                //另外一端取消等操作
                                sendMessage(20049, callId);
                                break;
                            default:
                                break;
                        }
                    }
                    // Every changed user, local or remote, also produces event 10015 with the call
                    // status and the user object.
                    sendMessage(10015, callId, callStatus, user);
                } else {
                    CallReportUtil.libError("CallProcessLog", "desc|userId|userStatus", new Object[]{"not local device.user has not changed", user.getUserId(), user.getUserSessionStatus().name()});
                }
            }


            // A signal addressed to another device stops here, so this device only mirrors the
            // user changes and does not run its own status callbacks.
            if (!TextUtils.isEmpty(toDeviceId)) {
                return;
            }
        }

        //method 中-业务方回调和callClientImpl中操作之外的事件
        sendMessage(10017, callId, callStatus);

        //本端Client回调
        userStatusChanges(callId, loginUserId, userList, isHasLoginUser);
    }

    /**
     * Walks the users whose changed flag is non-zero: each remote user gets a status change event
     * carrying its end reason and whether the logged-in user is in the session, while the
     * logged-in user is kept aside and reported once at the end. Example: users A (logged in,
     * changed 1), B (changed 1) and C (changed 0) send one remote event for B, log C, and pass A
     * to localUserStatusChange.
     */
    private void userStatusChanges(String callId, String loginUserId, ArrayList<RCCallUserImpl> userList, boolean isHasLoginUser) {
        RCCallUserImpl currUser = null;
        for (RCCallUserImpl user : userList) {

            String userId = user.getUserId();
            int userSessionStatus = user.getUserSessionStatus().getValue();

            // The -1 test is already covered by the non-zero test, so any non-zero flag counts as
            // changed.
            if (user.getChanged() == -1 || (user.getChanged() != 0 )) {
                //跳过宿主、远端用户状态可通过callback告知，故不需要再传递回去处理
                if (TextUtils.equals(userId, loginUserId)) {
                    currUser = user;
                } else {
                    //远端用户状态变化
                    CallUtils.sendReceiveUserStatusChangeEvent(mCallClient, callId, userId, userSessionStatus, user.getEndCallReason(), isHasLoginUser);
                }
            } else {
                CallReportUtil.libError("CallProcessLog", "desc|userId|userStatus", new Object[]{"user has not changed", userId, userSessionStatus});
            }
        }

        //本端用户状态变化回调
        CallUtils.localUserStatusChange(mCallClient, callId, currUser);
    }

    /**
     * The raw value is wrapped in RCRecordImpl and passed on as event 10016 without any parsing
     * here.
     */
    private void receivedCallRecords(String value) {
        //业务侧接口回调事件
        sendMessage(10016, new RCRecordImpl(value));
    }

    /**
     * Parses an invite. If it targets another device, has no session users or fails to parse, it
     * is reported through onBlockedSignal with a matching error code; otherwise the session users
     * other than the logged-in user are collected, and the call is either started locally or
     * forwarded as event 10018.
     */
    private void pubInviteCall(String key, String value) {

        String callId = "";
        List<RCCallUser> userList = new ArrayList<>();
        InviteUserInfoImpl currUserImpl;
        int mediaType = -1;
        int callType = -1;
        String callingUserId = "";
        String toDeviceId;
        try {
            JSONObject object = new JSONObject(value);
            toDeviceId = object.optString("toDeviceId");
            callId = object.optString("callId");
            callType = object.optInt("callType");
            mediaType = object.optInt("mediaType");
            RCSecretChat rcSecretChat = new RCSecretChat(object);
            callingUserId = object.optString("callingUserId");

            // An empty toDeviceId counts as local, so invites that name no device are accepted on
            // every device.
            if (!isLocalDevice(toDeviceId)) {
                onBlockedSignal(callId, CallErrorCode.DEVICE_ID_NOT_EQUALS, callingUserId, mediaType, callType, value);
                CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"pubInviteCall().not the local device"});
                return;
            }

            currUserImpl = new InviteUserInfoImpl(object);
            String inviteExtra = object.optString("extra");

            JSONArray jsonArray = object.optJSONArray("callSessionUsers");
            if (jsonArray != null && jsonArray.length() != 0) {
                boolean hasLoginedUser = false;
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject userObject = jsonArray.getJSONObject(i);
                    //排除自己，因为有单独字段存储
                    if (!TextUtils.equals(userObject.optString("userId"), IMManager.getInstance().getCurrentUserId())) {
                        userList.add(new RCCallUserImpl(userObject));
                    } else {
                        hasLoginedUser = true;
                    }
                }
                // Only when the logged-in user is in the session is this device an invitee:
                // statistics are uploaded, the direct-signal callback gets the raw value, the
                // start-call event is sent and event 20066 follows. Otherwise the invite goes out
                // as event 10018 with the invitee info and the other users.
                if (hasLoginedUser) {
                    //Callback business interface
                    CallStatisticsUtils.upload_commonParams("Call-recv-S", "cod|mtp|ctp|cid|ccid|rf", 0, mediaType, callType, callId, "", 0);
                    HashMap<String, Object> resultMap = new HashMap<>();
                    resultMap.put("callId", callId);
                    resultMap.put("extra", value);
                    mCallClient.getReceivedCallListenerWrapper().onDirectReceivedSignal(CallSignalType.PUB_INVITE_CALL, resultMap);

                    CallUtils.sendReceiveStartCallEvent(mCallClient, callId, currUserImpl, callType, mediaType, rcSecretChat, inviteExtra, userList, callingUserId, false);
                    sendMessage(20066);
                } else {
                    sendMessage(10018, callId, currUserImpl, userList);
                }
            } else {
                onBlockedSignal(callId, CallErrorCode.CALL_SESSION_USERS_IS_EMPTY, callingUserId, mediaType, callType, value);
                CallReportUtil.libError("CallProcessLog", "key|value|desc", new Object[]{key, value, "pubInviteCall().callSessionUsers is empty"});
            }
        } catch (JSONException e) {
            // On a parse failure, the fields read before the exception are reported; if the value
            // was not a JSON object at all, callId and callingUserId are empty and mediaType and
            // callType stay -1.
            onBlockedSignal(callId, CallErrorCode.PARSE_INVITE_CALL_SIGNAL_FAILED, callingUserId, mediaType, callType, value);
            e.printStackTrace();
            CallReportUtil.libError("CallProcessLog", "key|value|desc", new Object[]{key, value, "pubInviteCall()." + e});
        }
    }

    /**
     * Packs the invite's identifiers, the rejection reason and the raw value into a map, and
     * reports it as an intercepted PUB_INVITE_CALL signal instead of starting a call.
     */
    private void onBlockedSignal(String callId, CallErrorCode reason, String callingUserId, int mediaType, int callType, String extra) {
        HashMap<String, Object> resultMap = new HashMap<>();
        resultMap.put("callId", callId);
        resultMap.put("callingUserId", callingUserId);
        resultMap.put("reason", reason);
        resultMap.put("mediaType", mediaType);
        resultMap.put("callType", callType);
        resultMap.put("extra", extra);
        mCallClient.getReceivedCallListenerWrapper().onInterceptSignal(CallSignalType.PUB_INVITE_CALL, resultMap);
    }

    /**
     * Returns false only when toDeviceId is non-empty and differs from this device's id, and then
     * logs both ids; for example, an empty toDeviceId gives true and a different id gives false.
     */
    private boolean isLocalDevice(String toDeviceId) {
        boolean isLocalDevice = true;
        //Determine if it is the initiating end
        String deviceId = IMManager.getInstance().getDeviceId();
        if (!TextUtils.isEmpty(toDeviceId) && !TextUtils.equals(toDeviceId, deviceId)) {
            isLocalDevice = false;
            CallReportUtil.libError("CallProcessLog", "toDeviceId|currentDeviceId", new Object[]{toDeviceId, deviceId});
        }
        return isLocalDevice;
    }

    /**
     * Accepts the entry only if the callId inside the JSON equals the map key, then forwards the
     * callId and raw value as event 10021; a mismatch or an unparseable value is reported as an
     * intercepted PULL_KV signal.
     */
    private void pullKvMsgEvery30s(String key, String value) {

        try {
            JSONObject object = new JSONObject(value);
            String callId = object.optString("callId");
            if (TextUtils.equals(callId, key)) {
                sendMessage(10021, callId, value);
            } else {
                onBlockedSignalForKV(key, value, CallErrorCode.PULL_KV_SIGNAL_ILLEGAL);
                CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"pullKvMsgEvery30s. key is not callId"});
            }
        } catch (JSONException e) {
            onBlockedSignalForKV(key, value, CallErrorCode.PARSE_PULL_KV_SIGNAL_FAILED);
            e.printStackTrace();
            CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"pullKvMsgEvery30s()." + e});
        }
    }

    /**
     * The map key is reported under "callId" because the value's own callId either did not match
     * or could not be read.
     */
    private void onBlockedSignalForKV(String key, String value, CallErrorCode reason) {
        HashMap<String, Object> resultMap = new HashMap<>();
        resultMap.put("reason", reason);
        resultMap.put("callId", key);
        resultMap.put("extra", value);
        mCallClient.getReceivedCallListenerWrapper().onInterceptSignal(CallSignalType.PULL_KV, resultMap);
    }


    private void eventDownKey(String value, boolean isNetworkCompensation) {
        if (isNetworkCompensation) {
            CallReportUtil.libStatus("networkCompensationData", "methodKey|value", "eventDownCall", value);
        }

        int eventType = -1;
        String eventArgs = "";
        String callId = "";
        try {
            JSONObject object = new JSONObject(value);
            // optInt yields 0 for a missing field, so a value without eventType is logged as
            // unprocessable and dropped.
            eventType = object.optInt("eventType");
            // eventType 10: call duration
            if (10 == eventType) {
                eventArgs = object.optString("eventArgs");
                callId = object.optString("callId");
                if (!isNetworkCompensation) {
                    String cseqId = object.optString("cseqId");
                    mNetworkCompensation.reportDownDataAck(callId, cseqId);
                }
            } else {
                CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"eventDownKey().unable to process eventType"});
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("CallProcessLog", "desc|exception", new Object[]{"eventDownKey()", e});
        }
        // Checked again after the try so that a value that is not a JSON object, which leaves
        // eventType at -1, skips delivery.
        if (eventType == 10) {
            receivedCallDuration(callId, eventArgs);
        }
    }

    /**
     * The local time is taken before parsing, so the event carries the server's duration and
     * syncTime together with when this device received them. Missing fields become 0 through
     * optLong, and a parse failure drops the event, leaving only a stack trace.
     */
    private void receivedCallDuration(String callId, String eventArgs) {
        long clentEventTime = System.currentTimeMillis();
        long callDuration;
        long serverTimestamp;
        try {
            JSONObject object = new JSONObject(eventArgs);
            callDuration = object.optLong("duration");
            serverTimestamp = object.optLong("syncTime");
            sendMessage(20059, callId, callDuration, serverTimestamp, clentEventTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Acknowledgement and delivery are separate steps: even if the cseqId cannot be read,
     * CallUtils.dialogDownCall still gets the raw value.
     */
    private void dialogDownCall(String value, boolean isNetworkCompensation) {
        if (isNetworkCompensation) {
            CallReportUtil.libStatus("networkCompensationData", "methodKey|value", "statusDownCall", value);
        }
        try {
            JSONObject object = new JSONObject(value);
            String callId = object.optString("callId");
            if (!isNetworkCompensation) {
                String cseqId = object.optString("cseqId");
                mNetworkCompensation.reportDownDataAck(callId, cseqId);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"dialogDownCall().reportDownDataAck(): exception :" + ex.getMessage()});
        }
        CallUtils.dialogDownCall(mCallClient, value);
    }

    /**
     * Both userId and lastReadedCallId must be non-empty before event 20060 is sent with them in
     * that order.
     */
    private void pubCallLogReaded(String value) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            String lastReadedCallId = jsonObject.optString("lastReadedCallId");
            String userId = jsonObject.optString("userId");
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(lastReadedCallId)) {
                CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"pubCallLogReaded().userId or lastReadedCallId is empty"});
                return;
            }
            sendMessage(20060, userId, lastReadedCallId);
        } catch (JSONException ex) {
            ex.printStackTrace();
            CallReportUtil.libError("CallProcessLog", "desc|exception", new Object[]{"pubCallLogReaded()", ex});
        }

    }

    /**
     * Handles a NACK: a sequence id addressed to another device is ignored with a warning, an
     * empty one is logged, and any other id goes to parseSequenceId to refetch the missed data.
     */
    private void pubNACKSeqId(String value) {
        try {
            JSONObject object = new JSONObject(value);
            String seqId = object.optString("cseqId");
            String toDeviceId = object.optString("toDeviceId");
            String localDeviceId = IMManager.getInstance().getDeviceId();
            if (!TextUtils.isEmpty(toDeviceId) && !TextUtils.equals(localDeviceId, toDeviceId)) {
                CallReportUtil.libWarn("CallProcessLog", "desc|localDeviceId|toDeviceId", "pubNACKSeqId->CompareDeviceId", localDeviceId, toDeviceId);
                return;
            }

            if (TextUtils.isEmpty(seqId)) {
                CallReportUtil.libError("networkCompensationData", "desc", new Object[]{"pubNACKSeqId(). seqId is empty"});
            } else {
                parseSequenceId(seqId);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            CallReportUtil.libError("networkCompensationData", "desc", new Object[]{"pubNACKSeqId(): exception :" + ex.getMessage()});
        }

    }

    /**
     * 通过信令ID解析对应的数据---->0 1 2 三条需要补偿能力的链路
     */
    private void parseSequenceId(String cseqId) {
        // Worked example: a 28-character id gives a callId from characters 0 to 18 and the line
        // identifier from character 27. A 20-character id yields a callId but no identifier, and
        // anything shorter than 19 yields neither, so both of these are rejected below.
        char[] chars = cseqId.toCharArray();
        String callId = "";
        String Identifier = "";
        try {
            if (chars.length >= 19) {
                char[] ch1 = new char[19];
                System.arraycopy(chars, 0, ch1, 0, 19);// end - start
                callId = String.valueOf(ch1);
            }
            if (chars.length >= 28) {
                char[] ch2 = new char[1];
                System.arraycopy(chars, 27, ch2, 0, 1);// end - start
                Identifier = String.valueOf(ch2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CallReportUtil.libError("networkCompensationData", "desc", new Object[]{"parseSequenceId.Exception:" + e.getMessage()});
        }

        if (TextUtils.isEmpty(callId) || TextUtils.isEmpty(Identifier)) {
            CallReportUtil.libError("networkCompensationData", "desc", new Object[]{"parseSequenceId.callId or Identifier is empty"});
            return;
        }

        // The id must also be one that NetworkCompensation reports as held, unless BEEM_TEST is
        // set.
        if (!BEEM_TEST && !mNetworkCompensation.contains(cseqId)) {
            CallReportUtil.libError("networkCompensationData", "seqId|desc", new Object[]{cseqId, "seqId does not exist in the cache"});
            return;
        }
        // Line "0" refetches the whole call status; lines "1" and "2" refetch the stored downlink
        // payload, which parseCompensationData routes by its methodKey.
        if (TextUtils.equals(Identifier, MAIN_LINE_PROCESS)) {
            getCallStatus(callId, cseqId);
        } else if (TextUtils.equals(Identifier, EVENT_LINE_PROCESS)) {
            getDownDataBySeqId(callId, cseqId);
        } else if (TextUtils.equals(Identifier, DIALOG_LINE_PROCESS)) {
            getDownDataBySeqId(callId, cseqId);
        } else {
            CallReportUtil.libWarn("networkCompensationData", "seqId|desc|identifier", cseqId, "parseSequenceId()", Identifier);
        }
    }

    /**
     * 通过callId seqId获取callStatus
     *
     * @param callId
     * @param cseqId
     */
    private void getCallStatus(final String callId, String cseqId) {
        // A successful result is reprocessed by statusDownCall in compensation mode; on failure,
        // only error value 41010 raises event 20075 with the callId, and other errors are dropped.
        mNetworkCompensation.getCallStatus(callId, cseqId, new IRCCallResultDataCallback<String>() {
            @Override
            public void onFailed(CallErrorCode errorCode) {
                if (errorCode.getValue() == 41010) {
                    sendMessage(20075, callId);
                }
            }

            @Override
            public void onSuccess(String value) {
                statusDownCall(value, true);
            }
        });
    }

    /**
     * 通过callId seqId获取downCall
     *
     * @param callId
     * @param cseqId
     */
    private void getDownDataBySeqId(final String callId, String cseqId) {
        // On success, the payload goes to parseCompensationData; on failure, only error value
        // 41010 raises event 20076 with the callId.
        mNetworkCompensation.getDownDataBySeqId(callId, cseqId, new IRCCallResultDataCallback<String>() {
            @Override
            public void onFailed(CallErrorCode errorCode) {
                if (errorCode.getValue() == 41010) {
                    sendMessage(20076, callId);
                }
            }

            @Override
            public void onSuccess(String value) {
                parseCompensationData(value);
            }
        });
    }

    /**
     * 解析 callId seqId获取的补偿数据
     */
    private void parseCompensationData(String value) {
        // Expects an object with methodKey and payload. Payloads for eventDownCall and
        // dialogDownCall go back to their handlers with the compensation flag set, and any other
        // methodKey is ignored without a log.
        try {
            JSONObject object = new JSONObject(value);
            String methodKey = object.optString("methodKey");
            String payloadValue = object.optString("payload");

            if (TextUtils.isEmpty(methodKey) || TextUtils.isEmpty(payloadValue)) {
                CallReportUtil.libError("networkCompensationData", "desc", new Object[]{"methodKey|payload|desc", methodKey, payloadValue, "data is empty"});
                return;
            }
            if (TextUtils.equals(methodKey, "eventDownCall")) {
                eventDownKey(payloadValue, true);
            } else if (TextUtils.equals(methodKey, "dialogDownCall")) {
                dialogDownCall(payloadValue, true);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("networkCompensationData", "desc", new Object[]{"desc", "parseCompensationDataException:" + e.getMessage()});
        }
    }


    /**
     * Forwards the code and arguments to the call client's engine; the null check covers a
     * listener built with a null client.
     */
    private void sendMessage(int eventCode, Object... obj) {
        AbstractCallEngineImpl callEngine = this.mCallClient;
        if (callEngine == null) {
            CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"mCallClient is empty"});
            return;
        }
        callEngine.sendMessage(eventCode, obj);
    }

}

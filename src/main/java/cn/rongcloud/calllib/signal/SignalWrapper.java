/*
 * Sends call-signalling requests to the server through a non-public method of the core IM client
 * and converts the replies for callers. The constructor finds sendGroupCallSignalInfo on
 * RongCoreClientImpl by reflection and keeps the Method. Most public operations build a JSON
 * payload, pick a signal name such as startGroupCall or hangupCall, and pass both to the private
 * sendGroupCallSignalInfo. That method reads the server envelope: on success it passes on only the
 * text of the data object, and it turns every other outcome into a CallErrorCode. Some operations
 * then parse that text into typed results such as call records, a session or a timestamp, while
 * the rest pass it straight through.
 */
package cn.rongcloud.calllib.signal;

import android.text.TextUtils;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallRecord;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCDeletedRecords;
import cn.rongcloud.calllib.api.RCHasCallStatus;
import cn.rongcloud.calllib.api.RCNotEndedCallRecord;
import cn.rongcloud.calllib.api.RCRecord;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.api.RCSingleCallPreParams;
import cn.rongcloud.calllib.api.RCStartCallConfig;
import cn.rongcloud.calllib.api.RCTargetInfo;
import cn.rongcloud.calllib.api.RCTargetType;
import cn.rongcloud.calllib.api.RCUserData;
import cn.rongcloud.calllib.api.RongCallSession;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.impl.CallRecordImpl;
import cn.rongcloud.calllib.impl.CallSessionImpl;
import cn.rongcloud.calllib.impl.DeletedRecordsImpl;
import cn.rongcloud.calllib.impl.InviteUserInfoImpl;
import cn.rongcloud.calllib.impl.NotEndedCallRecordImpl;
import cn.rongcloud.calllib.impl.RCCallUserImpl;
import cn.rongcloud.calllib.impl.RCRecordImpl;
import cn.rongcloud.calllib.impl.RCSingleCallPreParamsImpl;
import cn.rongcloud.calllib.utils.CallReportUtil;

import io.rong.imlib.GroupCallListener;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongCoreClientImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one reflective Method and the client object it is invoked on. Both are set in the
 * constructor and are not reassigned anywhere else in this class, so a wrapper is only as usable
 * as its constructor's lookup was.
 */
public class SignalWrapper {

    /**
     * Name passed to Class.forName. Both reflective lookups use getDeclaredMethod, which searches
     * only methods declared by this exact class, not inherited ones.
     */
    private final String className = RongCoreClientImpl.class.getName();
    /**
     * Receiver for every reflective invoke. Method.invoke requires it to be an instance of the
     * class named above; otherwise invoke throws IllegalArgumentException, and the surrounding
     * catch reports it as a failure.
     */
    private final RongCoreClient rongCoreClient;
    /**
     * Left null if the constructor's lookup throws. In that case every later send throws a
     * NullPointerException inside its try, and the caller receives INVALID_SERVER_RESPONSE_DATA.
     */
    private Method sendMessageMethod;
    /**
     * Value of the envelope's code field that marks success; any other value, or a missing field,
     * counts as failure.
     */
    private final int RESPONSE_SUCCESS_CODE = 0;
    /**
     * Fallback when the code field is missing. Because it differs from the success value, a reply
     * such as {"data":{}} with no code is treated as a failure.
     */
    private final int DEFAULT_RESPONSE_SUCCESS_CODE = -1;
    /**
     * Pipe-separated key names given to the report helper together with two values: the signal
     * name and the exception or message.
     */
    private static final String CALL_SIGNAL_REPORT_KEY = "signalName|desc";

    /**
     * Reports that the lookup has started, then resolves the four-argument send method (target id,
     * signal name, payload, result callback). setAccessible lets invoke work even if that method
     * is not public. On success it reports code 0. On any exception it only logs and reports, and
     * sendMessageMethod stays null.
     */
    public SignalWrapper() {
        rongCoreClient = RongCoreClient.getInstance();
        CallReportUtil.libTask("GroupCallSignal", "", "");
        try {
            Class<?> clazz = Class.forName(className);
            sendMessageMethod =
                    clazz.getDeclaredMethod(
                            "sendGroupCallSignalInfo",
                            String.class,
                            String.class,
                            String.class,
                            GroupCallListener.GroupCallSignalCallBack.class);
            sendMessageMethod.setAccessible(true);
            CallReportUtil.libResNotSplit("GroupCallSignal", "code", "0");
        } catch (Exception e) {
            e.printStackTrace();
            CallReportUtil.libError("GroupCallSignal", "exception", e);
        }
    }

    /**
     * Static holder whose field is set when the class is first initialised. The field is public
     * and getInstance overwrites it, so after a getInstance call it holds the wrapper that call
     * created.
     */
    public static class Holder {

        public static SignalWrapper instance = new SignalWrapper();

        private Holder() {}
    }

    /**
     * Builds a new SignalWrapper on every call instead of reusing the held one, stores it in
     * Holder.instance and returns it. Each call therefore repeats the reflective lookup and its
     * reports. The first call also initialises Holder, whose static initializer builds one more
     * wrapper that this assignment then overwrites.
     */
    public static SignalWrapper getInstance() {
        Holder.instance = new SignalWrapper();
        return Holder.instance;
    }

    /**
     * Looks up setGroupCallSignalListener on every call and invokes it with the listener.
     * Method.invoke accepts the listener only if it can be assigned to GroupCallSignalListener. In
     * that case, or if the lookup fails, the exception is logged and reported, and the caller gets
     * no sign of it because this method returns nothing and throws nothing.
     */
    public void setCallSignalListener(CallSignalListener listener) {
        CallReportUtil.libTask("GroupCallSignal", "listener", listener);
        try {
            Class<?> clazz = Class.forName(className);
            Method method =
                    clazz.getDeclaredMethod(
                            "setGroupCallSignalListener", GroupCallListener.GroupCallSignalListener.class);
            method.setAccessible(true);
            method.invoke(rongCoreClient, listener);
            CallReportUtil.libRes("GroupCallSignal", "listener", listener);
        } catch (Exception e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", "listener|desc", listener, e);
        }
    }

    /**
     * Every outgoing signal passes through here. The callback may be null, since each branch
     * checks it. On success the callback gets the text of the reply's data object, or an empty
     * string when data is absent or not an object. Every other outcome becomes a CallErrorCode.
     */
    private void sendGroupCallSignalInfo(
            final String targetId,
            final String signalName,
            final String signalInfo,
            final IRCCallResultDataCallback<String> callback) {
        CallReportUtil.libTask("GroupCallSignal", "targetId|signalName|signalInfo", targetId,
                signalName, signalInfo);
        try {
            // Any exception from invoke itself, including a null sendMessageMethod or a wrong
            // receiver type, is caught at the bottom and reported as INVALID_SERVER_RESPONSE_DATA.
            // In that case no request is sent.
            sendMessageMethod.invoke(
                    rongCoreClient,
                    targetId,
                    signalName,
                    signalInfo,
                    new GroupCallListener.GroupCallSignalCallBack() {
                        @Override
                        public void onSuccess(String resultTargetId, String result) {
                            // Successful replies to getCallStatus are not reported; failures for
                            // that signal are still reported by the branches below.
                            if (!TextUtils.equals(signalName, "getCallStatus")) {
                                CallReportUtil.libRes("GroupCallSignal", "targetId|signalName|signalInfo", targetId, signalName, result);
                            }
                            // An empty raw reply has no envelope to read, so it counts as a
                            // failure, not as an empty success.
                            if (TextUtils.isEmpty(result)) {
                                if (callback != null) {
                                    callback.onFailed(CallErrorCode.INVALID_SERVER_RESPONSE_DATA);
                                }
                                return;
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // Example: {"code":0,"data":{"syncTime":5}} passes and the
                                // callback gets {"syncTime":5}. {"code":3,"desc":"x"} fails: desc
                                // is reported, but the callback sees only
                                // INVALID_SERVER_RESPONSE_DATA, not the server's code 3.
                                int code = jsonObject.optInt("code", DEFAULT_RESPONSE_SUCCESS_CODE);
                                if (code == RESPONSE_SUCCESS_CODE) {
                                    // optJSONObject returns null when data is missing or is an
                                    // array or a primitive, so such replies succeed with an empty
                                    // string. The wrappers below that parse the text each handle
                                    // that empty case in their own way.
                                    JSONObject data = jsonObject.optJSONObject("data");
                                    if (callback != null) {
                                        callback.onSuccess(data == null ? "" : data.toString());
                                    }
                                } else {
                                    String desc = jsonObject.optString("desc");
                                    CallReportUtil.libErrorNotSplit("GroupCallSignal", "targetId|signalName|signalInfo|desc", targetId, signalName, result, desc);
                                    if (callback != null) {
                                        callback.onFailed(CallErrorCode.INVALID_SERVER_RESPONSE_DATA);
                                    }
                                }
                            } catch (JSONException e) {
                                // Reply text that is not valid JSON ends up here and gets the same
                                // error code as a non-zero envelope.
                                e.printStackTrace();
                                CallReportUtil.libErrorNotSplit("GroupCallSignal", "targetId|signalName|signalInfo|desc", targetId, signalName, result, e);
                                if (callback != null) {
                                    callback.onFailed(CallErrorCode.INVALID_SERVER_RESPONSE_DATA);
                                }
                            }
                        }

                        @Override
                        public void onError(IRongCoreEnum.CoreErrorCode e) {
                            // Errors from the core client keep their numeric value, converted with
                            // CallErrorCode.valueOf. Server-side failures above, by contrast, all
                            // collapse into one code.
                            CallReportUtil.libErrorNotSplit("GroupCallSignal", "targetId|signalName|signalInfo|code", targetId, signalName, signalInfo, e.getValue());
                            if (callback != null) {
                                callback.onFailed(CallErrorCode.valueOf(e.getValue()));
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", "targetId|signalName|signalInfo|desc", targetId, signalName, signalInfo, e);
            if (callback != null) {
                callback.onFailed(CallErrorCode.INVALID_SERVER_RESPONSE_DATA);
            }
        }
    }

    /**
     * 删除用户的通话记录
     *
     * @param targetId
     * @param calLIds
     */
    public void deleteCallLog(
            String targetId, List<String> calLIds, IRCCallResultDataCallback<String> callback) {
        // calLIds must be non-null. callback must be non-null too, because the empty-payload
        // branch calls it without a check. Blank and null ids are dropped; if every id is blank,
        // the request still goes out with an empty callIds array.
        JSONObject jo = new JSONObject();
        String signalInfo = "";
        try {
            JSONArray callIds = new JSONArray();
            for (String id : calLIds) {
                if (!TextUtils.isEmpty(id)) {
                    callIds.put(id);
                }
            }
            jo.putOpt("callIds", callIds);
            signalInfo = jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "deleteCallLog", e);
        }
        // JSONObject.toString never returns an empty string, so signalInfo stays empty only when
        // an exception was thrown before it was assigned. This check is how that exception path
        // reaches the callback. The same pattern repeats in most methods below.
        if (TextUtils.isEmpty(signalInfo)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }

        // The caller's callback receives the raw data text unchanged.
        this.sendGroupCallSignalInfo(targetId, "deleteCallLog", signalInfo, callback);
    }

    /**
     * 主动结束用户异常的通话信息
     *
     * @param targetId
     * @param callIds
     * @param allDevice
     * @param callback
     */
    public void endUserAbnormalCalls(
            String targetId, List<String> callIds, boolean allDevice, IRCCallResultCallback callback) {
        // Unlike deleteCallLog, ids are not filtered, so blank entries are sent as given.
        // allDevice is sent as 1 or 0, not as a JSON boolean. callIds and callback must be
        // non-null.
        JSONObject jo = new JSONObject();
        String signalInfo = "";
        try {
            JSONArray jsonArray = new JSONArray();
            for (String callId : callIds) {
                jsonArray.put(callId);
            }
            jo.putOpt("callIds", jsonArray);
            jo.putOpt("allDevice", allDevice ? 1 : 0);
            signalInfo = jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "endUserAbnormalCalls", e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        // Adapts the data callback to a result-only callback; any data the server returns is
        // discarded.
        this.sendGroupCallSignalInfo(
                targetId,
                "endUserAbnormalCalls",
                signalInfo,
                new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onSuccess(String callIdsInfo) {
                        callback.onSuccess();
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        callback.onFailed(errorCode);
                    }
                });
    }

    /**
     * 同步用户的通话记录
     *
     * @param targetId
     * @param syncTime
     * @param pageSize
     * @param callback
     */
    public void syncCallLog(
            String targetId,
            long syncTime,
            int pageSize,
            IRCCallResultDataCallback<RCCallRecord> callback) {
        // put with primitive long and int values does not fail here, so the payload is always
        // built; for example syncTime 0 and pageSize 20 give {"syncTime":0,"pageSize":20}.
        JSONObject jo = new JSONObject();
        String signalInfo = "";
        try {
            jo.put("syncTime", syncTime);
            jo.put("pageSize", pageSize);
            signalInfo = jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "syncCallLog", e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }

        this.sendGroupCallSignalInfo(
                targetId,
                "syncCallLog",
                signalInfo,
                new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // An empty string here means the envelope succeeded but had no data
                        // object. For a sync this is a JSON_EXCEPTION failure, not an empty page.
                        if (TextUtils.isEmpty(s)) {
                            CallReportUtil.libErrorNotSplit("GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "syncCallLog", "data is empty");
                            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
                        } else {
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(s);
                                // hasMore is true only when the field equals 1. A missing field
                                // defaults to -1, and any value other than 1 means no further
                                // page. maxTime defaults to 0 and lastReadedCallId to an empty
                                // string when absent.
                                boolean hasMore = jsonObject.optInt("hasMore", -1) == 1;
                                long maxTime = jsonObject.optLong("maxTime");
                                String lastReadedCallId = jsonObject.optString("lastReadedCallId");
                                JSONArray callLogList = jsonObject.optJSONArray("callLogList");
                                List<RCRecord> rcRecordList = new ArrayList<>();
                                if (callLogList != null && callLogList.length() > 0) {
                                    // Each entry is read as a string and passed to RCRecordImpl. A
                                    // JSONException while reading either array drops the whole
                                    // result, so the caller never gets a partial page.
                                    for (int i = 0; i < callLogList.length(); i++) {
                                        RCRecordImpl record = new RCRecordImpl(callLogList.getString(i));
                                        rcRecordList.add(record);
                                    }
                                }
                                // Deleted-record entries are handled the same way as call-log
                                // entries. Both lists are empty, not null, when the reply lacks
                                // the arrays.
                                List<RCDeletedRecords> rcDeletedRecordsList = new ArrayList<>();
                                JSONArray delLogList = jsonObject.optJSONArray("delLogList");
                                if (delLogList != null && delLogList.length() > 0) {
                                    for (int i = 0; i < delLogList.length(); i++) {
                                        DeletedRecordsImpl deleteRecord = new DeletedRecordsImpl(delLogList.getString(i));
                                        rcDeletedRecordsList.add(deleteRecord);
                                    }
                                }
                                CallRecordImpl callRecordL =
                                        new CallRecordImpl(
                                                rcRecordList,
                                                rcDeletedRecordsList,
                                                hasMore,
                                                maxTime,
                                                lastReadedCallId);
                                callback.onSuccess(callRecordL);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                CallReportUtil.libErrorNotSplit("GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "syncCallLog", e);
                                callback.onFailed(CallErrorCode.JSON_EXCEPTION);
                            }
                        }
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        callback.onFailed(errorCode);
                    }
                });
    }

    /**
     * 查询实时通话当前状态
     *
     * @param targetId
     * @param callback
     */
    public void getCallStatus(String targetId, IRCCallResultDataCallback<String> callback) {
        // The target id is also sent as the callId field, so the routing target and the payload
        // name the same call. callback must be non-null.
        JSONObject jo = new JSONObject();
        String signalInfo = "";
        try {
            jo.putOpt("callId", targetId);
            signalInfo = jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "getCallStatus", e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }

        // Pass-through wrapper: the caller receives the raw data text, which is empty when the
        // reply had no data object.
        this.sendGroupCallSignalInfo(
                targetId,
                "getCallStatus",
                signalInfo,
                new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onSuccess(String callStatus) {
                        callback.onSuccess(callStatus);
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        callback.onFailed(errorCode);
                    }
                });
    }

    /**
     * 上报应用层收到的命令数据的ack
     *
     * @param targetId
     * @param seqId
     * @param callback
     */
    public void reportDownDataAck(
            String targetId, String seqId, IRCCallResultCallback callback) {
        // seqId is sent as cseqId next to the call id. The acknowledgement's data is discarded,
        // and only success or the error code reaches the result callback.
        JSONObject jo = new JSONObject();
        String signalInfo = "";
        try {
            jo.putOpt("callId", targetId);
            jo.putOpt("cseqId", seqId);
            signalInfo = jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "reportDownDataAck", e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        this.sendGroupCallSignalInfo(
                targetId,
                "reportDownDataAck",
                signalInfo,
                new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        callback.onSuccess();
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        callback.onFailed(errorCode);
                    }
                });
    }

    /**
     * 上报通话事件
     *
     * @param cSeqId
     * @param targetId
     * @param eventType 事件类型
     * @param eventArgs 自定义内容
     * @param eventTime 时间戳
     * @param callback
     */
    public void eventUpCall(
            String cSeqId,
            String targetId,
            int eventType,
            JSONObject eventArgs,
            long eventTime,
            IRCCallResultDataCallback<String> callback) {
        // putOpt skips null values, so a null eventArgs or cSeqId leaves that key out instead of
        // sending JSON null. A non-null eventArgs is embedded as a nested object, not as text.
        JSONObject jo = new JSONObject();
        String signalInfo = "";
        try {
            jo.putOpt("callId", targetId);
            jo.putOpt("eventType", eventType);
            jo.putOpt("eventArgs", eventArgs);
            jo.putOpt("eventTime", eventTime);
            jo.putOpt("cseqId", cSeqId);
            signalInfo = jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "eventUpCall", e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        this.sendGroupCallSignalInfo(
                targetId, "eventUpCall", signalInfo, callback);
    }

    /**
     * 上报振铃
     *
     * @param cSeqId
     * @param targetId
     * @param callback
     */
    public void ringCall(
            String cSeqId, String targetId, IRCCallResultDataCallback<String> callback) {
        // put with a null targetId removes the callId key instead of throwing. Here the callback
        // is null-checked on the payload-failure branch as well as in the send path, so a null
        // callback is accepted throughout.
        JSONObject jo = new JSONObject();
        String signalInfo = "";
        try {
            jo.put("callId", targetId);
            jo.putOpt("cseqId", cSeqId);
            signalInfo = jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "ringCall", e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            if (callback != null) {
                callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            }
            return;
        }
        this.sendGroupCallSignalInfo(targetId, "ringCall", signalInfo, callback);
    }

    /**
     * 应答通话
     *
     * @param cSeqId
     * @param targetId
     * @param callback
     */
    public void acceptCall(
            String cSeqId, String targetId, IRCCallResultDataCallback<String> callback) {
        // Same payload shape as ringCall, {"callId":...,"cseqId":...}, sent under the acceptCall
        // signal. Unlike ringCall, the callback must be non-null.
        JSONObject jo = new JSONObject();
        String signalInfo = "";
        try {
            jo.put("callId", targetId);
            jo.putOpt("cseqId", cSeqId);
            signalInfo = jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "acceptCall", e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }

        this.sendGroupCallSignalInfo(targetId, "acceptCall", signalInfo, callback);
    }

    /**
     * 加入通话
     *
     * @param cSeqId
     * @param targetId
     * @param callback
     */
    public void joinCall(
            String cSeqId, String targetId, IRCCallResultDataCallback<String> callback) {
        // Same payload as acceptCall, sent under the joinCall signal. The server's data text is
        // passed through unchanged.
        JSONObject jo = new JSONObject();
        String signalInfo = "";
        try {
            jo.put("callId", targetId);
            jo.putOpt("cseqId", cSeqId);
            signalInfo = jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "joinCall", e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }

        this.sendGroupCallSignalInfo(targetId, "joinCall", signalInfo, callback);
    }

    /**
     * 挂断通话
     *
     * @param cSeqId
     * @param targetId
     * @param sysStatus
     * @param callback
     */
    public void hangupCall(
            String cSeqId,
            String targetId,
            int sysStatus,
            IRCCallResultDataCallback<String> callback) {
        // A blank call id is rejected with CALL_ID_CANNOT_BE_EMPTY before any JSON is built, so no
        // hangupCall signal is sent without a call id.
        if (TextUtils.isEmpty(targetId)) {
            if (callback != null) {
                callback.onFailed(CallErrorCode.CALL_ID_CANNOT_BE_EMPTY);
            }
            return;
        }
        JSONObject jo = new JSONObject();
        String signalInfo = "";
        try {
            jo.putOpt("callId", targetId);
            // sysStatus is sent as the caller's raw integer, with no mapping or range check here.
            jo.putOpt("sysStatus", sysStatus);
            jo.putOpt("cseqId", cSeqId);
            signalInfo = jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "hangupCall", e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            if (callback != null) {
                callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            }
            return;
        }
        this.sendGroupCallSignalInfo(targetId, "hangupCall", signalInfo, callback);
    }

    /**
     * 转换通话类型
     *
     * @param cSeqId
     * @param targetId
     * @param signalInfo
     * @param callback
     */
    public void switchMediaType(
            String cSeqId,
            String targetId,
            String signalInfo,
            IRCCallResultDataCallback<String> callback) {
        // signalInfo must already be JSON object text, and the sequence id is merged into it. If
        // parsing fails, jo stays null and the original text is sent unchanged without cseqId, so
        // the request still goes out. The signal name used is dialogUpCall.
        JSONObject jo = null;
        try {
            jo = new JSONObject(signalInfo);
            jo.putOpt("cseqId", cSeqId);
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "dialogUpCall", e.getMessage());
        }
        this.sendGroupCallSignalInfo(
                targetId,
                "dialogUpCall",
                jo != null ? jo.toString() : signalInfo,
                callback);
    }

    /**
     * 查询用户的支持情况
     *
     * @param targetId
     * @param userId
     * @param callback
     */
    public void queryUserSupport(
            String targetId, String userId, IRCCallResultDataCallback<String> callback) {
        // Only the user id goes into the payload; targetId is used only to route the signal.
        // Example: userId u1 sends {"toUserId":"u1"}.
        JSONObject jo = new JSONObject();
        String signalInfo = "";
        try {
            jo.putOpt("toUserId", userId);
            signalInfo = jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "queryUserSupport", e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }

        this.sendGroupCallSignalInfo(
                targetId, "queryUserSupport", signalInfo, callback);
    }

    /**
     * 更新系统状态
     *
     * @param cSeqId
     * @param targetId
     * @param callStatus
     * @param forward
     * @param callback
     */
    public void sysStatusUp(
            String cSeqId,
            String targetId,
            RCCallReason callStatus,
            boolean forward,
            IRCCallResultDataCallback<String> callback) {
        // callStatus must be non-null: getValue runs inside the try, but a NullPointerException is
        // not a JSONException and would reach the caller. forward is sent as 1 or 0.
        JSONObject jo = new JSONObject();
        String signalInfo = "";
        try {
            jo.putOpt("callId", targetId);
            jo.putOpt("sysStatus", callStatus.getValue());
            jo.putOpt("forward", forward ? 1 : 0);
            jo.putOpt("cseqId", cSeqId);
            signalInfo = jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "sysStatusUp", e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            if (callback != null) {
                callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            }
            return;
        }

        this.sendGroupCallSignalInfo(targetId, "sysStatusUp", signalInfo, callback);
    }

    /**
     * 获取通话的下行数据
     *
     * @param targetId
     * @param cSeqId
     * @param callback
     */
    public void getDownDataBySeqId(
            String targetId, String cSeqId, IRCCallResultDataCallback<String> callback) {
        // The wrapper below forwards success and failure unchanged, so the caller receives the raw
        // data text stored under that sequence id.
        JSONObject jo = new JSONObject();
        String signalInfo = "";
        try {
            jo.putOpt("callId", targetId);
            jo.putOpt("cseqId", cSeqId);
            signalInfo = jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "getDownDataBySeqId", e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        this.sendGroupCallSignalInfo(
                targetId,
                "getDownDataBySeqId",
                signalInfo,
                new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        callback.onSuccess(s);
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        callback.onFailed(errorCode);
                    }
                });
    }

    /**
     * 获取通话的相关信息
     *
     * @param targetId
     * @param callback
     */
    public void getCallTimeInfo(String targetId, IRCCallResultDataCallback<String> callback) {
        // Same single-field payload as getCallStatus, sent under getCallTimeInfo. The data text
        // goes to the caller unchanged, and callback must be non-null.
        JSONObject jo = new JSONObject();
        String signalInfo = "";
        try {
            jo.putOpt("callId", targetId);
            signalInfo = jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "getCallTimeInfo", e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        this.sendGroupCallSignalInfo(
                targetId, "getCallTimeInfo", signalInfo, callback);
    }

    /**
     * 上报已阅读的通话记录信息
     *
     * @param cSeqId
     * @param targetId
     * @param callId
     * @param callback
     */
    public void upCallLogReaded(
            String cSeqId, String targetId, String callId, IRCCallResultCallback callback) {
        // Here the payload's callId is the separate callId argument, not targetId, which only
        // routes the signal. The server's data is discarded, and the result callback gets success
        // or the error code.
        JSONObject jo = new JSONObject();
        String signalInfo = "";
        try {
            jo.putOpt("callId", callId);
            jo.putOpt("cseqId", cSeqId);
            signalInfo = jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "upCallLogReaded", e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }

        this.sendGroupCallSignalInfo(
                targetId,
                "upCallLogReaded",
                signalInfo,
                new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        callback.onSuccess();
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        callback.onFailed(errorCode);
                    }
                });
    }

    /**
     * 查询指定通话的详情
     *
     * @param targetId
     * @param callback
     */
    public void queryCallSession(
            String targetId, IRCCallResultDataCallback<RongCallSession> callback) {
        // Sent under the signal name getCallSession. If the reply has no data object, the sender
        // passes an empty string, which fails to parse and ends as JSON_EXCEPTION.
        JSONObject jo = new JSONObject();
        String signalInfo = "";
        try {
            jo.put("callId", targetId);
            signalInfo = jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "getCallSession", e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }

        this.sendGroupCallSignalInfo(
                targetId,
                "getCallSession",
                signalInfo,
                new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        List<RCCallUser> callSessionUsers = new ArrayList<>();
                        JSONObject jsonObject;
                        // Declared outside the try so the error report can include it; it stays
                        // empty if parsing fails before the field is read.
                        String callId = "";
                        try {
                            jsonObject = new JSONObject(s);
                            callId = jsonObject.optString("callId");
                            InviteUserInfoImpl inviteUserInfo = new InviteUserInfoImpl(jsonObject);
                            int callType = jsonObject.optInt("callType");
                            int mediaType = jsonObject.optInt("mediaType");
                            RCSecretChat secretChat = new RCSecretChat(jsonObject);
                            String callingUserId = jsonObject.optString("callingUserId");
                            String extra = jsonObject.optString("extra");
                            JSONArray objStatusList = jsonObject.optJSONArray("callSessionUsers");
                            // Entries with no user id and the current user are skipped, so the
                            // list holds only other participants. getJSONObject throws for an
                            // entry that is not an object, which fails the whole query instead of
                            // skipping that entry.
                            if (objStatusList != null && objStatusList.length() > 0) {
                                for (int i = 0; i < objStatusList.length(); i++) {
                                    JSONObject userJson = objStatusList.getJSONObject(i);
                                    String userId = userJson.optString("userId");
                                    if (TextUtils.isEmpty(userId)) {
                                        continue;
                                    }
                                    if (TextUtils.equals(userId, IMManager.getInstance().getCurrentUserId())) {
                                        // 过滤自己
                                        continue;
                                    }

                                    // A missing sessionStatus or sysStatus falls back to -1 before
                                    // conversion to the enum types; a missing targetType falls
                                    // back to 0.
                                    int sessionStatus = userJson.optInt("sessionStatus", -1);
                                    int sysStatus = userJson.optInt("sysStatus", -1);
                                    // This targetId is the participant's own target and hides the
                                    // method parameter of the same name inside this loop body.
                                    String targetId = userJson.optString("targetId");
                                    int targetType = userJson.optInt("targetType");

                                    RCCallUser callUser =
                                            new RCCallUserImpl(
                                                    userId,
                                                    RCCallUserSessionStatus.getCallUserSessionStatus(sessionStatus),
                                                    RCCallReason.valueOf(sysStatus),
                                                    new RCTargetInfo(targetId, RCTargetType.setValue(targetType)));
                                    callSessionUsers.add(callUser);
                                }
                            }
                            // The participant list is empty, not null, when no other users are
                            // present.
                            CallSessionImpl callSession =
                                    new CallSessionImpl(
                                            callId,
                                            inviteUserInfo,
                                            callType,
                                            mediaType,
                                            secretChat,
                                            extra,
                                            callSessionUsers,
                                            callingUserId,
                                            false);
                            callback.onSuccess(callSession);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CallReportUtil.libErrorNotSplit("getCallSession", "callId|desc", callId, e);
                            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
                        }
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        callback.onFailed(errorCode);
                    }
                });
    }

    /**
     * 开始多人通话
     *
     * @param cSeqId
     * @param targetId
     * @param callConfig
     * @param clientCallId
     * @param calleUserDatas
     * @param mediaType
     * @param callback
     */
    public void startGroupCall(
            String cSeqId,
            String targetId,
            RCStartCallConfig callConfig,
            String clientCallId,
            List<RCUserData> calleUserDatas,
            int mediaType,
            String extra,
            IRCCallResultDataCallback<String> callback) {
        // callConfig is optional and supplies the conversation target and an old room id.
        // calleUserDatas and callback must be non-null. Example: callees u1 and one with a blank
        // id give a toUsers array holding only u1's JSON object.
        JSONObject jo = new JSONObject();
        String signalInfo = "";
        RCTargetInfo rcConversionInfo = null;
        String oldRoomId = null;
        if (callConfig != null) {
            rcConversionInfo = callConfig.getTargetInfo();
            oldRoomId = callConfig.getOldVersionRoomId();
        }
        try {
            jo.putOpt("clientCallId", clientCallId);
            JSONArray toUsers = new JSONArray();
            for (RCUserData userData : calleUserDatas) {
                if (TextUtils.isEmpty(userData.getUserId())) {
                    continue;
                }
                toUsers.put(userData.getJsonObject());
            }
            jo.putOpt("toUsers", toUsers);
            if (rcConversionInfo != null) {
                jo.putOpt("targetId", rcConversionInfo.getTargetId());
                // targetType is added only when the target info has a type, so a target id can be
                // sent without one.
                if (rcConversionInfo.getTargetType() != null) {
                    jo.putOpt("targetType", rcConversionInfo.getTargetType().getValue());
                }
            }
            jo.putOpt("mediaType", mediaType);
            // An empty oldRoomId or extra is left out of the payload, not sent as an empty string.
            if (!TextUtils.isEmpty(oldRoomId)) {
                jo.putOpt("oldRoomId", oldRoomId);
            }
            if (!TextUtils.isEmpty(extra)) {
                jo.putOpt("extra", extra);
            }
            jo.putOpt("cseqId", cSeqId);
            signalInfo = jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "startGroupCall", e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        this.sendGroupCallSignalInfo(targetId, "startGroupCall", signalInfo, callback);
    }

    /**
     * Builds the payload for a call to one callee; callConfig is optional as in startGroupCall.
     * calleUserData and secretChat must be non-null: their getters run inside the try, and a
     * NullPointerException is not caught there. toOrgId is added only when the callee has a
     * non-empty org id.
     */
    public void startSingleCall(
            String cSeqId,
            String targetId,
            RCStartCallConfig callConfig,
            String clientCallId,
            RCUserData calleUserData,
            int mediaType,
            RCSecretChat secretChat,
            String extra,
            IRCCallResultDataCallback<String> callback) {
        JSONObject jo = new JSONObject();
        String signalInfo = "";
        RCTargetInfo rcConversionInfo = null;
        String oldRoomId = null;
        if (callConfig != null) {
            rcConversionInfo = callConfig.getTargetInfo();
            oldRoomId = callConfig.getOldVersionRoomId();
        }
        try {
            jo.putOpt("clientCallId", clientCallId);
            jo.putOpt("toUserId", calleUserData.getUserId());
            String orgId = calleUserData.getOrgId();
            if (!TextUtils.isEmpty(orgId)) {
                jo.putOpt("toOrgId", orgId);
            }
            jo.putOpt("mediaType", mediaType);
            if (rcConversionInfo != null) {
                jo.putOpt("targetId", rcConversionInfo.getTargetId());
                if (rcConversionInfo.getTargetType() != null) {
                    jo.putOpt("targetType", rcConversionInfo.getTargetType().getValue());
                }
            }

            // The secret-chat flag is sent as 1 or 0. putOpt drops a null value, so a chat with no
            // key sends no secretChatKey field.
            jo.putOpt("secretChat", secretChat.isSecretChat() ? 1 : 0);
            jo.putOpt("secretChatKey", secretChat.getSecretChatKey());
            if (!TextUtils.isEmpty(oldRoomId)) {
                jo.putOpt("oldRoomId", oldRoomId);
            }
            if (!TextUtils.isEmpty(extra)) {
                jo.putOpt("extra", extra);
            }
            jo.putOpt("cseqId", cSeqId);
            signalInfo = jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "startSingleCall", e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        this.sendGroupCallSignalInfo(targetId, "startSingleCall", signalInfo, callback);
    }

    /**
     * 查询当前用户未结束的通话记录
     *
     * @param targetId
     * @param callbackResult
     */
    public void getCurrentUserHasNotEndedCallRecords(
            String targetId,
            final IRCCallResultDataCallback<List<RCNotEndedCallRecord>> callbackResult) {
        // No request body is needed, so an empty payload is sent under getUserCallStateList.
        // callbackResult must be non-null.
        String signalInfo = "";
        this.sendGroupCallSignalInfo(
                targetId,
                "getUserCallStateList",
                signalInfo,
                new IRCCallResultDataCallback<String>() {

                    @Override
                    public void onSuccess(String s) {
                        List<RCNotEndedCallRecord> records = new ArrayList<>();
                        // An empty data text means the reply had no data object; this is reported
                        // as success with an empty list.
                        if (TextUtils.isEmpty(s)) {
                            callbackResult.onSuccess(records);
                            return;
                        }
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                            JSONArray jsonArray = jsonObject.optJSONArray("callStateList");
                            if (jsonArray != null) {
                                // optJSONObject returns null for entries that are not objects, so
                                // those are skipped. A missing callStateList array also gives an
                                // empty list.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject recordJson = jsonArray.optJSONObject(i);
                                    if (recordJson != null) {
                                        RCNotEndedCallRecord record = new NotEndedCallRecordImpl(recordJson);
                                        records.add(record);
                                    }
                                }
                            }
                            callbackResult.onSuccess(records);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            CallReportUtil.libErrorNotSplit("GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "getUserCallStateList", e);
                            callbackResult.onFailed(CallErrorCode.JSON_EXCEPTION);
                        }
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        callbackResult.onFailed(errorCode);
                    }
                });
    }

    /**
     * Sends an empty payload under getCallSrvTimeStamp and returns the server's time as a long.
     * The callback may be null throughout.
     */
    public void getServerCurrentTimeStamp(
            final String targetId, final IRCCallResultDataCallback<Long> callback) {
        String signalInfo = "";
        this.sendGroupCallSignalInfo(
                targetId,
                "getCallSrvTimeStamp",
                signalInfo,
                new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                            // optLong gives 0 when syncTime is absent. An empty data text cannot
                            // be parsed and becomes JSON_EXCEPTION.
                            long syncTime = jsonObject.optLong("syncTime");
                            if (callback != null) {
                                callback.onSuccess(syncTime);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CallReportUtil.libErrorNotSplit("GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "getCallSrvTimeStamp", e);
                            if (callback != null) {
                                callback.onFailed(CallErrorCode.JSON_EXCEPTION);
                            }
                        }
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        if (callback != null) {
                            callback.onFailed(errorCode);
                        }
                    }
                });
    }

    /**
     * Sends cleanCallLog with an empty payload and passes the raw outcome straight to the caller's
     * callback, which the sender allows to be null.
     */
    public void cleanCurrentUserCallRecords(
            String targetId, IRCCallResultDataCallback<String> callback) {
        this.sendGroupCallSignalInfo(targetId, "cleanCallLog", "", callback);
    }

    /**
     * 查询用户是否有正在进行的通话
     *
     * @param targetId
     * @param callback
     */
    public void queryUserHasCall(
            String targetId, IRCCallResultDataCallback<RCHasCallStatus> callback) {
        // Sent with an empty payload; callback must be non-null.
        String signalInfo = "";
        this.sendGroupCallSignalInfo(
                targetId,
                "queryUserHasCall",
                signalInfo,
                new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // A reply with no data object is read as NO_EXISTING_CALL, not as an
                        // error.
                        if (TextUtils.isEmpty(s)) {
                            callback.onSuccess(RCHasCallStatus.NO_EXISTING_CALL);
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A data object without hasCallStage yields 0, which getHasCallStatus
                            // then maps.
                            int hasCallStage = jsonObject.optInt("hasCallStage");
                            callback.onSuccess(RCHasCallStatus.getHasCallStatus(hasCallStage));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CallReportUtil.libErrorNotSplit("GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "queryUserHasCall", e);
                            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
                        }
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        callback.onFailed(errorCode);
                    }
                });
    }

    /**
     * 查询单人通话的前置参数
     *
     * @param targetId
     * @param toUserId
     * @param callback
     */
    public void querySingleCallPreParams(
            final String targetId,
            String toUserId,
            IRCCallResultDataCallback<RCSingleCallPreParams> callback) {

        // Only toUserId goes into the payload. A null toUserId is dropped by putOpt, leaving {},
        // which still counts as a non-empty payload.
        JSONObject jo = new JSONObject();
        String signalInfo = "";
        try {
            jo.putOpt("toUserId", toUserId);
            signalInfo = jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "querySingleCallPreParams", e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        this.sendGroupCallSignalInfo(
                targetId,
                "querySingleCallPreParams",
                signalInfo,
                new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        JSONObject jsonObject = null;
                        try {
                            // Unlike queryUserHasCall, an empty data text fails to parse here and
                            // ends as JSON_EXCEPTION. The whole data object is passed to
                            // RCSingleCallPreParamsImpl.
                            jsonObject = new JSONObject(s);
                            RCSingleCallPreParamsImpl preParams = new RCSingleCallPreParamsImpl(jsonObject);
                            callback.onSuccess(preParams);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CallReportUtil.libErrorNotSplit("GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "querySingleCallPreParams", e);
                            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
                        }
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        callback.onFailed(errorCode);
                    }
                });
    }

    /**
     * 邀请通话
     *
     * @param cSeqId
     * @param callId    通话Id
     * @param calleeIds
     * @param callback
     */
    public void inviteCall(
            String cSeqId,
            String callId,
            List<RCUserData> calleeIds,
            IRCCallResultDataCallback<String> callback) {
        // callId both names the call in the payload and, passed as the target id below, routes the
        // signal. Callees with blank ids are skipped, and calleeIds must be non-null.
        JSONObject jo = new JSONObject();
        String signalInfo = "";
        try {
            JSONArray calleeIdArrays = new JSONArray();
            for (RCUserData userData : calleeIds) {
                if (TextUtils.isEmpty(userData.getUserId())) {
                    continue;
                }
                calleeIdArrays.put(userData.getJsonObject());
            }
            jo.put("toUsers", calleeIdArrays);
            jo.put("callId", callId);
            jo.putOpt("cseqId", cSeqId);
            signalInfo = jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "inviteCall", e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        // jo.toString() produces the same text already held in signalInfo.
        this.sendGroupCallSignalInfo(callId, "inviteCall", jo.toString(), callback);
    }

    /**
     * 上报用户的通话状态
     *
     * @param cseqId
     * @param callId
     * @param sessionStatus
     * @param callback
     */
    public void statusUpCall(
            String cseqId,
            String callId,
            RCCallUserSessionStatus sessionStatus,
            IRCCallResultDataCallback<String> callback) {
        // sessionStatus must be non-null: getValue runs inside the try, but only JSONException is
        // caught. The callback may be null, since both this method and the sender check it.
        JSONObject jo = new JSONObject();
        String signalInfo = "";
        try {
            jo.put("callId", callId);
            jo.put("sessionStatus", sessionStatus.getValue());
            jo.putOpt("cseqId", cseqId);
            signalInfo = jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libErrorNotSplit("GroupCallSignal", CALL_SIGNAL_REPORT_KEY, "statusUpCall", e);
        }
        if (TextUtils.isEmpty(signalInfo)) {
            if (callback != null) {
                callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            }
            return;
        }
        this.sendGroupCallSignalInfo(
                callId, "statusUpCall", signalInfo, callback);
    }
}

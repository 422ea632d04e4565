/*
 * Static helpers that the call engine uses to route incoming call events, build retry jobs and
 * keep a per-user record of calls that did not end normally. Incoming events become numbered
 * messages posted to an AbstractCallEngineImpl through sendMessage. A raw JSON dialog message
 * enters at dialogDownCall, which hands media-switch payloads to receivedSwitchMediaType. Hangup,
 * system-status and media-switch retries are wrapped in TimeIntervalStrategy jobs on RetryClient,
 * but only while ignoreIMStatus reports that the IM connection state still allows them. saveCallId
 * and deleteCallId share one SharedPreferences entry, keyed by the current user, that holds a JSON
 * array of call IDs.
 */
package cn.rongcloud.calllib.utils;

import android.text.TextUtils;

import cn.rongcloud.calllib.api.RCCallCameraOutputStream;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallSessionStatus;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.api.RongCallSession;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.impl.CallSessionImpl;
import cn.rongcloud.calllib.impl.InviteUserInfoImpl;
import cn.rongcloud.calllib.impl.RCCallUserImpl;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.work.HangupCallWork;
import cn.rongcloud.calllib.retry.work.SwitchMediaTypeWork;
import cn.rongcloud.calllib.retry.work.SysStatusUpWork;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.states.AbstractCallEngineImpl;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.base.RTCErrorCode;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallUtils {

    /**
     * Interval schedule of 18 steps handed to every TimeIntervalStrategy built in this class. The
     * leading 0 lets the first attempt start with no delay, and one longer step of 15 sits between
     * two runs of eight 2 values. The same array instance is returned to every caller of
     * retryTimeInterval.
     */
    private static final int[] TIME_INTERVAL_ARRAY = new int[]{0, 2, 2, 2, 2, 2, 2, 2, 2, 15, 2, 2, 2, 2, 2, 2, 2, 2};
    /**
     * Shorter nine-step schedule for fetching the server time stamp, returned as the same shared
     * array by retryGetServerTimeStampTimeInterval.
     */
    private static final int[] TIME_INTERVAL_ARRAY_GET_SERVER_CURRENT_TIME_STAMP = new int[]{0, 2, 2, 2, 2, 2, 2, 2, 2};
    public static final long MILLISECONDS_MIN = 200L;
    public static final long MILLISECONDS_MAX = 1000L;
    public static final long MAX_LEGAL_ROUND_TRIP_TIME = 500L;

    /**
     * Dispatches a parsed media-switch dialog to the engine. A request forwards the promoter,
     * transaction ID, media type and call ID, in that order, as message 10039. A notice is
     * dispatched by extraKeyVal.reason: cancel goes to 10037, refuse to 10041, and accept goes to
     * 10040. Any other reason also goes to 10040, including an absent one, which optString reads
     * as an empty string.
     */
    private static void receivedSwitchMediaType(AbstractCallEngineImpl mCallClient, JSONObject jsonObj) {
        if (mCallClient == null) {
            CallReportUtil.libError("CallProcessLog", "desc", "receivedSwitchMediaType().mCallClient is empty");
        } else {
            String callId = "";
            int dialogType = -1;
            int mediaType = -1;
            String promoterId = "";
            String action = "";
            String transactionId = "";
            String reason = "";
            JSONObject extraKeyValJSONObject = null;
            callId = jsonObj.optString("callId");
            dialogType = jsonObj.optInt("dialogType");
            action = jsonObj.optString("action");
            transactionId = jsonObj.optString("transactionId");
            promoterId = jsonObj.optString("promoterId");
            extraKeyValJSONObject = jsonObj.optJSONObject("extraKeyVal");
            // Without extraKeyVal, mediaType stays -1 and reason stays empty, so a notice falls
            // through to the default branch.
            if (extraKeyValJSONObject != null) {
                mediaType = extraKeyValJSONObject.optInt("mediaType");
                reason = extraKeyValJSONObject.optString("reason");
            }

            if (1 != dialogType) {
                CallReportUtil.libError("CallProcessLog", "desc", "dialogDownCall(). dialogType is not a media switch");
            } else if (TextUtils.equals(action, "request")) {
                mCallClient.sendMessage(10039, new Object[]{promoterId, transactionId, mediaType, callId});
            } else {
                // Reached only for non-request actions. A cancel whose promoter is the current
                // user is dropped before the action check, so it is logged under its own message
                // rather than as a non-notice.
                if (TextUtils.equals(IMManager.getInstance().getCurrentUserId(), promoterId) && TextUtils.equals(reason, "cancel")) {
                    CallReportUtil.libError("CallProcessLog", "desc", "dialogDownCall(). the local cancel action is not processed");
                    return;
                }

                if (!TextUtils.equals(action, "notice")) {
                    CallReportUtil.libError("CallProcessLog", "desc", "dialogDownCall(). action is not notice");
                    return;
                }

                switch (reason) {
                    case "cancel":
                        mCallClient.sendMessage(10037, new Object[]{promoterId, transactionId, mediaType, callId});
                        break;
                    case "refuse":
                        mCallClient.sendMessage(10041, new Object[]{promoterId, transactionId, mediaType, callId});
                        break;
                    case "accept":
                        mCallClient.sendMessage(10040, new Object[]{promoterId, transactionId, mediaType, callId});
                        break;
                    default:
                        mCallClient.sendMessage(10040, new Object[]{promoterId, transactionId, mediaType, callId});
                }
            }

        }
    }

    /**
     * True only for transient network, socket, send-timeout and signalling failures from the IM
     * core or the RTC layer, plus the raw code 41000. Any other code, success included, means the
     * caller should not retry.
     */
    public static boolean needRetry(int rongCloudCode) {
        return rongCloudCode == IRongCoreEnum.CoreErrorCode.RC_NET_CHANNEL_INVALID.getValue() || rongCloudCode == IRongCoreEnum.CoreErrorCode.RC_NET_UNAVAILABLE.getValue() || rongCloudCode == IRongCoreEnum.CoreErrorCode.RC_MSG_RESP_TIMEOUT.getValue() || rongCloudCode == IRongCoreEnum.CoreErrorCode.RC_SOCKET_DISCONNECTED.getValue() || rongCloudCode == IRongCoreEnum.CoreErrorCode.RC_MSG_SEND_FAIL.getValue() || rongCloudCode == IRongCoreEnum.CoreErrorCode.RC_NETWORK_IS_DOWN_OR_UNREACHABLE.getValue() || rongCloudCode == RTCErrorCode.RongRTCCodeHttpError.getValue() || rongCloudCode == RTCErrorCode.RongRTCCodeNetworkUnavailable.getValue() || rongCloudCode == RTCErrorCode.RongRTCCodeSignalServerNotConnect.getValue() || rongCloudCode == RTCErrorCode.RongRTCCodeIMError.getValue() || rongCloudCode == RTCErrorCode.RongRTCCodeHttpTimeoutError.getValue() || rongCloudCode == 41000;
    }

    public static String randomUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * Call IDs are random UUID strings, so separate calls get distinct IDs with overwhelming
     * likelihood.
     */
    public static String makeCallId() {
        return randomUUID();
    }

    /**
     * Four-step schedule with growing gaps, built fresh on each call so a caller may change its
     * copy.
     */
    public static int[] retryTimeInterval_3_times() {
        return new int[]{0, 2, 4, 6};
    }

    public static int[] retryTimeInterval() {
        return TIME_INTERVAL_ARRAY;
    }

    public static int[] retryGetServerTimeStampTimeInterval() {
        return TIME_INTERVAL_ARRAY_GET_SERVER_CURRENT_TIME_STAMP;
    }

    /**
     * NONE and IDLE count as ended alongside ENDED and ERROR, so a session that never started is
     * treated as finished. Every other status means a call is still in progress.
     */
    public static boolean callEnded(RCCallSessionStatus status) {
        switch (status) {
            case NONE:
            case IDLE:
            case ENDED:
            case ERROR:
                return true;
            default:
                return false;
        }
    }

    /**
     * Posts message 10019 with all invitation details in a fixed positional order, which the
     * engine's handler must read in the same order. Whether the message is posted at all is
     * decided by shouldNotifyCallSession.
     */
    public static void sendReceiveStartCallEvent(AbstractCallEngineImpl mCallClient, String callId, InviteUserInfoImpl inviteUser, int callType, int mediaType, RCSecretChat secretChat, String secretChatUserId, List<RCCallUser> targetUsers, String pushExtra, boolean fromPush) {
        if (mCallClient == null) {
            CallReportUtil.libError("CallProcessLog", "desc", "sendReceiveStartCallEvent().AbstractCallEngineImpl is empty");
        } else {
            if (shouldNotifyCallSession(mCallClient, fromPush)) {
                mCallClient.sendMessage(10019, new Object[]{callId, inviteUser, callType, mediaType, secretChat, secretChatUserId, targetUsers, pushExtra, fromPush});
            }

        }
    }

    /**
     * A call that did not come from push is always announced. A push-started call is announced
     * only when IM is not connected and the engine has no current session. Once IM is connected,
     * or a session already exists, the push event is skipped.
     */
    private static boolean shouldNotifyCallSession(AbstractCallEngineImpl mCallClient, boolean fromPush) {
        boolean result = false;
        if (!fromPush) {
            result = true;
        } else {
            RongIMClient.ConnectionStatusListener.ConnectionStatus status = IMManager.getInstance().getCurrentIMConnectionStatus();
            if (status != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED && mCallClient.getCurrentCallSession() == null) {
                result = true;
            } else {
                result = false;
            }
        }

        return result;
    }

    /**
     * Forwards a user's status change as message 10022. A null engine is only logged.
     */
    public static void sendReceiveUserStatusChangeEvent(AbstractCallEngineImpl mCallClient, String callId, String userId, int userStatus, RCCallReason reason, boolean isAbnormal) {
        if (mCallClient == null) {
            CallReportUtil.libError("CallProcessLog", "desc", "sendReceiveUserStatusChangeEvent().mCallClient is empty");
        } else {
            mCallClient.sendMessage(10022, new Object[]{callId, userId, userStatus, reason, isAbnormal});
        }

    }

    /**
     * Posts 20048 with the call ID and the ID of the accepting user. localUserStatusChange also
     * uses this for ACCEPT_BY_OTHER_CLIENT.
     */
    public static void sendReceiveOtherClientAcceptEvent(AbstractCallEngineImpl mCallClient, String callId, String acceptUserId) {
        if (mCallClient == null) {
            CallReportUtil.libError("CallProcessLog", "desc", "sendReceiveOtherClientAcceptEvent().mCallClient is empty");
        } else {
            mCallClient.sendMessage(20048, new Object[]{callId, acceptUserId});
        }

    }

    /**
     * Returns a new CallSessionImpl whose user list holds fresh RCCallUserImpl objects, each built
     * from a source user's ID, session status, end reason and target info. Editing the copy's user
     * entries therefore does not touch the source's entries. The secret-chat user ID argument is
     * always an empty string. A null source yields an empty CallSessionImpl instead of null.
     */
    public static RongCallSession copyCallSession(RongCallSession source) {
        if (source == null) {
            CallReportUtil.libError("getCallSession", "desc", "copyCallSession().session is empty");
            return new CallSessionImpl();
        } else {
            List<RCCallUser> targetUserInfoList = new ArrayList<>();
            if (source.getCallUsers() != null) {
                for (RCCallUser user : source.getCallUsers()) {
                    targetUserInfoList.add(new RCCallUserImpl(user.getUserId(), user.getUserSessionStatus(), user.getEndCallReason(), user.getTargetInfo()));
                }
            }

            CallSessionImpl session = new CallSessionImpl(source.getCallId(), source.getInviteUser(), source.getCallType().getValue(), source.getMediaType().getValue(), source.getSecretChat(), "", targetUserInfoList, source.getCallingUserId(), source.isFromPush());
            return session;
        }
    }

    /**
     * Builds a list of the same size and order in which each RCCallCameraOutputStream is replaced
     * by RTCManager's default video stream. All other streams pass through as they are.
     */
    public static List<RCRTCOutputStream> defaultStreamClassCast(List<? extends RCRTCOutputStream> streams) {
        List<RCRTCOutputStream> result = new ArrayList<>(streams.size());

        for (RCRTCOutputStream stream : streams) {
            if (stream instanceof RCCallCameraOutputStream) {
                result.add(RTCManager.getInstance().getDefaultVideoStream());
            } else {
                result.add(stream);
            }
        }

        return result;
    }

    /**
     * Reports the local user's new state to the engine in two stages. The end reason is checked
     * first: OTHER_CLIENT_CALLING posts 20038, ACCEPT_BY_OTHER_CLIENT posts 20048 through
     * sendReceiveOtherClientAcceptEvent, and BOUNDARY_ENDED posts 20067. Any of these three
     * suppresses the status stage. Otherwise, a session status in the listed terminal or busy
     * group posts 20055 with the call ID, the numeric status value and the end reason. Statuses
     * outside that group post nothing.
     */
    public static void localUserStatusChange(AbstractCallEngineImpl mCallClient, String callId, RCCallUserImpl currentCallUser) {
        if (currentCallUser == null) {
            CallReportUtil.libError("CallProcessLog", "desc", "localUserStatusChange(). currentCallUser is empty");
        } else {
            CallReportUtil.libStatus("CallProcessLog", "currentCallUser|desc", currentCallUser.toString(), "localUserStatusChange()");
            if (mCallClient == null) {
                CallReportUtil.libError("CallProcessLog", "desc", "localUserStatusChange().AbstractCallEngineImpl is empty");
            } else {
                boolean skip = false;
                switch (currentCallUser.getEndCallReason()) {
                    case OTHER_CLIENT_CALLING:
                        mCallClient.sendMessage(20038, new Object[]{callId});
                        skip = true;
                        break;
                    case ACCEPT_BY_OTHER_CLIENT:
                        sendReceiveOtherClientAcceptEvent(mCallClient, callId, currentCallUser.getUserId());
                        skip = true;
                        break;
                    case BOUNDARY_ENDED:
                        mCallClient.sendMessage(20067, new Object[]{callId});
                        skip = true;
                        break;
                    default:
                        skip = false;
                }

                if (skip) {
                    CallReportUtil.libStatus("CallProcessLog", "desc", "the system status is processed");
                } else {
                    switch (currentCallUser.getUserSessionStatus()) {
                        case NONE:
                        case ENDED:
                        case CANCELED:
                        case DECLINED:
                        case ERROR:
                        case IDLE:
                        case NO_ANSWER:
                        case MISSED:
                        case BUSY_LINE_WAIT:
                        case BUSY_LINE_RINGING:
                            mCallClient.sendMessage(20055, new Object[]{callId, currentCallUser.getUserSessionStatus().getValue(), currentCallUser.getEndCallReason()});
                            break;
                        default:
                            break;
                    }

                }
            }
        }
    }

    /**
     * Queues a HangupCallWork on RetryClient with the 18-step schedule, tagged with retryTag, on a
     * thread named callEndTaskThread. Nothing is queued when ignoreIMStatus returns true.
     */
    public static void retryHangupWork(String callId, String callUserID, RCCallReason reason, String retryTag) {
        if (!ignoreIMStatus()) {
            TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder.create(new HangupCallWork(callId, callUserID, reason, retryTag)).setTag(retryTag).setTimeInterval(retryTimeInterval()).build();
            RetryClient.getInstance().enqueueOnNewThread(strategy, "callEndTaskThread", true);
        }
    }

    /**
     * Follows the same pattern as retryHangupWork for a SysStatusUpWork, but is queued with
     * enqueue instead of on a named thread. The caller's seqId is passed into the work unchanged.
     */
    public static void retrySysStatusUpWork(String seqId, String callId, RCCallReason reason, boolean online, String retryTag) {
        if (!ignoreIMStatus()) {
            TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder.create(new SysStatusUpWork(seqId, callId, reason, online, retryTag)).setTag(retryTag).setTimeInterval(retryTimeInterval()).build();
            RetryClient.getInstance().enqueue(strategy);
        }
    }

    /**
     * The media-switch job is tagged with targetId rather than with a caller-chosen tag, and the
     * callback is passed into SwitchMediaTypeWork.
     */
    public static void retrySwitchMediaType(String switchType, String callId, String policy, String targetId,IRCCallResultDataCallback<String> callback) {
        if (!ignoreIMStatus()) {
            TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder.create(new SwitchMediaTypeWork(switchType, callId, policy,targetId, callback)).setTag(targetId).setTimeInterval(retryTimeInterval()).build();
            RetryClient.getInstance().enqueue(strategy);
        }
    }

    /**
     * Returns true only when the IM core reports SIGN_OUT, USER_ABANDON or CONN_USER_BLOCKED,
     * which the retry helpers take as the signal to drop the job. A null status, or any other
     * state including disconnected ones, returns false, so retries still run.
     */
    public static boolean ignoreIMStatus() {
        IRongCoreListener.ConnectionStatusListener.ConnectionStatus status = RongCoreClient.getInstance().getCurrentConnectionStatus();
        if (status == null) {
            return false;
        } else {
            boolean ignore = status == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.SIGN_OUT || status == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.USER_ABANDON || status == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED;
            if (ignore) {
                CallReportUtil.libError("CallProcessLog", "desc", "ignoreIMStatus().getCurrentConnectionStatus : " + status.name());
            }

            return ignore;
        }
    }

    /**
     * Entry point for a raw dialog message string. If the JSON cannot be parsed, dialogType stays
     * -1, so the message is rejected at the type check and receivedSwitchMediaType never receives
     * a null object. Only dialogType 1 goes on; optInt gives 0 for a missing key, which is also
     * rejected.
     */
    public static void dialogDownCall(AbstractCallEngineImpl mCallClient, String message) {
        int dialogType = -1;
        JSONObject jsonObj = null;

        try {
            jsonObj = new JSONObject(message);
            dialogType = jsonObj.optInt("dialogType");
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("CallProcessLog", "desc", "dialogDownCall()." + e);
        }

        if (1 != dialogType) {
            CallReportUtil.libError("CallProcessLog", "desc", "dialogDownCall(). dialogType is not a media switch");
        } else {
            receivedSwitchMediaType(mCallClient, jsonObj);
        }

    }

    /**
     * Removes the first matching call ID from the current user's stored JSON array. The entry is
     * rewritten only when a match was found. Removing the last ID stores the non-empty text []
     * rather than deleting the key. An empty ID, an empty stored value or an unparsable array
     * leaves storage as it was.
     */
    public static void deleteCallId(String callID) {
        CallReportUtil.libTask("endUserAbnormalCalls", "callId|desc", callID, "deleteCallId");
        if (TextUtils.isEmpty(callID)) {
            CallReportUtil.libError("endUserAbnormalCalls", "desc", "deleteCallId().callId is empty");
        } else {
            String nameKey = getDidNotEndTheCallNormallyKey();
            String didNotEndNormally = SharedPreferencesUtils.getInstance().getString(nameKey);
            CallReportUtil.libStatus("endUserAbnormalCalls", "didNotEndNormally|key|desc", didNotEndNormally, nameKey, "deleteCallId");
            if (TextUtils.isEmpty(didNotEndNormally)) {
                CallReportUtil.libError("endUserAbnormalCalls", "desc", "deleteCallId().didNotEndNormally is empty");
            } else {
                String value = "";
                int index = -1;

                try {
                    JSONArray array = new JSONArray(didNotEndNormally);

                    for (int i = 0; i < array.length(); ++i) {
                        String callId = array.getString(i);
                        if (TextUtils.equals(callId, callID)) {
                            index = i;
                            break;
                        }
                    }

                    if (index != -1) {
                        array.remove(index);
                        value = array.toString();
                    }

                    CallReportUtil.libRes("endUserAbnormalCalls", "key|value|desc", nameKey, value, "deleteCallId");
                    // value is still empty when callID was not in the array, so nothing is
                    // written.
                    if (TextUtils.isEmpty(value)) {
                        return;
                    }

                    SharedPreferencesUtils.getInstance().put(nameKey, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                    CallReportUtil.libError("endUserAbnormalCalls", "desc", "deleteCallId()" + e);
                }

            }
        }
    }

    /**
     * Appends callID to the current user's stored JSON array unless it is already there, so each
     * ID appears at most once. For example, with ["a"] stored, saving "b" writes ["a","b"]; saving
     * "a" again leaves value empty and skips the write. With nothing stored, a new one-element
     * array is written. If the stored text cannot be parsed, nothing is written.
     */
    public static void saveCallId(String callID) {
        CallReportUtil.libTask("endUserAbnormalCalls", "callId|desc", callID, "saveCallId");
        if (TextUtils.isEmpty(callID)) {
            CallReportUtil.libError("endUserAbnormalCalls", "desc", "deleteCallId().callId is empty");
        } else {
            String value = "";
            String nameKey = getDidNotEndTheCallNormallyKey();
            String didNotEndNormally = SharedPreferencesUtils.getInstance().getString(nameKey);
            CallReportUtil.libStatus("endUserAbnormalCalls", "key|didNotEndNormally|desc", nameKey, didNotEndNormally, "saveCallId");
            if (TextUtils.isEmpty(didNotEndNormally)) {
                JSONArray array = new JSONArray();
                array.put(callID);
                value = array.toString();
            } else {
                try {
                    JSONArray array = new JSONArray(didNotEndNormally);
                    int index = -1;
                    int length = array.length();

                    for (int i = 0; i < length; ++i) {
                        String callId = array.getString(i);
                        if (TextUtils.equals(callId, callID)) {
                            index = i;
                            break;
                        }
                    }

                    if (index == -1) {
                        array.put(callID);
                        value = array.toString();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CallReportUtil.libError("endUserAbnormalCalls", "desc", "saveCallId()" + e);
                }
            }

            CallReportUtil.libRes("endUserAbnormalCalls", "key|value|desc", nameKey, value, "saveCallId");
            if (!TextUtils.isEmpty(value)) {
                SharedPreferencesUtils.getInstance().put(nameKey, value);
            }

        }
    }

    /**
     * The key is per user, so each account's unfinished calls are kept apart in SharedPreferences.
     * For user ID u1 the key is didNotEndTheCallNormally_u1.
     */
    public static String getDidNotEndTheCallNormallyKey() {
        return "didNotEndTheCallNormally_" + IMManager.getInstance().getCurrentUserId();
    }

    /**
     * Maps a locally raised end reason to its REMOTE_ counterpart, for example LOGOUT to
     * REMOTE_LOGOUT. Any reason outside the ten listed cases is returned unchanged.
     */
    public static RCCallReason convertCallReason(RCCallReason endCallReason) {
        switch (endCallReason) {
            case JOIN_RTC_ERROR:
                endCallReason = RCCallReason.REMOTE_JOIN_RTC_ERROR;
                break;
            case PUBLISH_ERROR:
                endCallReason = RCCallReason.REMOTE_PUBLISH_ERROR;
                break;
            case SUBSCRIBE_ERROR:
                endCallReason = RCCallReason.REMOTE_SUBSCRIBE_ERROR;
                break;
            case ACCEPT_CARRIER:
                endCallReason = RCCallReason.REMOTE_ACCEPT_CARRIER;
                break;
            case KICKED_BY_SERVER:
                endCallReason = RCCallReason.REMOTE_KICKED_BY_SERVER;
                break;
            case CONNECTION_ERROR:
                endCallReason = RCCallReason.REMOTE_CONNECTION_ERROR;
                break;
            case LOGOUT:
                endCallReason = RCCallReason.REMOTE_LOGOUT;
                break;
            case OTHER_CLIENT_LOGIN:
                endCallReason = RCCallReason.REMOTE_OTHER_CLIENT_LOGIN;
                break;
            case OTHER_JOINED_RTC:
                endCallReason = RCCallReason.REMOTE_OTHER_JOINED_RTC;
                break;
            case OTHER_CLIENT_IN_RTC:
                endCallReason = RCCallReason.REMOTE_OTHER_CLIENT_IN_RTC;
        }

        return endCallReason;
    }
}

/*
 * Collects the shared constants of the call library: four int values, and String values for
 * everything else, used as keys, method names and labels. Interface fields are implicitly public
 * static final, and each is a compile-time constant whose value is copied into the classes that
 * use it, so changing a value needs those classes recompiled.
 */
package cn.rongcloud.calllib.utils;

/** 通话相关常量 */
public interface CallConsts {

    int CONNECT_IM_TIME_LIMIT = 50;

    int CALL_SERVER_UNKNOWN_ERROR = 41000;
    int CALL_HAS_ENDED = 41010;

    /**
     * Each String's text, not its constant name, is what gets stored or compared, so renaming a
     * constant leaves behavior unchanged while editing its value changes the text everywhere it is
     * used.
     */
    String OLD_VERSION_CALL = "oldVersionCall";

    String RTC_THREAD_NAME = "rtcCallInvokeThread";

    /**
     * Where these serve as keys, lookups match the exact text case-sensitively, so casing such as
     * cseqId or toUserIds must stay as written.
     */
    String METHOD_KEY = "methodKey";

    String START_SINGLE_CALL = "startSingleCall";

    String START_GROUP_CALL = "startGroupCall";

    String INVITE_USERID = "inviteUserId";

    String INVITE_USER_NICKNAME = "inviteUserNickName";

    String CALL_IDS = "callIds";

    String CALL_TYPE = "callType";
    String CALL_USERID_S = "callUserIds";
    String C_SEQ_ID = "cseqId";
    String TARGET_ID = "targetId";
    String TRANSACTION_ID = "transactionId";

    String CODE = "code";

    // 呼叫
    String INVITE_CALL_KEY = "inviteCall";

    // 振铃
    String RING_CALL_KEY = "ringCall";

    // 接听
    String ACCEPT_CALL_KEY = "acceptCall";

    // 加入呼叫
    String JOIN_CALL_KEY = "joinCall";

    // 状态
    String STATUS_UP_CALL_KEY = "statusUpCall";
    String STATUS_DOWN_CALL_KEY = "statusDownCall";

    String SYS_STATUS_UP = "sysStatusUp";

    /**
     * Unlike its neighbours this is an int, so it cannot stand where a String key is expected.
     */
    int SWITCH_MEDIA_TYPE = 1;

    // 事件
    String EVENT_UP_KEY = "eventUpCall";
    String EVENT_DOWN_KEY = "eventDownCall";

    // 对话框
    String DIALOG_UP_KEY = "dialogUpCall";
    String DIALOG_DOWN_CALL = "dialogDownCall";
    String DIALOG_TYPE = "dialogType";

    // 挂断
    String HANGUP_CALL_KEY = "hangupCall";

    String CAMERA_ON = "cameraOn";

    String CRT_TIME = "crtTime";

    String GET_CALL_STATUS = "getCallStatus";

    String GET_CALL_SESSION = "getCallSession";

    /**
     * SECRET_CHAT_KEY and SECRET_CHAT hold different text, secretChatKey and secretChat, so they
     * are not interchangeable.
     */
    String SECRET_CHAT_KEY = "secretChatKey";

    String SECRET_CHAT = "secretChat";

    String BUSY_LINE_USERS = "busylineUsers";

    String END_USER_ABNORMAL_CALLS = "endUserAbnormalCalls";

    String EVENT_ARGS = "eventArgs";

    String QUERY_USER_HAS_CALL = "queryUserHasCall";
    String QUERY_USER_SUPPORT = "queryUserSupport";

    String CALL_SESSION_USERS = "callSessionUsers";

    String EXTRA_KEY_VAL = "extraKeyVal";

    String EVENT_TYPE = "eventType";
    String EVENT_TIME = "eventTime";

    String CALL_DIALOG_ENTITYS = "callDialogEntitys";

    /**
     * A KEY suffix on the name does not mean the value ends in Key: didNotEndTheCallNormally does
     * not, while kickReasonKey and globalTimeDifferenceKey do; likewise INVITE_CALL_KEY holds
     * inviteCall.
     */
    String DID_NOT_END_THE_CALL_NORMALLY_KEY = "didNotEndTheCallNormally";
    String KICK_REASON_KEY = "kickReasonKey";
    String KICK_REASON_CODE = "kickReasonCode";
    String GLOBAL_TIME_DIFFERENCE_KEY = "globalTimeDifferenceKey";
    String ROUND_TRIP_TIME_KEY = "roundTripTimeKey";

    String DATA = "data";
    String CALL_ID = "callId";
    String TARGET_TYPE = "targetType";
    String ORG_ID = "orgId";
    String DEVICE_ID = "deviceId";
    String DESC = "desc";
    String CHANGED = "changed";

    String DURATION = "duration";
    String START_TIME = "startTime";
    String END_TIME = "endTime";

    String DEL_TAG = "delTag";
    String DEL_LOG_LIST = "delLogList";

    String MAX_TIME = "maxTime";

    String SYNC_TIME = "syncTime";

    String PAGE_SIZE = "pageSize";

    String HAS_MORE = "hasMore";

    String CALLING_USERID = "callingUserId";
    String TO_USERID = "toUserId";
    /**
     * Several values differ only by a trailing s or a small suffix, such as callId and callIds,
     * toUserId and toUserIds, or toUserSupport and toUsersSupport, so check the exact value when
     * matching a payload field.
     */
    String TO_USER_ID_S = "toUserIds";
    String TO_ORG_ID = "toOrgId";
    String TO_DEVICE_ID = "toDeviceId";
    String TO_USER_SUPPORT = "toUserSupport";

    String ON_CALL_DEVICE_ID = "onCallDeviceId";

    String CLIENT_CALL_ID = "clientCallId";

    String CALL_STATE_LIST = "callStateList";
    String UP_CALL_LOG_READED = "upCallLogReaded";
    String PUB_CALL_LOG_READED = "pubCallLogReaded";

    String CALL_LOG_LIST = "callLogList";
    String PAYLOAD = "payload";

    // 请求方法
    String REQUEST = "request";
    String GET_USER_CALL_STATE_LIST = "getUserCallStateList";
    String SYNC_CALL_LOG = "syncCallLog";
    String REPORT_DOWN_DATA_ACK = "reportDownDataAck";
    String GET_DOWN_DATA_BY_SEQ_ID = "getDownDataBySeqId";

    String LAST_READED_CALL_ID = "lastReadedCallId";

    String GET_CALL_TIME_INFO = "getCallTimeInfo";

    // 统计
    String STATISTICS = "Statistics";
    String NICKNAME = "nickName";
    String EXTRA = "extra";
    String SESSION_STATUS = "sessionStatus";
    String USER_SESSION_STATUS = "userSessionStatus";
    String STREAM_READY_TIME = "streamReadyTime";
    String USER_CALL_STAGE = "userCallStage";
    String HAS_CALL_STAGE = "hasCallStage";
    String MEDIA_TYPE = "mediaType";
    String STATUS_TIME = "statusTime";
    String SESSION_REASON = "sessionReason";

    String SUPPORTED = "supported";
    String ACTION = "action";

    String GET_CALL_SRV_TIME_STAMP = "getCallSrvTimeStamp";

    String DELETE_CALL_LOG = "deleteCallLog";

    String CLEAN_CALL_LOG = "cleanCallLog";
    String PROMOTER_ID = "promoterId";

    String QUERY_SINGLE_CALL_PRE_PARAMS = "querySingleCallPreParams";

    String SET_CALL_DURATION_LISTENER = "setCallDurationListener";

    String OLD_ROOM_ID = "oldRoomId";

    String SYS_STATUS = "sysStatus";

    String CALL_STATUS = "callStatus";

    String ACCEPT = "accept";
    String CANCEL = "cancel";

    String REFUSE = "refuse";
    String ALL_DEVICE = "allDevice";
    String FORWARD = "forward";

    String USER_ID = "userId";

    String TO_USERS = "toUsers";

    String REASON = "reason";

    String TO_USER_IN_BLOCK = "toUserInBlock";
    String TO_USERS_SUPPORT = "toUsersSupport";
    String NOTICE = "notice";
    String PUB_CALL_LOG_KEY = "pubCallLog";

    String PUB_INVITE_CALL = "pubInviteCall";
    String CALL_DIR = "callDir";
    /**
     * The value keeps NACK in upper case inside it, as pubNACKSeqId.
     */
    String PUB_NACK_SEQ_ID = "pubNACKSeqId";
    String CALL_END_TASK_THREAD = "callEndTaskThread";
}

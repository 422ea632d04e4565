package io.rong.imlib;

/**
 * Enums of the IM core client. CoreErrorCode holds the error codes that the core reports to its
 * callbacks; the values are the IM service's (the same numbers as RongIMClient.ErrorCode).
 */
public interface IRongCoreEnum {

    enum CoreErrorCode {
        IPC_DISCONNECT(-2, "IPC is not connected"),
        UNKNOWN(-1, "unknown"),
        REJECTED_BY_BLACKLIST(405, "rejected by blacklist"),
        RC_OPERATION_BLOCKED(20605, "operation blocked"),
        RC_MSG_REPLACED_SENSITIVE_WORD(21502, "sensitive word replaced"),
        KICKED_FROM_CHATROOM(23409, "kicked from chat room"),
        RC_CHATROOM_NOT_EXIST(23410, "chat room does not exist"),
        RC_CHATROOM_IS_FULL(23411, "chat room is full"),
        RC_NET_CHANNEL_INVALID(30001, "connection is not available"),
        RC_NET_UNAVAILABLE(30002, "network unavailable"),
        RC_MSG_RESP_TIMEOUT(30003, "response timeout"),
        RC_SOCKET_DISCONNECTED(30011, "socket disconnected"),
        RC_MSG_SEND_FAIL(30014, "message send failed"),
        RC_MSG_SIZE_OUT_OF_LIMIT(30016, "message size out of limit"),
        RC_NETWORK_IS_DOWN_OR_UNREACHABLE(30019, "network is down or unreachable"),
        RC_CONN_PROTO_VERSION_ERROR(31001, "protocol version error"),
        RC_CONN_ID_REJECT(31002, "app id rejected"),
        RC_CONN_SERVER_UNAVAILABLE(31003, "server unavailable"),
        RC_CONN_USER_OR_PASSWD_ERROR(31004, "token incorrect"),
        RC_CONN_NOT_AUTHRORIZED(31005, "not authorized"),
        RC_CONN_PACKAGE_NAME_INVALID(31007, "package name invalid"),
        RC_CONN_APP_BLOCKED_OR_DELETED(31008, "app blocked or deleted"),
        RC_CONN_USER_BLOCKED(31009, "user blocked"),
        RC_DISCONN_KICK(31010, "kicked"),
        RC_CONN_TOKEN_EXPIRE(31020, "token expired"),
        RC_CONN_OTHER_DEVICE_LOGIN(31023, "other device logged in"),
        CONCURRENT_LIMIT_ERROR(31024, "concurrent limit"),
        RC_CONN_CLUSTER_ERROR(31025, "cluster error"),
        RC_CONN_APP_AUTH_FAILED(31026, "app auth failed"),
        RC_CONN_DISPOSABLE_TOKEN_USED(31027, "disposable token used"),
        RC_CONN_USER_ABANDON(31029, "user abandoned"),
        RC_CONN_APP_LICENSE_EXPIRED(31030, "app license expired"),
        RC_QUERY_ACK_NO_DATA(32001, "query ack no data"),
        RC_MSG_DATA_INCOMPLETE(32002, "message data incomplete"),
        BIZ_SAVE_MESSAGE_ERROR(33000, "save message error"),
        BIZ_ERROR_CLIENT_NOT_INIT(33001, "client not init"),
        BIZ_ERROR_DATABASE_ERROR(33002, "database error"),
        PARAMETER_ERROR(33003, "parameter error"),
        BIZ_ERROR_NO_CHANNEL(33004, "no channel"),
        BIZ_ERROR_CONNECTING(33006, "connecting"),
        RC_CHATROOM_RESET(33009, "chat room reset"),
        RC_SIGHT_MSG_DURATION_LIMIT_EXCEED(34002, "sight duration limit exceeded"),
        RC_GIF_MSG_SIZE_LIMIT_EXCEED(34003, "gif size limit exceeded"),
        RC_ENVIRONMENT_ERROR(34005, "environment error"),
        RC_MESSAGE_CANT_EXPAND(34008, "message can't expand"),
        RC_MSG_EXPANSION_SIZE_LIMIT_EXCEED(34010, "expansion size limit exceeded"),
        RC_FILE_UPLOAD_FAILED(34011, "file upload failed"),
        RC_GROUP_READ_RECEIPT_VERSION_NOT_SUPPORT(34014, "group read receipt version not supported"),
        RC_VIDEO_COMPRESS_FAILED(34015, "video compress failed"),
        RC_MESSAGE_NULL_EXCEPTION(34017, "message is null"),
        RC_MEDIA_EXCEPTION(34018, "media file missing or empty"),
        RC_MEDIA_FILE_FORMAT_NOT_SUPPORTED(34019, "media file format not supported"),
        RC_MESSAGE_NOT_REGISTERED(34021, "message type not registered"),
        RC_ULTRA_GROUP_NOT_SUPPORT(34022, "not supported for ultra groups"),
        /*
         * The encrypted (E2EE) conversation's failures: the target's key changed, or the sender
         * has no secret-chat session with the target yet. Both make the app start the secret chat
         * again and resend. The numbers are this client's own; the in-process service has no E2EE
         * sessions and reports neither.
         */
        TARGET_KEY_CHANGED(34101, "target key changed"),
        BIZ_NO_E2EE_SESSION(34102, "no E2EE session"),
        /* The target's client is too old for an encrypted (E2EE) conversation. */
        TARGET_VERSION_NOT_MATCH(34103, "target version does not match"),
        /*
         * Following an official account: the user already follows it, the user does not follow
         * it (on unfollow), the account is deleted or suspended. The numbers are this client's
         * own; the in-process service reports the first two.
         */
        RC_OFFICIAL_MEMBER_ALREADY(34201, "already following the official account"),
        RC_NOT_OFFICIAL_MEMBER(34202, "not following the official account"),
        RC_OFFICIAL_STATUS_NO_VALID(34203, "official account no longer valid");

        public final int code;
        public final String msg;

        CoreErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }

        public static CoreErrorCode valueOf(int code) {
            for (CoreErrorCode errorCode : values()) {
                if (errorCode.code == code) {
                    return errorCode;
                }
            }
            return UNKNOWN;
        }
    }
}

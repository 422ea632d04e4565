// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.base;

public enum RTCErrorCode {
    OK(0, "success"),
    UnknownError(-1, "unknown error"),
    RongRTCCodeSignalServerNotConnect(50000, "signal server not connected"),
    RongRTCCodeParameterError(50001, "parameter error"),
    RongRTCCodeNotInRoom(50003, "not in room"),
    RongRTCCodeRTCTokenIsNull(50006, "rtc token is null"),
    RongRTCCodeTokenNotInRoom(50007, "token not in room"),
    RongRTCCodeTokenExpired(50008, "token expired"),
    RongRTCCodeNoMatchedRoom(50009, "no matched room"),
    RongRTCCodeHttpTimeoutError(50010, "http timeout"),
    RongRTCCodeHttpError(50011, "http error"),
    RongRTCCodeRTCConnectionIsNull(50014, "rtc connection is null"),
    RongRTCCodePublishStreamsHasReachedMaxCount(50015, "publish streams has reached max count"),
    RongRTCCodeNetworkUnavailable(50012, "network unavailable"),
    RongRTCCodeIMError(50013, "im error"),
    RongRTCCodeSessionNegotiateOfferError(51001, "session negotiate offer error"),
    RongRTCCodeSessionNegotiateSetRemoteError(51002, "session negotiate set remote error"),
    JsonParseError(51003, "json parse error"),
    InvalidProtocolMessageError(51004, "invalid protocol message"),
    CANCEL_OPERATOR(51005, "operation cancelled"),
    RECONNECT_ERROR(51006, "reconnect error"),
    RTC_ICE_DISCONNECT(51007, "ice disconnected"),
    RCRTCCodeRTCPingSend(51008, "rtc ping send failed"),
    NO_CAMERA_DEVICE(51010, "no camera device"),
    CAMERA_ID_NOT_AVAILABLE(51011, "camera id not available"),
    OPEN_CAMERA_FAILED(51012, "open camera failed"),
    OPEN_CAMERA_NO_PERMISSION(51013, "no permission to open camera"),
    STOP_CAMERA_FAILED(51014, "stop camera failed"),
    CAMERA_IS_RELEASED(51015, "camera is released"),
    SCREEN_SHARE_NO_PERMISSION_ERROR(51016, "no permission to share screen"),
    PERMISSION_AUDIO_NOT__GRANTED(51020, "audio permission not granted"),
    PERMISSION_CAMERA_NOT__GRANTED(51021, "camera permission not granted"),
    PERMISSION_READ_NOT__GRANTED(51022, "read permission not granted"),
    PERMISSION_WRITE_NOT__GRANTED(51023, "write permission not granted"),
    PERMISSION_BLUETOOTH_CONNECT_NOT__GRANTED(51024, "bluetooth connect permission not granted"),
    RTC_PROBE_TEST_STARTED(51030, "probe test started"),
    RTC_PROBE_TEST_NOT_START(51031, "probe test not started"),
    RTC_PROBE_INTERRUPT_BY_INTERNAL(51032, "probe interrupted"),
    /** The meeting server's answer to a meeting number that no meeting has (the app's ERR_MEETING_IS_NOT_EXISTED). */
    RongRTCCodeMeetingNotExisted(17002, "meeting is not existed"),
    /** What the stand-in answers where the real SDK would need its media engine. */
    RTC_ENGINE_NOT_AVAILABLE(51099, "rtc media engine not available");

    private final int value;
    private String reason;

    RTCErrorCode(int value, String reason) {
        this.value = value;
        this.reason = reason;
    }

    public int getValue() {
        return value;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /** The code with this value; UnknownError when none has it. */
    public static RTCErrorCode valueOf(int value) {
        for (RTCErrorCode code : values()) {
            if (code.value == value) {
                return code;
            }
        }
        return UnknownError;
    }
}

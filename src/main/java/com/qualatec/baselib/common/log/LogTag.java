/*
 * Holds the string tag constants, grouped by area: common, database, UI, API, IM, VoIP, file,
 * push, call, meeting and RTC events. Every field is public, static and not final, so any code can
 * reassign a tag at run time and every reader sees the new value. The values mix hyphens,
 * underscores and letter case, so a filter on output must match each value exactly.
 */
package com.qualatec.baselib.common.log;

public class LogTag {
    /**
     * Most early groups share one layout: a "Beem-" prefix, an area word, then a one-letter suffix
     * such as S, E, T or R.
     */
    public static String COMMON_S = "Beem-Common-S";
    public static String COMMON_E = "Beem-Common-E";
    public static String COMMON_T = "Beem-Common-T";

    public static String DB_S = "Beem-DB-S";
    public static String DB_E = "Beem-DB-E";
    public static String DB_T = "Beem-DB-T";

    public static String UI_S = "Beem-UI-S";
    public static String UI_E = "Beem-UI-E";
    public static String UI_R = "Beem-UI-R";

    public static String API_S = "Beem-Api-S";
    public static String API_E = "Beem-Api-E";
    public static String API_T = "Beem-Api-T";

    public static String IM_S = "Beem-IM-S";
    public static String IM_E = "Beem-IM-E";
    public static String IM_R = "Beem-IM-R";

    public static String VoIP_S = "Beem-VoIP-S";
    public static String VoIP_E = "Beem-VoIP-E";
    public static String VoIP_R = "Beem-VoIP-R";

    public static String FILE_S = "Beem-File-S";
    public static String FILE_E = "Beem-File-E";
    public static String FILE_R = "Beem-File-T";

    public static String Push_S = "Beem-PUSH-S";
    /**
     * From here to BEEM_UI_O the values join words with underscores instead of hyphens.
     */
    public static String BEEM_START_D = "Beem_Start_D";
    public static String BEEM_MEDIA_S = "Beem_Media_S";
    public static String BEEM_NETWORK_S = "Beem_Network_S";
    public static String BEEM_CALL_E = "Beem_Call_Error";
    public static String BEEM_FILE_COPY_E = "Beem_File_Copy_E";
    public static String BEEM_MAIN_E = "Beem_Main_E";
    public static String BEEM_UI_O = "Beem_UI_O";

    public static String Analysis_E = "Analysis-E";

    public static String CALL_S = "Beem-Call-S";

    // call Progress
    public static String CALL_PROGRESS_TAG = "Call_Progress_";
    public static String EN_MAC = "Beem-DE-Mac";
    // sql慢查询关键词
    public static String SLOW_SQL = "slow_sql";
    public static String Meeting_Message = "Beem_Meeting_Message";

    /**
     * Each meeting action gets three tags, all of the form "Beem-M-" plus the action plus a T, E
     * or R suffix.
     */
    public static String Meeting_Join_T = "Beem-M-Join-T";
    public static String Meeting_Join_E = "Beem-M-Join-E";
    public static String Meeting_Join_R = "Beem-M-Join-R";

    public static String Meeting_Leave_T = "Beem-M-Leave-T";
    public static String Meeting_Leave_E = "Beem-M-Leave-E";
    public static String Meeting_Leave_R = "Beem-M-Leave-R";

    public static String Meeting_Audio_Value = "Beem-M-Audio_Value";

    public static String Meeting_PubAVStream_T = "Beem-M-PubAV-T";
    public static String Meeting_PubAVStream_E = "Beem-M-PubAV-E";
    public static String Meeting_PubAVStream_R = "Beem-M-PubAV-R";

    public static String Meeting_UnSubAVStream_T = "Beem-M-UnSubAV-T";
    public static String Meeting_UnSubAVStream_E = "Beem-M-UnSubAV-E";
    public static String Meeting_UnSubAVStream_R = "Beem-M-UnSubAV-R";

    public static String Meeting_SubAVStream_T = "Beem-M-SubAV-T";
    public static String Meeting_SubAVStream_E = "Beem-M-SubAV-E";
    public static String Meeting_SubAVStream_R = "Beem-M-SubAV-R";

    public static String Meeting_Stop_Camera = "Meeting_Stop_Camera";
    public static String DRIVE = "drive";

    /**
     * This tag and most of the ones after it carry no Beem prefix.
     */
    public static String CALL_CONNECT_TIME_OVER_5SEC = "RTCConnectTimeOver5Secs"; //通信连接5秒超时

    public static String RTC_ROOM_ATTRIBUTE = "RTC_Room_Attribute";

    public static String SYNC_CONTACTS = "SYNC_CONTACTS";

    public static String RTC_PUBLISH_FAILED = "RTCPublishFailed";

    public static String RTC_SUBSCRIBE_FAILED = "RTCSubscribeFailed";

    public static String MEETING_SCREEN_SHARE = "MEETING_SCREEN_SHARE";
    public static String MESSAGE_SYNC_S = "Message_Sync_S";
    public static String IM_CONNECT_DURATION = "IMConnectDuration";

    public static String RTC_UNEXPECTED_EXIT = "RTCUnexpectExit";
    public static String PUSH_DATA_CONTENT = "pushDataContent";

    /**
     * These two use lower-case words after the "Beem-" prefix.
     */
    public static String IM_BEEM_RECEIVE_MSG_BEFORE_HANDLE = "Beem-receive-msg-before-handle";
    public static String IM_BEEM_RECEIVE_MSG_AFTER_HANDLE = "Beem-receive-msg-after-handle";

    public static String CRONET_RESPONSE_READ_E = "CRONET_RESPONSE_READ_E";
}

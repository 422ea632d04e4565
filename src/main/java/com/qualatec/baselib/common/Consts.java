/*
 * Shared constants for the common layer: preference and cache key names, byte-size limits, parts
 * of custom URL schemes, push deep-link pieces, and numeric codes for privacy and time formats.
 * Most fields are compile-time constants. Several are plain public static fields, though, so any
 * code can reassign them at run time and every later reader sees the new value. The string value
 * of a storage key is what gets persisted, so a constant can be renamed freely, but changing its
 * value leaves data saved under the old string unreachable.
 */
package com.qualatec.baselib.common;

public class Consts {
    /**
     * Shares the "BW:" prefix with the robot message names further down, while UPLOAD_CONTACT_ID
     * uses "BC:"; code comparing these must match the whole string exactly.
     */
    public static String ROBOT_ORG_APPROVE = "BW:OrgAprNtf";
    /**
     * Computed in int arithmetic as 100 * 1024 * 1024 = 104,857,600 and then widened to long; this
     * is safe because the product is below Integer.MAX_VALUE.
     */
    public static final long MEDIA_AUTO_DOWNLOAD_VALUE = 100 * 1024 * 1024; // 超过100m不自动下载
    public static final int NET_EDIT_CONTEXT_LENGTH = 64;
    public static final String WAITING_ROOM = "waiting_room";
    public static final String LOCAL_VERSION = "local_starred_version";
    public static final String OSS = "OSS";
    public static final String MINIO = "MINIO";
    public static final String KEY_CONTACTS_SYNC_VERSION = "contacts_sync_version";
    public static final String KEY_CONTACT_2B_LAST_SYNC_TIME_SP = "key_contact_2b_last_sync_time_sp";
    /**
     * Together with BROADCAST_MEMBER_MIN_COUNT below, this gives the bounds 2 and 256 for
     * broadcast membership; neither field is final, so both can be changed at run time.
     */
    public static int BROADCAST_MEMBER_MAX_COUNT = 256;
    public static int WOORK_ORG_MAX_COUNT = 3;
    public static int BROADCAST_MEMBER_MIN_COUNT = 2;

    public static class Space {
        /**
         * Each step multiplies by 1024, so _1M is 1,048,576 and _1G is 1,073,741,824.
         */
        public static final long _1K = 1024;
        public static final long _1M = _1K * _1K;
        public static final long _1G = _1M * _1K;
        /**
         * 2 * _1G is 2,147,483,648, one more than Integer.MAX_VALUE, so these must stay long;
         * casting _2G to int would overflow to a negative number.
         */
        public static final long _2G = 2 * _1G;
    }
    /**
     * 视频下载单次最大值
     */
    public static final long VIDEO_DOWNLOAD_VALUE = 50 * 1024 * 1024;

    /**
     * 文件下载单次最大值
     */
    public static final int DOWNLOAD_VALUE = 100 * 1024 * 1024;

    /**
     * 文本大小预览阀值
     */
    public static final long TEXT_PREVIEW_SIZE = 5 * 1024 * 1024;

    /**
     * Flag key naming whether the process type has already been reported; the next key does the
     * same for Google service availability.
     */
    public static final String IS_REPORTED_PROCESS_TYPE = "is_reported_process_type";
    public static final String IS_REPORTED_GOOGLE_SERVICE_AVAILABLE = "is_reported_google_service_available";

    public static String ROBOT_CALENDAR = "BW:CldEvt";
    public static String ROBOT_MSG_OBJ_NAME = "BW:GlobalRobotMsg";
    public static String ROBOT_MSG_OBJ_NAME_V2 = "BW:GlobalRobotMsgV2";

    public static String UPLOAD_CONTACT_ID = "BC:ContactUpload";

    public static String GROUP_Id = "group_id";
    public static String FROM = "FROM";
    public static String DefaultOrgCode = "RAUC9MVR";
    public static String DefaultOrgName = "personal";
    public static String AddOrgCode = "ADD_ORG";

    // 在IM中看PC端在线状态
    public static final String PC_ONLINE_STATUS_SP = "pc_online_status_sp";
    public static final String PC_ONLINE_STATUS_KEY = "pc_online_status_key";

    public static final String IS_INIT_SYNC_STATUS = "is_init_sync_status";

    /**
     * SP - 免打扰设置，控制web端通知
     */
    public static final String KEY_SET_MUTE_NOTIFICATION_WHEN_WEB = "key_set_mute_notification_when_web";
    /**
     * SP - 免打扰设置，控制web端push
     */
    public static final String KEY_SET_MUTE_PUSH_WHEN_WEB = "key_set_mute_push_when_web";

    /**
     * SP - 返回顶部按钮：请选择选中卡片
     */
    public static final String SP_CONVERSATION_NAVIGATION_NAME = "conversation_navigation_cache";

    /**
     * SP - 返回顶部按钮：组织名称
     */
    public static final String KEY_ORGNAME = "ORG_NAME";
    /**
     * SP - APP-TOKEN 新标准
     */
    public static final String KEY_APP_TOKEN = "APP_TOKEN";
    /**
     * SP - O-CODE 新标准
     */
    public static final String KEY_OCODE = "OCODE";
    /**
     * SP - UID 新标准
     */
    public static final String KEY_UID = "UID";

    /**
     * SP- 选择的组织code
     */
    public static final String SP_KEY_CONVERSATION_SELECTED_ORGCODE = "conversation_selected_orgcode";

    public static final String SP_KEY_STATUS_CHAT_MODE = "status_chat_mode";


    // Last seen 时间戳的显示状态 取值0-不显示或1-完全显示
    public static final String KEY_PRIVACY_SP_LAST_SEEN_STATUS = "last_seen_status";
    // Last seen 时间戳的显示状态，其他用户用此字段判断自己能否看到对方的时间戳，取值0-不显示或1-完全显示  2-仅联系人能看到
    public static final String KEY_PRIVACY_SP_LAST_SEEN_VERSION = "last_seen_version";
    // Last seen 时间戳是否展示了通知，用此字段判断是否展示，0 表示未通知，1 表示已通知
    public static final String KEY_PRIVACY_SP_LAST_SEEN_NOTICE_VERSION = "last_seen_version_notice";
    // Read receipt 功能开关的设置 取值0-不开启或1-开启
    public static final String KEY_PRIVACY_SP_READ_RECEIPT_STATUS = "read_receipt_status";
    // 是否接收陌生人来电，0-不接收或1-接收
    public static final String KEY_PRIVACY_SP_CALL_STATUS = "call_status";
    // Last seen：展示状态 （everyone）
    public static final int LAST_SEEN_STATUS_EVERYONE = 1;
    // Last seen：展示状态 （仅联系人可见）
    public static final int LAST_SEEN_STATUS_CONTACTS = 2;
    // Last seen：展示状态 （nobody）
    public static final int LAST_SEEN_STATUS_NOBODY = 3;

    // sp缓存媒资文件最后登录的用户信息，供崩溃收集使用
    public static final String KEY_SP_CACHE_USER = "LAST_LOGIN_USER";

    public static String EXTERNAL_CONVERSATION_TAG = "external";

    /**
     * SP - 新联系人通知设置
     */
    public static final String SP_NEW_CONTACT_NOTIFICATION_SETTING = "new_contact_notification_setting";
    /**
     * SP - 新联系人通知设置键值
     */
    public static final String SP_NEW_CONTACT_NOTIFICATION_SETTING_KEY = "notification_setting_key";
    public static final String KEY_SP_SPEED_FOR_VOICE_PLAY = "speed_for_voice_play";

    /**
     * im连接时间过长时长，本地存在sp，下次启动app 时上报至服务端
     * 实际大于此判断时长，此处是下次启动上报到服务端
     * 数据意义：记录上次初始化iM 到新消息更新的时长，若大于此值，则上传服务端
     */
    public static final long IM_CONNECT_TIME_TOO_LONG_THRESHOLD = 30000;

    /**
     * im消息到达时间过长，上报给服务端 时间比较依据
     */
    public static final long IM_REMIND_TIMEOUT = 2;//秒

    /**
     * 收到更新的好友昵称消息的sp,主页使用
     */
    public static final String NICKNAME_TIP_MAIN = "nickname_tip_main";

    /**
     * 收到的更新好友的昵称的sp, 会话页面使用
     */
    public static final String NICKNAME_TIP_CONVERSATION = "nickname_tip_conversation";

    /**
     * 保存是否是第一次点击team的admin的状态
     */
    public static final String IS_FIRST_TIME_CLICK_TEAM_ADMIN = "is_first_time_click_team_admin_";

    /**
     * Ends with an underscore, so any text appended to it forms its own distinct key under this
     * shared prefix; the same holds for CAN_CREATE_BROADCAST and USER_STATUS_CACHE_SP.
     */
    public static final String CAN_CREATE_TEAM = "can_create_team_";

    public static final String CAN_CREATE_BROADCAST = "can_create_broadcast_";

    /**
     * The stored key string says "dialog" while the constant name says "tip view"; the string is
     * what gets saved, so it must stay as it is.
     */
    public static final String NOTIFICATION_OPEN_TIP_VIEW_SHOW_TIME = "notification_open_dialog_show_time";
    public static final String NOTIFICATION_OPEN_TIP_VIEW_SP = "notification_open_dialog_sp";

    /**
     * 最近一次登陆的国家码对象
     */
    public static final String LAST_COUNTRY_LOCAL = "last_country_local";

    public static final String SP_NAME_CONVERSATION_SELECTED_TAB = "conversation_selected_tab";

    public static final String USERNAME_PLACEHOLDER_WITHOUT_AT = "userName";
    public static final String USERNAME_PLACEHOLDER = "@userName";

    public static final String USERNAME_PLACEHOLDER_WITH_A = ">@userName</a>";

    // 文档 BC-URL
    // 文档 Url 约定： BC-URL://调度权限/xxxx
    public static final String SERVER_SCHEME = "server";
    public static final String WEB_SCHEME = "web";
    /**
     * Document links pair this scheme with DOC_AUTHORITY; the calendar pair below reuses the same
     * authority "view", so only the scheme tells the two apart.
     */
    public static final String DOC_SCHEME = "budrive";
    public static final String DOC_AUTHORITY = "view";
    /**
     * Meeting links pair this scheme with MEETING_AUTHORITY "joinmeets"; MEETING_PWD is not part
     * of the scheme and authority pair.
     */
    public static final String MEETING_SCHEME = "meeting";
    public static final String MEETING_AUTHORITY = "joinmeets";
    public static final String MEETING_PWD = "meeting_pwd";
    public static final String CALENDAR_SCHEME = "bucalendar";
    public static final String CALENDAR_AUTHORITY = "view";
    /**
     * Both web authorities sit under WEB_SCHEME; "outter" is spelled this way in the value, so any
     * link built or parsed with it must use the same spelling.
     */
    public static final String WEB_INNER_AUTHORITY = "inner";
    public static final String WEB_OUTTER_AUTHORITY = "outter";
    /**
     * The standard Android prefix for resource URIs; the package and the resource reference follow
     * it.
     */
    public static final String APP_RES_IMAGE_URI_SHATRT = "android.resource://";

    /**
     * url - 用户信息页面
     */
    public static final String USER_SCHEME = "user";
    /**
     * With USER_SCHEME this forms the user profile link's scheme and authority pair.
     */
    public static final String USER_AUTHORITY = "profile";

    public static final String USER_STATUS_CACHE_SP = "sp_user_status_cache_";

    /**
     * url - 时间
     * bc-url://time/{resType}?[fmt|time]=xxxx
     * bc-url://time/common?time=sssssss……&fmt=yyMMddHHmm
     * bc-url://time/event?time=sssssss……&fmt=1 (类型)
     * bc-url://time/repeat?fmt=0|1|2|3|4|5|6|7|……01110101
     */
    public static final String TIME_SCHEME = "time";
    public static final String TIME_COMMON_AUTHORITY = "common";
    public static final String TIME_EVENT_AUTHORITY = "event";
    public static final String TIME_REPEAT_AUTHORITY = "repeat";
    /**
     * TIME_PARAM_TIME has the same value, "time", as TIME_SCHEME, so the word appears both as the
     * scheme and as a query name in a link such as the common form shown above.
     */
    public static final String TIME_PARAM_FMT = "fmt";
    public static final String TIME_PARAM_TIME = "time";
    /**
     * Nine consecutive codes from 0 to 8, with 0 as the default; the names only count the codes,
     * so code must compare against these values and not infer any meaning from the names.
     */
    public static final int TIME_FORMAT_DEFAULT = 0;
    public static final int TIME_FORMAT_ONE_TYPE = 1;
    public static final int TIME_FORMAT_TWO_TYPE = 2;
    public static final int TIME_FORMAT_THREE_TYPE = 3;
    public static final int TIME_FORMAT_FOUR_TYPE = 4;
    public static final int TIME_FORMAT_FIVE_TYPE = 5;
    public static final int TIME_FORMAT_SIX_TYPE = 6;
    public static final int TIME_FORMAT_SEVEN_TYPE = 7;
    public static final int TIME_FORMAT_EIGHT_TYPE = 8;

    // 推送点击跳转对应的状态
    public static String PUSH_CONVERSATION_SCHEME = "rong";
    /**
     * Deep-link pieces for push clicks: the scheme, the conversation host and one path per
     * conversation kind (private, group, encrypted). The official-account host and the targetId
     * and encrypt_request query names complete the set. All of them are non-final.
     */
    public static String PUSH_CONVERSATION = "conversation";
    public static String PUSH_CONVERSATION_PATH_PRIVATE = "private";
    public static String PUSH_CONVERSATION_PATH_GROUP = "group";
    public static String PUSH_CONVERSATION_PATH_ENCRYPTION = "encrypted";
    public static String PUSH_CONVERSATION_OFFICIAL_ACCOUNT_HOST = "officialAccount";
    public static String PUSH_CONVERSATION_PARAM_TARGETID = "targetId";
    public static String PUSH_CONVERSATION_PARAM_ENCRYPT_REQUEST = "encrypt_request";

    /**
     * A three-character literal separator; ';' has no special meaning in a Java regular
     * expression, so String.split can take it as it is.
     */
    public static String EncryptTargetDelimiter = ";;;";

    public static final String GIF_MMKV = "GIF_CACHE";

    /**
     * Three separate queue store names; each resend level keeps its own persisted data.
     */
    public static final String MESSAGE_RESEND_FIRST_LEVEL_SP = "resend_first_level_queue";
    public static final String MESSAGE_RESEND_SECOND_LEVEL_SP = "resend_second_level_queue";
    public static final String MESSAGE_RESEND_SRS_RR_SP = "resend_srs_rr_queue";

    // server URL前缀
    public static final String MEDIA_SERVER_URL_ONE = "beem-";

    // server URL后缀
    public static final String MEDIA_SERVER_URL_TWO = ".media.example";

    // 是否是正式版本
    public static final boolean PROD_RELEASE_SAVE_LOCAL_LOG = false;

    /**
     * 邀请相关
     */
    public static final String INVITE_LINK = "invite_link";

    public static final String INVITE_LINK_AR_TEMPLATES = "invite_link_ar_templates";

    public static final String INVITE_LINK_EN_TEMPLATES = "invite_link_en_templates";

    /**
     * Interface fields are implicitly public static final, so the explicit modifiers here change
     * nothing.
     */
    public interface ToDoTask {

        public static final String TODO_SCHEME = "butodo";

        //    bc-url://操作类型/todo-url?{参数}
        public static final String TODO_LIST_AUTHORITY = "list";
        public static final String TODO_DETAIL_AUTHORITY = "detail";

        public static final String TODO_ROBOT_RPUTER_TODO_LIST_KEY_URL = "todo_scheme";
        public static final String TODO_ROBOT_RPUTER_TODO_DETAIL_KEY_TID = "todo_tid";

        public static final String TODO_ROBOT_URL_PARAMETER_ID = "tid";

        public static final String MESSAGE_LONG_CLICK_CREATE_NEW_TODO_KEY_TITLE = "todo_create_task_title";
        public static final String MESSAGE_LONG_CLICK_CREATE_NEW_TODO_KEY_ORG_CODE = "org_code";
    }

    /**
     * Groups a cache name, a key inside it and a fixed version string; the class is final and only
     * holds constants.
     */
    public static final class BisonViewSo {
        public static final String CACHE_KEY = "BISON_VIEW_SO";
        public static final String VERSION_KEY = "version_key";
        public static final String VERSION = "1.2.1.8";
    }

    public interface BUCPC {
        String SCHEME = "bucpc";

        // bucpc://openInvite?oid={orgid}
        String OPEN_INVITE_AUTHORITY = "openInvite";

        String PARAM_OID = "oid";
    }

    /**
     * Three authorities under one scheme: create a team, join a team, and invite friends.
     */
    public interface BURegistered {
        // buregistered://{建群/加群/邀请}
        String SCHEME = "buregistered";

        // 建群
        String AUTHORITY_CREATE_TEAM = "createTeam";

        // 加群
        String AUTHORITY_JOIN_TEAM = "joinTeam";

        // 邀请
        String AUTHORITY_INVITE_FRIENDS = "inviteFriends";

    }

    /**
     * Play and share are authorities under the same scheme; PARAMETER is a query name and not an
     * authority.
     */
    public interface MeetingRecord {
        String SCHEME = "bumeeting";
        // 播放
        String PLAY_AUTHORITY = "play";
        // 分享
        String SHARE_AUTHORITY = "share";
        // 参数列表
        String PARAMETER = "parameter";
    }

    public interface Dir {
        String DIR_BEEM = "Beem";
    }

    /**
     * One auto-download setting key for each media kind: picture, video and document.
     */
    public static final String CHAT_SETTING_AUTO_DOWNLOAD_PICTURE = "chat_setting_auto_download_picture";
    public static final String CHAT_SETTING_AUTO_DOWNLOAD_VIDEO = "chat_setting_auto_download_video";
    public static final String CHAT_SETTING_AUTO_DOWNLOAD_DOCUMENT = "chat_setting_auto_download_document";

    /**
     * STARRED_MESSAGE_KEY_TARGETID has the same value, "targetId", as
     * PUSH_CONVERSATION_PARAM_TARGETID, so a map or bundle using both would collide on that key.
     */
    public interface VeldaTor {
        String STARRED_MESSAGE_KEY_TARGETID = "targetId";
        String STARRED_MESSAGE_KEY_CHANNELID = "channelId";
        String STARRED_MESSAGE_KEY_CONVERSATION_TYPE = "conversationType";
    }
}

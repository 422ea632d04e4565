/*
 * Holds route paths as string constants, grouped by feature in nested static classes and
 * interfaces, plus a few top-level paths and two parameter keys. No code runs here. Callers hand
 * the paths to ARouter, and RouterUtils uses BEEM_MAIN.ACTIVITY_MAIN this way. ARouter looks a
 * route up by its exact string, so each path must match its registered target character for
 * character, including any trailing slash. ARouter also takes the first path segment as the route
 * group, so paths in one nested type can fall into different groups. All values are compile-time
 * constants, so they are inlined into callers, and a change only takes effect once those callers
 * are recompiled.
 */
package com.qualatec.protocol.router;

/**
 * 存放路由的路由地址以及参数的Key
 */

public class RouterUrl {
    /**
     * This path sits in the meeting_app group, which is separate from the meeting group that
     * BEEM_MEETING uses below.
     */
    public static final String MEETING_APP_BEEMSTARTMEETING_ACTIVITY = "/meeting_app/BeemStartMeetingActivity";
    public static final class ULTRA_TODO {
        /**
         * The fragment and activity paths in this class end with a slash, so a lookup without that
         * slash names a different route.
         */
        public static final String ULTRA_TODO_LIST_FRAGMENT = "/todo/todo_list_fragment/";
        public static final String ULTRA_TODO_LIST_ACTIVITY = "/todo/todo_list_activity/";
        public static final String ULTRA_TODO_CREATE_TASK_ACTIVITY = "/todo/todo_create_task_activity/";
        public static final String ULTRA_TODO_DETAIL_ACTIVITY = "/todo/todo_detail_activity/";
    }
    public static final class BEEM_MEETING {
        public static final String ACTIVITY_MEETING = "/meeting/BeemMeetingActivity";
    }
    public static final class BEEM_CALENDAR {
        public static final String CALENDAR_MAIN_CONTAINER_FRAGMENT = "/calendar/main_container_fragment/";
        public static final String CALENDAR_MAIN_CONTAINER_ACTIVITY = "/calendar/main_container_activity/";
        public static final String CALENDAR_SCHEDULE_DETAIL_ACTIVITY = "/calendar/schedule_detail/";
        public static final String CALENDAR_MAIN_SETTING_ACTIVITY = "/calendar/setting_main/";
    }
    public static final class BEEM_CALENDAR_SHIMO {
        public static final String CALENDAR_MEETING_SHIMO_FRAGMENT = "/cal_shimo/cal_shimo_web_fragment/";
        public static final String CALENDAR_MEETING_SHIMO_ACTIVITY = "/cal_shimo/cal_shimo_web_activity/";

        public static final String MEETING_SHARE_FILE_WEB_VIEW = "/cal_shimo/cal_shimo_meeting_share_webview/";

        /**
         * Unlike its neighbours, this path has no trailing slash.
         */
        public static final String CALENDAR_MEETING_SELECT_PRELOAD = "/cal_shimo/key_drive_preload";

        public static final String SAVE_DRIVE_SELECT_TEAM = "/cal_shimo/cal_shimo_select_team/";
    }
    //日程的会议模块管理
    public static final class BEEM_CALENDAR_MEETING {
        public static final String CALENDAR_MEETING_CONTAINER_FRAGMENT = "/cal_meeting/cal_meeting_container_fragment/";
        public static final String CALENDAR_MEETING_CONTAINER_ACTIVITY = "/cal_meeting/cal_meeting_container_activity/";
        /**
         * Its first segment is ultra, so ARouter groups it under ultra and not under cal_meeting
         * like the rest of this class.
         */
        public static final String CALENDAR_MEETING_SCHEDULE_ACTIVITY = "/ultra/calendar/create_schedule";
        public static final String CALENDAR_MEETING_SHARE_DIALOG_ACTIVITY = "/cal_meeting/share_dialog_activity";
        public static final String CALENDAR_MEETING_SHARE_URL_ACTION = "/cal_meeting/share_url_action";
        public static final String CALENDAR_MEETING_SELECT_TEAM = "/cal_meeting/select_team";
    }

    /**
     * Interface fields are implicitly public static final, so these behave like the class
     * constants above. BASE_BEEM_CONVERSATION is only the shared prefix and names no route by
     * itself.
     */
    public interface BEEM_CONVERSATION {
        String ACTIVITY_NEW_CONTACTS_SETTING = "/beem_conversation/private_new_contacts_setting";
        String ACTIVITY_PRIVATE_CHAT_SETTING = "/beem_conversation/private_chat_setting";
        String ACTIVITY_GROUP_DETAIL = "/beem_conversation/group_detail";
        /**
         * This path starts with restructure, not beem_conversation, so it lands in another route
         * group.
         */
        String ACTIVITY_DISAPPEAR_SETTING = "/restructure/conversation/disappear_setting";
        String BASE_BEEM_CONVERSATION = "/beem_conversation/";
        String FORWARD_ACTIVITY = "/beem_conversation/forward/forward_new";
        String FORWARD_ACTIVITY_TO_C = "/beem_conversation/forward/forward_to_c";
    }

    /**
     * This holds the same string as BEEM_CONVERSATION.ACTIVITY_NEW_CONTACTS_SETTING, so both
     * constants reach one route.
     */
    public static final String ACTIVITY_PROFILE_NEW_CARD = "/beem_conversation/private_new_contacts_setting";

    public static final class BEEM_OFFICIAL_ACCOUNT {
        public static final String OFFICIAL_ACCOUNT_HOST = "/official_account/";
        /**
         * The two constants are joined at compile time into /official_account/profile, and the
         * result stays a constant that can be used in annotations.
         */
        public static final String OFFICIAL_ACCOUNT_PROFILE = OFFICIAL_ACCOUNT_HOST + "profile";
    }


    public static final class BEEM_CALL {
        public static final String ACTIVITY_CALL = "/callkit2/CallActivity";
    }

    public static final String CALL_LOG_FRAGMENT = "/callkit2/CallLogFragment";

    public static final class BEEM_PLUGIN {
        public static final String ACTIVITY_GALLERY_PICTURE_PREVIEW = "/plugin/gallery/picture_preview";
        public static final String ACTIVITY_TAKE_PICTURE_VIDEO = "/plugin/gallery/take_picture_video";
    }

    public interface BEEM_ORG {
        String BASE_ORG = "/beem_org/";
        /**
         * This resolves to /beem_org/team/InviteTeamMembersActivity.
         */
        String INVITE_TEAM_MEMBER_ACTIVITY = BASE_ORG + "team/InviteTeamMembersActivity";
    }

    public static final String ACTIVITY_PROFILE_CARD = "/profile_pub/ProfileCardActivity";
    public static final String ACTIVITY_BUSINESS_CARD = "/contact_pub/MyBusinessCardActivity";
    public static final String ACTIVITY_SELECT_CONTACT = "/contact_pub/SelectContactActivity";
    public static final String ACTIVITY_INVITE_MORE_CONTACT = "/contact_pub/InviteMoreContactActivity";
    public static final String ACTIVITY_MY_ORG_BROADCAST = "/broadcast/my_org_broadcast_list";

    public interface BEEM_SEARCH {
        String ACTIVITY_SEARCH_CONVERSATION_MESSAGE = "/search/conversation_message";
    }

    public interface BEEM_TEAM {
        String ACTIVITY_CREATE_TEAM = "/team/create_team";
        String ACTIVITY_ENTER_TEAM_CODE = "/team/enter_team_code";
        String ACTIVITY_JOIN_TEAM = "/team/join_team";
        String ACTIVITY_TEAM_INFO = "/team/team_info";
    }

    public interface BEEM_LOGIN {
        String ACTIVITY_LOGIN = "/login/login_activity";
        /**
         * Its first segment is app, so it is grouped apart from the login routes beside it.
         */
        String ACTIVITY_SCAN_QRCODE = "/app/scan_qrcode";
        String ACTIVITY_PC_SCAN_QR_LOGIN = "/login/pc_scan_login";
    }

    public interface BEEM_MAIN {
        String ACTIVITY_MAIN = "/main_app/main_activity";
        String ACTIVITY_BEEM_PLACE_HOLDER = "/main_app/placeholder_activity";
        /**
         * This path uses beem_main, while the other entries here use main_app.
         */
        String ACTIVITY_BEEM_STORAGE_MANAGE = "/beem_main/storage_manage_activity";
        String ACTIVITY_BEEM_WEB_VIEW = "/main_app/beem_web_view";
    }

    /**
     * These are plain keys with no leading slash, not paths. They name values carried along with a
     * route, not routes.
     */
    public interface BEEM_PARAM {
        String KEY_EVENT_ID = "event_id";
        String KEY_IS_FROM_ROBOT = "is_from_robot";
    }
}

/*
 * Catalog of route path strings grouped by feature in nested interfaces, plus one extras key; the
 * class holds no logic. Some paths are built from a per-module base string at class load. Some end
 * with a slash while others do not, so callers should use the constants rather than copy the text.
 * The router takes each path's group from its first segment.
 */
package com.qualatec.common.business.router;

public class RouterUrl {

    public interface BEEM_MEETING {
        String ACTIVITY_MEETING = "/meeting/BeemMeetingActivity";
    }

    public interface BEEM_PARAM {
        /**
         * Unlike its neighbours this is not a route path but a key name, and it has no leading
         * slash.
         */
        String KEY_EVENT_ID = "event_id";
    }

    /**
     * These three constants sit outside any nested interface and are reached directly as RouterUrl
     * fields.
     */
    public static final String MEETING_APP_MAIN_MEETING_FRAGMENT = "/meeting_app/MainMeetingFragment";
    public static final String MEETING_APP_BEEMSTARTMEETING_ACTIVITY = "/meeting_app/BeemStartMeetingActivity";
    public static final String CALL_LOG_FRAGMENT = "/callkit2/CallLogFragment";

    /**
     * Team module
     */
    public interface BEEM_TEAM {
        String ACTIVITY_CREATE_TEAM = "/team/create_team";
        String ACTIVITY_TEAM_INFO = "/team/team_info";
        String ACTIVITY_ENTER_TEAM_CODE = "/team/enter_team_code";
        String ACTIVITY_JOIN_TEAM = "/team/join_team";
    }

    /**
     * Search module
     */
    public interface BEEM_SEARCH {
        String ACTIVITY_SEARCH_CONVERSATION_MESSAGE = "/search/conversation_message";
    }
    /**
     * Base
     */
    public interface BEEM_ORG {
        String BASE_ORG = "/beem_org/";
        /**
         * Concatenated at class load into "/beem_org/team/InviteTeamMembersActivity", whose group
         * is "beem_org".
         */
        String INVITE_TEAM_MEMBER_ACTIVITY = BASE_ORG+"team/"+"InviteTeamMembersActivity";
    }

    /**
     * 主页面
     */
    public interface BEEM_MAIN {
        String ACTIVITY_MAIN = "/main_app/main_activity";

        /**
         * 网页
         */
        String ACTIVITY_BEEM_WEB_VIEW = "/main_app/beem_web_view";
    }

    // todo module
    public interface ULTRA_TODO {
        String ULTRA_TODO_DETAIL_ACTIVITY = "/todo/todo_detail_activity/";
        String ULTRA_TODO_CREATE_TASK_ACTIVITY = "/todo/todo_create_task_activity/";
        String ULTRA_TODO_LIST_ACTIVITY = "/todo/todo_list_activity/";
        String ULTRA_TODO_LIST_FRAGMENT = "/todo/todo_list_fragment/";
    }


    /**
     * 登录
     */
    public interface BEEM_LOGIN {
        String ACTIVITY_LOGIN = "/login/login_activity";
        /**
         * Listed with login, but the path lies in the "app" group; InVoipStateInterceptor compares
         * postcard paths with this exact string to block it during a call.
         */
        String ACTIVITY_SCAN_QRCODE = "/app/scan_qrcode";
        String ACTIVITY_PC_SCAN_QR_LOGIN = "/login/pc_scan_login";
    }

    /**
     * Base
     */
    public interface BEEM_CONTACT {
        String BASE_CONTACTS = "/beem_contacts/";
        /**
         * Builds "/beem_contacts/select_member/SelectTeamContactsActivity", the target of every
         * contact selection method in RouterUtils.
         */
        String SELECT_TEAM_CONTACTS_ACTIVITY = BASE_CONTACTS+"select_member/"+"SelectTeamContactsActivity";
    }

    /**
     * Base Conversation
     */
    public interface BEEM_CONVERSATION {
        String BASE_BEEM_CONVERSATION = "/beem_conversation/";
        /**
         * Each path below prefixes the base, e.g. "/beem_conversation/forward/forward_new"; the
         * two forward paths share an extra "forward/" segment.
         */
        String ACTIVITY_GROUP_DETAIL = BASE_BEEM_CONVERSATION + "group_detail";
        String ACTIVITY_PRIVATE_CHAT_SETTING = BASE_BEEM_CONVERSATION + "private_chat_setting";
        String FORWARD_ACTIVITY_TO_C = BASE_BEEM_CONVERSATION + "forward/" + "forward_to_c";
        String FORWARD_ACTIVITY = BASE_BEEM_CONVERSATION + "forward/" + "forward_new";
    }


    /**
     * Beem 日历模块
     */
    public interface BEEM_CALENDAR {
        String CALENDAR_MAIN_CONTAINER_ACTIVITY = "/calendar/main_container_activity/";
        String CALENDAR_MAIN_SETTING_ACTIVITY = "/calendar/setting_main/";
        String CALENDAR_MAIN_CONTAINER_FRAGMENT = "/calendar/main_container_fragment/";
        String CALENDAR_SCHEDULE_DETAIL_ACTIVITY = "/calendar/schedule_detail/";
    }

    /**
     * Beem 日历模块 - 云文档
     */
    public interface BEEM_CALENDAR_SHIMO {
        String CALENDAR_MEETING_SHIMO_ACTIVITY = "/cal_shimo/cal_shimo_web_activity/";
        String CALENDAR_MEETING_SHIMO_FRAGMENT = "/cal_shimo/cal_shimo_web_fragment/";
        /**
         * This path lies in the "ultra_provider" group, not in "cal_shimo" like the two above.
         */
        String CALENDAR_MEETING_SELECT_PRELOAD="/ultra_provider/key_drive_preload";
    }


    /**
     * Beem 日历模块 - 云会议
     */
    public interface BEEM_CALENDAR_MEETING {
        String CALENDAR_MEETING_SHARE_DIALOG_ACTIVITY = "/cal_meeting/share_dialog_activity";
        String CALENDAR_MEETING_SHARE_URL_ACTION = "/cal_meeting/share_url_action";
        String CALENDAR_MEETING_CONTAINER_ACTIVITY = "/cal_meeting/cal_meeting_container_activity/";
        String CALENDAR_MEETING_CONTAINER_FRAGMENT = "/cal_meeting/cal_meeting_container_fragment/";
        String CALENDAR_MEETING_SELECT_TEAM = "/cal_meeting/select_team";
    }

}

/*
 * Holds String keys that publishers and subscribers share to name events, so both sides refer to
 * one constant instead of retyping the text. Matching is on the string value, so no two constants
 * may share a value, and a value must not change while any listener still expects the old text.
 */
package com.qualatec.protocol.event;

public class CommonBusinessBusKey {

    public static final String OPEN_END_DRAWER = "open_end_drawer";
    /**
     * The value reads show_end_drawer rather than matching the constant name, as OPEN_DRAWER's
     * value reads open_start_drawer; code that listens by raw text must use the value.
     */
    public static final String ADD_END_DRAWER = "show_end_drawer";
    public static final String CLOSE_START_DRAWER = "close_start_drawer";
    public static final String OPEN_DRAWER = "open_start_drawer";
    public static final String DELETE_ACCOUNT_IS_ORG_OWNER = "DELETE_ACCOUNT_IS_ORG_OWNER";
    public static final String SHARE_SHOW_LOADING = "share_show_loading";
    /**
     * The value has no single in it, unlike the constant name.
     */
    public static final String KEY_DELETE_SINGLE_BROADCAST_EVENT = "key_delete_broadcast_event";
    public static final String KEY_REQUEST_PERMISSION_EVENT = "key_request_permission_event";

    /**
     * Values in this group are upper case while most others are lower case; case matters when the
     * strings are compared.
     */
    public static final String KICK_FROM_CALL = "KICK_FROM_CALL";
    public static final String MEETING_END = "MEETING_END";
    public static final String MEETING_INVITE_SUCCESS = "MEETING_INVITE_SUCCESS";
    public static final String KEY_JOIN_GROUP_SUCCESS = "key_join_group_success";
    public static final String UPDATE_USER_PORTRAIT = "update_user_portrait";

    public static final String APP_LOGOUT = "app_logout";
    public static final String MEETING_CALL_STATE = "MEETING_CALL_STATE";
    public static final String MEETING_RESUME = "MEETING_RESUME";

    public static final String APP_CLICK_HOME = "app_click_home";


    public static final String KEY_RECALL_SELECT_ITEM_COUNT = "key_recall_select_item_count";


    public static final String UPDATE_MENTION_MESSAGE = "update_mention_message";

    public static final String BUS_KEY_CALL_LOG_TB_EDIT_ACTION = "call_log_title_bar_edit_action";


    public static final String BUS_KEY_HOME_TB_EDIT_ACTION = "home_title_bar_edit_action";

    public static final String BUS_KEY_HOME_TB_EDIT_BACK = "home_title_bar_edit_back";

    public static final String BUS_KEY_CONTACT_LIST_SCROLL_TO_TOP = "contact_scroll_to_top";


}

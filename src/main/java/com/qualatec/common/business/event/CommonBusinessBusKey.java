/*
 * Event-bus keys shared across business modules; publishers and listeners match on the string
 * value, so both sides must use these constants.
 */
package com.qualatec.common.business.event;

/*
 * 驱动事件key
 * */
public class CommonBusinessBusKey {

    /**
     * Differs from the value of OPEN_DRAWER only in end versus start.
     */
    public final static String OPEN_END_DRAWER = "open_end_drawer";//打开抽屉栏
    /**
     * 抽屉驱动
     */
    public static final String OPEN_DRAWER = "open_start_drawer"; //打开抽屉栏。
    public static final String CLOSE_START_DRAWER = "close_start_drawer"; //关闭抽屉栏。
    /**
     * The value says show, not add, so code matching raw strings must use show_end_drawer.
     */
    public static final String ADD_END_DRAWER = "show_end_drawer";
    /**
     * Values mix upper and lower case; all fifteen are distinct, so no two keys collide.
     */
    public static final String MEETING_RESUME = "MEETING_RESUME";
    public static final String DELETE_ACCOUNT_IS_ORG_OWNER = "DELETE_ACCOUNT_IS_ORG_OWNER"; //删除账号时检查账号是否为组织所有员
    public static final String APP_LOGOUT = "app_logout"; //退出登录
    public static final String MEETING_INVITE_SUCCESS = "MEETING_INVITE_SUCCESS";

    public static final String KICK_FROM_CALL = "KICK_FROM_CALL";

    public static final String APP_CLICK_HOME = "app_click_home";

    public static final String UPDATE_MENTION_MESSAGE = "update_mention_message";

    public static final String UPDATE_USER_PORTRAIT = "update_user_portrait";

    /**
     * 分享文件加载loading
     */
    public static final String SHARE_SHOW_LOADING = "share_show_loading";

    public static final String MEETING_CALL_STATE = "MEETING_CALL_STATE";

    public static final String MEETING_END = "MEETING_END";
}

/*
 * Route paths shared across modules for ARouter lookup. Each must equal the @Route path of its
 * target character for character, trailing slash included. Some injectors build routes from
 * literal strings instead of these constants; the font scale injector, for example, uses
 * "/font/fontScale_provider/". Changing FONT_SCALE_CHANGED_RESET alone would therefore not move
 * that route.
 */
package com.qualatec.protocol.router;

/**
 * Path
 */
public class ARouterAnnotationDataConstant {
    // 登录Provider
    public static final String LOGIN_PROVIDER = "/login/provider/";
    public static final String COMMON_BUSINESS_CONTACTS_PROVIDER = "/contacts/contacts_provider/";
    // 会议Provider
    public static final String COMMON_BUSINESS_MEETING_PROVIDER = "/meeting/meeting_provider";
    /**
     * No trailing slash here, unlike the contacts and forward paths; "/call/call_provider/" would
     * be a different route.
     */
    public static final String COMMON_BUSINESS_CALL_PROVIDER = "/call/call_provider";
    /**
     * Its first segment differs from COMMON_BUSINESS_MEETING_PROVIDER's, so the two meeting routes
     * can be registered side by side.
     */
    public static final String COMMON_BUSINESS_MEETING2_PROVIDER = "/meeting2/meeting_provider";
    //转发
    public static final String COMMON_BUSINESS_FORWARD_PROVIDER = "/forward/forward_provider/";
    //设置字号
    public static final String FONT_SCALE_CHANGED_RESET = "/font/fontScale_provider/";
    public static final String COMMON_BUSINESS_GROUP_INFO_PROVIDER = "/group_info/group_info_provider";
    public static final String COMMON_BUSINESS_USER_INFO_PROVIDER = "/user_info/user_info_provider/";
    public static final String COMMON_BUSINESS_ORG_INFO_PROVIDER = "/Oorg_info/org_info_provider/";
    //组织成员信息服务
    public static final String COMMON_BUSINESS_ORG_MEMBER_INFO_PROVIDER = "/org_member_info/org_member_info_provider/";
    //获得文件类型对应的图标
    public static final String GET_FILE_TYPE_IMAGE_RES_ID = "/file/fileTypeRes_provider/";
    public static final String COMMON_BUSINESS_IM_PROVIDER = "/im/im_provider/";
    public static final String PLAY_ASSET_PROVIDER = "/play_asset/provider/";
    public static final String COMMON_BUSINESS_DB_PROVIDER = "/db/db_provider";
    public static final String COMMON_BUSINESS_ENCRYPTED_PROVIDER = "/encrypted/encrypted_provider/";
    //消息引用provider
    public static final String REFERENCE_MESSAGE_SEND_PROVIDER = "/refer/reference_provider/";
    //通知服务provider
    public static final String COMMON_BUSINESS_NOTIFICATION_PROVIDER = "/notification/notification_provider";
    //通讯录模块对应的provider
    public static final String MODULE_CONTACTS_PROVIDER = "/contact/contacts_module_provider/";
    public static final String COMMON_BUSINESS_SEARCH_PROVIDER = "/search/search_provider/";
    //通用服务
    public static final String COMMON_BUSINESS_COMMON_PROVIDER = "/common/common_provider";
    public static final String COMMON_BUSINESS_WIDGET_PROVIDER = "/widget/widget_provider/";
    /**
     * Shares the "user_info" first segment with COMMON_BUSINESS_USER_INFO_PROVIDER, so ARouter
     * puts both in one route group.
     */
    public static final String USER_INFO_MANAGER = "/user_info/user_info_manager";
}

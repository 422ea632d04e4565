/*
 * Holds the route paths under which service providers are registered and looked up through the
 * router, one public constant per provider; the class has no behaviour of its own. ARouter takes
 * the group from the first path segment, so "/common/common_provider" falls in group "common". A
 * lookup succeeds only when the string matches the registered path exactly.
 */
package com.qualatec.common.business.router;

/**
 * Route paths of the providers.
 */
public class ARouterAnnotationDataConstant {

    public static final String COMMON_BUSINESS_COMMON_PROVIDER = "/common/common_provider";

    /**
     * Some paths end with a slash and others do not; the slash is part of the string, so callers
     * should use the constant rather than retype the path.
     */
    public static final String COMMON_BUSINESS_SEARCH_PROVIDER = "/search/search_provider/";

    public static final String COMMON_BUSINESS_ENCRYPTED_PROVIDER = "/encrypted/encrypted_provider/";

    public static final String COMMON_BUSINESS_WIDGET_PROVIDER = "/widget/widget_provider/";

    public static final String COMMON_BUSINESS_IM_PROVIDER = "/im/im_provider/";

    public static final String COMMON_BUSINESS_ORG_INFO_PROVIDER = "/Oorg_info/org_info_provider/";

    public static final String COMMON_BUSINESS_USER_INFO_PROVIDER = "/user_info/user_info_provider/";

    public static final String COMMON_BUSINESS_ORG_MEMBER_INFO_PROVIDER =
            "/org_member_info/org_member_info_provider/";

    public static final String COMMON_BUSINESS_GROUP_INFO_PROVIDER = "/group_info/group_info_provider";

    public static final String COMMON_BUSINESS_FORWARD_PROVIDER = "/forward/forward_provider/";

    public static final String COMMON_BUSINESS_DB_PROVIDER = "/db/db_provider";

    public static final String COMMON_BUSINESS_NOTIFICATION_PROVIDER = "/notification/notification_provider";

    public static final String COMMON_BUSINESS_CALL_PROVIDER = "/call/call_provider";

    public static final String COMMON_BUSINESS_OLD_CALL_PROVIDER = "/old_call/old_call_provider";

    public static final String COMMON_BUSINESS_MEETING_PROVIDER = "/meeting/meeting_provider";

    public static final String PLAY_ASSET_PROVIDER = "/play_asset/provider/";


    public static final String LOGIN_PROVIDER = "/login/provider/";


    /**
     * 模块间调用的Provider
     */
    public static final String MODULE_CONTACTS_PROVIDER = "/contact/contacts_module_provider/";

    /**
     * 联系人模块
     */
    public static final String COMMON_BUSINESS_CONTACTS_PROVIDER = "/contacts/contacts_provider/";

}

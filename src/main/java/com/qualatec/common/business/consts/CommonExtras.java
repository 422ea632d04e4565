/*
 * Shared keys and codes for passing data between screens. String extras name the target, channel,
 * group and conversation identifiers, the language codes, route fields and the parameters for
 * opening a document by URL. Int codes record which screen opened a profile. Readers look values
 * up by these exact strings, so renaming one breaks any reader that still uses the old key.
 */
package com.qualatec.common.business.consts;

public class CommonExtras {
    public static final int FROM_EXTERNAL_CONTACT_PAGE = 8;

    public static final int FROM_CONTACT_CARD = 9;


    /**
     * This one is not final, so code can reassign it at runtime, unlike its neighbours.
     */
    public static String DefaultOrgCode = "RAUC9MVR";

    public static final String STR_TARGET_ID = "target_id";
    public static final String STR_CHANNEL_ID = "channel_id";
    public static final String SERIA_CONVERSATION_TYPE = "conversation_type";

    public static final String STR_GROUP_ID = "group_id";
    public static final String UUID="uuid";
    public static final String ZH = "zh";
    public static final String EN = "en";
    public static final String AR = "ar";

    // 公共部分的路由字段
    public static final String CALL_LOG_LIST = "call_log_list";


    public static final String ENTER_PROFILE_FROM_VALUE = "from_value";

    public static final int FROM_PRIVATE_CONVERSATION = 7;

    public static final String FROM_GROUP_ID = "from_group_id";

    //shimo
    public static final String ROUTER_TO_SHIMO_PARAMS_TARGETURL = "targetUrl";
    public static final String ROUTER_TO_SHIMO_PARAMS_FILE_NAME = "fileName";
    public static final String ROUTER_TO_SHIMO_PARAMS_DOWNLOADURL = "downloadUrl";
    public static final String ROUTER_TO_SHIMO_PARAMS_EXT = "ext";

}

/*
 * String extra keys and int codes passed between screens. They cover conversation, group, target
 * and channel ids, document-routing parameters, the page a profile was opened from, and language
 * codes.
 */
package com.qualatec.protocol.consts;

public class CommonExtras {
    public static final String UUID = "uuid";

    /**
     * 会话类型
     */
    public static final String SERIA_CONVERSATION_TYPE = "conversation_type";


    /**
     * 群id
     */
    public static final String STR_GROUP_ID = "group_id";

    /**
     * 目标id
     */
    public static final String STR_TARGET_ID = "target_id";

    /**
     * 群聊信息ID
     */
    public static final String STR_CHANNEL_ID = "channel_id";


    /**
     * 默认机构
     */
    public static String DefaultOrgCode = "RAUC9MVR";

    public static final String CALL_LOG_LIST = "call_log_list";

    public static final String RESET_WITH_DISMISS = "reset_with_dismiss";


    /**
     * 跳转到小程序/云文档 所需要的各种值
     */
    /**
     * 文件ID
     */
    public static final String ROUTER_TO_SHIMO_PARAMS_OID = "oid";

    /**
     * 消息ID
     */
    public static final String ROUTER_TO_SHIMO_PARAMS_MSG_UID = "msgUid";
    public static final String ROUTER_TO_SHIMO_PARAMS_EXT = "ext";

    /**
     * 对应的shimo链接
     */
    public static final String ROUTER_TO_SHIMO_PARAMS_TARGETURL = "targetUrl";

    /**
     * 文件名
     */
    public static final String ROUTER_TO_SHIMO_PARAMS_FILE_NAME = "fileName";
    /**
     * 下载地址
     */
    public static final String ROUTER_TO_SHIMO_PARAMS_DOWNLOADURL = "downloadUrl";

    public static final String ROUTER_TO_SHIMO_PARAMS_SAVE_OR_OPEN_URL = "save_or_open_url";

    /**
     * 是否需要存储到云文档
     */
    public static final String ROUTER_TO_SHIMO_PARAMS_NEED_SAVE_DRIVE = "need_save_drive";
    /**
     * 是否从预览打开
     */
    public static final String ROUTER_TO_SHIMO_PARAMS_FROM_PREVIEW = "from_preview";

    /**
     * The FROM_ ints (7 through 12, declared out of order) must stay distinct so that a receiver
     * can tell the sources apart.
     */
    public static final int FROM_CONVERSATION = 7; // 会话页
    public static final int FROM_ROBOT = 8;

    public static final int FROM_CONTACT_CARD = 9; //好友名片

    //从通讯录列表点击跳转
    public static final int FROM_ADDRESS_BOOK = 11;

    public static final String ENTER_PROFILE_FROM_VALUE = "from_value";

    public static final String FROM_GROUP_ID = "from_group_id";

    public static final int FROM_MEMBER_LIST = 10;  //群成员列表

    public static final int FROM_CONVERSATION_AVATAR = 12; // 会话页话像

    /**
     * Language codes are plain lowercase strings.
     */
    public static final String ZH = "zh";
    public static final String EN = "en";
    public static final String AR = "ar";
}

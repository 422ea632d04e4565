/*
 * Only shared constants, with no state or methods: keys and values passed between the app and the
 * Shimo web view in both directions. They cover where a return came from, the page context key and
 * version string, the auto-login API path and its parameter names, top bar styles, JSON field
 * names for file info, download and message extras, the language and text-direction tags, and a
 * network-failure status code.
 */
package com.qualatec.ultradrive.util;

/**
 * shimo web view 接口常量定义：app->js/js->app
 */
public class ShimoConst {

    /**
     * 用来区分是哪里的返回
     */
    public static final String FROM_PREVIEW = "from_preview";
    /**
     * The string differs from FROM_PREVIEW's, so a receiver can tell the two sources apart by
     * plain string equality.
     */
    public static final String FROM_CONVERSATION = "from_conversation";

    /**
     * 是否是从 Shimo 页面打开的 activity
     */
    public static final String IS_FROM_SHIMO_ACTIVITY = "isFromShimoActivity";

    /**
     * web view中的context业务参数
     */
    public static final String SHIMO_CONTEXT = "__BEEM_CONTEXT__";

    /**
     * 给Shimo前端判断的版本号
     */
    public static final String SHIMO_VERSION = "Shimo 1330";

    /**
     * 自动登录接口及其参数
     */
    public static final String AUTO_AUTH_API = "/lizard-api/auth/beem/login";
    /**
     * Parameter names sent with AUTO_AUTH_API: the target document's guid and where to redirect
     * after login.
     */
    public static final String AUTO_AUTH_API_FILE_GUID = "file_guid";
    public static final String AUTO_AUTH_API_REDIRECT_URL = "redirect_url";

    /**
     * 顶部UI样式
     */
    public static final int TOP_BAR_TYPE_MAIN = 1;
    /**
     * Its value differs from TOP_BAR_TYPE_MAIN, so the two styles can be told apart by comparing
     * the int.
     */
    public static final int TOP_BAR_TYPE_BACK = 2;

    /**
     * 文件信息的 JSON 字段
     */
    public static final String JSON_KEY_FILE = "file";
    public static final String JSON_KEY_NAME = "name";
    public static final String JSON_KEY_FILE_NAME = "filename";
    public static final String JSON_KEY_MINE = "mime";
    public static final String JSON_KEY_META = "meta";
    public static final String JSON_KEY_TYPE = "type";
    public static final String JSON_KEY_PATH = "path";

    /**
     * 文件唯一ID
     */
    public static final String UUID = "uuid";

    /**
     * 需要下载的文件
     */
    public static final String FILE_NAME = "fileName";
    public static final String TARGET_URL = "targetUrl";
    public static final String DOWNLOAD_URL = "downloadUrl";
    public static final String EXT = "ext";

    public static final String OID = "oid";

    /**
     * 是否需要保存文档到网盘
     */
    public static final String NEED_SAVE_DRIVE = "need_save_drive";

    /**
     * 保存或者打开的对应资源的地址 -- 消息附件中
     */
    public static final String SAVE_OR_OPEN_URL = "save_or_open_url";

    /**
     * 当前消息的消息ID
     */
    public static final String MSG_UID = "msgUid";

    /**
     * Shimo 文档 URL 中的路径类型
     */
    public static final String[] pathArray = {
            "doc", "docs", "spreadsheet", "sheet", "sheets",
            "slide", "slides", "docx", "mindmaps", "boards",
            "presentation", "form", "forms", "table", "tables",
            "file", "files"
    };

    public static final String SHIMO_FILE_DEBUG_TAG = "shimo_file_debug_tag";

    /**
     * Bare language codes and their region-qualified forms are separate strings, so an equality
     * match against one does not match the other.
     */
    public static final String LOCAL_LANG_ZH = "zh";
    public static final String LOCAL_LANG_ZH_CH = "zh-CN";
    public static final String LOCAL_LANG_EN = "en";
    public static final String LOCAL_LANG_AR = "ar";
    public static final String LOCAL_LANG_AR_SA = "ar-SA";
    /**
     * Text direction values, right-to-left and left-to-right.
     */
    public static final String STR_RTL = "rtl";
    public static final String STR_LTR = "ltr";

    /**
     * app 网络出现问题，比如无网络
     */
    public static final int NETWORK_UNAVAILABLE = -2;
}

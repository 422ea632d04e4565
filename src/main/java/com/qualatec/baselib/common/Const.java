/*
 * Holds shared strings: a field delimiter, a default organization code, the invite-page and
 * gateway host names, and a tag for file-upload requests.
 */
package com.qualatec.baselib.common;

public class Const {

    public static String Delimiter = ":";

    /**
     * 默认机构code
     */
    public static final String DEFAULT_ORG_CODE = "RAUC9MVR";

    /**
     * 邀请页面接口的域名
     */
    public static final String INVITE_BEEM_IGNORE = "links.sample.example";


    /**
     * 用户上传文件标签
     */
    public static final String UPLOAD_FILE_REQUEST_TAG = "upload_file_request_tag";

    public static final String GATEWAY_BEEM_IGNORE = "api.sample.example";

}

/*
 * Shared constants: an upload switch, a host fragment, a keyboard-height key, and strings for the
 * network path prefix and the content and file URI schemes.
 */
package com.qualatec.protocol.consts;

public class CommonConsts {
    public static final boolean UPLOAD_S3 = true;
    public static final String OSS_URL = "aliyuncs.com";

    public static final String SOFT_KEYBOARD_HEIGHT = "soft_keyboard_height";


    public static final String NET_PATH_START = "http";
    public static final String FILE_SCHEME_CONTENT = "content";
    public static final String FILE_SCHEME_FILE = "file";

}

/*
 * Shared constants: a storage host suffix, an upload switch, and the prefix that marks a path as a
 * network path.
 */
package com.qualatec.common.business.consts;

public class CommonConsts {
    public static final String OSS_URL = "aliyuncs.com";

    public static final boolean UPLOAD_S3 = true;
    public static final String NET_PATH_START = "http";
}

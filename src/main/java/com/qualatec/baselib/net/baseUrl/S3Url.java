/*
 * Holds a mutable API version string and two store signing path templates with a {path}
 * placeholder.
 */
package com.qualatec.baselib.net.baseUrl;

public class S3Url {
    public static String DOMAIN_VERSION = "v1";
    public static final String S3_SIGN = "/store/{path}/s3/sign";
    public static final String S3_SIGN_PRE = "/store/{path}/s3/presigned";
}

/*
 * Holds a mutable back-end domain, empty until assigned, and a config path.
 */
package com.qualatec.baselib.net.baseUrl;

public class BeemBaseUrl {
    public static String DOMAIN_BACK_SERVER = "";
    public static final String GLOBAL_CONFIG = "config/global";
}

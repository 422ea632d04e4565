/*
 * Holds application configuration strings as public constants, each produced by
 * BaseLibConfigProvider.decrypt when the class is first initialized. The fields are assigned in
 * declaration order, and none of them changes afterwards.
 */
package config;

import com.qualatec.baselib.BaseLibConfigProvider;

/**
 * Config strings resolved through {@link BaseLibConfigProvider}.
 */
public final class ConfigKeys {
    /**
     * Each value comes from a method call rather than a literal, so these fields are not
     * compile-time constants. Other classes read them at run time instead of inlining them, and
     * the first such read initializes the whole class.
     */
    public static final String configValue01 = BaseLibConfigProvider.decrypt("");
    public static final String configValue02 = BaseLibConfigProvider.decrypt("");
    public static final String configValue03 = BaseLibConfigProvider.decrypt("");
    public static final String configValue04 = BaseLibConfigProvider.decrypt("");
    public static final String configValue05 = BaseLibConfigProvider.decrypt("");
    public static final String configValue06 = BaseLibConfigProvider.decrypt("");
    public static final String configValue07 = BaseLibConfigProvider.decrypt("");
    public static final String configValue08 = BaseLibConfigProvider.decrypt("");
    public static final String configValue09 = BaseLibConfigProvider.decrypt("");
    public static final String configValue10 = BaseLibConfigProvider.decrypt("");
    public static final String configValue11 = BaseLibConfigProvider.decrypt("");
    public static final String configValue12 = BaseLibConfigProvider.decrypt("");
    public static final String configValue13 = BaseLibConfigProvider.decrypt("");
    /**
     * If decrypt throws for any field, initialization of the class fails: the first access raises
     * ExceptionInInitializerError, and every later access to ConfigKeys raises
     * NoClassDefFoundError.
     */
    public static final String APP_KEY = BaseLibConfigProvider.decrypt("");
    public static final String APP_SERVER_URL = BaseLibConfigProvider.decrypt("");
    public static final String DEFAULT_QR_CODE_LOGIN_PREFIX = BaseLibConfigProvider.decrypt("");
    public static final String DOMAIN = BaseLibConfigProvider.decrypt("");
    public static final String SENSORS_DATA_URL = BaseLibConfigProvider.decrypt("");
    public static final String SENTRY_DSN = BaseLibConfigProvider.decrypt("");
    public static final String STICKER_BASE_URL = BaseLibConfigProvider.decrypt("");
    public static final String STICKER_URL_PREFIX = BaseLibConfigProvider.decrypt("");
    public static final String stickerUrl = BaseLibConfigProvider.decrypt("");
}

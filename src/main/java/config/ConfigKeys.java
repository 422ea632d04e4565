package config;

import com.qualatec.baselib.BaseLibConfigProvider;

/**
 * Config strings resolved through {@link BaseLibConfigProvider}.
 */
public final class ConfigKeys {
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
}

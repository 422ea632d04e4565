package config;

import com.qualatec.baselib.BaseLibConfigProvider;

/**
 * The path segments and common parameters of the backend's REST calls (the {path} of
 * "/user/{path}/imtoken", "/group/{path}/members" ...). They are hidden strings, resolved at run
 * time through {@link BaseLibConfigProvider} like those of {@link ConfigKeys}.
 */
public final class ApiConstants {
    public static final String API_PATH = BaseLibConfigProvider.decrypt("");
    public static final String APP_KEY = BaseLibConfigProvider.decrypt("");
    public static final String COMMON_PARAM = BaseLibConfigProvider.decrypt("");
    public static final String DEFAULT_PARAM = BaseLibConfigProvider.decrypt("");
    public static final String DOMAIN_VERSION = BaseLibConfigProvider.decrypt("");
    public static final String LANG = BaseLibConfigProvider.decrypt("");
    public static final String PATH = BaseLibConfigProvider.decrypt("");
    public static final String SLIDE_VERIFY_PARAM = BaseLibConfigProvider.decrypt("");
    public static final String appCode = BaseLibConfigProvider.decrypt("");
    public static final String appKey = BaseLibConfigProvider.decrypt("");
    public static final String baseUrl = BaseLibConfigProvider.decrypt("");
    public static final String configCode = BaseLibConfigProvider.decrypt("");
    public static final String drivePrivacyPath = BaseLibConfigProvider.decrypt("");

    private ApiConstants() {
    }
}

package config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

/**
 * The settings the base library works with (BaseLibConfigProvider holds the one the application
 * builds at start): the app key, the network interceptors in the order added, the feature flags,
 * and the SSL pins per domain.
 */
public final class BaseLibConfig {

    private final String appKey;
    private final boolean debugMode;
    private final boolean secureMode;
    private final boolean logEnabled;
    private final boolean trackMode;
    private final boolean analysisEnabled;
    private final boolean attributionEnabled;
    private final boolean facebookEnabled;
    private final boolean sslPinningEnabled;
    private final boolean cronetEnabled;
    private final List<Interceptor> interceptors;
    private final Map<String, ArrayList<String>> sslPinning;
    private final Map<String, ArrayList<String>> sslPinningDer;

    private BaseLibConfig(Builder builder) {
        appKey = builder.appKey;
        debugMode = builder.debugMode;
        secureMode = builder.secureMode;
        logEnabled = builder.logEnabled;
        trackMode = builder.trackMode;
        analysisEnabled = builder.analysisEnabled;
        attributionEnabled = builder.attributionEnabled;
        facebookEnabled = builder.facebookEnabled;
        sslPinningEnabled = builder.sslPinningEnabled;
        cronetEnabled = builder.cronetEnabled;
        interceptors = Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
        sslPinning = builder.sslPinning;
        sslPinningDer = builder.sslPinningDer;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isSecureMode() {
        return secureMode;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isTrackMode() {
        return trackMode;
    }

    public boolean isAnalysisEnabled() {
        return analysisEnabled;
    }

    public boolean isAttributionEnabled() {
        return attributionEnabled;
    }

    public boolean isFacebookEnabled() {
        return facebookEnabled;
    }

    public boolean isSslPinningEnabled() {
        return sslPinningEnabled;
    }

    /** Whether requests go through Cronet (CronetClient) instead of OkHttp's own transport. */
    public boolean isCronetEnabled() {
        return cronetEnabled;
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    /** SHA-256 pins of the server keys, per domain. */
    public Map<String, ArrayList<String>> getSslPinning() {
        return sslPinning;
    }

    /** SHA-256 pins of the DER-encoded server certificates, per domain. */
    public Map<String, ArrayList<String>> getSslPinningDer() {
        return sslPinningDer;
    }

    public static final class Builder {

        private String appKey;
        private boolean debugMode;
        private boolean secureMode;
        private boolean logEnabled;
        private boolean trackMode;
        private boolean analysisEnabled;
        private boolean attributionEnabled;
        private boolean facebookEnabled;
        private boolean sslPinningEnabled;
        private boolean cronetEnabled;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private Map<String, ArrayList<String>> sslPinning;
        private Map<String, ArrayList<String>> sslPinningDer;

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public Builder setSecureMode(boolean secureMode) {
            this.secureMode = secureMode;
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder setTrackMode(boolean trackMode) {
            this.trackMode = trackMode;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Builder setAnalysisEnabled(boolean analysisEnabled) {
            this.analysisEnabled = analysisEnabled;
            return this;
        }

        public Builder setAttributionEnabled(boolean attributionEnabled) {
            this.attributionEnabled = attributionEnabled;
            return this;
        }

        public Builder setFacebookEnabled(boolean facebookEnabled) {
            this.facebookEnabled = facebookEnabled;
            return this;
        }

        public Builder setSslPinningEnabled(boolean sslPinningEnabled) {
            this.sslPinningEnabled = sslPinningEnabled;
            return this;
        }

        public Builder setCronetEnabled(boolean cronetEnabled) {
            this.cronetEnabled = cronetEnabled;
            return this;
        }

        public Builder setSslPinning(HashMap<String, ArrayList<String>> sslPinning) {
            this.sslPinning = sslPinning;
            return this;
        }

        public Builder setSslPinningDer(HashMap<String, ArrayList<String>> sslPinningDer) {
            this.sslPinningDer = sslPinningDer;
            return this;
        }

        public BaseLibConfig build() {
            return new BaseLibConfig(this);
        }
    }
}

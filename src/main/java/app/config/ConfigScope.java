package app.config;

/**
 * The parts of the IM connection's navigation answer (see {@link ConfigManager}): each names the
 * entry that holds its config.
 */
public enum ConfigScope {
    APP("app"),
    DC("dc"),
    RTC("rtc"),
    MEETING("meeting"),
    USERID("userId");

    private final String key;

    ConfigScope(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}

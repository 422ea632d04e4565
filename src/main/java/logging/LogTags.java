package logging;

/**
 * Tags of the app's structured log lines (UmbrellaLog), one per area.
 */
public final class LogTags {

    /** The app's start: how long its steps (IM connect, session sync, message load) take. */
    public static final String appStart = "appStart";

    private LogTags() {
    }
}

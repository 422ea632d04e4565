package logging;

/**
 * Tags of the app's structured log lines (UmbrellaLog), one per area.
 */
public final class LogTags {

    /** The app's start: how long its steps (IM connect, session sync, message load) take. */
    public static final String appStart = "appStart";

    /** Binding a message row of the chat list. */
    public static final String MESSAGE_ITEM = "messageItem";

    /** Sending a message: its status, warnings and resends. */
    public static final String MESSAGE_SEND = "messageSend";

    private LogTags() {
    }
}

package config;

/**
 * Local message recall settings: whether recall is on, and the window after sending in which a
 * message may still be recalled, in seconds (the rc_message_recall_interval resource, 120). A
 * recall minute value in the global config overrides the window; callers apply that themselves.
 */
public final class RecallConfig {
    public static boolean enabled = true;
    public static int interval = 120;

    private RecallConfig() {
    }
}

package config;

/**
 * The local message-recall settings: whether a sent message may be recalled and for how long after
 * sending. The window matches {@code R.integer.rc_message_recall_interval}; callers replace it with
 * the global config's recall minutes when that value is not -1. The two pairs of names are the same
 * two values, under the names different callers use.
 */
public final class RecallConfig {
    /** Whether recalling a sent message is offered at all. */
    public static final boolean enabled = true;
    /** How long after sending a message may be recalled, in seconds. */
    public static final int interval = 120;

    /** Same as {@link #enabled}. */
    public static final boolean enableRecall = enabled;
    /** Same as {@link #interval}, in seconds. */
    public static final int recallIntervalSeconds = interval;

    private RecallConfig() {
    }
}

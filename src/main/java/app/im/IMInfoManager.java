package app.im;

/**
 * IM features of this client that the message menu asks about. Replying to (quoting) a message is
 * on for every conversation, as the IM kit enables reference messages by default; the menu still
 * applies its own per-message checks.
 */
public class IMInfoManager {

    private static final IMInfoManager INSTANCE = new IMInfoManager();

    private final boolean replyEnabled = true;

    private IMInfoManager() {
    }

    public static IMInfoManager getInstance() {
        return INSTANCE;
    }

    /** Whether messages may be replied to (sent as reference messages). */
    public boolean isReplyEnabled() {
        return replyEnabled;
    }
}

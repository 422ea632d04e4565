package app.chat.util2;

/**
 * 管理一些全局标志
 */
public class GlobalFlags {
    /**
     * Volatile makes single reads and writes visible across threads; it does not make
     * check-then-set sequences atomic.
     */
    public static volatile boolean hasTodoShareCard = false;

    public static volatile boolean needRefreshAfterReward = false;

    // 默认为true
    public static volatile boolean autoScrollToBottom = true;

    public static volatile boolean fromHomeSearch = false;

    public static volatile boolean conversationListFocused = false;

    public static volatile boolean isUpdatingGroupNickname = false;

    /** Set once the first sync of the conversation list with the IM service has finished. */
    public static volatile boolean syncSessionFinished = false;

    /** Set once the IM database of the signed-in user is open (IMCenter.connect). */
    public static volatile boolean databaseOpened = false;

    /** Set while the main conversation screen shows its loading view until the first list arrives. */
    public static volatile boolean conversationShowLoading = false;

    /** Set once the list of external orgs has been fetched from the server. */
    public static volatile boolean externalOrgListFetched = false;

    /**
     * 重置
     */
    public static void resetFlags() {
        autoScrollToBottom = true;
        fromHomeSearch = false;
        conversationListFocused = false;
        isUpdatingGroupNickname = false;
    }
}

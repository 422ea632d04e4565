package chatstate;

/**
 * The chat that the conversation screen shows: its group (or target) id, channel and whether it is a
 * group conversation. The no-argument form is the state before any chat is set.
 */
public class CallManager {
    private final String groupId;
    private final String channelId;
    private final boolean isGroupConversation;

    public CallManager() {
        this("", "", false);
    }

    public CallManager(String groupId, String channelId, boolean isGroupConversation) {
        this.groupId = groupId;
        this.channelId = channelId;
        this.isGroupConversation = isGroupConversation;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getChannelId() {
        return channelId;
    }

    public boolean isGroupConversation() {
        return isGroupConversation;
    }

    /** The id the members of the chat are stored under: the group id. */
    public String getConversationId() {
        return groupId;
    }
}

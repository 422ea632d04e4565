/*
 * Holds a conversation type code and a target id in final fields, readable both directly and
 * through getters.
 */
package chat;

public class ConversationTarget {
    public final int type;
    public final String targetId;

    public ConversationTarget(int type, String targetId) {
        this.type = type;
        this.targetId = targetId;
    }

    public int getType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }
}

/*
 * Static helpers for conversations: mapping a numeric type code to 1 or 2, and joining three
 * strings and an index into an underscore-separated key.
 */
package chat;

import io.rong.imlib.model.Conversation;

public final class ConversationHelper {

    /**
     * RTC rooms map to 1, every other conversation type to 2.
     */
    public static int classifyConversation(int type) {
        if (type != Conversation.ConversationType.PRIVATE.getValue()
                && type != Conversation.ConversationType.GROUP.getValue()
                && type == Conversation.ConversationType.RTC_ROOM.getValue()) {
            return 1;
        }
        return 2;
    }

    public static String buildKey(String first, String second, String third, int index) {
        // For example ("a", "b", "c", 3) gives "a_b_c_3"; a null string is written as "null".
        return String.format("%s_%s_%s_%s", first, second, third, index);
    }
}

package conversationevent;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

/** Conversation-wide changes (history cleared, last content changed) that IMCenter hands to open pages. */
public interface ConversationEventListener {
    void onConversationCleared(Conversation.ConversationType conversationType, String targetId, String channelId);

    void onConversationUpdated(Conversation.ConversationType conversationType, String targetId, String channelId, MessageContent content);
}

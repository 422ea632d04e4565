package ad;

import io.rong.imlib.model.Conversation;

/**
 * Told when the disappearing-message delay of a conversation changes (the conversation's top area
 * shows the disappearing mark). The two user ids are those of a private chat; sources that have
 * none pass null.
 */
public interface ActivityTopAreaListener {
    void onDisappearingChanged(String channelId, String targetId,
                               Conversation.ConversationType conversationType,
                               String userId1, String userId2, int disappearingSeconds);
}

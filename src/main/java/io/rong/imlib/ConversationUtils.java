package io.rong.imlib;

import android.text.TextUtils;

import io.rong.imlib.model.Conversation;

/**
 * Checks on the conversation a call names.
 */
public final class ConversationUtils {
    public ConversationUtils() {
    }

    /** A conversation needs a real type and a target id; the channel id may be empty. */
    public static boolean isValidConversation(Conversation.ConversationType type, String targetId, String channelId) {
        return type != null && type != Conversation.ConversationType.NONE && !TextUtils.isEmpty(targetId);
    }

    public static boolean isUltraGroup(Conversation.ConversationType type) {
        return type == Conversation.ConversationType.ULTRA_GROUP;
    }
}

/*
 * Reads a per-conversation on/off flag from the "RongExtension" key-value store.
 */
package app.chat;

import android.content.Context;

import io.rong.imlib.model.Conversation;

import app.util5.KeyValueStore;
import app.util5.TextUtil;

public class RongExtensionGate {
    public static boolean isRongExtensionEnabled(Context context, Conversation.ConversationType conversationType, String targetId) {
        // The key is the type name joined with targetId, and an absent key yields false.
        return KeyValueStore.getInstance("RongExtension").getBooleanOrDefault(TextUtil.concat(conversationType.getName(), targetId), false);
    }

}

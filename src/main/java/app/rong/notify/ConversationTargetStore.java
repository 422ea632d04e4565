/*
 * Keeps one conversation target id in the unencrypted private preferences file named
 * key_conversation_name. The send wrappers and NotificationSuppressor read it to decide whether a
 * sent message's target matches.
 */
package app.rong.notify;

import android.content.Context;
import android.content.SharedPreferences;

import app.security.SharedPrefsHelper;

public class ConversationTargetStore {


    public static final String KEY_CONVERSATION_TARGET_ID = "key_conversation_target_id";

    public static String getConversationTargetId() {
        SharedPreferences sp = SharedPrefsHelper.getSharedPreferences("key_conversation_name", Context.MODE_PRIVATE, SharedPrefsHelper.EncryptionType.NO_ENCRYPTION);
        // Returns an empty string when nothing has been stored, so callers always get a non-null
        // value.
        return sp.getString(KEY_CONVERSATION_TARGET_ID, "");
    }

    public static void setConversationTargetId(String targetId) {
        SharedPreferences sp = SharedPrefsHelper.getSharedPreferences("key_conversation_name", Context.MODE_PRIVATE, SharedPrefsHelper.EncryptionType.NO_ENCRYPTION);
        // apply() writes asynchronously and reports no success or failure to the caller.
        sp.edit().putString(KEY_CONVERSATION_TARGET_ID, targetId).apply();
    }
}

/*
 * Checks a message's expansion map before sending and returns the error code for the first rule
 * broken, or null when every check passes. When the message allows expansion, the conversation
 * type is checked first, then entry sizes and count, then key characters. When it does not allow
 * expansion, any non-empty map is rejected. Each helper treats a null map as having no problem, so
 * a null map always passes.
 */
package app.util;

import android.text.TextUtils;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.Map;

public class ExpansionFilter {

    private static final String TAG = "ExpansionUtils";

    public static IRongCoreEnum.CoreErrorCode filterSendMessage(Message message) {
        Map<String, String> expansion = message.getExpansion();

        if (message.isCanIncludeExpansion()){
            /// 是否为单聊或群聊
            if (!Conversation.ConversationType.PRIVATE.equals(message.getConversationType())
                    && !Conversation.ConversationType.GROUP.equals(message.getConversationType())
                    && !Conversation.ConversationType.E2EE.equals(message.getConversationType())
                    && !Conversation.ConversationType.OFFICIAL_ACCOUNT.equals(message.getConversationType())
                    && !Conversation.ConversationType.ULTRA_GROUP.equals(message.getConversationType())) {
                // Any type outside the five listed ones is rejected before the map is looked at.
                Logger2.debug(TAG, "filterSendMessage : only private or group support expansion!");
                return IRongCoreEnum.CoreErrorCode.RC_MESSAGE_CANT_EXPAND;
            }

            /// 是否超过数量限制或大小限制
            if (hasOversizedEntry(expansion) || hasTooManyEntries(expansion)) {
                // hasOversizedEntry runs first, and the || stops there when it finds a long entry;
                // either failure gives the same code.
                Logger2.debug(TAG, "filterSendMessage : key exceeds 32 bytes or value exceeds 64 bytes !");
                return IRongCoreEnum.CoreErrorCode.RC_MSG_EXPANSION_SIZE_LIMIT_EXCEED;
            }

            /// 是否正确的key值（只允许数字、字母、+、 =、_、-等符号）
            if (hasIllegalKey(expansion)) {
                Logger2.debug(TAG, "filterSendMessage : key contains illegal characters!");
                return IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR;
            }
        } else {
            if (expansion != null && expansion.size() > 0){
                Logger2.debug(TAG, "filterSendMessage : isCanIncludeExpansion is false, but expansion is not null!");
                return IRongCoreEnum.CoreErrorCode.RC_MESSAGE_CANT_EXPAND;
            }
        }

        return null;
    }


    public static boolean hasTooManyEntries(Map<String, String> expansion) {
        if (expansion == null) {
            return false;
        }

        // More than 20 entries fails; exactly 20 passes.
        return expansion.size() > 20 ? true : false;
    }

    public static boolean hasOversizedEntry(Map<String, String> expansion) {

        if (expansion == null) {
            return false;
        }

        for (Map.Entry<String, String> entry : expansion.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            // && binds tighter than ||, so an entry fails only for a non-empty key over 32 chars
            // or a non-empty value over 4096 chars. A 33-char key fails, while null or empty keys
            // and values pass this check.
            if (!TextUtils.isEmpty(key) && key.length() > 32
                    || !TextUtils.isEmpty(value) && value.length() > 4096) {
                Logger2.debug(TAG, "key exceeds 32 bytes or value exceeds 64 bytes !");

                return true;
            }
        }

        return false;
    }


    public static boolean hasIllegalKey(Map<String, String> expansion) {

        if (expansion == null) {
            return false;
        }

        for (Map.Entry<String, String> entry : expansion.entrySet()) {
            String key = entry.getKey();
            // Needs one or more letters, digits, +, _, = or -; the trailing - is literal. So "a-b"
            // passes, while "a b" and an empty key fail.
            if (!key.matches("^[A-Za-z0-9+_=-]+$")) {
                Logger2.debug(TAG, "key contains illegal characters!");
                return true;
            }
        }

        return false;
    }
}

/*
 * Holds a secret-chat flag and key that cannot change after construction, built either from plain
 * values or from a JSON object.
 */
package cn.rongcloud.calllib.api;

import org.json.JSONObject;

public class RCSecretChat {

    private final boolean mSecretChat;
    private final String mSecretChatKey;

    public RCSecretChat(boolean secretChat, String secretChatKey) {
        mSecretChat = secretChat;
        mSecretChatKey = secretChatKey;
    }

    public RCSecretChat(JSONObject jsonObject) {
        // The flag is true only when "secretChat" is exactly 1; a missing field defaults to 0 and
        // so reads as false.
        this.mSecretChat = jsonObject.optInt("secretChat",0) == 1 ? true : false;
        // optString returns an empty string rather than null when the key is missing.
        this.mSecretChatKey = jsonObject.optString("secretChatKey");
    }

    public String getSecretChatKey() {
        return mSecretChatKey;
    }

    public boolean isSecretChat() {
        return mSecretChat;
    }

    @Override
    public String toString() {
        return "RCSecretChat{" + "SecretChat=" + mSecretChat + ", SecretChatKey=" + mSecretChatKey + '}';
    }
}

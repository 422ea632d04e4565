/*
 * Holds a call's secret-chat settings: an enabled flag, a key, a type and a decrypt key. The flag
 * and key are fixed at construction. The type and decrypt key can be changed later through public
 * fields or the setter.
 */
package call.model;

import org.json.JSONObject;

public class SecretChatInfo {
  /**
   * Set directly by the two plain constructors, but derived from the type by the JSON constructor.
   */
  public final boolean enabled;
  public final String key;
  public String decryptKey;
  public int secretType;

  public SecretChatInfo(boolean mSecretChat, String mSecretChatKey) {
    this.enabled = mSecretChat;
    this.key = mSecretChatKey;
  }

  /**
   * Unlike the two-argument form, this one records the type, so isPrivate and isE2ee can return
   * true.
   */
  public SecretChatInfo(boolean mSecretChat, String mSecretChatKey, int secretType) {
    this.enabled = mSecretChat;
    this.key = mSecretChatKey;
    this.secretType = secretType;
  }

  public SecretChatInfo(JSONObject json) {
    // A missing "secretChat" field gives type 0. Types 1 and 2 enable secret chat, so 3 stays
    // disabled.
    this.secretType = json.optInt("secretChat", 0);
    this.enabled = this.secretType == 1 || this.secretType == 2;
    // org.json's optString returns an empty string, not null, when "secretChatKey" is absent.
    this.key = json.optString("secretChatKey");
  }

  public boolean isSecretChat() {
    return enabled;
  }

  public String getSecretChatKey() {
    return key;
  }

  /**
   * Null until setDecryptKey is called, since no constructor sets it.
   */
  public String getDecryptKey() {
    return this.decryptKey;
  }

  public int getSecretType() {
    return this.secretType;
  }

  public void setDecryptKey(String decryptKey) {
    this.decryptKey = decryptKey;
  }

  public boolean isPrivate() {
    return this.secretType == 1;
  }

  public boolean isE2ee() {
    return this.secretType == 2;
  }

  @Override
  public String toString() {
    return "RCSecretChat{SecretChat="
            + enabled
            + ", SecretChatKey="
            + key
            + "mSecretType="
            + secretType
            + ", mDecryptKey='"
            + decryptKey
            + "'"
            + '}';
  }
}

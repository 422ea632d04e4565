/*
 * Caches an incoming-call push payload and later turns it into the secret chat key for that call.
 * setPushPayload stores the JSON text. checkFcmPushCall parses it, passes the call id and secret
 * chat data to SecretChatHelper, and clears the cache on every path, so each payload is read at
 * most once.
 */
package app.call3;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

import call.model.SecretChatInfo;

public final class GroupCallSignal {
    public GroupCallSignal() {

    }

    /**
     * 线程安全单例
     */
    public static class GroupCallSignalHolder {
        public final static GroupCallSignal INSTANCE = new GroupCallSignal();

        public static GroupCallSignal getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 缓存的后台接收到的推送消息
     */
    public String pushPayload;

    /**
     * 获取 GroupCallSignal 单例对象
     *
     * @return 返回 GroupCallSignal 唯一一个实例
     */
    public static GroupCallSignal getInstance() {
        return GroupCallSignalHolder.getInstance();
    }

    /**
     * 来电信息的处理
     *
     * @return 返回加密密钥
     */
    public String checkFcmPushCall() {
        // A null or empty payload returns an empty key.
        if (TextUtils.isEmpty(pushPayload)) {
            CallLog.logLocalError("GroupCallSignal", "desc|json", "checkFCMPushCall", pushPayload);
            pushPayload = "";

            return "";
        }

        String key = "";
        try {
            CallLog.logLocalSuccess("GroupCallSignal", "desc", "checkFCMPushCall#start");

            JSONObject jsonObject = new JSONObject(pushPayload);
            String secretChatKey = "";
            int secretChat = 0;
            // secretChat is read only when secretChatKey is present, and then it must exist as an
            // int, or parsing fails into the catch block.
            if (jsonObject.has("secretChatKey")) {
                secretChatKey = jsonObject.getString("secretChatKey");
                secretChat = jsonObject.getInt("secretChat");
            }

            // callId is required; without it getString throws and the method returns an empty key.
            String callId = jsonObject.getString("callId");
            final SecretChatInfo secretChatInfo = new SecretChatInfo(!secretChatKey.isEmpty(), secretChatKey, secretChat);

            // When applySecretKey returns true, the log records hangupCall and an empty key is
            // returned.
            if (SecretChatHelper.applySecretKey(callId, secretChatInfo)) {
                key = "hangupCall";
                CallLog.logLocalReport("GroupCallSignal", "desc|result", "checkFCMPushCall#checkSecretChat", key);
                pushPayload = "";
                return "";
            }

            // Otherwise the key from the payload is returned, empty when the payload had none.
            key = secretChatInfo.getSecretChatKey();
            CallLog.logLocalReport("GroupCallSignal", "desc|result", "checkFCMPushCall#checkSecretChat", key);
        } catch (Exception e) {
            CallLog.logLocalError("GroupCallSignal", "desc|error", "checkFCMPushCall#checkSecretChat", Log.getStackTraceString(e));
            key = "";
        }

        pushPayload = "";

        return key;
    }

    /**
     * 缓存推送的来电数据
     *
     * @param data 推送的数据
     */
    public void setPushPayload(String data) {
        pushPayload = data;
    }
}

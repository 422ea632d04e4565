/*
 * Decides whether a secret-chat call can be decrypted, and ends it when it cannot. applySecretKey
 * does nothing for calls that are not both secret and end-to-end encrypted. Otherwise it asks
 * ChannelClient for the key map tied to the secret chat key and, when a usable aes_key is present,
 * stores it as the decrypt key. The failure outcomes go through hangupCall, which fetches the map
 * again for its public_key and dispatches a hangup request carrying the SECRET_CHAT_NOT_DECRY
 * state, logging the reply.
 */
package app.call3;

import android.text.TextUtils;
import android.util.Log;

import cn.rongcloud.calllib.signal.bean.HangupCallReqParams;

import call.model.CallErrorCode;
import call.model.CallState;
import call.model.SecretChatInfo;
import app.call4.CallManagerImpl;
import app.callback2.ConnectionListener;

import java.util.Map;

public final class SecretChatHelper {
    /**
     * Returns true only when it has started a hangup. False means the call goes on, either
     * untouched or with its decrypt key set.
     */
    public static boolean applySecretKey(final String callId, SecretChatInfo secretChatInfo) {
        if (!secretChatInfo.isSecretChat() || !secretChatInfo.isE2ee()) {
            return false;
        }
        String secretChatKey = secretChatInfo.getSecretChatKey();
        CallLog.logLocalSuccess("SecretChatE2EE", "callId|desc|isSecretChat", callId, "start getKeyForCallee", Boolean.TRUE);
        final Map keyForCallee = io.rong.imlib.ChannelClient.getInstance().getKeyForCallee(secretChatKey);
        if (keyForCallee != null && !keyForCallee.isEmpty()) {
            String aesKey = (String) keyForCallee.get("aes_key");
            String publicKey = (String) keyForCallee.get("public_key");
            // the AES key itself is never written to the log
            CallLog.logLocalSuccess("SecretChatE2EE", "callId|aesKey|publicKey", callId, "***", publicKey);
            // An absent or zero-length AES key cannot decrypt anything, so the call is ended.
            if (aesKey == null || aesKey.length() == 0) {
                CallLog.logLocalError("SecretChatE2EE", "callId|desc|sysStatus|reason", callId, "hangupCallWithPublicKey()", CallState.SECRET_CHAT_NOT_DECRY.getValue(), "aes key is null or len is invalid");
                hangupCall(callId, secretChatKey);
                return true;
            }
            if (aesKey.length() != 0) {
                // A key equal to the literal text "null" is treated like a missing one.
                if (TextUtils.isEmpty(aesKey) || "null".equals(aesKey)) {
                    CallLog.logLocalError("SecretChatE2EE", "callId|desc|sysStatus|reason", callId, "hangupCallWithPublicKey()", CallState.SECRET_CHAT_NOT_DECRY.getValue(), "aes key is null(toHexString)");
                    hangupCall(callId, secretChatKey);
                    return true;
                }
                // On success the key is stored on the passed SecretChatInfo, and the method falls
                // through to return false.
                secretChatInfo.setDecryptKey(aesKey);
                CallLog.logLocalReport("SecretChatE2EE", "callId|desc|aesKey|secretChat", callId, "withoutHangupCall(setDecryptKey)", "***", secretChatInfo.toString());
            } else if (publicKey == null || publicKey.length() == 0 || publicKey.length() != 0) {
                CallLog.logLocalError("SecretChatE2EE", "callId|desc|sysStatus|reason", callId, "hangupCallWithPublicKey()", CallState.SECRET_CHAT_NOT_DECRY.getValue(), "public key is null or len is invalid [public key len is => " + ((publicKey != null ? publicKey.length() : 0)));
                hangupCall(callId, secretChatKey);
                return true;
            }
            CallLog.logLocalReport("SecretChatE2EE", "callId|desc|isSecretChat", callId, "withoutHangupCall", Boolean.valueOf(secretChatInfo.isSecretChat()));
            return false;
        }
        // With a null or empty map there is no key to decrypt with, so the call is ended.
        CallLog.logLocalError("SecretChatE2EE", "callId|desc|sysStatus|reason", callId, "hangupCallWithPublicKey()", CallState.SECRET_CHAT_NOT_DECRY.getValue(), "map is null or empty");
        hangupCall(callId, secretChatKey);
        return true;
    }

    /**
     * Looks the keys up again instead of receiving them, so it serves the missing-map path too.
     * When the map or its public_key entry is absent, the request carries an empty string.
     */
    public static void hangupCall(final String callId, String secretChatKey) {
        new StringBuilder().append("hangupCall ").append(Log.getStackTraceString(new Exception("::stacks::")));
        CallLog.logLocalSuccess("SecretChatE2EE", "callId|desc", callId, "hangupCall updateKey(getKeyForCallee)");
        Map keyForCallee = io.rong.imlib.ChannelClient.getInstance().getKeyForCallee(secretChatKey);
        String publicKey = (keyForCallee == null || !keyForCallee.containsKey("public_key")) ? "" : (String) keyForCallee.get("public_key");
        CallLog.logLocalSuccess("SecretChatE2EE", "callId|desc|sysStatus|result", callId, "getKeyForCallee(result)", CallState.SECRET_CHAT_NOT_DECRY.getValue(), Boolean.valueOf(keyForCallee != null && keyForCallee.containsKey("public_key")));
        // The hangup outcome is only logged: onResult records the returned error code and reason,
        // and onClosed records success.
        CallManagerImpl.getInstance24().dispatchEventArgs(10004, new HangupCallReqParams(callId, CallState.SECRET_CHAT_NOT_DECRY.getValue(), publicKey), CallState.SECRET_CHAT_NOT_DECRY, new ConnectionListener() {
            @Override
            public void onResult(CallErrorCode callErrorCode) {
                CallLog.logLocalError("SecretChatE2EE", "callId|desc|errorCode|reason", callId, "hangupCallWithPublicKey(onFailed)", callErrorCode.getValue(), callErrorCode.getReason());
            }

            @Override
            public void onClosed() {
                CallLog.logLocalReport("SecretChatE2EE", "callId|desc|sysStatus", callId, "hangupCallWithPublicKey(onSuccess)", CallState.SECRET_CHAT_NOT_DECRY.getValue());
            }
        });
    }
}

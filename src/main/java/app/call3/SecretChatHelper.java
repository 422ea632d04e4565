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

/**
 * Reads the callee's key for a secret end-to-end encrypted call and hangs up when none can be
 * used. Returns true if the call was hung up. Returns false if the call may go on, either because
 * no key is needed or because the key was stored.
 */
public final class SecretChatHelper {
    public static boolean applySecretKey(final String str, SecretChatInfo secretChatInfo) {
        // Only calls that are both secret and end-to-end encrypted need a key. All other calls
        // pass through untouched.
        if (!secretChatInfo.isSecretChat() || !secretChatInfo.isE2ee()) {
            return false;
        }
        String secretChatKey = secretChatInfo.getSecretChatKey();
        CallLog.logLocalSuccess("SecretChatE2EE", "callId|desc|isSecretChat", str, "start getKeyForCallee", Boolean.TRUE);
        final Map keyForCallee = io.rong.imlib.ChannelClient.getInstance().getKeyForCallee(secretChatKey);
        // A null or empty key map ends the call below with the reason "map is null or empty".
        if (keyForCallee != null && !keyForCallee.isEmpty()) {
            String str2 = (String) keyForCallee.get("aes_key");
            String str3 = (String) keyForCallee.get("public_key");
            // the AES key itself is never written to the log
            CallLog.logLocalSuccess("SecretChatE2EE", "callId|aesKey|publicKey", str, "***", str3);
            if (str2 == null || str2.length() == 0) {
                CallLog.logLocalError("SecretChatE2EE", "callId|desc|sysStatus|reason", str, "hangupCallWithPublicKey()", CallState.SECRET_CHAT_NOT_DECRY.getValue(), "aes key is null or len is invalid");
                hangupCall(str, secretChatKey);
                return true;
            }
            if (str2.length() != 0) {
                // The literal text "null" counts as a missing key, the same as an empty one.
                if (TextUtils.isEmpty(str2) || "null".equals(str2)) {
                    CallLog.logLocalError("SecretChatE2EE", "callId|desc|sysStatus|reason", str, "hangupCallWithPublicKey()", CallState.SECRET_CHAT_NOT_DECRY.getValue(), "aes key is null(toHexString)");
                    hangupCall(str, secretChatKey);
                    return true;
                }
                // The key is stored on the caller's info object, so the caller goes on using that
                // same instance.
                secretChatInfo.setDecryptKey(str2);
                CallLog.logLocalReport("SecretChatE2EE", "callId|desc|aesKey|secretChat", str, "withoutHangupCall(setDecryptKey)", "***", secretChatInfo.toString());
            } else if (str3 == null || str3.length() == 0 || str3.length() != 0) {
                CallLog.logLocalError("SecretChatE2EE", "callId|desc|sysStatus|reason", str, "hangupCallWithPublicKey()", CallState.SECRET_CHAT_NOT_DECRY.getValue(), "public key is null or len is invalid [public key len is => " + ((str3 != null ? str3.length() : 0)));
                hangupCall(str, secretChatKey);
                return true;
            }
            CallLog.logLocalReport("SecretChatE2EE", "callId|desc|isSecretChat", str, "withoutHangupCall", Boolean.valueOf(secretChatInfo.isSecretChat()));
            return false;
        }
        CallLog.logLocalError("SecretChatE2EE", "callId|desc|sysStatus|reason", str, "hangupCallWithPublicKey()", CallState.SECRET_CHAT_NOT_DECRY.getValue(), "map is null or empty");
        hangupCall(str, secretChatKey);
        return true;
    }

    /**
     * Sends a hangup with status SECRET_CHAT_NOT_DECRY. The callee's public key is attached when
     * the key map has one; otherwise an empty string is sent.
     */
    public static void hangupCall(final String str, String str2) {
        new StringBuilder().append("hangupCall ").append(Log.getStackTraceString(new Exception("::stacks::")));
        CallLog.logLocalSuccess("SecretChatE2EE", "callId|desc", str, "hangupCall updateKey(getKeyForCallee)");
        // Fetches the key map again, so the public key sent reflects the map as it is now.
        Map keyForCallee = io.rong.imlib.ChannelClient.getInstance().getKeyForCallee(str2);
        String str3 = (keyForCallee == null || !keyForCallee.containsKey("public_key")) ? "" : (String) keyForCallee.get("public_key");
        CallLog.logLocalSuccess("SecretChatE2EE", "callId|desc|sysStatus|result", str, "getKeyForCallee(result)", CallState.SECRET_CHAT_NOT_DECRY.getValue(), Boolean.valueOf(keyForCallee != null && keyForCallee.containsKey("public_key")));
        // The result arrives later through the listener. Both outcomes are only logged and nothing
        // is retried.
        CallManagerImpl.getInstance24().dispatchEventArgs(10004, new HangupCallReqParams(str, CallState.SECRET_CHAT_NOT_DECRY.getValue(), str3), CallState.SECRET_CHAT_NOT_DECRY, new ConnectionListener() {
            @Override
            public void onResult(CallErrorCode callErrorCode) {
                CallLog.logLocalError("SecretChatE2EE", "callId|desc|errorCode|reason", str, "hangupCallWithPublicKey(onFailed)", callErrorCode.getValue(), callErrorCode.getReason());
            }

            @Override
            public void onClosed() {
                CallLog.logLocalReport("SecretChatE2EE", "callId|desc|sysStatus", str, "hangupCallWithPublicKey(onSuccess)", CallState.SECRET_CHAT_NOT_DECRY.getValue());
            }
        });
    }
}

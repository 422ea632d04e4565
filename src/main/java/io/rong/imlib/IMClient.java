package io.rong.imlib;

/**
 * The IM client's calls for encrypted (E2EE) conversations that the other clients do not carry.
 * It works the same connection as ChannelClient through NativeClient.
 */
public class IMClient {
    private static final IMClient INSTANCE = new IMClient();

    public static IMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Asks the senders of the listed messages (uids) of an E2EE conversation to send them again,
     * for messages this device could not decrypt. The in-process service keeps no keys and stores
     * every message readable (see ChannelClient.startSecretChat), so no message waits for a resend:
     * the request is done once the client is connected.
     */
    public void requireResendMessage(String targetId, String channelId, String[] uids, AbstractCallback callback) {
        if (callback == null) {
            return;
        }
        if (targetId == null || targetId.isEmpty() || uids == null || uids.length == 0) {
            callback.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR);
        } else if (!NativeClient.getInstance().isConnected()) {
            callback.onError(IRongCoreEnum.CoreErrorCode.RC_NET_CHANNEL_INVALID);
        } else {
            callback.onSuccess();
        }
    }
}

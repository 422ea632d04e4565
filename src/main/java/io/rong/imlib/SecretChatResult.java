package io.rong.imlib;

/**
 * The answer of ChannelClient.startSecretChat: the encrypted (E2EE) conversation with the target
 * is ready to send in. The app only waits for it and reads nothing from it.
 */
public class SecretChatResult {
}

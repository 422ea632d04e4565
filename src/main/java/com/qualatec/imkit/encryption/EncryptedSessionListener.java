/*
 * Callback contract for the encrypted-session handshake. An implementer hears of requests,
 * cancellations, acceptances, responses and termination, and when an outgoing request message
 * should be inserted, each keyed by conversation targetId and the other user.
 */
package com.qualatec.imkit.encryption;

public interface EncryptedSessionListener {

    /**
     * 接收到加密邀请
     */
    void onEncryptedSessionRequest(String targetId, String reqTargetId, boolean inIM);

    /**
     * 接收到取消加密邀请的通知
     */
    void onEncryptedSessionCanceled(String targetId, String fromUserId);

    /**
     * 加密会话已终止的通知
     */
    void onEncryptedSessionTerminated(String targetId, String toUserId);

    /**
     * 插入发出的消息
     */
    void onEncryptedSessionRequestInsertOutGoingMessage(String targetId, String fromUserId);

    /**
     * 接收到同意加密邀请
     */
    void onEncryptedSessionEstablished(String targetId, String toUserId);

    /**
     * 接收到加密响应
     */
    void onEncryptedSessionResponse(String targetId, String targetUserId);
}

/*
 * Carries the outcome of one forward or combined forward: whether it succeeded, whether it went to
 * a single conversation, and the target id, channel id and conversation type of the destination.
 * It is a plain mutable holder with no validation, so each boolean starts false and each reference
 * starts null until its setter runs.
 */
package com.qualatec.common.business.forward.model;

import io.rong.imlib.model.Conversation;

/**
 * 转发/合并转发消息返回结果
 */
public class ForwardMessageResultBean {
    private boolean forwardSuccess;
    private boolean singleConversation;
    private String forwardMessageTargetId;
    private String forwardChannelId;
    /**
     * Typed as the Rong IM Conversation.ConversationType enum and null until
     * setForwardConversationType is called.
     */
    private Conversation.ConversationType forwardConversationType;

    public String getForwardChannelId() {
        return forwardChannelId;
    }

    public Conversation.ConversationType getForwardConversationType() {
        return forwardConversationType;
    }

    public String getForwardMessageTargetId() {
        return forwardMessageTargetId;
    }

    public boolean isForwardSuccess() {
        return forwardSuccess;
    }

    public boolean isSingleConversation() {
        return singleConversation;
    }

    public void setForwardChannelId(String forwardChannelId) {
        this.forwardChannelId = forwardChannelId;
    }

    public void setForwardConversationType(Conversation.ConversationType forwardConversationType) {
        this.forwardConversationType = forwardConversationType;
    }

    public void setForwardMessageTargetId(String forwardMessageTargetId) {
        this.forwardMessageTargetId = forwardMessageTargetId;
    }

    public void setForwardSuccess(boolean forwardSuccess) {
        this.forwardSuccess = forwardSuccess;
    }

    public void setSingleConversation(boolean singleConversation) {
        this.singleConversation = singleConversation;
    }
}

/*
 * Carries the outcome of one forward: whether it succeeded, whether the target was a single
 * conversation, and the target's channel id, avatar, title, message target id and conversation
 * type. It has no constructor logic or checks; every field starts false or null and is filled only
 * through its setters, so readers must allow for null strings and a null type.
 */
package com.qualatec.protocol.forward.model;

import io.rong.imlib.model.Conversation;

public class ForwardMessageResultBean {
    private boolean singleConversation;
    /**
     * Defaults to false, so a bean that was never updated reads as a failed forward.
     */
    private boolean forwardSuccess;
    private String forwardChannelId;
    private String forwardAvatar;
    private String forwardTitle;
    private String forwardMessageTargetId;
    /**
     * Uses the Rong IM library's Conversation.ConversationType and stays null until
     * setForwardConversationType is called.
     */
    private Conversation.ConversationType forwardConversationType;

    public boolean isSingleConversation() {
        return singleConversation;
    }



    public boolean isForwardSuccess() {
        return forwardSuccess;
    }

    public String getForwardChannelId() {
        return forwardChannelId;
    }

    public String getForwardAvatar() {
        return forwardAvatar;
    }

    public String getForwardTitle() {
        return forwardTitle;
    }

    public String getForwardMessageTargetId() {
        return forwardMessageTargetId;
    }

    public void setSingleConversation(boolean singleConversation) {
        this.singleConversation = singleConversation;
    }

    public void setForwardSuccess(boolean forwardSuccess) {
        this.forwardSuccess = forwardSuccess;
    }

    public void setForwardChannelId(String forwardChannelId) {
        this.forwardChannelId = forwardChannelId;
    }

    public void setForwardAvatar(String forwardAvatar) {
        this.forwardAvatar = forwardAvatar;
    }

    public void setForwardTitle(String forwardTitle) {
        this.forwardTitle = forwardTitle;
    }

    public void setForwardMessageTargetId(String forwardMessageTargetId) {
        this.forwardMessageTargetId = forwardMessageTargetId;
    }

    public Conversation.ConversationType getForwardConversationType() {
        return forwardConversationType;
    }

    public void setForwardConversationType(Conversation.ConversationType forwardConversationType) {
        this.forwardConversationType = forwardConversationType;
    }
}

/*
 * Immutable record of whether the user is in a conversation, keyed by target id, channel id and
 * RongCloud conversation type; the constructor fixes all four values and they are only read
 * afterwards.
 */
package com.qualatec.im.conversation.model;

import androidx.annotation.Keep;

import io.rong.imlib.model.Conversation;

@Keep
public class IsInGroupEntity {
    private String targetId;
    private String channelId;
    private Conversation.ConversationType conversationType;
    private boolean isInGroup;

    public IsInGroupEntity(String targetId, String channelId, Conversation.ConversationType conversationType, boolean isInGroup){
        this.targetId=targetId;
        this.channelId=channelId;
        this.conversationType = conversationType;
        this.isInGroup = isInGroup;
    }

    public String getChannelId() {
        return channelId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public boolean isInGroup() {
        return isInGroup;
    }
}

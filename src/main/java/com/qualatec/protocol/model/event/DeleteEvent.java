/*
 * Describes one deletion in a conversation, named by its type, target id and channel id. It lists
 * the messages by local int ids and by uid strings, and also holds a hasExpansion flag. Every
 * field is set once in the constructor and only read afterwards. The arrays are stored and
 * returned by reference, so a change made through one holder is seen by all others.
 */
package com.qualatec.protocol.model.event;

import io.rong.imlib.model.Conversation;

import java.util.Arrays;

public class DeleteEvent {
    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    private String mChannelId;
    private int[] mMessageIds;
    private String[] messageUids;
    private boolean hasExpansion;

    public DeleteEvent(Conversation.ConversationType conversationType,
                       String targetId, String channelId, int[] messageIds,
                       String[] messageUids, boolean hasExpansion) {
        this.mConversationType = conversationType;
        this.mTargetId = targetId;
        this.mChannelId = channelId;
        this.mMessageIds = messageIds;
        this.messageUids = messageUids;
        this.hasExpansion = hasExpansion;
    }


    @Override
    public String toString() {
        // hasExpansion is left out. The arrays print through Arrays.toString, so a null array
        // appears as null.
        return "DeleteEvent{" +
                "mConversationType=" + mConversationType +
                ", mTargetId='" + mTargetId + '\'' +
                ", mChannelId='" + mChannelId + '\'' +
                ", mMessageIds=" + Arrays.toString(mMessageIds) +
                ", messageUids=" + Arrays.toString(messageUids) +
                '}';
    }

    public String getChannelId() {
        return mChannelId;
    }

    public Conversation.ConversationType getConversationType() {
        return mConversationType;
    }

    public int[] getMessageIds() {
        return mMessageIds;
    }

    public String[] getMessageUids() {
        return messageUids;
    }

    public String getTargetId() {
        return mTargetId;
    }

    public boolean hasExpansion() {
        return hasExpansion;
    }
}

/*
 * Carries one deletion notice for a conversation. The conversation type, target and channel say
 * where it happened, and two arrays name the deleted messages by local id and by uid. Fields are
 * set once in the constructor and only read afterwards, and toString prints both arrays through
 * Arrays.toString.
 */
package com.qualatec.common.business.model.event;

import io.rong.imlib.model.Conversation;

import java.util.Arrays;

public class DeleteEvent {
    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    private String mChannelId;
    private int[] mMessageIds;
    private String[] messageUids;

    /**
     * Stores the array references as given, without copying, so later changes to the caller's
     * arrays show through the getters.
     */
    public DeleteEvent(Conversation.ConversationType conversationType, String targetId,
                       String channelId, int[] messageIds, String[] messageUids) {
        mConversationType = conversationType;
        mTargetId = targetId;
        mChannelId = channelId;
        mMessageIds = messageIds;
        this.messageUids = messageUids;
    }

    @Override
    public String toString() {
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
}

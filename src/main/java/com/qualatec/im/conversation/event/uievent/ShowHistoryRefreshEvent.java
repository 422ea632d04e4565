/*
 * Page event that carries a message id and an optional display mode. The one-argument constructor
 * leaves the mode null.
 */
package com.qualatec.im.conversation.event.uievent;

import com.qualatec.im.conversation.MessageListAdapter;

public class ShowHistoryRefreshEvent implements PageEvent {
    private int messageId;
    private MessageListAdapter.DisplayMode mMode;

    public ShowHistoryRefreshEvent(int messageId) {
        this.messageId = messageId;
    }

    public ShowHistoryRefreshEvent(int messageId, MessageListAdapter.DisplayMode mode) {
        this.messageId = messageId;
        this.mMode = mode;
    }

    /**
     * After construction only the id can change. The mode stays as the constructor set it.
     */
    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public int getMessageId() {
        return messageId;
    }

    /**
     * Returns null for events built with the one-argument constructor.
     */
    public MessageListAdapter.DisplayMode getMode() {
        return mMode;
    }
}

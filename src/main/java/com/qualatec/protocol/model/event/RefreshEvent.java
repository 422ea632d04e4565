package com.qualatec.protocol.model.event;

import io.rong.imlib.model.Message;

/**
 * Tells listeners that a message changed in place and its row should be drawn again.
 */
public class RefreshEvent {
    private Message message;

    public RefreshEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}

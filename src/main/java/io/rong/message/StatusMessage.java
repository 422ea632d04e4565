package io.rong.message;

import io.rong.imlib.model.MessageContent;

/**
 * Base of the status messages: contents that tell of a state (online, typing ...) at the moment
 * they arrive. They are delivered but neither stored nor counted.
 */
public abstract class StatusMessage extends MessageContent {
    protected StatusMessage() {
    }

    protected StatusMessage(byte[] data) {
        super(data);
    }
}

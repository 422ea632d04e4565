package event;

import io.rong.imlib.model.Message;

/**
 * Posted on the EventBus when a message was recalled, so that screens showing it in a media
 * strip take it out.
 */
public class MessageRefreshEvent {
    private final Message message;

    public MessageRefreshEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}

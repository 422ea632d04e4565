package io.rong.message;

import android.content.Context;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * Hook that a message type names in its MessageTag to work on a message around encoding and
 * decoding (media types fetch or prepare their files here). The base does nothing.
 */
public class MessageHandler<T extends MessageContent> {
    private final Context context;

    public MessageHandler(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** Called after a received message of this type was decoded. */
    public void decodeMessage(Message message, T content) {
    }

    /** Called before a message of this type is encoded for sending. */
    public void encodeMessage(Message message) {
    }
}

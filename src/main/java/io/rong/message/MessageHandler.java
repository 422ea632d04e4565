package io.rong.message;

import android.content.Context;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * Hook that a message type names in its MessageTag to work on a message around encoding and
 * decoding (media types fetch or prepare their files here). The client also hands it the messages
 * that quote a message of its type (ReferenceMessage), so that the quoted media gets the same
 * treatment. The base does nothing in the specific hooks.
 */
public class MessageHandler<T extends MessageContent> {
    private final Context context;

    public MessageHandler(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Called after a received message of this type was decoded, or a quote of such a message:
     * a quote goes to decodeReferMediaMessage with the quoted content, anything else to
     * decodeSpecificMessage.
     */
    public void decodeMessage(Message message, T content) {
        if (content instanceof ReferenceMessage) {
            MessageContent quoted = content.getReferenceContent();
            if (quoted != null) {
                decodeReferMediaMessage(message, quoted);
            }
            return;
        }
        decodeSpecificMessage(message, content);
    }

    /**
     * Called before a message of this type, or a quote of one, is encoded for sending: quoted
     * media goes to encodeReferMediaMessage first, then the message to encodeSpecificMessage.
     */
    public void encodeMessage(Message message) {
        MessageContent content = message.getContent();
        if (content instanceof ReferenceMessage && content.getReferenceContent() instanceof MediaMessageContent) {
            encodeReferMediaMessage(message, (MediaMessageContent) content.getReferenceContent());
        }
        encodeSpecificMessage(message);
    }

    /** A received message of this type was decoded. */
    public void decodeSpecificMessage(Message message, T content) {
    }

    /** A message of this type (or a quote of one) is about to be encoded. */
    public void encodeSpecificMessage(Message message) {
    }

    /** originMessage quotes content, a message of this type. */
    public void decodeReferMediaMessage(Message originMessage, MessageContent content) {
    }

    /** message quotes content, a media message of this type, and is about to be encoded. */
    public void encodeReferMediaMessage(Message message, MediaMessageContent content) {
    }
}

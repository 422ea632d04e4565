package processor;

import io.rong.imlib.model.Message;

/** Told once a processor has handed an outgoing message of the open conversation to the message list. */
public interface SendResultCallback {
    void onSent(Message message);
}

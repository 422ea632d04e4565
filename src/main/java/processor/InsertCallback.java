package processor;

import io.rong.imlib.model.Message;

/** Told once a processor has stored a message inserted into the open conversation. */
public interface InsertCallback {
    void onInserted(Message insertMessage);
}

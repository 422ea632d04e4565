/*
 * Adds progress updates and a cancellation notice to the message state callbacks.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface MessageProgressCallback extends MessageStateCallback {
    void onProgress(Message message, int progress);

    void onCanceled(Message message);
}

/*
 * A callback interface with one method, which receives a single Message.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface MessageConsumer {
    void onMessage(Message message);
}

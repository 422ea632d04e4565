package io.rong.imlib;

import io.rong.imlib.model.Message;

/**
 * The client core's receiver of incoming messages: left is how many more of the batch follow.
 */
public interface MessageReceiveListener {
    void onReceived(Message message, int left);
}

/*
 * Passes received messages on to a MessageReceiveListener.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

import java.util.List;

public final class MessageDispatcher {

    /**
     * Gives the listener the message and profile.getLeft(), then always returns false.
     */
    public static boolean dispatch(MessageReceiveListener core, Message message, ReceivedProfile profile) {
        core.onReceived(message, profile.getLeft());
        return false;
    }

    public static void dispatchBatch(MessageReceiveListener core, List<Message> messages) {
    }
}

/*
 * Static holder for a message-action hook taking a MessageViewModel.AddMessageCallback.
 */
package com.qualatec.im.conversation.messgelist.viewmodel;

public final class MessageViewModelHelper {

    // Intentionally does nothing.
    public static void dispatchMessageAction(MessageViewModel.AddMessageCallback callback) {
    }
}

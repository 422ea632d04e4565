/*
 * Holds one static entry point for a contact menu. It takes the ContactActionListener, an anchor
 * view and a NewContactMessage with its message id, target id and conversation type.
 */
package app.contact2;

import android.view.View;

import com.qualatec.protocol.im.message.contact.NewContactMessage;

import io.rong.imlib.model.Conversation;

public final class ContactMenuHelper {

    public static void showContactMenu(
            ContactActionListener listener,
            View anchorView,
            NewContactMessage message,
            String messageId,
            String targetId,
            Conversation.ConversationType conversationType) {
    }
}

/*
 * A callback interface for clicks on contact-card messages. It has one method for new-contact
 * messages and one for contact messages, and each gets the clicked view, the message, its id, the
 * target id and the conversation type.
 */
package app.contact2;

import android.view.View;

import com.qualatec.protocol.im.message.contact.ContactMessage;
import com.qualatec.protocol.im.message.contact.NewContactMessage;

import io.rong.imlib.model.Conversation;

public interface ContactActionListener {

    void onNewContactClick(View view, NewContactMessage message,
                           String messageId, String targetId,
                           Conversation.ConversationType conversationType);

    void onContactClick(View view, ContactMessage message,
                        String messageId, String targetId,
                        Conversation.ConversationType conversationType);
}

package contactprovider;

import com.qualatec.contact.kit.contactbook.modle.ConversationNotificationStatus;

/**
 * Receives a conversation's pin-to-top and notification states from the host app.
 */
public interface ConversationInfoListener {

    void setTop(boolean top);

    void setNotificationStatus(ConversationNotificationStatus status);
}

/*
 * Copies a fetched conversation's pinned flag and notification status into a
 * ConversationInfoListener for ChatActionsImpl.handleMediaResult.
 */
package app.zallato;

import com.qualatec.contact.kit.contactbook.modle.ConversationNotificationStatus;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.IRongCoreCallback;

import contactprovider.ConversationInfoListener;

public class ConversationInfoCallback extends IRongCoreCallback.ResultCallback<Conversation> {
    private final ChatActionsImpl actions;
    private final ConversationInfoListener listener;

    public ConversationInfoCallback(ChatActionsImpl actions, ConversationInfoListener listener) {
        this.actions = actions;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Conversation conversation) {
        // A null conversation leaves the listener untouched. The listener itself is used without a
        // null check, so it must be non-null.
        if (conversation != null) {
            listener.setTop(conversation.isTop());
            // The status is mapped from the IM enum to the contact module's enum by its int value.
            ConversationNotificationStatus stauts = ConversationNotificationStatus.setValue(conversation.getNotificationStatus().getValue());
            listener.setNotificationStatus(stauts);
        }
    }

    @Override
    public void onError(IRongCoreEnum.CoreErrorCode e) {

    }
}

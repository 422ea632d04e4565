/*
 * Relays the result of a notification-status change from the IM client back to the contact module,
 * for ChatActionsImpl.setConversationNotification.
 */
package app.zallato;

import com.qualatec.contact.kit.contactbook.modle.ConversationNotificationStatus;
import com.qualatec.protocol.userinfo.interf.IProviderCallBack;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.IRongCoreCallback;

public class NotificationStatusCallback extends IRongCoreCallback.ResultCallback<Conversation.ConversationNotificationStatus> {
    private final ChatActionsImpl actions;
    private final IProviderCallBack callback;

    public NotificationStatusCallback(ChatActionsImpl actions, IProviderCallBack callback) {
        this.actions = actions;
        this.callback = callback;
    }
    @Override
    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
        // A null callback drops both success and error results.
        if (callback == null) {
            return;
        }

        // Converts between the two status enums by their int value.
        callback.callBack(ConversationNotificationStatus.setValue(conversationNotificationStatus.getValue()));
    }

    @Override
    public void onError(IRongCoreEnum.CoreErrorCode e) {
        if (callback == null) {
            return;
        }

        callback.error(e.code);
    }
}

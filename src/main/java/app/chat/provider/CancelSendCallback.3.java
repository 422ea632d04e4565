package app.chat.provider;

import com.qualatec.im.util.MessageItemUtils;
import com.qualatec.imkit.resend.ResendManager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * This callback receives the result of cancelSendMediaMessage for the message held by the
 * listener.
 */
public class CancelSendCallback extends RongIMClient.OperationCallback {
    private final SightActionListener listener;

    public CancelSendCallback(SightActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        MessageItemUtils.logMessageState("SightMessageItemProvide", "cancelSendMediaMessage onError " + errorCode, listener.uiMessage);
        // A resending message is removed from ResendManager and marked canceled; any other message
        // goes back to SENDING. The status is then rebound with isLocal true.
        if (listener.provider.isResending(listener.uiMessage)) {
            ResendManager.getInstance().removeMessage(listener.uiMessage.getMessage().getMessageId());
            listener.uiMessage.getMessage().setSentStatus(Message.SentStatus.CANCELED);
        } else {
            listener.uiMessage.getMessage().setSentStatus(Message.SentStatus.SENDING);
        }
        listener.provider.bindStatus(listener.holder, listener.uiMessage, listener.message, listener.adapter, true);
    }

    @Override
    public void onSuccess() {
        // On success the message is removed from the resend queue and marked canceled. Unlike
        // onError, the status is not rebound here.
        MessageItemUtils.logMessageState("SightMessageItemProvide", "cancelSendMediaMessage onSuccess", listener.uiMessage);
        ResendManager.getInstance().removeMessage(listener.uiMessage.getMessage().getMessageId());

        listener.uiMessage.getMessage().setSentStatus(Message.SentStatus.CANCELED);
        RongIMClient.getInstance().Q(listener.uiMessage.getMessage(), null);
    }
}

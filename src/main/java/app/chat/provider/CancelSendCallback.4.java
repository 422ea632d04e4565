package app.chat.provider;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.imkit.resend.ResendManager;

import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;

/**
 * Applies the result of cancelling a media send to the listener's message. Only onError refreshes
 * the row.
 */
public class CancelSendCallback extends RongIMClient.OperationCallback {

    public final ActionListener listener;

    public CancelSendCallback(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        Logger.get().d("HQVoiceMessageItem", "uploadAction click cancelSendMediaMessage onSuccess messageId = " + listener.uiMessage.getMessage().getMessageId());
        // On success the message leaves the resend queue and is marked CANCELED.
        ResendManager.getInstance().removeMessage(listener.uiMessage.getMessage().getMessageId());
        listener.uiMessage.getMessage().setSentStatus(Message.SentStatus.CANCELED);
        RongIMClient.getInstance().Q(listener.uiMessage.getMessage(), null);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        Logger.get().d("HQVoiceMessageItem", "uploadAction click cancelSendMediaMessage onError messageId = " + listener.uiMessage.getMessage().getMessageId() + " , errorcode = " + errorCode);
        // If the provider still reports a failed send, the message is treated as cancelled anyway.
        // Otherwise it goes back to SENDING.
        if (listener.provider.isSendFailed(listener.uiMessage)) {
            ResendManager.getInstance().removeMessage(listener.uiMessage.getMessage().getMessageId());
            listener.uiMessage.getMessage().setSentStatus(Message.SentStatus.CANCELED);
        } else {
            listener.uiMessage.getMessage().setSentStatus(Message.SentStatus.SENDING);
        }
        // The bind-time position is refreshed only while it is still inside the adapter's range.
        if (listener.position >= 0 && listener.position < listener.adapter.getItemCount()) {
            listener.adapter.notifyItemChanged(listener.position);
        }
    }
}

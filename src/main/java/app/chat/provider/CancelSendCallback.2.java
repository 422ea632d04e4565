package app.chat.provider;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.imkit.resend.ResendManager;

import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;

/**
 * Result of cancelling a GIF upload; both outcomes change the listener's message status.
 */
public class CancelSendCallback extends RongIMClient.OperationCallback {
    public final MediaActionListener listener;

    public CancelSendCallback(MediaActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        Logger.get().d(GifMessageProvider.getLogTag(listener.provider), "uploadAction click cancelSendMediaMessage onError messageId = " + listener.uiMessage.getMessage().getMessageId() + " , errorcode = " + errorCode);
        // If the message still counts as sending, it is dropped from resend and marked CANCELED
        // even though the cancel failed. Otherwise it returns to SENDING.
        if (listener.provider.isResending(listener.uiMessage)) {
            ResendManager.getInstance().removeMessage(listener.uiMessage.getMessage().getMessageId());
            listener.uiMessage.getMessage().setSentStatus(Message.SentStatus.CANCELED);
        } else {
            listener.uiMessage.getMessage().setSentStatus(Message.SentStatus.SENDING);
        }
        listener.adapter.notifyItemChanged(listener.position);
    }

    @Override
    public void onSuccess() {
        Logger.get().d(GifMessageProvider.getLogTag(listener.provider), "uploadAction click cancelSendMediaMessage onSuccess messageId = " + listener.uiMessage.getMessage().getMessageId());
        // Only onError refreshes the row; success changes the status without notifying the
        // adapter.
        ResendManager.getInstance().removeMessage(listener.uiMessage.getMessage().getMessageId());
        listener.uiMessage.getMessage().setSentStatus(Message.SentStatus.CANCELED);
        RongIMClient.getInstance().Q(listener.uiMessage.getMessage(), null);
    }

}

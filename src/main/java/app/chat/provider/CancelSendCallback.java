/*
 * Handles the result of a request to cancel sending a GIF media message, updating the message held
 * by the GifActionListener it was created with. On error it either drops the message from the
 * resend queue and marks it CANCELED, when the provider still counts it as resending, or sets it
 * back to SENDING, and then redraws the row. On success it always dequeues the message, marks it
 * CANCELED and writes that status through the IM client.
 */
package app.chat.provider;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.imkit.resend.ResendManager;

import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;

public class CancelSendCallback extends RongIMClient.OperationCallback {

    private final GifActionListener listener;

    public CancelSendCallback(GifActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorInfo) {
        Logger.get().d(GifMessageItemProvider.getLogTag(listener.provider), "uploadAction click cancelSendMediaMessage onError " + "messageId = " + listener.message.getMessage().getMessageId() + " , errorcode = " + errorInfo);
        if (listener.provider.isResending(listener.message)) {
            ResendManager.getInstance().removeMessage(listener.message.getMessage().getMessageId());
            listener.message.getMessage().setSentStatus(Message.SentStatus.CANCELED);
        } else {
            listener.message.getMessage().setSentStatus(Message.SentStatus.SENDING);
        }
        listener.adapter.notifyItemChanged(listener.position);
    }

    @Override
    public void onSuccess() {
        Logger.get().d(GifMessageItemProvider.getLogTag(listener.provider), "uploadAction click cancelSendMediaMessage onSuccess " + "messageId = " + listener.message.getMessage().getMessageId());
        ResendManager.getInstance().removeMessage(listener.message.getMessage().getMessageId());
        listener.message.getMessage().setSentStatus(Message.SentStatus.CANCELED);
        // Unlike the error path, this path does not ask the adapter to redraw the row.
        RongIMClient.getInstance().setMessageSentStatus(listener.message.getMessage(), null);
    }
}

package app.chat.provider;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.imkit.resend.ResendManager;

import io.rong.imlib.model.Message;
import io.rong.imlib.x5_2;

/**
 * Result of cancelling a media send. Message, provider, adapter and position are all read from the
 * listener that started the cancel.
 */
public class CancelSendCallback extends x5_2.q_2 {

    private final GifActionListener listener;

    public CancelSendCallback(GifActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(x5_2.k_2 errorInfo) {
        Logger.get().d(GifMessageItemProvider.getLogTag(listener.provider), "uploadAction click cancelSendMediaMessage onError " + "messageId = " + listener.message.getMessage().getMessageId() + " , errorcode = " + errorInfo);
        if (listener.provider.isUploading(listener.message)) {
            ResendManager.getInstance().remove(listener.message.getMessage().getMessageId());
            listener.message.getMessage().setSentStatus(Message.SentStatus.CANCELED);
        } else {
            listener.message.getMessage().setSentStatus(Message.SentStatus.SENDING);
        }
        listener.adapter.notifyItemChanged(listener.position);
    }

    @Override
    public void onSuccess() {
        Logger.get().d(GifMessageItemProvider.getLogTag(listener.provider), "uploadAction click cancelSendMediaMessage onSuccess " + "messageId = " + listener.message.getMessage().getMessageId());
        // Success also drops the resend entry, but does not redraw the row itself.
        ResendManager.getInstance().remove(listener.message.getMessage().getMessageId());
        listener.message.getMessage().setSentStatus(Message.SentStatus.CANCELED);
        x5_2.p().Q(listener.message.getMessage(), null);
    }
}

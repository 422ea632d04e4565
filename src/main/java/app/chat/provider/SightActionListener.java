/*
 * Handles the upload and cancel taps on the load-state view of an outgoing video item. Each
 * instance holds the provider, message, view and adapter captured at bind time. onStartUpload
 * resends a canceled or failed message. onCancelUpload updates the view, writes the sent status
 * through the client and asks BaseIM to cancel the send. The nested callback either marks the
 * message canceled on success, or corrects the status and rebinds the item through the provider's
 * bindStatus on error.
 */
package app.chat.provider;

import com.qualatec.im.conversation.ConversationFileTracker;
import com.qualatec.im.util.MessageItemUtils;
import com.qualatec.im.util.ViewClickUtils;
import com.qualatec.im.widget.media.loadstate.ImgVideoLoadStateView;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.im.BaseIM;

import listener.ActionClickListener;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;
import com.qualatec.imkit.resend.ResendManager;

public class SightActionListener implements ActionClickListener {
    /**
     * All six fields are final and set once, when bindActionListener builds this listener. They
     * are public so CancelSendCallback can read them. A later bind replaces the whole listener
     * rather than updating these fields.
     */
    public final SightMessageItemProvider provider;
    public final UiMessage uiMessage;
    public final ImgVideoLoadStateView stateView;
    public final ViewHolder holder;
    public final SightMessage message;
    public final BaseAdapter adapter;

    public SightActionListener(SightMessageItemProvider provider, UiMessage uiMessage,
                               ImgVideoLoadStateView stateView, ViewHolder holder,
                               SightMessage message, BaseAdapter adapter) {
        this.provider = provider;
        this.uiMessage = uiMessage;
        this.stateView = stateView;
        this.holder = holder;
        this.message = message;
        this.adapter = adapter;
    }

    @Override
    public void onStartUpload() {
        // Taps are ignored while the item is selectable or when the state view reports a rapid
        // repeat click; the early return is only logged.
        if (provider.isSelectable(uiMessage) || ViewClickUtils.isRapidClick(stateView, stateView.getId())) {
            MessageItemUtils.logMessageState("SightMessageItemProvide", "onUploadClick return", uiMessage);
            return;
        }
        int progress = uiMessage.getProgress();
        Message.SentStatus status = uiMessage.getMessage().getSentStatus();
        // Only a canceled or failed send is retried; a tap in any other status does nothing. The
        // view moves to load state 2 at the current progress before the send is issued, so it
        // changes without waiting for a rebind.
        if (status.equals(Message.SentStatus.CANCELED) || status.equals(Message.SentStatus.FAILED)) {
            MessageItemUtils.logMessageState("SightMessageItemProvide", "onUploadClick", uiMessage);
            stateView.updateLoadState(2, progress);
            IMCenter.getInstance().sendMediaMessage(uiMessage.getMessage(), null, null, null);
        }
    }

    @Override
    public void onCancelUpload() {
        if (provider.isSelectable(uiMessage) || ViewClickUtils.isRapidClick(stateView, stateView.getId())) {
            MessageItemUtils.logMessageState("SightMessageItemProvide", "onCancelUploadClick return", uiMessage);
            return;
        }
        Message.SentStatus sentStatus = uiMessage.getMessage().getSentStatus();
        // Cancel proceeds for a failed message that the provider reports as resending, or for any
        // message that isMessageSent says is not sent at its current progress.
        if ((sentStatus == Message.SentStatus.FAILED && provider.isResending(uiMessage)) || !MessageItemUtils.isMessageSent(sentStatus, uiMessage.getProgress())) {
            MessageItemUtils.logMessageState("SightMessageItemProvide", "onCancelUploadClick", uiMessage);
            ConversationFileTracker.getInstance().reportFileUploadStop(uiMessage);
            // The view shows load state 3 and the message's current sent status is written through
            // the client with no callback, all before the cancel request is made.
            stateView.setLoadState(3);
            RongIMClient.getInstance().setMessageSentStatus(uiMessage.getMessage(), null);
            BaseIM.getInstance().cancelSendMediaMessage(uiMessage.getMessage(), new CancelSendCallback(this));
        }
    }

    /**
     * Static nested class that keeps only the listener, so every value it needs is read through
     * that listener's fields.
     */
    static class CancelSendCallback extends RongIMClient.OperationCallback {
        private final SightActionListener listener;

        public CancelSendCallback(SightActionListener listener) {
            this.listener = listener;
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
            MessageItemUtils.logMessageState("SightMessageItemProvide", "cancelSendMediaMessage onError " + errorCode, listener.uiMessage);
            // On error, a resending message is dropped from ResendManager and marked CANCELED; any
            // other message is set back to SENDING. Either way the item is rebound with isLocal
            // true to show the corrected status.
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
            MessageItemUtils.logMessageState("SightMessageItemProvide", "cancelSendMediaMessage onSuccess", listener.uiMessage);
            // On success the message leaves the resend queue, is marked CANCELED and that status
            // is written through the client; no rebind is done here.
            ResendManager.getInstance().removeMessage(listener.uiMessage.getMessage().getMessageId());

            listener.uiMessage.getMessage().setSentStatus(Message.SentStatus.CANCELED);
            RongIMClient.getInstance().setMessageSentStatus(listener.uiMessage.getMessage(), null);
        }
    }
}

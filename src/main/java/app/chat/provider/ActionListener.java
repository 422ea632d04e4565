/*
 * Handles taps on the load-state control of one HQVoiceMessage row. It captures the provider,
 * message, holder, adapter and row position from the bind that created it. Each of the four
 * actions first drops the tap when the provider reports the message as selectable or the tap is a
 * rapid repeat on the load-state view; otherwise it logs and acts. Both download actions go
 * through HQVoiceMessageProvider.startDownload, which starts or pauses depending on the message
 * state, and cancelling also reports a download stop. Upload retry resends only CANCELED or FAILED
 * messages. Cancel upload passes a CancelSendCallback so the sent status is settled when the
 * cancel request answers.
 */
package app.chat.provider;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.ConversationFileTracker;
import com.qualatec.im.util.MessageItemUtils;
import com.qualatec.im.util.ViewClickUtils;
import com.qualatec.im.widget.media.loadstate.FileVoiceLoadStateView;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.im.BaseIM;

import listener.ActionClickListener;

import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;
import io.rong.message.HQVoiceMessage;
import com.qualatec.imkit.resend.ResendManager;

/**
 * One instance is created by bindActionClick whenever the row's message or state changes, and is
 * installed as the load-state view's action listener. All fields are final values from that bind,
 * so position may no longer match the list by the time a tap or callback arrives.
 */
public class ActionListener implements ActionClickListener {

    public final UiMessage uiMessage;
    public final FileVoiceLoadStateView loadStateView;
    public final BaseAdapter<UiMessage> adapter;
    public final int position;
    public final ViewHolder holder;
    public final HQVoiceMessage voiceMessage;

    /**
     * Used for the selection check, for isSendFailed, and as the target of startDownload.
     */
    public final HQVoiceMessageProvider provider;

    public ActionListener(HQVoiceMessageProvider provider,
                   UiMessage uiMessage,
                   FileVoiceLoadStateView loadStateView,
                   int position, BaseAdapter<UiMessage> adapter,
                   ViewHolder holder,
                   HQVoiceMessage voiceMessage) {
        this.provider = provider;
        this.uiMessage = uiMessage;
        this.loadStateView = loadStateView;
        this.position = position;
        this.adapter = adapter;
        this.holder = holder;
        this.voiceMessage = voiceMessage;
    }

    @Override
    public void onCancelDownload() {
        // Drops the tap in selection mode or when it repeats too quickly; the rapid-click check is
        // keyed on this view and its id.
        if (!provider.isSelectable(uiMessage) && !ViewClickUtils.isRapidClick(loadStateView, loadStateView.getId())) {
            Logger.get().d("HQVoiceMessageItem", "onCancelDownloadClick " + uiMessage.getId() + ",state=" + uiMessage.getState() + ",SentStatus=" + uiMessage.getMessage().getSentStatus());
            // On a download that is already running, startDownload pauses it, because
            // handleLoadState sends START and PROGRESS to pauseAutoDownload; that pause is how
            // cancel works here.
            HQVoiceMessageProvider.startDownload(provider, holder, voiceMessage, uiMessage, adapter);
            ConversationFileTracker.getInstance().reportFileDownloadStop(uiMessage);
        } else {
            Logger.get().d("HQVoiceMessageItem", "onCancelDownloadClick return: " + uiMessage.getId() + ",state=" + uiMessage.getState() + ",SentStatus=" + uiMessage.getMessage().getSentStatus());
        }
    }

    @Override
    public void onStartDownload() {
        if (!provider.isSelectable(uiMessage) && !ViewClickUtils.isRapidClick(loadStateView, loadStateView.getId())) {
            Logger.get().d("HQVoiceMessageItem", "onDownloadClick " + uiMessage.getId() + ",state=" + uiMessage.getState() + ",SentStatus=" + uiMessage.getMessage().getSentStatus());
            HQVoiceMessageProvider.startDownload(provider, holder, voiceMessage, uiMessage, adapter);
        } else {
            Logger.get().d("HQVoiceMessageItem", "onDownloadClick return: " + uiMessage.getId() + ",state=" + uiMessage.getState() + ",SentStatus=" + uiMessage.getMessage().getSentStatus());
        }
    }

    @Override
    public void onStartUpload() {
        if (!provider.isSelectable(uiMessage) && !ViewClickUtils.isRapidClick(loadStateView, loadStateView.getId())) {
            Logger.get().d("HQVoiceMessageItem", "onUploadClick " + uiMessage.getId() + ",state=" + uiMessage.getState() + ",SentStatus=" + uiMessage.getMessage().getSentStatus());
            final Message.SentStatus sentStatus = uiMessage.getMessage().getSentStatus();
            // Only CANCELED or FAILED messages are resent; any other sent status ends the tap
            // after the log line.
            if (sentStatus.equals(Message.SentStatus.CANCELED)
                    || sentStatus.equals(Message.SentStatus.FAILED)) {
                loadStateView.setLoadState(2);
                // The resend is started with no callbacks, so this listener learns nothing of its
                // outcome.
                IMCenter.getInstance().sendMediaMessage(uiMessage.getMessage(), null, null, null);

            }

        } else {
            Logger.get().d("HQVoiceMessageItem", "onUploadClick return: " + uiMessage.getId() + ",state=" + uiMessage.getState() + ",SentStatus=" + uiMessage.getMessage().getSentStatus());
        }
    }

    @Override
    public void onCancelUpload() {
        if (!provider.isSelectable(uiMessage) && !ViewClickUtils.isRapidClick(loadStateView, loadStateView.getId())) {
            Logger.get().d("HQVoiceMessageItem", "onCancelUploadClick " + uiMessage.getId() + ",state=" + uiMessage.getState() + ",SentStatus=" + uiMessage.getMessage().getSentStatus());
            final Message.SentStatus sentStatus = uiMessage.getMessage().getSentStatus();
            final int uploadLoadStatus = uiMessage.getProgress();
            // Because && binds tighter than ||, this reads (FAILED and counted as failed by the
            // provider) or (not yet sent according to status and upload progress).
            if (sentStatus == Message.SentStatus.FAILED && provider.isSendFailed(uiMessage.getMessage().getSentStatus())
                    || !MessageItemUtils.isMessageSent(sentStatus, uploadLoadStatus)) {
                // The stop is reported and the view updated before the cancel request, so the row
                // reacts at once whatever the request later returns.
                ConversationFileTracker.getInstance().reportFileUploadStop(uiMessage);
                loadStateView.setLoadState(3);
                RongIMClient.getInstance().setMessageSentStatus(uiMessage.getMessage(), null);
                BaseIM.getInstance().cancelSendMediaMessage(uiMessage.getMessage(), new CancelSendCallback(this));

            }
        } else {
            Logger.get().d("HQVoiceMessageItem", "onCancelUploadClick return: " + uiMessage.getId() + ",state=" + uiMessage.getState() + ",SentStatus=" + uiMessage.getMessage().getSentStatus());
        }
    }

    /**
     * Static nested class that reaches its owner only through listener. It reads the message,
     * provider, adapter and position from that owner when the cancel result arrives.
     */
    static class CancelSendCallback extends RongIMClient.OperationCallback {

        public final ActionListener listener;

        public CancelSendCallback(ActionListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess() {
            Logger.get().d("HQVoiceMessageItem", "uploadAction click cancelSendMediaMessage onSuccess messageId = " + listener.uiMessage.getMessage().getMessageId());
            // Drops the message from the resend queue so it is not retried, then marks it CANCELED
            // locally and persists that status.
            ResendManager.getInstance().removeMessage(listener.uiMessage.getMessage().getMessageId());
            listener.uiMessage.getMessage().setSentStatus(Message.SentStatus.CANCELED);
            RongIMClient.getInstance().setMessageSentStatus(listener.uiMessage.getMessage(), null);
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
            Logger.get().d("HQVoiceMessageItem", "uploadAction click cancelSendMediaMessage onError messageId = " + listener.uiMessage.getMessage().getMessageId() + " , errorcode = " + errorCode);
            // If the message still counts as failed, a failed cancel is treated as cancelled;
            // otherwise the message is put back to SENDING.
            if (listener.provider.isSendFailed(listener.uiMessage.getMessage().getSentStatus())) {
                ResendManager.getInstance().removeMessage(listener.uiMessage.getMessage().getMessageId());
                listener.uiMessage.getMessage().setSentStatus(Message.SentStatus.CANCELED);
            } else {
                listener.uiMessage.getMessage().setSentStatus(Message.SentStatus.SENDING);
            }
            // The position comes from bind time. For example, a position of 5 after the list
            // shrank to 3 items is skipped rather than notified.
            if (listener.position >= 0 && listener.position < listener.adapter.getItemCount()) {
                listener.adapter.notifyItemChanged(listener.position);
            }
        }
    }
}

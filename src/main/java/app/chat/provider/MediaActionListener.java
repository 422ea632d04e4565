/*
 * Click handler for a GIF row's load-state overlay, holding the provider, message, overlay,
 * adapter, position and holder captured at bind time. Each of its four callbacks first returns
 * when the provider reports the message as selectable or another click came within 800 ms, then
 * logs. Both download callbacks go back into GifMessageProvider.onStateClick. Starting an upload
 * resends a canceled or failed message, and cancelling one asks BaseIM to cancel, with
 * CancelSendCallback fixing the sent status afterwards.
 */
package app.chat.provider;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.widget.media.loadstate.ImgVideoLoadStateView;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.im.BaseIM;
import com.qualatec.protocol.im.message.BeemShareGifMessage;

import listener.ActionClickListener;

import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;

import app.util5.ClickThrottle;
import com.qualatec.imkit.resend.ResendManager;

public class MediaActionListener implements ActionClickListener {
    public final UiMessage uiMessage;
    public final ImgVideoLoadStateView view;
    public final BaseAdapter adapter;
    public final ViewHolder holder;
    public final int position;
    public final BeemShareGifMessage gifMessage;
    public final GifMessageProvider provider;

    public MediaActionListener(GifMessageProvider provider, UiMessage uiMessage, ImgVideoLoadStateView view, BaseAdapter adapter, int position, ViewHolder holder, BeemShareGifMessage gifMessage) {
        this.provider = provider;
        this.uiMessage = uiMessage;
        this.view = view;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.gifMessage = gifMessage;
    }

    @Override
    public void onCancelDownload() {
        // While selection mode applies, or on a repeat tap within 800 ms, the tap is ignored so it
        // cannot start and pause in quick succession.
        if (provider.isSelectable(uiMessage) || ClickThrottle.isFastClickWithin(800L)) {
            return;
        }
        Logger.get().d(GifMessageProvider.getLogTag(provider), "onCancelDownloadClick " + uiMessage.getId() + ",state=" + uiMessage.getState() + ",SentStatus=" + uiMessage.getMessage().getSentStatus());
        // Both download callbacks use the same handler, which chooses start or pause from the
        // current state.
        GifMessageProvider.callHandleStateClick(provider, holder, gifMessage, uiMessage, adapter);
    }

    @Override
    public void onStartUpload() {
        if (provider.isSelectable(uiMessage) || ClickThrottle.isFastClickWithin(800L)) {
            return;
        }
        Logger.get().d(GifMessageProvider.getLogTag(provider), "onUploadClick " + uiMessage.getId() + ",state=" + uiMessage.getState() + ",SentStatus=" + uiMessage.getMessage().getSentStatus());
        Message.SentStatus sentStatus = uiMessage.getMessage().getSentStatus();
        // Only CANCELED or FAILED messages are sent again; taps in any other sent status do
        // nothing.
        if (sentStatus.equals(Message.SentStatus.CANCELED) || sentStatus.equals(Message.SentStatus.FAILED)) {
            view.setLoadState(2);
            IMCenter.getInstance().sendMediaMessage(uiMessage.getMessage(), null, null, null);
        }
    }

    @Override
    public void onStartDownload() {
        if (provider.isSelectable(uiMessage) || ClickThrottle.isFastClickWithin(800L)) {
            return;
        }
        Logger.get().d(GifMessageProvider.getLogTag(provider), "onDownloadClick " + uiMessage.getId() + ",state=" + uiMessage.getState() + ",SentStatus=" + uiMessage.getMessage().getSentStatus());

        GifMessageProvider.callHandleStateClick(provider, holder, gifMessage, uiMessage, adapter);
    }

    @Override
    public void onCancelUpload() {
        if (provider.isSelectable(uiMessage) || ClickThrottle.isFastClickWithin(800L)) {
            return;
        }
        Logger.get().d(GifMessageProvider.getLogTag(provider), "onCancelUploadClick " + uiMessage.getId() + ",state=" + uiMessage.getState() + ",SentStatus=" + uiMessage.getMessage().getSentStatus());

        // Cancelling applies only while the message is still SENDING and progress has not reached
        // 100.
        if (uiMessage.getMessage().getSentStatus().equals(Message.SentStatus.SENDING) && uiMessage.getProgress() != 100) {
            view.setLoadState(3);
            RongIMClient.getInstance().setMessageSentStatus(uiMessage.getMessage(), null);
            BaseIM.getInstance().cancelSendMediaMessage(uiMessage.getMessage(), new CancelSendCallback(this));
        }
    }

    /**
     * Handles the result of cancelling an upload through the listener that asked for it. On error,
     * a message being resent leaves the resend queue and becomes CANCELED; otherwise it goes back
     * to SENDING. The row at the position captured when bound is then refreshed.
     */
    static class CancelSendCallback extends RongIMClient.OperationCallback {
        public final MediaActionListener listener;

        public CancelSendCallback(MediaActionListener listener) {
            this.listener = listener;
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
            Logger.get().d(GifMessageProvider.getLogTag(listener.provider), "uploadAction click cancelSendMediaMessage onError messageId = " + listener.uiMessage.getMessage().getMessageId() + " , errorcode = " + errorCode);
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
            ResendManager.getInstance().removeMessage(listener.uiMessage.getMessage().getMessageId());
            listener.uiMessage.getMessage().setSentStatus(Message.SentStatus.CANCELED);
            RongIMClient.getInstance().setMessageSentStatus(listener.uiMessage.getMessage(), null);
        }

    }
}

/*
 * Reacts to the action buttons of a GIF bubble's load-state view, with one instance built per
 * binding that captures the provider, message, view, adapter, row position and holder. Every
 * handler first ignores the click when the provider reports the message as selectable or the click
 * counts as rapid, then logs it. Download start and cancel both go to the provider's
 * handleLoadClick, which picks start or pause from the message state. Upload start re-sends a
 * canceled or failed message, and upload cancel asks the IM layer to cancel with a
 * CancelSendCallback built from this listener.
 */
package app.chat.provider;

import com.qualatec.baselib.common.log.Logger;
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
import io.rong.message.GIFMessage;

class GifActionListener implements ActionClickListener {
    /*package*/ final GifMessageItemProvider provider;
    /*package*/ final com.qualatec.imkit.model.UiMessage message;
    /*package*/ final com.qualatec.im.widget.media.loadstate.ImgVideoLoadStateView stateView;
    /*package*/ final com.qualatec.imkit.widget.adapter.BaseAdapter adapter;
    /*package*/ final int position;
    /*package*/ final com.qualatec.imkit.widget.adapter.ViewHolder holder;
    /*package*/ final io.rong.message.GIFMessage gifMessage;

    /**
     * Only stores references; the fields stay package-visible so CancelSendCallback can read the
     * message, adapter, position and provider when the cancel result arrives.
     */
    public GifActionListener(GifMessageItemProvider gifMessageItemProvider, UiMessage uiMessage, ImgVideoLoadStateView stateView, BaseAdapter<UiMessage> adapter, int pos, ViewHolder holder, GIFMessage msg) {
        this.provider = gifMessageItemProvider;
        message = uiMessage;
        this.stateView = stateView;
        this.adapter = adapter;
        position = pos;
        this.holder = holder;
        gifMessage = msg;
    }

    @Override
    public void onCancelDownload() {
        // The same guard opens every handler, so a click in selectable mode or a repeated tap on
        // this view only produces a log line.
        if (provider.isSelectable(message) || ViewClickUtils.isRapidClick(stateView, stateView.getId())) {
            Logger.get().d(GifMessageItemProvider.getLogTag(provider), "onCancelDownloadClick return :" + message.getId() + ",state=" + message.getState() + ",SentStatus=" + message.getMessage().getSentStatus());
            return;
        }
        Logger.get().d(GifMessageItemProvider.getLogTag(provider), "onCancelDownloadClick " + message.getId() + ",state=" + message.getState() + ",SentStatus=" + message.getMessage().getSentStatus());
        GifMessageItemProvider.onDownloadAction(provider, holder, gifMessage, message, adapter);
        // Cancel runs the same state-driven toggle as start, then also reports a download stop to
        // the file tracker.
        ConversationFileTracker.getInstance().reportFileDownloadStop(message);
    }

    @Override
    public void onStartUpload() {
        if (provider.isSelectable(message) || ViewClickUtils.isRapidClick(stateView, stateView.getId())) {
            Logger.get().d(GifMessageItemProvider.getLogTag(provider), "onUploadClick return :" + message.getId() + ",state=" + message.getState() + ",SentStatus=" + message.getMessage().getSentStatus());
            return;
        }
        Logger.get().d(GifMessageItemProvider.getLogTag(provider), "onUploadClick " + message.getId() + ",state=" + message.getState() + ",SentStatus=" + message.getMessage().getSentStatus());
        io.rong.imlib.model.Message.SentStatus sentStatus = message.getMessage().getSentStatus();
        // Only a CANCELED or FAILED message is sent again; in any other status the click does
        // nothing. The view is switched to load state 2 before the send call, which gets null for
        // its remaining arguments.
        if (sentStatus.equals(Message.SentStatus.CANCELED) || sentStatus.equals(Message.SentStatus.FAILED)) {
            stateView.setLoadState(2);
            IMCenter.getInstance().sendMediaMessage(message.getMessage(), null, null, null);
        }
    }

    @Override
    public void onStartDownload() {
        if (provider.isSelectable(message) || ViewClickUtils.isRapidClick(stateView, stateView.getId())) {
            Logger.get().d(GifMessageItemProvider.getLogTag(provider), "onDownloadClick return :" + message.getId() + ",state=" + message.getState() + ",SentStatus=" + message.getMessage().getSentStatus());
            return;
        }

        Logger.get().d(GifMessageItemProvider.getLogTag(provider), "onDownloadClick " + message.getId() + ",state=" + message.getState() + ",SentStatus=" + message.getMessage().getSentStatus());
        GifMessageItemProvider.onDownloadAction(provider, holder, gifMessage, message, adapter);
    }

    @Override
    public void onCancelUpload() {
        if (provider.isSelectable(message) || ViewClickUtils.isRapidClick(stateView, stateView.getId())) {
            Logger.get().d(GifMessageItemProvider.getLogTag(provider), "onCancelUploadClick return :" + message.getId() + ",state=" + message.getState() + ",SentStatus=" + message.getMessage().getSentStatus());
            return;
        }
        Logger.get().d(GifMessageItemProvider.getLogTag(provider), "onCancelUploadClick " + message.getId() + ",state=" + message.getState() + ",SentStatus=" + message.getMessage().getSentStatus());
        Message.SentStatus sentStatus = message.getMessage().getSentStatus();

        // Cancel is allowed for a FAILED message the provider still counts as resending, or for
        // any message that MessageItemUtils does not yet treat as sent, given its status and
        // progress.
        if ((sentStatus == Message.SentStatus.FAILED && provider.isResending(message)) ||
                !MessageItemUtils.isMessageSent(sentStatus, message.getProgress())) {


            ConversationFileTracker.getInstance().reportFileUploadStop(message);
            stateView.setLoadState(3);
            // The status is written through the IM client before the cancel request;
            // CancelSendCallback later sets it to CANCELED or SENDING depending on the result.
            RongIMClient.getInstance().setMessageSentStatus(message.getMessage(), null);
            BaseIM.getInstance().cancelSendMediaMessage(message.getMessage(), new CancelSendCallback(this));
        }
    }
}

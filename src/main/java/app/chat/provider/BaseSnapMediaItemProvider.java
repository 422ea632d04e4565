/*
 * Renders a chat row for self-destructing image, video and GIF messages and drives its countdown
 * label, progress ring, load-state control and downloads. On each bind, bindClusterContent draws
 * the preview, wires a click listener on the load-state view, picks the received or sent load
 * state, shows the countdown, registers a destruct-timer callback with DestructManager and may
 * start a download. Item-view tags remember what each part was last bound for, so rebinding the
 * same message skips repeated work. onViewDetached clears the timer tag and drops the callback,
 * and onViewAttached registers it again. Subclasses supply the cache check and the preview data.
 */
package app.chat.provider;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CountDownTimer2;
import app.util.Logger2;

import com.qualatec.baselib.common.AutoDownloadMediaNetWorkManager;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.ConversationFileTracker;
import com.qualatec.im.conversation.MessageListAdapter;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messgelist.viewmodel.MessageListConfig;
import com.qualatec.im.destruct.DestructManager;
import com.qualatec.im.util.MediaDownloadHelper;
import com.qualatec.im.util.MediaDownloadTracker;
import com.qualatec.im.util.MessageItemUtils;
import com.qualatec.im.util.ViewClickUtils;
import com.qualatec.im.widget.DynamicRoundFrameLayout;
import com.qualatec.im.widget.SnapProgressView;
import com.qualatec.im.widget.media.loadstate.ImgVideoLoadStateView;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.model.State;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.resend.ResendManager;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.kit.widget.AutoLinkTextView;
import com.qualatec.protocol.im.BaseIM;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.destruct.BeemSnapGifMessage;
import com.qualatec.protocol.im.message.destruct.BeemSnapImageMessage;
import com.qualatec.protocol.im.message.destruct.BeemSnapSightMessage;
import com.qualatec.protocol.model.ExtraModel;

import app.imagedownload.DownloadLogger;
import app.chat.util2.MessageUtils;
import listener.ActionClickListener;
import util.ToastUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.MediaMessageContent;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

/**
 * 阅后即焚图片类视频、gif 基础提供者
 */
public abstract class BaseSnapMediaItemProvider<T extends MediaMessageContent> extends
        BaseMediaMessageItemProvider<T> {

    /**
     * Snap rows always draw their content bubble, portrait and warning, but never a read state.
     */
    public BaseSnapMediaItemProvider() {
        this.bubbleConfig.showContentBubble = true;
        this.bubbleConfig.showPortrait = true;
        bubbleConfig.showReadState = false;
        bubbleConfig.showWarning = true;
    }

    /**
     * The result is passed on as isDestructing to the load-state, click-listener, countdown and
     * download steps. True hides the load-state control for received rows and shows the progress
     * ring instead.
     */
    public abstract boolean isMediaCached(ViewHolder holder, UiMessage message);

    /**
     * Looks the view up by id, so the holder must have been inflated from a layout that contains
     * ivl_img_state_view, such as the one in createViewHolder2.
     */
    public final ImgVideoLoadStateView getLoadStateView(ViewHolder holder) {
        return  holder.getView(R.id.ivl_img_state_view);
    }



    @Override
    public boolean isSpecialBubble() {
        return true;
    }

    /**
     * Registers a countdown callback only for snap messages with a non-empty UId, and only once
     * per UId per row. The item-view tag under rc_snap_media_progress holds the UId already
     * registered, so repeated binds return early. onViewDetached clears that tag, which lets a
     * reattached row register again.
     */
    public final void bindDestructTimer(UiMessage message, ViewHolder holder) {
        if (!MessageUtils.isSnapMessage(message.getMessage())) {
            return;
        }
        if (TextUtils.isEmpty(message.getMessage().getUId())) {
            return;
        }
        if (message.getMessage().getUId().equals(holder.itemView.getTag(R.id.rc_snap_media_progress))) {
            return;
        }

        // The tag is set before the callback exists, so onTick and onStop can check that the row
        // still shows this message; a recycled row tagged with another UId makes stale callbacks
        // do nothing.
        holder.itemView.setTag(R.id.rc_snap_media_progress, message.getMessage().getUId());
        MessageContent messageContent = message.getMessage().getContent();
        int snapCountdown = MessageUtils.getSnapCountdown(message.getMessage());

        // The countdown in seconds from MessageUtils is stored on the content as its destruct
        // time, widened to long.
        messageContent.setDestructTime(snapCountdown == 0 ? 0L : snapCountdown);
        // The callback key pairs the message UId with the adapter identity, so the same message in
        // two lists gets one callback per list; onViewDetached removes it with the same pair.
        DestructManager.getInstance().addCallback(message.getMessage().getUId(),
                        new DownloadProgressListener(holder,message, snapCountdown),
                        String.valueOf(getAdapterId(holder.getBindingAdapter())));
    }

    /**
     * Receives countdown events from DestructManager. The holder is held weakly, so a pending
     * timer does not keep a dropped row reachable; a cleared reference makes every event return
     * early.
     */
    public static class DownloadProgressListener implements RongIMClient.DestructCountDownTimerListener {
        public final WeakReference<ViewHolder> holderRef;
        public final UiMessage message;
        /**
         * Total seconds at registration time; onTick uses it as the 100 percent base.
         */
        public final int countdown;
        public DownloadProgressListener(ViewHolder holder, UiMessage message, int countdown) {
            this.holderRef =new WeakReference<>(holder);
            this.message = message;
            this.countdown = countdown;
        }

        @Override
        public void onStart(String messageId) {
            // nothing to do
        }

        /**
         * Updates the progress ring and the seconds label only when the event is for this message,
         * the row still exists and the row's progress tag still carries this UId.
         */
        @Override
        public void onTick(long restTime, String messageId) {
            if (!message.getMessage().getUId().equals(messageId)) {
                return;
            }
            ViewHolder viewHolder = holderRef.get();
            if (viewHolder ==null){
                return;
            }
            if (!messageId.equals(viewHolder.itemView.getTag(R.id.rc_snap_media_progress))) {
                return;
            }
            SnapProgressView snapProgressView = viewHolder.getView(R.id.rc_snap_media_progress);
            snapProgressView.setProgressVisibility(View.VISIBLE);
            // Remaining share of the countdown as a percentage: with restTime 4500 ms and
            // countdown 10 this gives 4.5 / 10 * 100 = 45, while the label below shows integer
            // seconds, 4500 / 1000 = 4.
            float snapProgress = (restTime / 1000f) / (float) countdown * 100f;
            snapProgressView.setSnapProgress(snapProgress);
            viewHolder.setText3(R.id.rc_snap_media_countdown, viewHolder.getContext().getString(R.string.second,
                    String.valueOf(restTime / 1000)));
            viewHolder.setVisibleOrGone(R.id.rc_snap_media_countdown, true);
        }

        /**
         * When the timer stops, the UiMessage's destruct time is cleared, but only while this row
         * still shows the message, by the same tag check as onTick.
         */
        @Override
        public void onStop(String messageId) {
            if (message.getMessage().getUId().equals(messageId)) {
                ViewHolder viewHolder = holderRef.get();
                if (viewHolder==null){
                    return;
                }
                if (messageId.equals(viewHolder.itemView.getTag(R.id.rc_snap_media_progress))) {
                    message.setDestructTime(null);
                }
            }
        }

    }

    /**
     * Every snap subtype shares this single layout; the ids used throughout this class come from
     * it.
     */
    @Override
    public ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.rc_snap_media_message_item, parent, false);
        return new ViewHolder(view.getContext(),view);
    }

    /**
     * Opening the menu counts as reading: for received messages the destruct countdown starts
     * here. The menu is always allowed.
     */
    @Override
    public boolean canShowMenu(ViewHolder holder, T messageContent, UiMessage message, int position, BaseAdapter<UiMessage> adapter) {
        recordDestructTime(message, holder, isSend(message.getMessage()));
        return true;
    }

    /**
     * 记录阅后即焚消息阅读后自毁时间
     */
    public final void recordDestructTime(UiMessage message, ViewHolder holder, boolean isSendMessage) {
        if (isSendMessage) {
            //自己发送的直接返回
            return;
        }
        // The countdown start is the current wall-clock time in milliseconds.
        DestructManager.getInstance().startDestruct(message.getMessage(), System.currentTimeMillis());
    }

    /**
     * Reads the countdown from the three snap subtypes; any other content keeps -1 and the label
     * is hidden. A countdown of 0 is a view-once message.
     */
    public final void bindCountdown(ViewHolder holder, T messageContent, boolean mediaCached) {
        int countdown = -1;
        boolean isVideo = messageContent instanceof BeemSnapSightMessage;
        if (messageContent instanceof BeemSnapImageMessage) {
            BeemSnapImageMessage snapImageMessage = (BeemSnapImageMessage) messageContent;
            countdown = snapImageMessage.getCountdown();
        } else if (isVideo) {
            BeemSnapSightMessage snapSightMessage = (BeemSnapSightMessage) messageContent;
            countdown = snapSightMessage.getCountdown();
        } else if (messageContent instanceof BeemSnapGifMessage) {
            BeemSnapGifMessage snapGifMessage = (BeemSnapGifMessage) messageContent;
            countdown = snapGifMessage.getCountdown();
        }

        if (countdown < 0) {
            holder.setVisibleOrGone(R.id.rc_snap_media_countdown, false);
            return;
        }

        // For video, the label appears only once the media is cached; images and GIFs show it at
        // once.
        holder.setVisibleOrGone(R.id.rc_snap_media_countdown, !isVideo || mediaCached);
        TextView countdownView = holder.getView(R.id.rc_snap_media_countdown);
        // Countdown 0 picks the view-once icon; any positive value picks the timer icon.
        Drawable drawable = ResourcesCompat.getDrawable(holder.getContext().getResources(),
                countdown == 0 ? R.drawable.beem_conversation_snap_view_once : R.drawable.beem_conversation_snap_countdown, null);
        if (drawable != null) {
            // setCompoundDrawables draws nothing without bounds, so the intrinsic size is applied
            // first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        countdownView.setCompoundDrawables(drawable, null, null, null);
        // A view-once message shows "1"; otherwise the seconds go through R.string.second, e.g.
        // countdown 10 passes "10".
        countdownView.setText(countdown == 0 ? String.valueOf(1) : holder.getContext().getString(R.string.second, String.valueOf(countdown)));
        SnapProgressView progressView = holder.getView(R.id.rc_snap_media_progress);
        // The ring is reset to full and hidden; onTick makes it visible and lowers it as time
        // passes.
        progressView.startFireAnimation();
        progressView.setProgressVisibility(View.GONE);
        progressView.setSnapProgress(100);
    }

    /**
     * Preview data handed to showBase64Image in bindImageContent.
     */
    public abstract String getImageData(T messageContent);

    /**
     * Binds in a fixed order: time, preview, click listener, load state, countdown label, destruct
     * timer, then a possible automatic download. The cache check runs once and its result feeds
     * every later step.
     */
    @Override
    public void bindClusterContent(final ViewHolder holder, View v, final T t, final UiMessage uiMessage, int position, final BaseAdapter<UiMessage> adapter) {
        bindContentTime(holder,uiMessage);
        DynamicRoundFrameLayout smTopLayout = holder.getView(R.id.layout_snap_media_container);
        boolean isSendMessage = uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND;
        // The cache check result is what the rest of this method calls isDestructing.
        boolean isDestructing = isMediaCached(holder, uiMessage);
        final ImgVideoLoadStateView ivlStateView = getLoadStateView(holder);
        bindImageContent(holder, t, uiMessage, smTopLayout, adapter);
        bindActionClickListener(holder, t, uiMessage, ivlStateView, isDestructing, isSendMessage, adapter, position);

        // Direction decides which load-state rules apply; received rows ignore upload states.
        if (!isSendMessage) {
            bindReceivedLoadState(holder,uiMessage,isDestructing, ivlStateView,adapter);
        } else {
            bindSentLoadState(holder,uiMessage,isDestructing, ivlStateView,adapter);

        }
        // The countdown label is rebuilt only when the row's rc_snap_media_countdown tag holds a
        // different UId. onViewDetached does not clear this tag, so a row reattached for the same
        // message keeps its label and ring.
        if (holder.itemView.getTag(R.id.rc_snap_media_countdown) == null || !TextUtils.equals(holder.itemView.getTag(R.id.rc_snap_media_countdown).toString(), uiMessage.getMessage().getUId())) {
            holder.itemView.setTag(R.id.rc_snap_media_countdown, uiMessage.getMessage().getUId());
            bindCountdown(holder, t, isDestructing);
        }
        // Runs after bindCountdown, which resets the ring to full and hidden; later ticks then
        // redraw it.
        bindDestructTimer(uiMessage, holder);

        // The bind path passes isAuto false, so for video and GIF the network policy and the
        // NORMAL-state check apply.
        autoDownloadIfAllowed(uiMessage, t, holder, adapter, isDestructing, false);
    }



    /**
     * Received rows always use load type 1. Cached media hides the control and shows the ring.
     * Otherwise the ring and media info are hidden, PROGRESS shows the percentage, START shows the
     * started state, and every other state falls back to load state 1.
     */
    public void bindReceivedLoadState(ViewHolder holder, UiMessage uiMessage, boolean
            isDestructing, ImgVideoLoadStateView ivlStateView, BaseAdapter<UiMessage> adapter) {
        ImgVideoLoadStateView loadStateView = ivlStateView;
        loadStateView.setLoadType(1);
        if (isDestructing) {
            loadStateView.setViewVisible(false);
            holder.setVisibleOrGone(R.id.rc_snap_media_progress, true);
        } else {
            holder.setVisibleOrGone(R.id.rc_snap_media_progress, false);
            holder.setVisibleOrGone(R.id.media_info, false);
            holder.setVisibleOrGone(R.id.ivl_img_state_view, true);
            if (uiMessage.getState() == State.PROGRESS) {
                loadStateView.updateLoadState(uiMessage.getState(), uiMessage.getProgress());
            } else if (uiMessage.getState() == State.START) {
                loadStateView.setLoadState(uiMessage.getState());
            } else {
                loadStateView.setLoadState(1);
            }
        }
    }

    /**
     * Sent rows follow the received layout only when the media is cached and isSentOrReceived
     * holds. Otherwise the raw state picks the view: 2 and 5 show progress, 6 shows the ring, and
     * any other state shows that state, or 5 while the message is being resent.
     */
    public void bindSentLoadState( ViewHolder holder, UiMessage uiMessage,boolean isDestructing, ImgVideoLoadStateView loadStateView, BaseAdapter<UiMessage> adapter) {
        boolean isReceived = isSentOrReceived(uiMessage);
        if (isDestructing && isReceived) {

            loadStateView.setViewVisible(false);
            holder.setVisibleOrGone(R.id.rc_snap_media_progress, true);
            return;
        }
        switch (uiMessage.getState()) {
            case 2:
            case 5:
                holder.setVisibleOrGone(R.id.rc_snap_media_progress, false);
                if (isReceived) {
                    // isSentOrReceived selects load type 1; otherwise type 0.
                    loadStateView.setLoadType(1);
                } else {
                    loadStateView.setLoadType(0);
                }
                loadStateView.updateLoadState(uiMessage.getState(), uiMessage.getProgress());
                break;
            case 6:
                loadStateView.setViewVisible(false);
                holder.setVisibleOrGone(R.id.rc_snap_media_progress, true);
                break;
            default:
                if (isReceived) {
                    loadStateView.setLoadType(1);
                } else {
                    loadStateView.setLoadType(0);
                }
                if (isResending(uiMessage)) {
                    loadStateView.setLoadState(5);
                } else {
                    loadStateView.setLoadState(uiMessage.getState());
                }
                holder.setVisibleOrGone(R.id.rc_snap_media_progress, false);
        }
    }

    /**
     * Skips the work when the item-view tag equals this UiMessage, by equals rather than identity.
     * The tag is set only after showBase64Image succeeds, so a failed preview is tried again on
     * the next bind.
     */
    public final void bindImageContent(ViewHolder holder, T t, UiMessage uiMessage, DynamicRoundFrameLayout smTopLayout, BaseAdapter<UiMessage> adapter) {
        if (Objects.equals(holder.itemView.getTag(), uiMessage))
            return;
        // Clears whatever the container held for a previous message before the new preview is laid
        // out.
        smTopLayout.reset();
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(t.getExtra());
        String commentText = MessageUtils.getMediaCommentText(t, extraModel);
        bindCommentText(holder,t, uiMessage, adapter,extraModel);
        holder.setVisibleOrGone(R.id.ll_share_message_title, false);
        ViewGroup imageContainer = holder.getView(R.id.image_content_container);
        // The padding depends on whether a comment is shown and on the message direction.
        setMediaPadding(imageContainer, commentText,isSend(uiMessage.getMessage()),false);
        String base64 = getImageData(t);

        if (showBase64Image(base64, holder, t, uiMessage,extraModel,false)) {
            Logger.get().d("BaseSnapMsgItemProvider", "ImageMessageItemProvider show image with base64 ");
            holder.itemView.setTag(uiMessage);
        }
    }

    /**
     * Toggles a download on click. Received: START or PROGRESS becomes PAUSE and goes to the
     * list's listener; any other state restarts the download unless the media is cached. Sent:
     * NORMAL downloads; START or PROGRESS pauses; ERROR, PAUSE and CANCEL download again; SUCCESS
     * only shows a missing-file toast; other states do nothing.
     */
    public void handleLoadState(ViewHolder holder, T content, UiMessage message, BaseAdapter<UiMessage> adapter, boolean isDestructing) {
        ImgVideoLoadStateView loadStateView = getLoadStateView(holder);
        int state = message.getState();
        if (message.getMessage().getMessageDirection() == Message.MessageDirection.RECEIVE) {
            if (state == State.START) {
                message.setState(State.PAUSE);
                loadStateView.setLoadState(message.getState());
                startPausedDownload(content, message, adapter);
            } else if (state == State.PROGRESS) {
                message.setState(State.PAUSE);
                loadStateView.setLoadState(message.getState());
                startPausedDownload(content, message, adapter);
            } else if (!isDestructing) {
                loadStateView.setLoadState(5);
                MediaDownloadHelper.startDownload(content, message, adapter, true);
            }
            if (message.getMessage() == null) {
                return;
            }
        } else if (state == State.NORMAL) {
            loadStateView.setLoadState(5);
            MediaDownloadHelper.startDownload(content, message, adapter, true);
        } else if (state == State.START) {
            message.setState(State.PAUSE);
            loadStateView.setLoadState(message.getState());
            startPausedDownload(content, message, adapter);
        } else if (state == State.PROGRESS) {
            message.setState(State.PAUSE);
            loadStateView.setLoadState(message.getState());
            startPausedDownload(content, message, adapter);
        } else if (message.getState() != State.ERROR && message.getState() != State.PAUSE && message.getState() != State.CANCEL) {
            if (message.getState() == State.SUCCESS) {
                ToastUtils.show(R.string.rc_file_not_exist);
            }
        } else {
            loadStateView.setLoadState(5);
            MediaDownloadHelper.startDownload(content, message, adapter, true);
        }
        // Logs the state from before the click, captured at the top, next to the state it was
        // changed to.
        if (!DownloadLogger.logDisabled) {
            DownloadLogger.logStateWithLastState("Image item click", message, state, isDestructing);
        }
    }

    /**
     * Hands the pause (state 4, set by the caller) to the list's media listener; only a
     * MessageListAdapter with a non-null listener gets it, otherwise nothing else happens.
     */
    public void startPausedDownload(MediaMessageContent content, UiMessage message, BaseAdapter<UiMessage> adapter) {
        if (adapter instanceof MessageListAdapter) {
            Logger2.debug("BaseSnapMsgItemProvider",
                    "\u6682\u505c\u56fe\u7247\u5f00\u59cb\u4e0b\u8f7d   ----- uiMessage adapter instanceof MessageListAdapter\uff0c\u5f00\u59cb\u4e0b\u8f7d");
            MessageListAdapter.MediaActionListener autoDownLoadFileListener = ((MessageListAdapter) adapter).getMediaActionListener();
            if (autoDownLoadFileListener != null) {
                Logger2.debug("BaseSnapMsgItemProvider",
                        "\u6682\u505c\u56fe\u7247\u5f00\u59cb\u4e0b\u8f7d   ----- uiMessage adapter instanceof MessageListAdapter  autoDownLoadFileListener != null\uff0c\u5f00\u59cb\u4e0b\u8f7d");
                // A pause reaches the list through onMediaAction, while downloads started in
                // autoDownloadIfAllowed use onMediaItemClick.
                autoDownLoadFileListener.onMediaAction(message, content);
            }
        }
    }


    /**
     * Received rows with cached media, and sent rows with cached media where isSentOrReceived
     * holds, get no listener, and the two view tags are cleared. Otherwise a new listener is built
     * unless the view already holds one for this exact UiMessage and state.
     */
    public final void bindActionClickListener(final ViewHolder holder, final T t, final UiMessage message, final ImgVideoLoadStateView view, final boolean isDestructing, final boolean isSendMessage, final BaseAdapter<UiMessage> adapter, final int position) {

        if (!isSendMessage && isDestructing) {
            view.setActionClickListener(null);
            view.setTag(R.id.layout_snap_media_container, null);
            view.setTag(R.id.rc_image_mask, null);
            return;
        }
        if (isSendMessage && isDestructing && isSentOrReceived(message)) {

            view.setActionClickListener(null);
            view.setTag(R.id.layout_snap_media_container, null);
            view.setTag(R.id.rc_image_mask, null);
            return;
        }

        // The tag under layout_snap_media_container holds the UiMessage and the one under
        // rc_image_mask holds its state. The listener is reused only for the same instance,
        // compared with ==, and an unchanged state, so any state change rebuilds it with fresh
        // values.
        if (view.getTag(R.id.layout_snap_media_container) != null && view.getTag(R.id.layout_snap_media_container) == message
                && view.getTag(R.id.rc_image_mask) != null && ((int) view.getTag(R.id.rc_image_mask)) == message.getState()) {
            return;
        }
        MessageItemUtils.logMessageState("BaseSnapMsgItemProvider", "setActionClickListener", message);
        view.setTag(R.id.layout_snap_media_container, message);
        view.setTag(R.id.rc_image_mask, message.getState());
        // The tags are written before the listener is set, so the next bind can compare against
        // them.
        view.setActionClickListener(new MediaActionListener(this,view,message,adapter,position,t,holder,isDestructing));


    }

    /**
     * Click actions on the load-state view. Every action first drops rapid repeat clicks and does
     * nothing while DestructManager reports this UId as destructing. Fields are captured at bind
     * time.
     */
    private static class MediaActionListener implements ActionClickListener {
        private final BaseSnapMediaItemProvider provider;
        private final ImgVideoLoadStateView view;
        private final UiMessage message;
        private final BaseAdapter adapter;
        private final int position;
        private final MediaMessageContent content;
        private final ViewHolder holder;
        /**
         * Cache flag from bind time; a state change makes bindActionClickListener build a new
         * listener, so it is refreshed then.
         */
        private final boolean cached;
        public MediaActionListener(BaseSnapMediaItemProvider provider, ImgVideoLoadStateView view, UiMessage message, BaseAdapter adapter, int position, MediaMessageContent t, ViewHolder holder, boolean isDestructing) {
            this.provider=provider;
            this.view = view;
            this.message=message;
            this.adapter=adapter;
            this.position=position;
            this.content = t;
            this.holder = holder;
            this.cached = isDestructing;
        }

        /**
         * Pauses or restarts through handleLoadState, then reports a download stop to
         * ConversationFileTracker.
         */
        @Override
        public void onCancelDownload() {
            if(ViewClickUtils.isRapidClick(view,view.getId())){
                MessageItemUtils.logMessageState("BaseSnapMsgItemProvider", "onCancelDownloadClick return", message);
                return;
            }
            if(DestructManager.getInstance().isDestructing(message.getMessage().getUId())){
                return;
            }
            MessageItemUtils.logMessageState("BaseSnapMsgItemProvider", "onCancelDownloadClick", message);
            provider.handleLoadState(holder,content,message,adapter, cached);
            ConversationFileTracker.getInstance().reportFileDownloadStop(message);
        }

        /**
         * Resends only when the sent status is CANCELED or FAILED; the control shows load state 5
         * before the send call.
         */
        @Override
        public void onStartUpload() {
            if(ViewClickUtils.isRapidClick(view,view.getId())){
                MessageItemUtils.logMessageState("BaseSnapMsgItemProvider", "onCancelDownloadClick return", message);
                return;
            }
            if(DestructManager.getInstance().isDestructing(message.getMessage().getUId())){
                return;
            }
            MessageItemUtils.logMessageState("BaseSnapMsgItemProvider", "onUploadClick", message);

            Message.SentStatus sentStatus = message.getMessage().getSentStatus();
            if (sentStatus.equals(Message.SentStatus.CANCELED) || sentStatus.equals(Message.SentStatus.FAILED)) {
                view.setLoadState(5);
                IMCenter.getInstance().sendMediaMessage(message.getMessage(),null,null, null);
            }
        }

        /**
         * Passes isAuto true, so images download at once; for video and GIF the network policy and
         * the NORMAL-state check are skipped, but the size limit still applies.
         */
        @Override
        public void onStartDownload() {
            if(ViewClickUtils.isRapidClick(view,view.getId())){
                MessageItemUtils.logMessageState("BaseSnapMsgItemProvider", "onCancelDownloadClick return", message);
                return;
            }
            if(DestructManager.getInstance().isDestructing(message.getMessage().getUId())){
                return;
            }
            MessageItemUtils.logMessageState("BaseSnapMsgItemProvider", "onDownloadClick", message);
            provider.autoDownloadIfAllowed(message,content,holder,adapter,cached,true);
        }

        /**
         * Does nothing once MessageItemUtils counts the message as sent from its status and
         * progress. Otherwise it reports the stop, shows load state 3, clears the stored sent
         * status and asks BaseIM to cancel, with the result handled by CancelSendCallback.
         */
        @Override
        public void onCancelUpload() {
            if(ViewClickUtils.isRapidClick(view,view.getId())){
                MessageItemUtils.logMessageState("BaseSnapMsgItemProvider", "onCancelDownloadClick return", message);
                return;
            }
            if(DestructManager.getInstance().isDestructing(message.getMessage().getUId())){
                return;
            }
            MessageItemUtils.logMessageState("BaseSnapMsgItemProvider", "onCancelUploadClick", message);
            if (MessageItemUtils.isMessageSent(message.getMessage().getSentStatus(), message.getProgress())) {
                return;
            }
            ConversationFileTracker.getInstance().reportFileUploadStop(message);
            view.setLoadState(3);
            RongIMClient.getInstance().setMessageSentStatus(message.getMessage(), null);
            BaseIM.getInstance().cancelSendMediaMessage(message.getMessage(), new CancelSendCallback(this));

        }
    }
    /**
     * Reaches the message, provider, adapter and row position through the listener that started
     * the cancel.
     */
    private static class CancelSendCallback extends RongIMClient.OperationCallback {

        private final MediaActionListener listener;

        CancelSendCallback(MediaActionListener listener) {
            this.listener=listener;
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
            MessageItemUtils.logMessageState("BaseSnapMsgItemProvider", "cancelSendMediaMessage onError", listener.message);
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
            MessageItemUtils.logMessageState("BaseSnapMsgItemProvider", "cancelSendMediaMessage onSuccess", listener.message);
            ResendManager.getInstance().removeMessage(listener.message.getMessage().getMessageId());
            listener.message.getMessage().setSentStatus(Message.SentStatus.CANCELED);
            RongIMClient.getInstance().setMessageSentStatus(listener.message.getMessage(), null);
        }
    }

    /**
     * The same comment text drives both the collapsible display and the link and text binding.
     */
    public final void bindCommentText(ViewHolder holder, T t, UiMessage message, BaseAdapter<UiMessage> adapter,ExtraModel extraModel) {
        String text = MessageUtils.getMediaCommentText(t, extraModel);
        AutoLinkTextView tvMediaComment = holder.getView(R.id.tv_media_comment);
        bindCollapsibleText(holder, tvMediaComment, text, message, adapter);
        bindTextContent(holder, tvMediaComment, message, text, extraModel);
    }
    @Override
    public boolean useTranslateContainer() {
        return true;
    }

    /**
     * 是否下载
     *
     * @param holder               ViewHolder
     * @param uiMessage            选中的消息
     * @param isCached    是否下载完成
     * @param isAuto  false 为自动下载
     */
    public void autoDownloadIfAllowed(UiMessage uiMessage, MediaMessageContent messageContent,
                                         ViewHolder holder, BaseAdapter<UiMessage> mAdapter,
                                         boolean isCached, boolean isAuto) {

        // Snap images never reach the network or size checks: a click downloads at once, and a
        // bind preloads with the file size from the extra model and the cache flag.
        if (messageContent instanceof BeemSnapImageMessage) {
            if (isAuto) {
                MediaDownloadHelper.startDownload(messageContent,uiMessage,mAdapter,true);
            } else {
                MediaDownloadHelper.preloadImage(messageContent, uiMessage, mAdapter, uiMessage.getMessageContentExtraModel().getFileSize(), isCached);
            }
            return;
        }
        // Cached video or GIF needs no download.
        if (isCached) {
            return;
        }
        // On the bind path only a NORMAL state may start a download, so a row that is already
        // loading, paused or failed does not restart when it is rebound.
        if (!isAuto && uiMessage.getState() != State.NORMAL) {
            return;
        }
        boolean isVideo = messageContent instanceof BeemSnapSightMessage;
        String type = isVideo ? "VIDEO" : "PICTURE";
        // A click skips the network policy; the bind path asks AutoDownloadMediaNetWorkManager
        // using "VIDEO" for video and "PICTURE" for GIF.
        if (isAuto || AutoDownloadMediaNetWorkManager.getInstance().autoDownloadMedia(type)) {
            // Video size comes from getSize and GIF size from getGifDataSize; the limit check then
            // decides whether the download may start.
            long fileSize =0;
            if (isVideo){
                fileSize=((BeemSnapSightMessage)messageContent).getSize();
            }else if (messageContent instanceof BeemSnapGifMessage){
                fileSize=((BeemSnapGifMessage)messageContent).getGifDataSize();
            }
            if (MediaDownloadHelper.isOverAutoDownloadSize(
                    fileSize)) {
                //不在自动下载范围内
                DownloadLogger.logManualDownload("BeemSnapMediaMessage is over limit download size ", uiMessage, isAuto);
                return;
            }

            //在自动下载范围内
            if (mAdapter instanceof MessageListAdapter) {
                // Only the click path marks the message as downloading in MediaDownloadTracker,
                // keyed by its message id.
                if (isAuto) {
                    MediaDownloadTracker.getInstance().markDownloading(String.valueOf(uiMessage.getMessage().getMessageId()), messageContent);
                }
                MessageListAdapter.MediaActionListener autoDownLoadFileListener = ((MessageListAdapter) mAdapter).getMediaActionListener();
                if (autoDownLoadFileListener != null) {
                    // The state is set to START before the listener runs, so a bind during the
                    // download shows the started state, not NORMAL again.
                    uiMessage.setState(State.START);
                    holder.setVisibleOrGone(R.id.rc_length, false);
                    autoDownLoadFileListener.onMediaItemClick(uiMessage, messageContent,isAuto);

                } else {
                    DownloadLogger.logManualDownload("BeemSnapMediaMessage autoDownLoadFileListener is null ", uiMessage, isAuto);
                }
            } else {
                DownloadLogger.logManualDownload("BeemSnapMediaMessage is not MessageListAdapter ", uiMessage, isAuto);
            }
        } else {
            DownloadLogger.logManualDownload("BeemSnapMediaMessage network is unmatched ", uiMessage, isAuto);
        }
    }
    /**
     * Lays a highlight mask over the media container for one second. The mask copies the
     * container's measured size plus 30 px of width, e.g. 400 x 300 becomes 430 x 300; before
     * layout both measured values are 0. The drawable side follows singChatUi.
     */
    @Override
    public void bindHighlight(ViewHolder viewHolder, UiMessage uiMessage, int i, BaseAdapter<UiMessage> baseAdapter, Message message, MessageListConfig messageListConfig, boolean singChatUi) {

        if (uiMessage.isHighLight()) {
            final ViewHolder holder = viewHolder;
            final  UiMessage data =uiMessage;
            DynamicRoundFrameLayout roundFrameLayout = viewHolder.getView(R.id.layout_snap_media_container);
            int layoutWidth = roundFrameLayout.getMeasuredWidth();
            int layoutHeight = roundFrameLayout.getMeasuredHeight();
            ImageView imageView = holder.getView(R.id.rc_image_mask);
            imageView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.height = layoutHeight;
            layoutParams.width = layoutWidth + 30;
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(singChatUi ? R.drawable.kit_img_right_bubble_light_bg : R.drawable.kit_img_left_bubble_light_bg);
            // A single 1000 ms period ends in onFinish, which clears the highlight flag so a
            // rebind does not show the mask again, and hides the mask.
            new CountDownTimer2(1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    //nothing
                }

                @Override
                public void onFinish() {
                    data.setHighLight(false);
                    holder.setVisibleOrGone(R.id.rc_image_mask, false);
                }
            }.start();
        }
    }
    /**
     * Only snap images that have not yet been destructed can be highlighted.
     */
    @Override
    public boolean canBindHighlight(ViewHolder viewHolder, UiMessage uiMessage, int i, BaseAdapter<UiMessage> baseAdapter, Message message, MessageListConfig messageListConfig, boolean singChatUi) {

        MessageContent messageContent =uiMessage.getMessage().getContent();
        return messageContent instanceof BeemSnapImageMessage&&!messageContent.isDestruct();


    }
    @Override
    public void onViewDetached(ViewHolder holder) {
        // The progress tag holds the UId that bindDestructTimer registered the destruct callback
        // for, so that callback is removed here.
        Object object = holder.itemView.getTag(R.id.rc_snap_media_progress);
        // The tag is cleared first, so a later bind or attach for the same UId registers a
        // callback again.
        holder.itemView.setTag(R.id.rc_snap_media_progress, null);
        if (object instanceof String) {
            DestructManager.getInstance().removeCallback((String) object,String.valueOf(getAdapterId(holder.getBindingAdapter())));
        }
        super.onViewDetached(holder);
    }

    /**
     * Registers the destruct callback again for the message now at this position. It returns early
     * when there is no position or adapter, the adapter is not a MessageListAdapter, or the
     * position is out of range; super runs only when a message was found.
     */
    @Override
    public void onViewAttached(ViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        RecyclerView.Adapter adapter = holder.getBindingAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return;
        }
        if (!(adapter instanceof MessageListAdapter)) {
            return;
        }
        MessageListAdapter msgAdapter = (MessageListAdapter) adapter;
        List<UiMessage> data = msgAdapter.getData();
        if (data != null && position < data.size()) {
            UiMessage uiMessage = data.get(position);
            bindDestructTimer(uiMessage, holder);
            super.onViewAttached(holder);
        }
    }

    /**
     * The list's part of a destruct-callback key: the same message shown in two lists (the chat
     * and a pinned list) keeps one callback per list. Identity, so it is stable while the adapter
     * lives; 0 for a row with no adapter.
     */
    public final int getAdapterId(RecyclerView.Adapter<?> adapter) {
        return adapter == null ? 0 : System.identityHashCode(adapter);
    }
}

/*
 * Binds video messages in the starred-message list to the rc_item_sight_message layout.
 * bindContent resolves the local file and binds the comment text, share title, duration and
 * thumbnail once per message. On every bind it then refreshes the download state and may start an
 * automatic download. The item view's tag holds the UiMessage whose content is currently bound,
 * and bindContent and bindMediaState both check it to avoid rebinding. Downloads start and pause
 * through the adapter's MediaActionListener; startDownload marks the UiMessage as START before
 * handing off, and autoDownload and handleDownloadState read that state on later binds.
 */
package com.qualatec.im.veldator.provider;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.CountDownTimer2;
import app.util.Logger2;
import app.util.UriUtils;

import com.qualatec.baselib.common.AutoDownloadMediaNetWorkManager;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.MessageListAdapter;
import com.qualatec.im.conversation.R;
import com.qualatec.im.veldator.ui.VeldaTorListAdapter;
import com.qualatec.im.veldator.viewmodel.VeldaTorViewModel;
import com.qualatec.im.util.DeepLinkUtils;
import com.qualatec.im.util.MediaDownloadTracker;
import com.qualatec.im.widget.DynamicRoundFrameLayout;
import com.qualatec.im.widget.media.MediaInfoView;
import com.qualatec.im.widget.media.loadstate.ImgVideoLoadStateView;
import com.qualatec.imkit.model.State;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.kit.widget.AutoLinkListener;
import com.qualatec.kit.widget.LinkMovementHandler;
import com.qualatec.kit.widget.AutoLinkTextView;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.BeemShareSightMessage;
import com.qualatec.protocol.model.ExtraModel;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.MediaMessageContent;
import io.rong.message.SightMessage;
import io.rong.push.RongPushClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import app.imagedownload.VideoMessageDownloadManager;

import app.docmessage.MediaMessageItemProvider;

import app.chat.util2.MessageUtils;
import app.chat.util2.TimeFormatUtils;

import app.util5.AppContext;
import app.util5.MediaFileResolver;
import app.util5.MediaUtils;
import app.util5.PermissionUtils;
import util.ResourceUtils;
import app.util5.TextUtil;

import ui.display.PageListener;

import navigation.ChatNavigator;

import router.ConversationRouter;

import app.analytics.AnalyticsTracker;

/**
 * Renders video (SightMessage) items in the starred-message list. Downloads only run when the
 * adapter is a VeldaTorListAdapter, because its click listener does the work.
 */
public class StarredSightMessageItemProvider extends MediaMessageItemProvider<SightMessage> {

    /**
     * Configures the inherited styleConfig before any binding. isMediaMessage is the only flag
     * here without an inline note, and it marks the item as media.
     */
    public StarredSightMessageItemProvider() {
        styleConfig.hasTextContent = false; //是否有文本内容
        styleConfig.isFileMessage = false; //是否是文件类的消息
        styleConfig.selfDrawTimeLayout = true; //图片视频自行绘制时间布局
        styleConfig.customWarningContent = true; //警告提示信息框内容自行定义
        styleConfig.isMediaMessage = true;
    }

    @Override
    public boolean isSupportedContent(MessageContent messageContent) {
        // Only non-destruct SightMessage content is accepted; a destruct sight message returns
        // false here, as does any other content type.
        return messageContent instanceof SightMessage && !messageContent.isDestruct();
    }

    @Override
    public ViewHolder createContentViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because the list adds the view itself. The holder keeps
        // the view's context for later getContext calls.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rc_item_sight_message, viewGroup, false);
        ViewHolder holder = new ViewHolder(view.getContext(), view);
        return holder;
    }


    /**
     * When a conversation click listener is registered, it gets the first chance at a tapped link
     * and consumes it by returning true; otherwise DeepLinkUtils opens the URL. The handler
     * returns true in both cases, so the text view never applies its own link handling.
     */
    public final void setLinkClickHandler(final View view, final UiMessage uiMessage, AutoLinkTextView textView) {
        textView.setMovementMethod(new LinkMovementHandler(new AutoLinkListener() {
            @Override
            public boolean onLinkClick(String url) {
                if (ChatNavigator.getInstance().getConversationClickListener() != null && ChatNavigator.getInstance().getConversationClickListener().onMessageLinkClick(view.getContext(), url, uiMessage.getMessage())) {
                    return true;
                }
                String channelId = null;
                if (uiMessage != null && uiMessage.getMessage() != null)
                    channelId = uiMessage.getMessage().getChannelId();
                DeepLinkUtils.handleTextLink(view.getContext(), url);
                return true;
            }
        }));
    }

    @Override
    public void bindContent(final ViewHolder holder, View v, final SightMessage content, final UiMessage uiMessage, int i, BaseAdapter<UiMessage> baseAdapter) {
        // The time is refreshed before the tag check, so it updates on every bind even when the
        // rest of the content is reused.
        updateContentTime(holder, uiMessage);
        Uri resolveUri = resolveMediaUri(uiMessage, content);
        Uri uri = TextUtil.decodedPathUri(resolveUri);
        // A file counts as downloaded only when its length at the decoded URI is above zero. A
        // missing or empty file gives false, which both bindMediaState and autoDownload read.
        final boolean hasDownloaded = MediaUtils.getFileLength(AppContext.getInstance().getApplication(), uri) > 0;

        Logger.get().d("StarSightMessageItem", " bindMessageContentViewHolder id = " + uiMessage.getMessage().getMessageId() + " , progress = " + uiMessage.getProgress() + " , state = " + uiMessage.getState()
                + " , hasDownloaded = " + hasDownloaded);

        // The tag holds the UiMessage last bound into this view and is compared by reference.
        // bindSightContent sets it after a thumbnail is shown. A recycled view or a new message
        // therefore rebinds the comment, links, thumbnail and duration, while the same message
        // skips that work.
        if (holder.itemView.getTag() != uiMessage) {
            Logger.get().d("StarSightMessageItem", " bind setTag()  id = " + uiMessage.getMessage().getMessageId() + " , progress = " + uiMessage.getProgress() + " , state = " + uiMessage.getState()
                    + " , hasDownloaded = " + hasDownloaded);
            AutoLinkTextView tv_media_comment = holder.getView(R.id.tv_media_comment);
            tv_media_comment.setOnLongClickListener(v1 -> performParentLongClick2(v1));
            setLinkClickHandler(holder.getRootView(), uiMessage, tv_media_comment);

            bindSightContent(holder, content, uiMessage, baseAdapter);
            bindDuration(holder, content, uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND));
        }

        // Media state and auto-download run on every bind, outside the tag check, because progress
        // and download state change without the message changing.
        bindMediaState(holder, uiMessage, content, baseAdapter, uri, hasDownloaded);

        autoDownload(holder, baseAdapter, content, uiMessage, uri, hasDownloaded);
    }

    /**
     * Forwards a long press on the comment text to its grandparent view, so the whole item reacts.
     * Returns false when that grandparent is not a View.
     */
    private static boolean performParentLongClick2(View notifyingView) {
        if (notifyingView.getParent().getParent() instanceof View) {
            return ((View) notifyingView.getParent().getParent()).performLongClick();
        }
        return false;
    }

    /**
     * Encrypted conversations use a different source per direction. A sent message reads the local
     * file path saved in its extra JSON; a received one takes the media cache path for its URL,
     * URL-decoded as UTF-8. Other conversations use the message's local path and fall back to the
     * download manager's cache, keyed by URL and name. The result may be null when no source
     * yields a path.
     */
    public final Uri resolveMediaUri(UiMessage uiMessage, SightMessage mediaMessageContent) {
        Uri resolveUri = null;
        // The two ConversationType enums come from different libraries, so they are matched by
        // their int value rather than by identity.
        if (uiMessage.getMessage().getConversationType().getValue() == RongPushClient.ConversationType.ENCRYPTED.getValue()) {
            if (uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND) {
                ExtraModel extraModel = MessageExtraUtils.fromJson(uiMessage.getMessage().getExtra());
                if (extraModel != null && !TextUtils.isEmpty(extraModel.getLocalMediaFilePath())) {
                    resolveUri = Uri.parse(extraModel.getLocalMediaFilePath());
                }
            } else {
                try {
                    resolveUri = Uri.parse(URLDecoder.decode(MediaFileResolver.getInstance().getMediaCachePath(
                        mediaMessageContent.getMediaUrl()), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else {
            resolveUri = mediaMessageContent.getLocalPath();
            if (resolveUri == null) {
                resolveUri =
                    VideoMessageDownloadManager.getInstance().getCachedUri(mediaMessageContent.getMediaUrl(), mediaMessageContent.getName());
            }
        }
        return resolveUri;
    }


    /**
     * Received messages hide both duration labels. Sent ones show exactly one, chosen by layout
     * direction, so an RTL layout uses rc_sight_duration2. The duration is taken as seconds and
     * scaled to milliseconds before formatting; for example, 75 becomes 75000.
     */
    private void bindDuration(ViewHolder viewHolder, SightMessage mediaMediaContent, boolean isSend) {
        if (!isSend) {
            viewHolder.setVisibleOrGone(R.id.rc_sight_duration, false);
            viewHolder.setVisibleOrGone(R.id.rc_sight_duration2, false);
            return;
        }
        if (ResourceUtils.isRtlLayout()) {
            viewHolder.setVisibleOrGone(R.id.rc_sight_duration, false);
            viewHolder.setVisibleOrGone(R.id.rc_sight_duration2, true);
            viewHolder.setText3(R.id.rc_sight_duration2, String.format("%s", TimeFormatUtils.formatMinutesSeconds(mediaMediaContent.getDuration() * 1000L)));
        } else {
            viewHolder.setVisibleOrGone(R.id.rc_sight_duration2, false);
            viewHolder.setVisibleOrGone(R.id.rc_sight_duration, true);
            viewHolder.setText3(R.id.rc_sight_duration, String.format("%s", TimeFormatUtils.formatMinutesSeconds(mediaMediaContent.getDuration() * 1000L)));
        }
    }

    /**
     * Binds the comment, read-more, share title and padding first. It then tries thumbnail sources
     * in order: base64 data, thumbUri, local path and finally the extra's video thumbnail URL, the
     * only one passed true as the second argument. Each earlier source returns as soon as it
     * displays, setting the tag. With no thumbnail URL the method returns without a tag, so the
     * next bind runs it again.
     */
    private void bindSightContent(final ViewHolder holder, final SightMessage mediaContent, final UiMessage uiMessage, final BaseAdapter<UiMessage> baseAdapter) {
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(mediaContent.getExtra());
        String mediaCommentText = MessageUtils.getMediaCommentText(mediaContent, extraModel);
        boolean isforwardEnabled = extraModel.isForward();
        AutoLinkTextView autoLinkTextView = holder.getView(R.id.tv_media_comment);
        setupReadMore(holder, autoLinkTextView, mediaCommentText, uiMessage, baseAdapter);

        bindTextContent(holder, autoLinkTextView, uiMessage, mediaCommentText, extraModel);
        final boolean showShareTitle;
        if (mediaContent instanceof BeemShareSightMessage) {
            BeemShareSightMessage shareMessage = (BeemShareSightMessage) mediaContent;
            // A share title appears only for a BeemShareSightMessage with a non-empty original
            // sender that is not also flagged as forwarded. Every other case hides the title row.
            showShareTitle = !TextUtils.isEmpty(shareMessage.getOriginalSender()) && !isforwardEnabled;
            if (showShareTitle) {
                holder.setVisibleOrGone(R.id.ll_share_message_title, true);
                holder.setText3(R.id.tv_share_message_title, holder.getContext().getString(R.string.share_message_title, shareMessage.getOriginalSender()));
            } else {
                holder.setVisibleOrGone(R.id.ll_share_message_title, false);
            }
        } else {
            showShareTitle = false;
            holder.setVisibleOrGone(R.id.ll_share_message_title, false);
        }

        DynamicRoundFrameLayout imThumbnailImage = holder.getView(R.id.layout_sight_thumb_container);
        RelativeLayout contentContainerLinearLayout = holder.getView(R.id.sight_content_container);
        boolean isSend = isSendDirection(uiMessage.getMessage());
        // Padding depends on the comment, the direction and whether the share title is shown, so
        // it is set after showShareTitle is known.
        setCommentPadding(contentContainerLinearLayout, mediaCommentText, isSend, showShareTitle);

        // Each attempt is timed separately and its elapsed milliseconds are logged; the start time
        // is reset before every source.
        long currentTimeMillis = System.currentTimeMillis();
        String base64 = mediaContent.getBase64();
        if (showBase64Image(base64, holder, mediaContent, uiMessage, extraModel, showShareTitle)) {
            Logger.get().d("StarSightMessageItem", "SightMessageItemProvider show image with base64 duration:" + (System.currentTimeMillis() - currentTimeMillis));
            holder.itemView.setTag(uiMessage);
            return;
        }


        currentTimeMillis = System.currentTimeMillis();
        Uri thumbUri = mediaContent.getThumbUri();
        if (showUriImage(thumbUri, false, holder, mediaContent, uiMessage, imThumbnailImage, showShareTitle, extraModel)) {
            Logger.get().d("StarSightMessageItem", "SightMessageItemProvider show image with thumbUri:" + thumbUri + "  duration:" + (System.currentTimeMillis() - currentTimeMillis));
            holder.itemView.setTag(uiMessage);
            return;
        }

        currentTimeMillis = System.currentTimeMillis();

        Uri localPathUri = mediaContent.getLocalPath();
        if (showUriImage(localPathUri, false, holder, mediaContent, uiMessage, imThumbnailImage, showShareTitle, extraModel)) {
            Logger.get().d("StarSightMessageItem", "SightMessageItemProvider show image with localPath:" + localPathUri + "  duration:" + (System.currentTimeMillis() - currentTimeMillis));
            holder.itemView.setTag(uiMessage);
            return;
        }
        if (TextUtils.isEmpty(extraModel.getVideoThumbnailUrl())) {
            Logger.get().d("StarSightMessageItem", "SightMessageItemProvider show image with getVideoThumbnailUrl is null ");
            return;
        }
        Uri videoThumbnailUri = Uri.parse(extraModel.getVideoThumbnailUrl());
        // The tag is set here whatever showUriImage returns, so a failed remote thumbnail is not
        // retried on later binds of the same message.
        showUriImage(videoThumbnailUri, true, holder, mediaContent, uiMessage, imThumbnailImage, showShareTitle, extraModel);
        holder.itemView.setTag(uiMessage);
        Logger.get().d("StarSightMessageItem", "SightMessageItemProvider show image with getVideoThumbnailUrl:" + videoThumbnailUri + "  duration:" + (System.currentTimeMillis() - currentTimeMillis));
    }

    @Override
    public Spannable buildSummary(Context context, SightMessage messageContent, Conversation.ConversationType conversationType, String targetId, String userId) {
        // The summary uses the comment text when there is one, and otherwise the formatted
        // duration; for example, a duration of 8 becomes formatElapsed(8000). Both forms start
        // with the video emoji and the sight label.
        String summary = MessageUtils.getMediaCommentText(messageContent, MessageExtraUtils.deserializeExtraModel(messageContent.getExtra()));
        if (TextUtils.isEmpty(summary)) {
            return new SpannableString("📹" + context.getString(R.string.rc_conversation_summary_content_sight) + " " + String.format("%s", TimeFormatUtils.formatElapsed(messageContent.getDuration() * 1000)));
        } else {
            return new SpannableString("📹" + context.getString(R.string.rc_conversation_summary_content_sight) + " " + summary);
        }
    }

    @Override
    public boolean onContentClick(ViewHolder holder, SightMessage sightMessage, UiMessage uiMessage, int i, BaseAdapter<UiMessage> adapter) {
        // Every click is tracked before the null check. The holder's context is cast to Activity
        // for the permission request, so it must be one. The viewer opens right away when media
        // permissions are held, and otherwise only after all are granted. True is returned for any
        // non-null message, even while the request is pending.
        AnalyticsTracker.getInstance().getTracker().track("VideoClick");
        if (sightMessage != null) {
            String[] permissions = PermissionUtils.getMediaPermissions();
            boolean hasPermissions = PermissionUtils.hasPermissions(holder.getContext(), permissions);
            if (!hasPermissions) {
                PermissionUtils.requestPermissions((Activity) holder.getContext(), permissions, new PermissionUtils.PermissionCallback.AllGrantedCallback() {
                    @Override
                    public void onAllGranted() {
                        openMedia(holder, uiMessage);
                    }
                });
            } else {
                openMedia(holder, uiMessage);
            }
            return true;
        }
        return false;
    }

    @Override
    public void bindHighlight(ViewHolder viewHolder, UiMessage model, int position, BaseAdapter<UiMessage> adapter, Message message, VeldaTorViewModel viewModel, boolean isHost) {
        // Covers the thumbnail with a bubble-shaped mask sized from its measured bounds plus 30 px
        // of width; for example, a 200x300 thumbnail gives a 230x300 mask. The drawable's side
        // follows isHost. After 1000 ms the highlight flag is cleared and the mask hidden, so it
        // flashes once. An unmeasured container gives 0 for both sizes.
        if (model.isHighLight()) {
            DynamicRoundFrameLayout frameLayout = viewHolder.getView(R.id.layout_sight_thumb_container);
            int width = frameLayout.getMeasuredWidth();
            int height = frameLayout.getMeasuredHeight();
            ImageView ivMask = viewHolder.getView(R.id.iv_mask);
            ivMask.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivMask.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width + 30;
            ivMask.setLayoutParams(layoutParams);
            ivMask.setImageResource(isHost ? R.drawable.kit_img_right_bubble_light_bg : R.drawable.kit_img_left_bubble_light_bg);
            new CountDownTimer2(1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    model.setHighLight(false);
                    viewHolder.setVisibleOrGone(R.id.iv_mask, false);
                }
            }.start();
        }
    }

    private ImgVideoLoadStateView getLoadStateView(ViewHolder viewHolder) {
        final ImgVideoLoadStateView stateView = viewHolder.getView(R.id.ivl_state_view);
        return stateView;
    }

    private void openMedia(ViewHolder holder, UiMessage uiMessage) {
        ConversationRouter.openMediaViewer(holder.getContext(), uiMessage.getMessage());
    }

    // 根据当前下载状态决定开始下载还是暂停下载
    private void handleDownloadState(ViewHolder holder, SightMessage msgContent, UiMessage uiMessage, BaseAdapter<UiMessage> baseAdapter) {
        // A SUCCESS state whose local path is null or empty counts as not downloaded and restarts.
        // NORMAL, PAUSE, CANCEL and ERROR also start a download with show true, START and PROGRESS
        // pause it, and any other state does nothing. Both media info callbacks of a sent,
        // undownloaded message call this, so each tap toggles by the current state.
        if ((uiMessage.getState() == State.SUCCESS && (msgContent.getLocalPath() == null || TextUtils.isEmpty(msgContent.getLocalPath().toString())))
            || uiMessage.getState() == State.NORMAL
            || uiMessage.getState() == State.PAUSE
            || uiMessage.getState() == State.CANCEL
            || uiMessage.getState() == State.ERROR) {
            startDownload(uiMessage, msgContent, holder, baseAdapter, true);
        } else if (uiMessage.getState() == State.START || uiMessage.getState() == State.PROGRESS) {
            pauseDownload(holder, msgContent, uiMessage, baseAdapter);
        }
    }

    public final void bindMediaState(final ViewHolder holder, final UiMessage uiMessage, final SightMessage msgContent, final BaseAdapter<UiMessage> baseAdapter, final Uri uri, final boolean hasDownloaded) {
        // Received messages always show the media info view and the shadow tag, with pause and
        // start wired to its callbacks. Sent messages that reached SENT, READ or RECEIVED show the
        // bound video when the file exists, or the media info with download toggling when it does
        // not. Any other sent status shows the tag and load state 6.
        Message.SentStatus sentStatus = uiMessage.getMessage().getSentStatus();
        int progress = uiMessage.getProgress();
        if (progress > 0 && progress < 100) {
            holder.setVisibleOrGone(R.id.rc_sight_tag, false);
        }
        if (uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.RECEIVE) {
            Logger.get().d("StarSightMessageItem", " receive video uiState = " + uiMessage.getState() + " , progress = " + progress + " , messageId = " + uiMessage.getMessage().getMessageId()+" , hasDownloaded = " + hasDownloaded);
            holder.setVisibleOrGone(R.id.ivl_state_view, false);
            holder.setVisibleOrGone(R.id.rc_sight_tag, true);

            holder.setVisibleOrGone(R.id.media_info, true);
            MediaInfoView mediaInfoView = holder.getView(R.id.media_info);
            mediaInfoView.updateByMessage(uiMessage, hasDownloaded);
            // For received messages the two callbacks are fixed: onPageShown pauses and
            // onPageHidden starts a download with show true, regardless of the current state.
            mediaInfoView.setMediaActionListener(new PageListener() {
                @Override
                public void onPageShown() {
                    pauseDownload(holder, msgContent, uiMessage, baseAdapter);
                }

                @Override
                public void onPageHidden() {
                    startDownload(uiMessage, msgContent, holder, baseAdapter, true);
                }
            });

            // bindMediaState is public and can run apart from bindContent, so it rebinds the
            // content here if the tag is not this message.
            if (holder.itemView.getTag() != uiMessage) {
                bindSightContent(holder, msgContent, uiMessage, baseAdapter);
            }
        } else {
            Logger.get().d("StarSightMessageItem", " send video sendStatus = " + sentStatus + " , uiState = " + uiMessage.getState() + " , progress = " + progress + " , messageId = " + uiMessage.getMessage().getMessageId());
            ImgVideoLoadStateView stateView = getLoadStateView(holder);
            if (sentStatus.equals(Message.SentStatus.SENT) ||
                sentStatus.equals(Message.SentStatus.READ) || sentStatus.equals(Message.SentStatus.RECEIVED)) {
                holder.setVisibleOrGone(R.id.rc_sight_tag, false); //自己发送的消息，不显示阴影
                if (hasDownloaded) {
                    // When the file exists, the duration shows and the media info hides. When it
                    // does not, bindDuration is passed false to hide the duration while the media
                    // info view takes its place.
                    bindDuration(holder, msgContent, true);
                    holder.setVisibleOrGone(R.id.media_info, false);
                    stateView.setLoadState(6);
                    if (holder.itemView.getTag() != uiMessage) {
                        bindSightContent(holder, msgContent, uiMessage, baseAdapter);
                    }
                } else {
                    bindDuration(holder, msgContent, false);
                    stateView.setViewVisible(false);
                    holder.setVisibleOrGone(R.id.media_info, true);

                    MediaInfoView mediaInfoView = holder.getView(R.id.media_info);
                    mediaInfoView.updateByMessage(uiMessage, false);
                    mediaInfoView.setMediaActionListener(new PageListener() {
                        @Override
                        public void onPageShown() {
                            Logger.get().d("StarSightMessageItem", "click pause download,id=" + uiMessage.getId() + ",state=" + uiMessage.getState());
                            handleDownloadState(holder, msgContent, uiMessage, baseAdapter);
                        }

                        @Override
                        public void onPageHidden() {
                            Logger.get().d("StarSightMessageItem", "click continue download,id=" + uiMessage.getId() + ",state=" + uiMessage.getState());
                            handleDownloadState(holder, msgContent, uiMessage, baseAdapter);
                        }
                    });
                }
            } else {
                holder.setVisibleOrGone(R.id.rc_sight_tag, true);
                stateView.setLoadState(6);
            }
        }
    }

    public final void autoDownload(ViewHolder holder, BaseAdapter<UiMessage> baseAdapter, SightMessage messageContent, UiMessage uiMessage, Uri lastPath, boolean hasDownloaded) {
        // Auto-download only runs for an undownloaded message whose state is none of START,
        // PROGRESS, PAUSE, CANCEL, SUCCESS or ERROR. It also needs AutoDownloadMediaNetWorkManager
        // to allow VIDEO and shouldAutoDownload to return false for the size. A download that was
        // paused, cancelled or failed is therefore never restarted here.
        if (!hasDownloaded && uiMessage.getState() != State.START && uiMessage.getState() != State.PROGRESS && uiMessage.getState() != State.PAUSE
            && uiMessage.getState() != State.CANCEL && uiMessage.getState() != State.SUCCESS && uiMessage.getState() != State.ERROR
            && AutoDownloadMediaNetWorkManager.getInstance().autoDownloadMedia("VIDEO") && !shouldAutoDownload(messageContent.getSize())) {
            // The existence check uses lastPath, the same decoded URI that produced hasDownloaded,
            // and stops before any state change.
            if (UriUtils.exists(holder.getContext(), lastPath)) {
                Logger2.verbose("StarSightMessageItem", "视频已经存在，不下载 id = " + uiMessage.getMessage().getMessageId());
                return;
            }
            Logger2.verbose("StarSightMessageItem", "视频 开始下载 id = " + uiMessage.getMessage().getMessageId() + " , state = " + uiMessage.getState());
            // Passing show false skips the MediaDownloadTracker mark that user-started downloads
            // get.
            startDownload(uiMessage, messageContent, holder, baseAdapter, false);
        } else {
            Logger2.verbose("StarSightMessageItem", "视频不自动下载  ，" + " msgId = " + uiMessage.getMessage().getMessageId() + " , state = " + uiMessage.getState() + " , uiMessage.getProgress()  = " + uiMessage.getProgress());
        }
    }

    private void startDownload(UiMessage uiMessage, SightMessage sightMessage, ViewHolder holder, BaseAdapter<UiMessage> baseAdapter, boolean show) {
        // With show true, the message id is registered as a string with MediaDownloadTracker
        // before the listener check, so the mark is made even if no listener is set.
        if (baseAdapter instanceof VeldaTorListAdapter) {
            if (show) {
                MediaDownloadTracker.getInstance().markDownloading(String.valueOf(uiMessage.getMessage().getMessageId()), sightMessage);
            }
            MessageListAdapter.MediaActionListener autoDownLoadFileListener = ((VeldaTorListAdapter) baseAdapter).getMessageClickListener();
            if (autoDownLoadFileListener != null) {
                Logger2.verbose("StarSightMessageItem", "Sight开始下载 " + "  ----- uiMessage adapter instanceof MessageListAdapter  autoDownLoadFileListener != null，开始下载 id = " + uiMessage.getMessage().getMessageId());
                // The state is set to START before handing off, so later binds see a running
                // download: autoDownload skips it and handleDownloadState pauses it. With no
                // listener the state is left untouched.
                uiMessage.setState(State.START);
                holder.setVisibleOrGone(R.id.rc_length, false);
                autoDownLoadFileListener.onMediaItemClick(uiMessage, sightMessage, show);
            }
        }
    }

    /**
     * Pausing is delegated to the listener's onMediaAction. This method leaves uiMessage's state
     * unchanged and does nothing when the listener is null.
     */
    private void pauseDownload(ViewHolder holder, MediaMessageContent content, UiMessage uiMessage, BaseAdapter<UiMessage> baseAdapter) {
        if (baseAdapter instanceof VeldaTorListAdapter) {
            MessageListAdapter.MediaActionListener autoDownLoadFileListener = ((VeldaTorListAdapter) baseAdapter).getMessageClickListener();
            if (autoDownLoadFileListener != null) {
                Logger2.verbose("StarSightMessageItem", "暂停Sight开始下载 " + "  ----- id = " + uiMessage.getMessage().getMessageId() + " , progress = " + uiMessage.getProgress() + " , state = " + uiMessage.getState());
                autoDownLoadFileListener.onMediaAction(uiMessage, content);
            }
        }
    }
}

/*
 * Binds video messages into chat list items and reacts to their taps, uploads and downloads.
 * bindClusterContent is the bind entry: it checks for a local file, redraws thumbnail, comment and
 * duration only when the item view's tag is not this UiMessage (bindContent sets that tag), then
 * refreshes download, send status, action listener, save-to-drive animation and time icons.
 * bindStatus splits incoming from outgoing messages and hands outgoing ones to a show*State helper
 * chosen by sent status. Downloads are started and paused through the adapter's
 * MediaActionListener, and the UiMessage state records their progress. savingIds is shared by
 * every item this provider instance binds.
 */
package app.chat.provider;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.CountDownTimer2;
import app.util.Logger2;

import app.util5.AppContext;
import app.util5.MediaUtils;
import app.util5.PermissionUtils;
import util.ResourceUtils;
import app.util5.TextUtil;

import app.chat.util2.MessageMediaUtils;
import app.chat.util2.MessageUtils;
import app.chat.util2.TimeFormatUtils;

import voiceplayer.AudioPlayerManager;
import app.markdown.MarkdownRenderer;
import app.imagedownload.DownloadLogger;

import app.analytics.AnalyticsTracker;
import router.ConversationRouter;

import ui.display.PageListener;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.baselib.common.AutoDownloadMediaNetWorkManager;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.MessageListAdapter;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.ConversationFileTracker;
import com.qualatec.im.conversation.messgelist.viewmodel.MessageListConfig;
import com.qualatec.im.util.ConversationSummaryUtils;
import com.qualatec.im.util.MediaDownloadHelper;
import com.qualatec.im.util.MediaDownloadTracker;
import com.qualatec.im.util.MessageItemUtils;
import com.qualatec.im.widget.DynamicRoundFrameLayout;
import com.qualatec.im.widget.media.MediaInfoView;
import com.qualatec.im.widget.media.loadstate.ImgVideoLoadStateView;
import com.qualatec.imkit.model.State;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.task.SaveToDriveManager;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.kit.widget.AutoLinkTextView;
import com.qualatec.protocol.im.MessageContentConvert;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.BeemShareSightMessage;
import com.qualatec.protocol.im.message.destruct.BeemSnapSightMessage;
import com.qualatec.protocol.model.ExtraModel;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.MediaMessageContent;
import io.rong.message.SightMessage;

import java.util.HashSet;
import java.util.Set;

public class SightMessageItemProvider extends BaseMediaMessageItemProvider<SightMessage> {

    /**
     * Turns off the generic progress display and turns on the content bubble and read state in the
     * inherited bubble config; send progress is shown on the item's own state view in bindStatus.
     */
    public SightMessageItemProvider() {
        bubbleConfig.showProgress = false;
        bubbleConfig.showContentBubble = true;
        bubbleConfig.showReadState = true;
    }

    @Override
    public boolean checkContentSupport(MessageContent messageContent) {
        // The snap video type is rejected before the general test, whatever its destruct flag; any
        // other SightMessage is accepted only when it is not destruct.
        if (messageContent instanceof BeemSnapSightMessage) {
            return false;
        } else {
            return messageContent instanceof SightMessage && !messageContent.isDestruct();
        }
    }

    @Override
    public ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; the list attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_sight_message, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    public void bindClusterContent(ViewHolder holder, View view, SightMessage sightMessage, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        // The time is bound on every call, before the tag check, so it refreshes even when the
        // content is reused.
        bindContentTime(holder, uiMessage);
        Uri thumbUri = TextUtil.decodedPathUri(MessageMediaUtils.getMediaUri(uiMessage.getMessage()));
        Uri localPath = TextUtil.decodedPathUri(sightMessage.getLocalPath());
        LottieAnimationView saveAnimationView = holder.getView(R.id.save_to_drive_lottie_view);
        Application application = AppContext.getInstance().getApplication();
        // isLocal is true when either the local video path or the URI from getMediaUri resolves to
        // a file longer than 0 bytes. It drives auto-download, the sent-state display and the
        // media info view.
        boolean isLocal = MediaUtils.getFileLength(application, localPath) > 0 || MediaUtils.getFileLength(application, thumbUri) > 0;
        MessageItemUtils.logMessageDownloadState("SightMessageItemProvide", "bindMessageContentViewHolder", uiMessage, isLocal);
        // The tag holds the UiMessage that bindContent last drew. When it is the same object,
        // thumbnail, comment and duration are not redrawn. The comparison is by reference, so a
        // new UiMessage for the same message still redraws.
        if (holder.itemView.getTag() != uiMessage) {
            DynamicRoundFrameLayout layout_sight_thumb_container = holder.getView(R.id.layout_sight_thumb_container);
            layout_sight_thumb_container.reset();
            MessageItemUtils.logMessageDownloadState("SightMessageItemProvide", "bind setTag()", uiMessage, isLocal);
            AutoLinkTextView tvMediaComment = holder.getView(R.id.tv_media_comment);
            tvMediaComment.setOnLongClickListener(v -> {
                // Note: We use this function to pass the long click event to the parent container.
                if (v.getParent().getParent() instanceof View) {
                    return ((View) v.getParent().getParent()).performLongClick();
                }
                // Returns false when the grandparent is not a View, leaving the long click
                // unhandled.
                return false;
            });
            setupLinkify(holder, holder.getRootView(), uiMessage, tvMediaComment);
            bindContent(holder, sightMessage, uiMessage, adapter);
            // Duration is shown here only for outgoing messages; showSentState may hide it again
            // when there is no local file.
            bindDuration(holder, sightMessage, uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND));
        }
        // Runs on every bind. A download that startDownload has moved to START is not started
        // again, because autoDownloadIfNeeded requires state NORMAL.
        autoDownloadIfNeeded(holder, adapter, sightMessage, uiMessage, isLocal);
        bindStatus(holder, uiMessage, sightMessage, adapter, isLocal);
        if (uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND)) {
            // Only outgoing items get upload and cancel handling; each bind sets a new
            // SightActionListener holding the current holder and message.
            bindActionListener(holder, uiMessage, sightMessage, adapter);
        }
        // The save-to-drive animation is refreshed on every bind, keyed by the message UId.
        updateSaveAnimation(uiMessage.getMessage().getUId(), saveAnimationView);
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(sightMessage.getExtra());
        String commentText = MessageUtils.getMediaCommentText(sightMessage, extraModel);
        // Time icons attach to the time view in the comment area when the comment text is not
        // empty, otherwise to the plain content time view.
        int id = TextUtils.isEmpty(commentText) ? R.id.rc_content_time : R.id.rc_sight_content_time;
        bindTimeIcons(holder, uiMessage, holder.getView(id));
    }

    @Override
    public void bindHighlight(ViewHolder holder, UiMessage uiMessage, int itemWidth, BaseAdapter<UiMessage> adapter, Message message, MessageListConfig config, boolean isRtl) {
        // Only highlighted messages get the overlay. The mask takes the thumbnail container's
        // measured height and its measured width plus 30 pixels, with the right or left bubble
        // drawable chosen by isRtl.
        if (uiMessage.isHighLight()) {
            DynamicRoundFrameLayout layout_sight_thumb_container = holder.getView(R.id.layout_sight_thumb_container);
            int width = layout_sight_thumb_container.getMeasuredWidth();
            int height = layout_sight_thumb_container.getMeasuredHeight();
            ImageView iv_mask = holder.getView(R.id.iv_mask);

            iv_mask.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_mask.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width + 30;
            iv_mask.setLayoutParams(layoutParams);
            iv_mask.setImageResource(isRtl ? R.drawable.kit_img_right_bubble_light_bg : R.drawable.kit_img_left_bubble_light_bg);
            // A one-second timer clears the highlight flag and hides the mask when it finishes, so
            // the highlight shows once; onTick does nothing.
            new CountDownTimer2(1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    uiMessage.setHighLight(false);
                    holder.setVisibleOrGone(R.id.iv_mask, false);
                }
            }.start();
        }
    }

    /**
     * 展示视频时长
     */
    public final void bindDuration(ViewHolder holder, SightMessage sightMessage, boolean send) {
        // Incoming messages hide both duration views. For outgoing ones, RTL layouts use
        // rc_sight_duration2 and others rc_sight_duration, hiding the other view, so at most one
        // is visible. getDuration is multiplied by 1000 before formatting, so a duration of 65 is
        // formatted as 65000 ms.
        if (!send) {
            holder.setVisibleOrGone(R.id.rc_sight_duration, false);
            holder.setVisibleOrGone(R.id.rc_sight_duration2, false);
        } else {
            if (ResourceUtils.isRtlLayout()) {
                holder.setVisibleOrGone(R.id.rc_sight_duration, false);
                holder.setVisibleOrGone(R.id.rc_sight_duration2, true);
                holder.setText3(R.id.rc_sight_duration2, String.format("%s", TimeFormatUtils.formatElapsed(sightMessage.getDuration() * 1000L)));
            } else {
                holder.setVisibleOrGone(R.id.rc_sight_duration2, false);
                holder.setVisibleOrGone(R.id.rc_sight_duration, true);
                holder.setText3(R.id.rc_sight_duration, String.format("%s", TimeFormatUtils.formatElapsed(sightMessage.getDuration() * 1000L)));
            }
        }
    }

    @Override
    public Spannable buildSummary(Context context, SightMessage msg, Conversation.ConversationType conversationType, String targetId, String ChannelId) {
        // Builds the conversation preview: the localized video label, then either the formatted
        // duration when there is no comment, or the comment with mentions and extra applied and
        // rendered from markdown to text. The markdown version comes from the extra model, or 0
        // when it is null. The result goes to buildEmojiSummary with the video emoji type.
        ExtraModel extraModel = MessageExtraUtils.fromJson(msg.getExtra());
        String commentText = MessageUtils.getMediaCommentText(msg, extraModel);
        String summary;
        if (TextUtils.isEmpty(commentText)) {
            String duration = String.format("%s", TimeFormatUtils.formatElapsed(msg.getDuration() * 1000L));
            summary = context.getString(R.string.rc_conversation_summary_content_sight) + " " + duration;
        } else {
            CharSequence log = MarkdownRenderer.INSTANCE.renderToString(MessageContentConvert.convertMessageContent(commentText, msg.getMentionedInfo(), msg.getExtra()), extraModel != null ? extraModel.getMdVer() : 0);
            summary = context.getString(R.string.rc_conversation_summary_content_sight) + " " + log;
        }

        return ConversationSummaryUtils.buildEmojiSummary(context, ConversationSummaryUtils.EmojiType.EMOJI_VIDEO, summary);
    }

    @Override
    public boolean canShowMenu(ViewHolder holder, SightMessage sightMessage, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        // The VideoClick event is tracked before the null check, so even a null message is
        // counted. Returns true whenever this method handled the tap, including when it only asked
        // for permissions, and false only for a null message.
        AnalyticsTracker.getInstance().getTracker().track("VideoClick");
        if (sightMessage == null) {
            return false;
        }
        // Ask for the needed permissions before opening the video
        String[] permissions = PermissionUtils.getMediaPermissions();
        // Without media permissions only the request is made and the preview is not opened, so the
        // user must tap again after granting. The context is cast to Activity, so the holder must
        // come from an Activity context.
        if (!PermissionUtils.hasPermissions(holder.getContext(), permissions)) {
            Activity context = (Activity) holder.getContext();
            PermissionUtils.requestPermissions(context, permissions, PermissionUtils.getRequestCode(context));
            return true;
        }
        // Any playing audio is stopped before the preview opens.
        if (AudioPlayerManager.getInstance().isPlaying()) {
            AudioPlayerManager.getInstance().stopPlaying();
        }
        View recyclerView = adapter.getRecyclerView();
        View parent = (View) recyclerView.getParent();
        View thumbView = holder.itemView.findViewById(R.id.layout_sight_thumb_container);
        // Pinned display mode uses preview type 7, other modes 0. The last boolean tells the
        // preview whether the list is at least as tall as its parent.
        boolean pinned = getDisplayMode(adapter) == MessageListAdapter.DisplayMode.PINNED;
        int previewType = pinned ? 7 : 0;
        // Pinned lists pass no source view
        ConversationRouter.openMediaPreview(thumbView.getContext(), uiMessage.getMessage(), previewType, pinned ? null : thumbView,
                recyclerView.getHeight() >= parent.getHeight(), position);
        return true;
    }

    /**
     * Binds comment text, share title, padding and thumbnail. Thumbnail sources are tried in
     * order: inline base64, thumbUri, localPath, then the remote thumbnail URL from the extra
     * model. Each path that shows an image sets the item tag to this UiMessage, which
     * bindClusterContent, bindStatus and showSentState check before redrawing.
     */
    public final void bindContent(ViewHolder holder, SightMessage sightMessage, UiMessage uiMessage, BaseAdapter<UiMessage> adapter) {
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(sightMessage.getExtra());
        String commentText = MessageUtils.getMediaCommentText(sightMessage, extraModel);
        boolean isForward = extraModel.isForward();
        AutoLinkTextView tvMediaComment = holder.getView(R.id.tv_media_comment);
        bindCollapsibleText(holder, tvMediaComment, commentText, uiMessage, adapter);
        bindTextContent(holder, tvMediaComment, uiMessage, commentText, extraModel);
        boolean isShowShareTitle = false;
        if (sightMessage instanceof BeemShareSightMessage) {
            BeemShareSightMessage beemShareSightMessage = (BeemShareSightMessage) sightMessage;
            // The share title shows only for a share video whose original sender is not empty and
            // that is not a forward. In every other case, including plain videos, it is hidden, so
            // a reused view does not keep an old title.
            if (!TextUtils.isEmpty(beemShareSightMessage.getOriginalSender()) && !isForward) {
                holder.setVisibleOrGone(R.id.ll_share_message_title, true);
                holder.setText3(R.id.tv_share_message_title, holder.getContext().getString(R.string.share_message_title, beemShareSightMessage.getOriginalSender()));
                isShowShareTitle = true;
            } else {
                holder.setVisibleOrGone(R.id.ll_share_message_title, false);
            }
        } else {
            holder.setVisibleOrGone(R.id.ll_share_message_title, false);
        }

        DynamicRoundFrameLayout layout_sight_thumb_container = holder.getView(R.id.layout_sight_thumb_container);
        RelativeLayout relativeLayout = holder.getView(R.id.sight_content_container);
        // Padding depends on the comment, the direction and whether the share title is shown, so
        // it is set after the title decision.
        setMediaPadding(relativeLayout, commentText, isSend(uiMessage.getMessage()), isShowShareTitle);
        String base64 = sightMessage.getBase64();
        long l1 = System.currentTimeMillis();
        if (showBase64Image(base64, holder, sightMessage, uiMessage, extraModel, isShowShareTitle)) {
            holder.itemView.setTag(uiMessage);
            Logger.get().d("SightMessageItemProvide", "SightMessageItemProvider show image with base64 duration:" + (System.currentTimeMillis() - l1));
            return;
        }
        Uri thumbUri = sightMessage.getThumbUri();
        long l2 = System.currentTimeMillis();
        if (showImageUri(thumbUri, false, holder, sightMessage, uiMessage, layout_sight_thumb_container, isShowShareTitle, extraModel)) {
            holder.itemView.setTag(uiMessage);
            Logger.get().d("SightMessageItemProvide", "SightMessageItemProvider show image with thumbUri:" + thumbUri + "  duration:" + (System.currentTimeMillis() - l2));
            return;
        }
        Uri uri = sightMessage.getLocalPath();
        long l3 = System.currentTimeMillis();
        if (showImageUri(uri, false, holder, sightMessage, uiMessage, layout_sight_thumb_container, isShowShareTitle, extraModel)) {
            holder.itemView.setTag(uiMessage);
            Logger.get().d("SightMessageItemProvide", "SightMessageItemProvider show image with localPath:" + uri + "  duration:" + (System.currentTimeMillis() - l3));
            return;
        }
        // With no remote thumbnail URL the tag is not set, so the next bind tries every source
        // again.
        if (TextUtils.isEmpty(extraModel.getVideoThumbnailUrl())) {
            Logger.get().d("SightMessageItemProvide", "SightMessageItemProvider show image with getVideoThumbnailUrl is null ");
            return;
        }
        Uri parse = Uri.parse(extraModel.getVideoThumbnailUrl());
        // The remote URL is the last source; its result is ignored and the tag is set anyway. The
        // logged time starts at l3, so it also includes the localPath attempt.
        showImageUri(parse, true, holder, sightMessage, uiMessage, layout_sight_thumb_container, isShowShareTitle, extraModel);
        holder.itemView.setTag(uiMessage);
        Logger.get().d("SightMessageItemProvide", "SightMessageItemProvider show image with getVideoThumbnailUrl:" + parse + "  duration:" + (System.currentTimeMillis() - l3));
    }

    /**
     * 处理消息发送状态（status）
     */
    public final void bindStatus(ViewHolder holder, UiMessage uiMessage, SightMessage sightMessage, BaseAdapter<UiMessage> adapter, boolean isLocal) {
        Message.SentStatus sentStatus = uiMessage.getMessage().getSentStatus();
        int progress = uiMessage.getProgress();
        // A progress strictly between 0 and 100 hides the sight tag first; the branches below may
        // show it again.
        if (progress > 0 && progress < 100) {
            holder.setVisibleOrGone(R.id.rc_sight_tag, false);
        }
        // Incoming videos hide the load-state view and show the sight tag and media info view. Its
        // listener pauses the download in onPageShown and restarts it as a manual download in
        // onPageHidden.
        if (uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.RECEIVE) {
            MessageItemUtils.logMessageDownloadState("SightMessageItemProvide", "receive video", uiMessage, isLocal);
            holder.setVisibleOrGone(R.id.ivl_state_view, false);
            holder.setVisibleOrGone(R.id.rc_sight_tag, true);
            holder.setVisibleOrGone(R.id.media_info, true);
            MediaInfoView mediaInfoView = holder.getView(R.id.media_info);
            mediaInfoView.updateByMessage(uiMessage, isLocal);
            mediaInfoView.setMediaActionListener(new PageListener() {
                @Override
                public void onPageShown() {
                    pauseDownload(sightMessage, uiMessage, adapter);
                    ConversationFileTracker.getInstance().reportFileDownloadStop(uiMessage);
                }

                @Override
                public void onPageHidden() {
                    startDownload(uiMessage, sightMessage, holder, adapter, true);
                }
            });
            // Content is redrawn only if the item still shows another message; the receive path
            // then returns before any send handling.
            if (holder.itemView.getTag() != uiMessage) {
                bindContent(holder, sightMessage, uiMessage, adapter);
            }
            return;
        }
        MessageItemUtils.logMessageDownloadState("SightMessageItemProvide", "send video", uiMessage, isLocal);

        ImgVideoLoadStateView ivlStateView = getStateView(holder);
        // The UiMessage state is used as the upload state code; showSendingState passes codes 1, 3
        // and 4 to the view as load states.
        int uploadProgress = uiMessage.getState();
        holder.setVisibleOrGone(R.id.rc_sight_tag, false);
        // SENT, READ and RECEIVED share the sent display; a status not listed here falls to the
        // default display.
        switch (sentStatus) {
            case SENDING:
                showSendingState(holder, uiMessage, progress, ivlStateView, uploadProgress);
                break;
            case FAILED:
                showFailedState(holder, uiMessage, progress, ivlStateView);
                break;
            case CANCELED:
                showCanceledState(holder, ivlStateView);
                break;
            case SENT:
            case READ:
            case RECEIVED:
                showSentState(holder, uiMessage, sightMessage, adapter, isLocal, ivlStateView);
                break;
            default:
                showDefaultState(holder, ivlStateView);
                break;
        }
    }

    /**
     * Shows the sight tag and sets load state 6, the same code the local sent case uses.
     */
    private static void showDefaultState(ViewHolder holder, ImgVideoLoadStateView ivlStateView) {
        holder.setVisibleOrGone(R.id.rc_sight_tag, true);
        ivlStateView.setLoadState(6);
    }

    /**
     * With a local file, the duration and load state 6 are shown and media info is hidden. Without
     * one, the duration and state view are hidden and media info offers the download. Both of its
     * callbacks call handleStateClick, which chooses start or pause from the current state.
     */
    private void showSentState(ViewHolder holder, UiMessage uiMessage, SightMessage sightMessage, BaseAdapter<UiMessage> adapter, boolean isLocal, ImgVideoLoadStateView ivlStateView) {
        holder.setVisibleOrGone(R.id.rc_sight_tag, true);
        if (isLocal) {
            bindDuration(holder, sightMessage, true);
            holder.setVisibleOrGone(R.id.media_info, false);
            ivlStateView.setLoadState(6);
            if (holder.itemView.getTag() != uiMessage) {
                // Rebind the content only when the item shows another message
                bindContent(holder, sightMessage, uiMessage, adapter);
            }
        } else {
            bindDuration(holder, sightMessage, false);
            ivlStateView.setViewVisible(false);
            holder.setVisibleOrGone(R.id.media_info, true);
            MediaInfoView mediaInfoView = holder.getView(R.id.media_info);
            mediaInfoView.updateByMessage(uiMessage, false);
            mediaInfoView.setMediaActionListener(new PageListener() {
                @Override
                public void onPageShown() {
                    MessageItemUtils.logMessageState("SightMessageItemProvide", "click pause download", uiMessage);
                    handleStateClick(holder, sightMessage, uiMessage, adapter);
                }

                @Override
                public void onPageHidden() {
                    MessageItemUtils.logMessageState("SightMessageItemProvide", "click continue download", uiMessage);
                    handleStateClick(holder, sightMessage, uiMessage, adapter);
                }
            });
        }
    }

    /**
     * A failed message that is being resent shows load state 2 at its progress; any other failed
     * message shows load state 1 with progress 0.
     */
    private void showFailedState(ViewHolder holder, UiMessage uiMessage, int progress, ImgVideoLoadStateView ivlStateView) {
        holder.setVisibleOrGone(R.id.media_info, false);
        if (isResending(uiMessage)) {
            ivlStateView.updateLoadState(2, progress);
        } else {
            ivlStateView.updateLoadState(1, 0);
        }
    }

    /**
     * Upload state 1 shows load state 2 while resending, else 1; states 3 and 4 are passed on as
     * they are; state 2 below 100 progress shows that progress. Any other value shows the sight
     * tag and the raw code, so state 2 at progress 100 shows the tag and calls setLoadState(2).
     */
    private void showSendingState(ViewHolder holder, UiMessage uiMessage, int progress, ImgVideoLoadStateView ivlStateView, int uploadProgress) {
        holder.setVisibleOrGone(R.id.media_info, false);
        if (uploadProgress == 1) {
            if (isResending(uiMessage)) {
                ivlStateView.setLoadState(2);
            } else {
                ivlStateView.setLoadState(uploadProgress);
            }
        } else if (uploadProgress == 3 || uploadProgress == 4) {
            ivlStateView.setLoadState(uploadProgress);
        } else if (uploadProgress == 2 && progress < 100) {
            ivlStateView.updateLoadState(uploadProgress, progress);
        } else {
            holder.setVisibleOrGone(R.id.rc_sight_tag, true);
            ivlStateView.setLoadState(uploadProgress);
        }
    }

    /**
     * Hides media info and shows load state 3 with zero progress, the same state onCancelUpload
     * sets before its cancel request.
     */
    private static void showCanceledState(ViewHolder holder, ImgVideoLoadStateView ivlStateView) {
        holder.setVisibleOrGone(R.id.media_info, false);
        ivlStateView.updateLoadState(3, 0);
    }

    private ImgVideoLoadStateView getStateView(ViewHolder holder) {
        return holder.getView(R.id.ivl_state_view);
    }

    /**
     * Starts an automatic download, not a manual one, only when there is no local file, the state
     * is NORMAL, the auto-download manager allows VIDEO and the size is within the auto-download
     * limit.
     */
    public final void autoDownloadIfNeeded(ViewHolder holder, BaseAdapter<UiMessage> adapter, SightMessage sightMessage, UiMessage uiMessage, boolean isLocal) {
        if (!isLocal && uiMessage.getState() == State.NORMAL && AutoDownloadMediaNetWorkManager.getInstance().autoDownloadMedia("VIDEO") && !MediaDownloadHelper.isOverAutoDownloadSize(sightMessage.getSize())) {
            Logger2.verbose("SightMessageItemProvide", "视频 开始下载 id = " + uiMessage.getMessage().getMessageId() + " , state = " + uiMessage.getState());
            startDownload(uiMessage, sightMessage, holder, adapter, false);
        }
    }

    /**
     * Each call builds a new SightActionListener that holds this provider, so its callbacks can
     * rebind through bindStatus.
     */
    public final void bindActionListener(ViewHolder holder, UiMessage uiMessage, SightMessage sightMessage, BaseAdapter<UiMessage> adapter) {
        ImgVideoLoadStateView ivlStateView = getStateView(holder);
        ivlStateView.setActionClickListener(new SightActionListener(this, uiMessage, ivlStateView, holder, sightMessage, adapter));
    }

    /**
     * Starts a manual download for NORMAL, PAUSE, CANCEL or ERROR, or for SUCCESS when the local
     * path is null or empty. START or PROGRESS pauses, and any other state does nothing.
     */
    public final void handleStateClick(ViewHolder holder, SightMessage sightMessage, UiMessage uiMessage, BaseAdapter<UiMessage> adapter) {
        if ((uiMessage.getState() == State.SUCCESS && (sightMessage.getLocalPath() == null || TextUtils.isEmpty(sightMessage.getLocalPath().toString()))) ||
                uiMessage.getState() == State.NORMAL || uiMessage.getState() == State.PAUSE || uiMessage.getState() == State.CANCEL || uiMessage.getState() == State.ERROR) {
            startDownload(uiMessage, sightMessage, holder, adapter, true);
        } else if (uiMessage.getState() == State.START || uiMessage.getState() == State.PROGRESS) {
            pauseDownload(sightMessage, uiMessage, adapter);
        }
    }

    /**
     * Works only with a MessageListAdapter. A manual start is marked in MediaDownloadTracker even
     * when that adapter has no media action listener, and then nothing else happens. With a
     * listener, the state becomes START before the call, which keeps autoDownloadIfNeeded from
     * firing on later binds, and rc_length is hidden.
     */
    public final void startDownload(UiMessage uiMessage, SightMessage sightMessage, ViewHolder holder, BaseAdapter<UiMessage> adapter, boolean manual) {
        if (adapter instanceof MessageListAdapter) {
            if (manual) {
                MediaDownloadTracker.getInstance().markDownloading(String.valueOf(uiMessage.getMessage().getMessageId()), sightMessage);
            }
            MessageListAdapter.MediaActionListener mediaActionListener = ((MessageListAdapter) adapter).getMediaActionListener();
            if (mediaActionListener != null) {
                Logger2.verbose("SightMessageItemProvide", "Sight开始下载 id = " + uiMessage.getMessage().getMessageId() + ",state = " + uiMessage.getState());
                uiMessage.setState(State.START);
                holder.setVisibleOrGone(R.id.rc_length, false);
                if (!DownloadLogger.logDisabled) {
                    DownloadLogger.logManualDownload("downLoad video", uiMessage, manual);
                }
                mediaActionListener.onMediaItemClick(uiMessage, sightMessage, manual);
            }
        }
    }

    /**
     * Hands the pause to the adapter listener's onMediaAction and leaves the UiMessage state
     * unchanged. As in startDownload, other adapters or a null listener make it do nothing.
     */
    private void pauseDownload(MediaMessageContent content, UiMessage uiMessage, BaseAdapter<UiMessage> adapter) {
        if (adapter instanceof MessageListAdapter) {
            MessageListAdapter.MediaActionListener mediaActionListener = ((MessageListAdapter) adapter).getMediaActionListener();
            if (mediaActionListener != null) {
                Logger2.verbose("SightMessageItemProvide", "暂停下载 id = " + uiMessage.getMessage().getMessageId() + ",progress = " + uiMessage.getProgress() + ",state = " + uiMessage.getState());
                mediaActionListener.onMediaAction(uiMessage, content);
            }
        }
    }

    /**
     * The cached value is keyed by message UId. Code 0 loops the saving animation. Code -1 after
     * saving plays the saved animation once, then hides the view. Any other code after saving
     * hides the view. No cached value, or a view last bound to another message, hides the view.
     */
    private void updateSaveAnimation(String temId, LottieAnimationView animationView) {
        // The view's tag names the message it was last bound to.
        Object shownId = animationView.getTag(R.id.save_to_drive_lottie_view);
        // The new tag is set before any check, so shownId keeps only the previous binding.
        animationView.setTag(R.id.save_to_drive_lottie_view, temId);
        String cachedValue = SaveToDriveManager.INSTANCE.getCachedUrl(temId);
        if (TextUtils.isEmpty(cachedValue)) {
            hideSavingAnimation(animationView);
            return;
        }
        int code = SaveToDriveManager.INSTANCE.parseStatusCode(cachedValue);
        if (code == 0) {
            playSavingAnimation(animationView);
            // The id is recorded so a later bind with another code can tell a save that finished
            // while tracked from one that was already done.
            savingIds.add(temId);
        } else if (savingIds.remove(temId)) {
            if (code == -1) {
                playSavedAnimation(animationView, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The view is hidden once the one-shot saved animation ends.
                        animationView.setVisibility(View.GONE);
                    }
                });
            } else {
                hideSavingAnimation(animationView);
            }
        } else {
            // Only an animation left from another message is hidden; this message's saved
            // animation may still be playing.
            if (shownId == null || !shownId.equals(temId)) {
                hideSavingAnimation(animationView);
            }
        }
    }

    /**
     * Listeners are removed first, so a leftover end listener from a saved animation cannot hide
     * the view while this loop plays.
     */
    private void playSavingAnimation(LottieAnimationView animationView) {
        animationView.removeAllAnimatorListeners();
        animationView.setVisibility(View.VISIBLE);
        animationView.setAnimation(R.raw.pic_item_saving_to_drive);
        animationView.setRepeatCount(ValueAnimator.INFINITE);
        animationView.playAnimation();
    }

    /**
     * The animation is cancelled before hiding, so a looping animation does not keep running on a
     * gone view.
     */
    private void hideSavingAnimation(LottieAnimationView animationView) {
        animationView.cancelAnimation();
        animationView.setVisibility(View.GONE);
    }

    /**
     * UIds seen with code 0, shared by every item this provider instance binds. An id is removed
     * on its first later bind with a different code; ids that never get another code stay in the
     * set.
     */
    private final Set<String> savingIds = new HashSet<>();

    /**
     * Repeat count 0 plays the animation once. Existing listeners are replaced by the given one,
     * so only it runs at the end.
     */
    private void playSavedAnimation(LottieAnimationView animationView, Animator.AnimatorListener listener) {
        animationView.setAnimation(R.raw.pic_item_saved_to_drive);
        animationView.setRepeatCount(0);
        animationView.removeAllAnimatorListeners();
        animationView.addAnimatorListener(listener);
        animationView.playAnimation();
    }

    /**
     * Returns true for every item this provider binds.
     */
    @Override
    public boolean isSpecialBubble() {
        return true;
    }

    /**
     * Returns true for every item this provider binds.
     */
    @Override
    public boolean useTranslateContainer() {
        return true;
    }
}

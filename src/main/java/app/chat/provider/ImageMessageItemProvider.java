/*
 * Binds image messages into chat list rows and turns taps on their load-state overlay into
 * download, upload, cancel and viewer actions. bindClusterContent is the entry point for each
 * bind: it draws the picture from the first source that works, then installs or reuses an
 * ImageActionClickListener. It sets the overlay from the message direction, file presence and
 * UiMessage state, and refreshes the save-to-drive animation. The listener calls back into this
 * provider through canShowMenu, handleImageClick and isResending, and CancelMediaCallback reads
 * the listener's fields to settle the sent status after a cancel. View tags on the row and the
 * overlay remember what was last bound, so binding the same message again skips work, and the
 * savingToDriveIds set keeps save-to-drive progress across binds.
 */
package app.chat.provider;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.CountDownTimer2;
import app.util.Logger2;
import app.util5.PermissionUtils;
import util.ToastUtils;
import router.ConversationRouter;
import app.markdown.MarkdownRenderer;
import app.imagedownload.DownloadLogger;
import app.imagedownload.ImageMessageDownloadStatus;
import app.chat.util2.MessageUtils;
import listener.ActionClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.ConversationFileTracker;
import com.qualatec.im.conversation.MessageListAdapter;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messgelist.viewmodel.MessageListConfig;
import com.qualatec.im.util.ConversationSummaryUtils;
import com.qualatec.im.util.MediaDownloadHelper;
import com.qualatec.im.util.MessageItemUtils;
import com.qualatec.im.util.ViewClickUtils;
import com.qualatec.im.widget.DynamicRoundFrameLayout;
import com.qualatec.im.widget.media.loadstate.ImgVideoLoadStateView;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.model.State;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.resend.ResendManager;
import com.qualatec.imkit.task.SaveToDriveManager;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.kit.widget.AutoLinkTextView;
import com.qualatec.protocol.im.BaseIM;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.BeemShareImageMessage;
import com.qualatec.protocol.im.message.destruct.BeemSnapImageMessage;
import com.qualatec.protocol.model.ExtraModel;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Helpers such as bindContentTime, isSentOrReceived, isResending and isSelectable are not defined
 * in this class; they are reached through BaseMediaMessageItemProvider.
 */
public class ImageMessageItemProvider extends BaseMediaMessageItemProvider<ImageMessage> {
    /**
     * Turns on the content bubble and the read state for every image row this provider builds.
     */
    public ImageMessageItemProvider() {
        super();
        bubbleConfig.showContentBubble = true;
        bubbleConfig.showReadState = true;
    }

    /**
     * Passes the message to the adapter's MediaActionListener. Nothing happens when the adapter is
     * not a MessageListAdapter or has no listener set. handleImageClick calls it right after
     * setting PAUSE, so the listener receives the paused state.
     */
    private void startAutoDownload(MediaMessageContent content, UiMessage uiMessage, BaseAdapter<UiMessage> adapter) {
        if (adapter instanceof MessageListAdapter) {
            Logger2.verbose("ImageMessageItemProvide", "暂停图片开始下载   ----- uiMessage adapter instanceof MessageListAdapter，开始下载");
            MessageListAdapter.MediaActionListener autoDownloadFileListener = ((MessageListAdapter) adapter).getMediaActionListener();
            if (autoDownloadFileListener != null) {
                Logger2.verbose("ImageMessageItemProvide", "暂停图片开始下载   ----- uiMessage adapter instanceof MessageListAdapter  autoDownLoadFileListener != null，开始下载");
                autoDownloadFileListener.onMediaAction(uiMessage, content);
            }
        }
    }

    @Override
    public boolean checkContentSupport(MessageContent content) {
        // Snap images are rejected before the ImageMessage test, so they are never handled here.
        // Content marked destruct is refused as well.
        if (content instanceof BeemSnapImageMessage) {
            return false;
        }
        return (content instanceof ImageMessage) && !content.isDestruct();
    }

    @Override
    public boolean canBindHighlight(ViewHolder viewHolder, UiMessage uiMessage, int i, BaseAdapter<UiMessage> baseAdapter, Message message, MessageListConfig messageListConfig, boolean b) {
        // Unlike checkContentSupport, this check does not reject BeemSnapImageMessage on its own.
        MessageContent messageContent = uiMessage.getMessage().getContent();
        return messageContent instanceof ImageMessage && !messageContent.isDestruct();
    }

    @Override
    public void bindHighlight(ViewHolder viewHolder, UiMessage uiMessage, int i, BaseAdapter<UiMessage> baseAdapter, Message message, MessageListConfig messageListConfig, boolean b) {
        // Does nothing unless the message is flagged for highlight. The flag is cleared when the
        // timer finishes, so one flag gives one highlight.
        if (uiMessage.isHighLight()) {
            DynamicRoundFrameLayout cardView = viewHolder.getView(R.id.layout_image_container);
            // Uses the container's measured size, which is 0 until the container has been
            // measured.
            int w = cardView.getMeasuredWidth();
            int h = cardView.getMeasuredHeight();
            ImageView rectView = viewHolder.getView(R.id.rc_image_mask);
            rectView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rectView.getLayoutParams();
            lp.height = h;
            // The mask is as tall as the image container and 30 pixels wider. b picks the
            // right-bubble or left-bubble drawable.
            lp.width = w + 30;
            rectView.setLayoutParams(lp);
            rectView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            rectView.setImageResource(b ? R.drawable.kit_img_right_bubble_light_bg : R.drawable.kit_img_left_bubble_light_bg);
            // The timer is built with 1000 and 1000, and only onFinish does work. It clears the
            // flag and hides the mask, so a later rebind does not show the highlight again.
            new CountDownTimer2(1000, 1000) {

                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    uiMessage.setHighLight(false);
                    viewHolder.setVisibleOrGone(R.id.rc_image_mask, false);
                }
            }.start();
        }
    }

    /**
     * Both of these flags are fixed to true for every image row.
     */
    @Override
    public boolean isSpecialBubble() {
        return true;
    }

    @Override
    public boolean useTranslateContainer() {
        return true;
    }

    @Override
    public ViewHolder createViewHolder2(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false, so the list attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_image_message_item, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    public Spannable buildSummary(Context context, ImageMessage message, Conversation.ConversationType conversationType, String sourceTag, String targetId) {
        // A null extra model gives markdown version 0. The summary is the localized image label,
        // one space, then the rendered media comment.
        ExtraModel extraModel = MessageExtraUtils.fromJson(message.getExtra());
        String content = MessageUtils.getMediaCommentText(message, extraModel);
        int mdVer = extraModel == null ? 0 : extraModel.getMdVer();
        content = MarkdownRenderer.INSTANCE.renderToString(content, mdVer);
        return ConversationSummaryUtils.buildEmojiSummary(context, ConversationSummaryUtils.EmojiType.EMOJI_PHOTO, context.getString(R.string.rc_conversation_summary_content_image) + " " + content);
    }

    @Override
    public boolean canShowMenu(ViewHolder holder, ImageMessage content, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        // Opens the viewer, or asks for permissions, as a side effect, and always reports true.
        openImageViewer(holder, uiMessage, adapter, position);
        return true;
    }

    /**
     * The state is read before any change, so the log at the end can show the previous state next
     * to the current one.
     */
    public void handleImageClick(ViewHolder viewHolder, ImageMessage imageMessage, UiMessage uiMessage, BaseAdapter<UiMessage> adapter, boolean isFileExists) {
        ImgVideoLoadStateView loadStateView = getImageLoadStateView(viewHolder);
        int lastLoadState = uiMessage.getState();
        if (uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.RECEIVE) {
            // Example: a received image in state 2 becomes PAUSE, the overlay is redrawn with
            // PAUSE, and the message goes to the adapter's media action listener.
            if (lastLoadState == 5) {
                uiMessage.setState(State.PAUSE);
                loadStateView.setLoadState(uiMessage.getState());
                Logger2.verbose("ImageMessageItemProvide", "图片下载START点击暂停 --- ");
                startAutoDownload(imageMessage, uiMessage, adapter);
            } else if (lastLoadState == 2) {
                uiMessage.setState(State.PAUSE);
                loadStateView.setLoadState(uiMessage.getState());
                Logger2.verbose("ImageMessageItemProvide", "图片下载PROGRESS点击暂停 --- ");
                startAutoDownload(imageMessage, uiMessage, adapter);
            } else if (!isFileExists) {
                // The overlay is set to 5 before the download starts, so it changes at once on the
                // tap.
                loadStateView.setLoadState(5);
                MediaDownloadHelper.startDownload(imageMessage, uiMessage, adapter, true);
            }
            if (uiMessage.getMessage() == null) {
                return;
            }
        } else {
            // Sent messages start a download from state 0, and also from ERROR, PAUSE or CANCEL,
            // whether or not the local file exists. On this path isFileExists only feeds the log.
            if (lastLoadState == 0) {
                loadStateView.setLoadState(5);
                MediaDownloadHelper.startDownload(imageMessage, uiMessage, adapter, true);
            } else if (lastLoadState == 5) {
                uiMessage.setState(State.PAUSE);
                loadStateView.setLoadState(uiMessage.getState());
                Logger2.verbose("ImageMessageItemProvide", "图片下载START点击暂停 --- ");
                startAutoDownload(imageMessage, uiMessage, adapter);
            } else if (lastLoadState == 2) {
                uiMessage.setState(State.PAUSE);
                loadStateView.setLoadState(uiMessage.getState());
                Logger2.verbose("ImageMessageItemProvide", "图片下载PROGRESS点击暂停 --- ");
                startAutoDownload(imageMessage, uiMessage, adapter);
            } else if (uiMessage.getState() == State.ERROR ||
                    uiMessage.getState() == State.PAUSE ||
                    uiMessage.getState() == State.CANCEL) {
                loadStateView.setLoadState(5);
                MediaDownloadHelper.startDownload(imageMessage, uiMessage, adapter, true);
            } else if (uiMessage.getState() == State.SUCCESS) {
                // A sent message already in SUCCESS only gets the file-not-exist toast.
                ToastUtils.showToast(R.string.rc_file_not_exist);
            }
        }

        //log打印
        if (!DownloadLogger.logDisabled) {
            DownloadLogger.logStateWithLastState("Image item click", uiMessage, lastLoadState, isFileExists);
        }
    }

    /**
     * Without the required permissions it only requests them, and the viewer does not open on that
     * tap. The row's context must be an Activity for the cast to work.
     */
    public final void openImageViewer(ViewHolder viewHolder, UiMessage uiMessage, BaseAdapter<UiMessage> adapter, int position) {
        String[] permissions = PermissionUtils.getRequiredPermissions();
        if (!PermissionUtils.hasPermissions(viewHolder.getContext(), permissions)) {
            Activity activity = (Activity) viewHolder.getContext();
            PermissionUtils.requestPermissions(activity, permissions, PermissionUtils.getRequestCode(activity));
        } else {
            View rc = adapter.getRecyclerView();
            View lc = (View) rc.getParent();

            View itemImgContainer = viewHolder.itemView.findViewById(R.id.layout_image_container);

            // Pinned display mode passes 7 and no source view. Any other mode passes 0 with the
            // image container as the source view. The fifth argument is true when the RecyclerView
            // is at least as tall as its parent.
            boolean pinMessageSupport = getDisplayMode(adapter) == MessageListAdapter.DisplayMode.PINNED;
            View sourceView = !pinMessageSupport ? itemImgContainer : null;
            ConversationRouter.openMediaPreview(itemImgContainer.getContext(), uiMessage.getMessage(), pinMessageSupport ? 7 : 0, sourceView, rc.getHeight() >= lc.getHeight(), position);
        }
    }

    @Override
    public void bindClusterContent(ViewHolder holder, View p, ImageMessage content, UiMessage data, int position, BaseAdapter<UiMessage> adapter) {
        // Steps run in this order: time, picture, click listener, overlay state for the direction,
        // preload, save-to-drive, then time icons.
        bindContentTime(holder, data);

        DynamicRoundFrameLayout container = holder.getView(R.id.layout_image_container);
        LottieAnimationView saveToDriveLottieView = holder.getView(R.id.save_to_drive_lottie_view);

        boolean isSend = data.getMessage().getMessageDirection() == Message.MessageDirection.SEND;
        // File presence is checked once per bind and shared by the listener setup, the overlay and
        // preloading, so all three see the same value.
        boolean isFileExists = MediaDownloadHelper.isLocalFileExists(holder.getContext(), data.getMessage());

        ImgVideoLoadStateView imageLoadStateView = getImageLoadStateView(holder);

        //log打印
        MessageItemUtils.logMessageDownloadState("ImageMessageItemProvide", "bind", data, isFileExists);
        //绑定条目
        bindImageContent(holder, content, data, container, adapter);
        bindActionClickListener(holder, content, data, imageLoadStateView, isFileExists, isSend, adapter, position);
        if (!isSend) {
            updateReceivedLoadState(data, isFileExists, imageLoadStateView);
        } else {
            updateSentLoadState(data, isFileExists, imageLoadStateView);
        }
        // The file size comes from the UiMessage's content extra model, and preloading also gets
        // isFileExists.
        MediaDownloadHelper.preloadImage(content, data, adapter, data.getMessageContentExtraModel().getFileSize(), isFileExists);
        updateSaveToDriveAnimation(data.getMessage().getUId(), saveToDriveLottieView);

        // A non-empty media comment selects rc_image_content_time for the time icons. Otherwise
        // rc_content_time is used.
        boolean contentTimeInMediaItem = !TextUtils.isEmpty(MessageUtils.getMediaCommentText(content, MessageExtraUtils.deserializeExtraModel(content.getExtra())));
        TextView timeTextView = holder.getView(contentTimeInMediaItem ? R.id.rc_image_content_time : R.id.rc_content_time);
        bindTimeIcons(holder, data, timeTextView);

    }

    private ImgVideoLoadStateView getImageLoadStateView(ViewHolder viewHolder) {
        return viewHolder.getView(R.id.ivl_img_state_view);
    }

    /**
     * Two view tags on the overlay cache the binding: layout_image_container holds the UiMessage
     * and rc_image_mask holds its state. The listener is removed and both tags are cleared when a
     * received file is local, or when a sent file is local and isSentOrReceived holds.
     */
    public final void bindActionClickListener(ViewHolder viewHolder, ImageMessage imageMessage, UiMessage uiMessage, ImgVideoLoadStateView imgVideoLoadStateView, boolean isFileExists, boolean isSend, BaseAdapter<UiMessage> adapter, int position) {
        if (!isSend && isFileExists) {
            //remove ActionClickLister to avoid this image be clicked.
            imgVideoLoadStateView.setActionClickListener(null);
            imgVideoLoadStateView.setTag(R.id.layout_image_container, null);
            imgVideoLoadStateView.setTag(R.id.rc_image_mask, null);

            return;
        }

        if (isSend && isFileExists && (isSentOrReceived(uiMessage))) {
            imgVideoLoadStateView.setActionClickListener(null);
            imgVideoLoadStateView.setTag(R.id.layout_image_container, null);
            imgVideoLoadStateView.setTag(R.id.rc_image_mask, null);
            return;
        }

        // 如果listener的绑定message没有变化且值一致，复用listener
        Object lastTag = imgVideoLoadStateView.getTag(R.id.layout_image_container);
        // Reuse needs the same UiMessage object by identity, not equals, and the same state.
        // Example: binding with state 2 and then with 2 again keeps the old listener. A later bind
        // with state 5 builds a new one, which captures fresh isFileExists and position values.
        if (lastTag != null && lastTag == uiMessage) {
            Object lastMask = imgVideoLoadStateView.getTag(R.id.rc_image_mask);
            if (lastMask != null && (int) lastMask == uiMessage.getState()) { //避免状态更新后，listener不更新
                return;
            }
        }

        MessageItemUtils.logMessageState("ImageMessageItemProvide", "setActionClickListener", uiMessage);

        // These tags record this binding for the reuse check above.
        imgVideoLoadStateView.setTag(R.id.layout_image_container, uiMessage);
        imgVideoLoadStateView.setTag(R.id.rc_image_mask, uiMessage.getState());
        imgVideoLoadStateView.setActionClickListener(new ImageActionClickListener(this, uiMessage, imgVideoLoadStateView, adapter, position, viewHolder, imageMessage, isFileExists));
    }

    /**
     * An empty cached code hides the view and returns. Status 0 loops the
     * saving animation. After that, -1 plays the saved animation once and hides the view when it
     * ends, and any other non-zero status hides it at once. A view last bound to another message
     * is hidden.
     */
    public final void updateSaveToDriveAnimation(String uniqueId, LottieAnimationView saveToDriveLottieView) {
        // shownId is read before the tag is overwritten, and tells whether this view was last
        // bound to this same message.
        Object shownId = saveToDriveLottieView.getTag(R.id.save_to_drive_lottie_view);
        saveToDriveLottieView.setTag(R.id.save_to_drive_lottie_view, uniqueId);
        String saveToDriveStatusCode = SaveToDriveManager.INSTANCE.getCachedUrl(uniqueId);
        if (TextUtils.isEmpty(saveToDriveStatusCode)) {
            hideSavingAnimation(saveToDriveLottieView);
            return;
        }

        int status = SaveToDriveManager.INSTANCE.parseStatusCode(saveToDriveStatusCode);
        if (status == 0) {
            playSavingAnimation(saveToDriveLottieView);
            // Remembering the id lets the first later non-zero status run the finishing step once.
            savingToDriveIds.add(uniqueId);
        } else {
            // The finishing branch runs only if the previous status seen here for this message
            // was 0.
            if (savingToDriveIds.remove(uniqueId)) {
                // Example: binds with status 0 then -1 loop the saving animation, then play the
                // saved animation once and hide the view when it ends. Status 0 followed by any
                // other non-zero value just hides the view.
                if (status == -1) {
                    playSavedAnimation(saveToDriveLottieView, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            saveToDriveLottieView.setVisibility(View.GONE);
                        }
                    });
                } else {
                    hideSavingAnimation(saveToDriveLottieView);
                }
            } else if (shownId == null || !shownId.equals(uniqueId)) {
                hideSavingAnimation(saveToDriveLottieView);
            }
        }
    }

    /**
     * Holds ids whose last seen status was 0. The set is shared by every row this provider
     * instance binds, and an entry is removed only by the first non-zero status for its id.
     */
    private final Set<String> savingToDriveIds = new HashSet<>();

    /**
     * Loops until hideSavingAnimation cancels it.
     */
    public final void playSavingAnimation(LottieAnimationView saveToDriveLottieView) {
        saveToDriveLottieView.setVisibility(View.VISIBLE);
        saveToDriveLottieView.setAnimation(R.raw.pic_item_saving_to_drive);
        saveToDriveLottieView.setRepeatCount(LottieDrawable.INFINITE);
        saveToDriveLottieView.playAnimation();
    }

    /**
     * Does not change visibility, so the animation is seen only on a view that is already visible.
     */
    public final void playSavedAnimation(LottieAnimationView saveToDriveLottieView, Animator.AnimatorListener animatorListener) {
        saveToDriveLottieView.setAnimation(R.raw.pic_item_saved_to_drive);
        saveToDriveLottieView.setRepeatCount(0);
        saveToDriveLottieView.addAnimatorListener(animatorListener);
        saveToDriveLottieView.playAnimation();
    }

    /**
     * Cancels before hiding, so a looping animation stops rather than running on a gone view.
     */
    public final void hideSavingAnimation(LottieAnimationView saveToDriveLottieView) {
        saveToDriveLottieView.cancelAnimation();
        saveToDriveLottieView.setVisibility(View.GONE);
    }

    /**
     * The same comment text goes first to the collapsible-text binding and then to the text
     * binding of tv_media_comment.
     */
    public final void bindMediaComment(ViewHolder holder, ImageMessage content, UiMessage data, BaseAdapter<UiMessage> adapter, ExtraModel extraModel) {
        //绑定媒体自带评论
        String mediaCommentText = MessageUtils.getMediaCommentText(content, extraModel);
        AutoLinkTextView mediaCommentTextView = holder.getView(R.id.tv_media_comment);
        bindCollapsibleText(holder, mediaCommentTextView, mediaCommentText, data, adapter);
        bindTextContent(holder, mediaCommentTextView, data, mediaCommentText, extraModel);
    }

    /**
     * The row tag holds the UiMessage last drawn. It is set only after a source succeeds, so a row
     * whose picture failed is retried on the next bind, while a row already drawn is skipped.
     */
    public final void bindImageContent(ViewHolder viewHolder, ImageMessage imageMessage, UiMessage uiMessage, DynamicRoundFrameLayout container, BaseAdapter<UiMessage> adapter) {
        if (viewHolder.itemView.getTag() == uiMessage) {
            return;
        }

        container.reset();
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(imageMessage.getExtra());
        String commentText = MessageUtils.getMediaCommentText(imageMessage, extraModel);

        //绑定媒体自带评论
        bindMediaComment(viewHolder, imageMessage, uiMessage, adapter, extraModel);
        // A forward hides the share title even when an original sender is present.
        boolean isForward = extraModel.isForward();

        //绑定分享的转发消息
        boolean showShareMessageTitle = false;
        // Only share messages that have an original sender and are not forwards show the title.
        // Every other case hides it, so a recycled row loses an old title.
        if (imageMessage instanceof BeemShareImageMessage) {
            BeemShareImageMessage beemShareImageMessage = (BeemShareImageMessage) imageMessage;
            if (!TextUtils.isEmpty(beemShareImageMessage.getOriginalSender()) && !isForward) {
                viewHolder.setVisibleOrGone(R.id.ll_share_message_title, true);
                viewHolder.setText3(R.id.tv_share_message_title, viewHolder.getContext().getString(R.string.share_message_title, beemShareImageMessage.getOriginalSender()));
                showShareMessageTitle = true;
            } else {
                viewHolder.setVisibleOrGone(R.id.ll_share_message_title, false);
            }
        } else {
            viewHolder.setVisibleOrGone(R.id.ll_share_message_title, false);
        }

        //根据媒体评论和分享标题调整内容布局
        RelativeLayout imageContentContainer = (RelativeLayout) viewHolder.getView(R.id.image_content_container);
        // Padding depends on the comment text, the direction and the share-title decision, so it
        // runs after that decision.
        setMediaPadding(imageContentContainer, commentText, isSend(uiMessage.getMessage()), showShareMessageTitle);

        //图片内容显示优先级base64->thumbnail->local->remote
        if (showBase64Image(imageMessage.getBase64(), viewHolder, imageMessage, uiMessage, extraModel, showShareMessageTitle)) {
            Logger.get().d("ImageMessageItemProvide", "ImageMessageItemProvider show image with base64 ");
            viewHolder.itemView.setTag(uiMessage);
            return;
        }

        Uri thumb = imageMessage.getThumUri();
        if (showImageUri(thumb, false, viewHolder, imageMessage, uiMessage, container, showShareMessageTitle, extraModel)) {
            Logger.get().d("ImageMessageItemProvide", "ImageMessageItemProvider show image with thumbUri:" + thumb);
            viewHolder.itemView.setTag(uiMessage);
            return;
        }

        //密聊场景下，本地路径从消息 extra 读取
        boolean isSecretConversation = uiMessage.getMessage().getConversationType() == Conversation.ConversationType.ENCRYPTED;
        Uri secretLocalPath = null;
        // In encrypted conversations the local path comes from the message's extra. Any exception
        // while reading it leaves the path null, and the ImageMessage's own local path is used.
        if (isSecretConversation) {
            try {
                ExtraModel extra = MessageExtraUtils.deserializeExtraModel(uiMessage.getMessage().getExtra());
                secretLocalPath = Uri.fromFile(new File(extra.getLocalMediaFilePath()));
            } catch (Exception e) {

            }
        }

        Uri localPath = secretLocalPath != null ? secretLocalPath : imageMessage.getLocalPath();
        if (showImageUri(localPath, false, viewHolder, imageMessage, uiMessage, container, showShareMessageTitle, extraModel)) {
            Logger.get().d("ImageMessageItemProvide", "ImageMessageItemProvider show image with localPath:" + localPath);
            viewHolder.itemView.setTag(uiMessage);
            return;
        }

        Uri remote = imageMessage.getRemoteUri();
        // Encrypted conversations never load the remote URI. With no base64, thumbnail or local
        // picture, the row stays without a picture and untagged.
        boolean shown = isSecretConversation ? false : showImageUri(remote, true, viewHolder, imageMessage, uiMessage, container, showShareMessageTitle, extraModel);
        if (shown) {
            viewHolder.itemView.setTag(uiMessage);
        }
        // Logged whether or not the remote load succeeded.
        Logger.get().d("ImageMessageItemProvide", "ImageMessageItemProvider show image with remoteUri:" + remote);
    }

    /**
     * Received rows always use load type 1. The overlay hides when the file is local or the
     * message is set for auto-download. Otherwise PROGRESS shows with its progress, START is drawn
     * as is, and any other state is drawn as 1.
     */
    public final void updateReceivedLoadState(UiMessage data, boolean isFileExists, ImgVideoLoadStateView imageLoadStateView) {
        imageLoadStateView.setLoadType(1);

        if (isFileExists) {
            imageLoadStateView.setViewVisible(false);
            return;
        }

        if (ImageMessageDownloadStatus.INSTANCE.isAutoDownloadImageMessage(data.getMessage())) {
            imageLoadStateView.setViewVisible(false);
            return;
        }

        if (data.getState() == State.PROGRESS) {
            imageLoadStateView.updateLoadState(data.getState(), data.getProgress());
        } else if (data.getState() == State.START) {
            imageLoadStateView.setLoadState(data.getState());
        } else {
            imageLoadStateView.setLoadState(1);
        }
    }

    /**
     * The overlay hides only when isSentOrReceived holds and either the file is local or the
     * message is auto-downloaded. Example: a still-sending image with a local file fails both
     * tests and falls to the switch.
     */
    public final void updateSentLoadState(UiMessage data, boolean isFileExists, ImgVideoLoadStateView imageLoadStateView) {
        boolean isSentOrReceived = isSentOrReceived(data);
        if (isFileExists && isSentOrReceived) {
            imageLoadStateView.setViewVisible(false);
            return;
        }

        if (isSentOrReceived && ImageMessageDownloadStatus.INSTANCE.isAutoDownloadImageMessage(data.getMessage())) {
            imageLoadStateView.setViewVisible(false);
            return;
        }

        // States 2 and 5 draw progress, and 6 hides the overlay. Any other state is drawn as is,
        // except that a resending message is drawn as 5. The load type is 1 once the message is
        // sent or received, and 0 before that.
        switch (data.getState()) {
            case 2:
            case 5: //合并状态
                if (isSentOrReceived) {
                    imageLoadStateView.setLoadType(1);
                } else {
                    imageLoadStateView.setLoadType(0);
                }
                imageLoadStateView.updateLoadState(data.getState(), data.getProgress());
                break;
            case 6:
                imageLoadStateView.setViewVisible(false);
                break;
            default:
                if (isSentOrReceived) {
                    imageLoadStateView.setLoadType(1);
                } else {
                    imageLoadStateView.setLoadType(0);
                }
                if (isResending(data)) {
                    imageLoadStateView.setLoadState(5);
                } else {
                    imageLoadStateView.setLoadState(data.getState());
                }
        }
    }

    /**
     * Runs after cancelSendMediaMessage, and keeps the listener to reach its UiMessage, provider,
     * adapter and position.
     */
    public static class CancelMediaCallback extends RongIMClient.OperationCallback {

        private ImageActionClickListener listener;

        CancelMediaCallback(ImageActionClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess() {
            MessageItemUtils.logMessageState("ImageMessageItemProvide", "cancelSendMediaMessage onSuccess", listener.uiMessage);
            ResendManager.getInstance().removeMessage(listener.uiMessage.getMessage().getMessageId());
            listener.uiMessage.getMessage().setSentStatus(Message.SentStatus.CANCELED);
            RongIMClient.getInstance().setMessageSentStatus(listener.uiMessage.getMessage(), null);
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
            MessageItemUtils.logMessageState("ImageMessageItemProvide", "cancelSendMediaMessage onError", listener.uiMessage);
            if (listener.provider.isResending(listener.uiMessage)) {
                ResendManager.getInstance().removeMessage(listener.uiMessage.getMessage().getMessageId());
                listener.uiMessage.getMessage().setSentStatus(Message.SentStatus.CANCELED);
            } else {
                listener.uiMessage.getMessage().setSentStatus(Message.SentStatus.SENDING);
            }
            listener.adapter.notifyItemChanged(listener.position);
        }
    }

    /**
     * Captures its values at bind time. bindActionClickListener replaces it when the UiMessage or
     * its state changes, so downloaded and position come from the bind that created it.
     */
    public static class ImageActionClickListener implements ActionClickListener {

        ViewHolder holder;
        ImageMessage message;
        UiMessage uiMessage;
        ImgVideoLoadStateView view;
        boolean downloaded;
        BaseAdapter adapter;
        int position;
        ImageMessageItemProvider provider;

        ImageActionClickListener(ImageMessageItemProvider provider, UiMessage uiMessage, ImgVideoLoadStateView view, BaseAdapter adapter, int position, ViewHolder holder, ImageMessage message, boolean downloaded) {
            this.provider = provider;
            this.uiMessage = uiMessage;
            this.view = view;
            this.adapter = adapter;
            this.position = position;
            this.holder = holder;
            this.message = message;
            this.downloaded = downloaded;
        }

        @Override
        public void onStartDownload() {
            // All four actions ignore messages in select mode and rapid repeated taps on this view.
            if (provider.isSelectable(uiMessage) || ViewClickUtils.isRapidClick(view, view.getId())) {
                MessageItemUtils.logMessageState("ImageMessageItemProvide", "onDownloadClick return", uiMessage);
                return;
            }
            MessageItemUtils.logMessageState("ImageMessageItemProvide", "onDownloadClick", uiMessage);
            // Download taps go through canShowMenu, which opens the viewer or asks for
            // permissions.
            provider.canShowMenu(holder, message, uiMessage, position, adapter);
        }

        @Override
        public void onCancelUpload() {
            if (provider.isSelectable(uiMessage) || ViewClickUtils.isRapidClick(view, view.getId())) {
                MessageItemUtils.logMessageState("ImageMessageItemProvide", "onCancelUploadClick return", uiMessage);
                return;
            }
            MessageItemUtils.logMessageState("ImageMessageItemProvide", "onCancelUploadClick", uiMessage);
            Message.SentStatus messageStatus = uiMessage.getMessage().getSentStatus();

            // Messages already sent, judged from the sent status and the upload progress, are left
            // alone.
            if (MessageItemUtils.isMessageSent(messageStatus, uiMessage.getProgress())) {
                return;
            }
            // The overlay is set to 3 and the status is written back before the cancel request, so
            // the row changes at once. CancelMediaCallback then settles the final status.
            ConversationFileTracker.getInstance().reportFileUploadStop(uiMessage);
            view.setLoadState(3);
            RongIMClient.getInstance().setMessageSentStatus(uiMessage.getMessage(), null);
            BaseIM.getInstance().cancelSendMediaMessage(uiMessage.getMessage(), new CancelMediaCallback(this));
        }

        @Override
        public void onStartUpload() {
            if (provider.isSelectable(uiMessage) || ViewClickUtils.isRapidClick(view, view.getId())) {
                MessageItemUtils.logMessageState("ImageMessageItemProvide", "onUploadClick return", uiMessage);
                return;
            }
            MessageItemUtils.logMessageState("ImageMessageItemProvide", "onUploadClick", uiMessage);
            Message.SentStatus status = uiMessage.getMessage().getSentStatus();
            // Only CANCELED or FAILED messages are resent. Taps in any other state do nothing
            // after logging.
            if (status.equals(Message.SentStatus.CANCELED) || status.equals(Message.SentStatus.FAILED)) {
                view.setLoadState(5);
                IMCenter.getInstance().sendMediaMessage(uiMessage.getMessage(), null, null, null); //resend
            }
        }

        @Override
        public void onCancelDownload() {
            if (provider.isSelectable(uiMessage) || ViewClickUtils.isRapidClick(view, view.getId())) {
                MessageItemUtils.logMessageState("ImageMessageItemProvide", "onCancelDownloadClick return", uiMessage);
                return;
            }
            MessageItemUtils.logMessageState("ImageMessageItemProvide", "onCancelDownloadClick", uiMessage);
            // Uses the downloaded flag captured at bind time, and reports the download stop after
            // the click has been handled.
            provider.handleImageClick(holder, message, uiMessage, adapter, downloaded);
            ConversationFileTracker.getInstance().reportFileDownloadStop(uiMessage);
        }
    }

}

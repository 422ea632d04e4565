/*
 * Renders shared GIF messages in the chat list and drives their download and upload controls. For
 * each row, bindClusterContent checks whether the GIF file exists locally, binds the preview
 * through bindPreview and puts a click listener on the load-state overlay through
 * bindActionListener. It then sets the overlay and the size label from the message direction and
 * UiMessage state, and may auto-start a download for a received message. Taps on the overlay come
 * back through MediaActionListener into onStateClick, which changes the UiMessage state and calls
 * startDownload or pauseDownload. Both of those hand off to the adapter's MediaActionListener.
 * Tags on the item view and on the overlay hold the last bound key, so a repeated bind of the same
 * data can return early.
 */
package app.chat.provider;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import image.BitmapLoader;
import app.util.CountDownTimer2;
import app.util.Logger2;
import app.util5.HexUtils;
import app.util5.MediaUtils;
import app.util5.PermissionUtils;
import app.chat.util2.MessageUtils;

import com.qualatec.baselib.common.AutoDownloadMediaNetWorkManager;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.MessageListAdapter;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messgelist.viewmodel.MessageListConfig;
import com.qualatec.im.util.ConversationSummaryUtils;
import com.qualatec.im.util.MediaDownloadHelper;
import com.qualatec.im.util.MediaDownloadTracker;
import com.qualatec.im.util.MessageItemUtils;
import com.qualatec.im.widget.DynamicRoundFrameLayout;
import com.qualatec.im.widget.media.loadstate.ImgVideoLoadStateView;
import com.qualatec.imkit.model.State;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.kit.widget.AutoLinkTextView;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.BeemShareGifMessage;
import com.qualatec.protocol.model.ExtraModel;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.MediaMessageContent;

import router.ConversationRouter;

public class GifMessageProvider extends BaseMediaMessageItemProvider<BeemShareGifMessage> {

    /**
     * Public, so MediaActionListener can read it through getLogTag for its own log lines.
     */
    public final String logTag = GifMessageProvider.class.getSimpleName();

    /**
     * Bubble settings for every GIF row: no sender avatar, but the content bubble and read state
     * are shown.
     */
    public GifMessageProvider() {
        bubbleConfig.showPortrait = false;
        bubbleConfig.showContentBubble = true;
        bubbleConfig.showReadState = true;
    }

    /**
     * Claims BeemShareGifMessage content only when it is not marked destruct; a destruct message
     * of the same type returns false.
     */
    @Override
    public boolean checkContentSupport(MessageContent messageContent) {
        if (messageContent instanceof BeemShareGifMessage) {
            if (!messageContent.isDestruct()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void bindClusterContent(@NonNull ViewHolder holder, View parentView, BeemShareGifMessage content, UiMessage uiMessage, int position, @NonNull BaseAdapter<UiMessage> adapter) {
        boolean isSender = uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND;
        // A file counts as local only when its length is above zero, so an empty or missing file
        // takes the not-downloaded paths below.
        boolean hasLocalFile = hasLocalFile(holder.getContext(), content);

        // The preview is bound first; its early return on an unchanged tag ends only bindPreview,
        // so the listener and state rendering below still run.
        bindPreview(uiMessage, holder, hasLocalFile, adapter);
        ImgVideoLoadStateView loadStateView = getGifStateView(holder);

        bindActionListener(holder, content, uiMessage, loadStateView, hasLocalFile, isSender, adapter, position);

        // For received messages, an existing local file wins over any state. Without one, PROGRESS
        // shows progress, START shows the start state, and every other state shows the idle
        // overlay with the file size.
        if (!isSender) {
            // 收到消息
            if (hasLocalFile) {
                loadStateView.setLoadType(1);
                loadStateView.setViewVisible(false);
                holder.setVisibleOrGone(R.id.rc_length, false);
            } else if (uiMessage.getState() == State.PROGRESS) {
                loadStateView.setLoadType(1);
                holder.setVisibleOrGone(R.id.rc_length, false);
                loadStateView.updateLoadState(uiMessage.getState(), uiMessage.getProgress());
            } else if (uiMessage.getState() == State.START) {
                loadStateView.setLoadType(1);
                loadStateView.setLoadState(uiMessage.getState());
                holder.setVisibleOrGone(R.id.rc_length, false);
            } else {
                loadStateView.setLoadType(1);
                loadStateView.setLoadState(1);
                showFileSize(holder, content);
            }
        } else {
            // 发出消息
            int messageState = uiMessage.getState();
            boolean isSentOrReceived = isSentOrReceived(uiMessage);
            if (hasLocalFile && isSentOrReceived) {
                loadStateView.setViewVisible(false);
                holder.setVisibleOrGone(R.id.rc_length, false);
            } else if (messageState == 2 || messageState == 5) {
                if (isSentOrReceived) {
                    loadStateView.setLoadType(1);
                } else {
                    loadStateView.setLoadType(0);
                }

                loadStateView.updateLoadState(uiMessage.getState(), uiMessage.getProgress());
                holder.setVisibleOrGone(R.id.rc_length, false);
            } else if (messageState == 6) {
                loadStateView.setViewVisible(false);
                holder.setVisibleOrGone(R.id.rc_length, false);
            } else {
                if (isSentOrReceived) {
                    loadStateView.setLoadType(1);
                } else {
                    loadStateView.setLoadType(0);
                }

                // While the message is being resent, the size label stays hidden so it does not
                // sit beside the resend state.
                if (isResending(uiMessage)) {
                    holder.setVisibleOrGone(R.id.rc_length, false);
                    loadStateView.setLoadState(5);
                } else {
                    loadStateView.setLoadState(1);
                    showFileSize(holder, content);
                }
            }
        }

        // Auto-download runs only for a received message with no local file, in a state outside
        // the listed download states, when the network policy allows "PICTURE" auto-download and
        // the GIF data size is under the auto-download limit.
        if (!isSender && !hasLocalFile) {
            if (uiMessage.getState() != State.START
                    && uiMessage.getState() != State.PROGRESS
                    && uiMessage.getState() != State.PAUSE
                    && uiMessage.getState() != State.CANCEL
                    && uiMessage.getState() != State.SUCCESS
                    && uiMessage.getState() != State.ERROR
                    && AutoDownloadMediaNetWorkManager.getInstance().autoDownloadMedia("PICTURE")
                    && !MediaDownloadHelper.isOverAutoDownloadSize(content.getGifDataSize())) {
                // The received status's download flag records the first auto-start. Once it is
                // set, later binds start again only from NORMAL. Passing false skips the
                // MediaDownloadTracker marking that user taps get.
                if (!uiMessage.getMessage().getReceivedStatus().isDownload()) {
                    uiMessage.getMessage().getReceivedStatus().setDownload();
                    startDownload(uiMessage, content, holder, adapter, false);
                } else {
                    if (uiMessage.getState() == State.NORMAL) {
                        startDownload(uiMessage, content, holder, adapter, false);
                    }
                }
            }
        }

        // The share title with the original sender shows only when a sender is recorded and the
        // extra does not mark the message as a forward.
        ExtraModel extraModel = MessageExtraUtils.fromJson(content.getExtra());
        boolean isForwardMessage = false;
        if (extraModel != null && extraModel.isForward()) {
            isForwardMessage = true;
        }

        if (!TextUtils.isEmpty(content.getOriginalSender()) && !isForwardMessage) {
            holder.setVisibleOrGone(R.id.ll_share_message_title, true);
            holder.setText3(R.id.tv_share_message_title, holder.getContext().getString(R.string.share_message_title, content.getOriginalSender()));
        } else {
            holder.setVisibleOrGone(R.id.ll_share_message_title, false);
        }
    }

    @Override
    public boolean canShowMenu(ViewHolder holder, BeemShareGifMessage content, UiMessage uiMessage, int position, @NonNull BaseAdapter<UiMessage> adapter) {
        // A non-null message opens the media viewer and returns true, but only after the storage
        // check. Without permission the check asks for it and this returns false.
        if (content != null && checkStoragePermission(holder)) {
            ConversationRouter.openMediaViewer(holder.getContext(), uiMessage.getMessage());
            return true;
        }
        return false;
    }

    /**
     * The holder's context is cast to Activity to request permissions, so it must be an Activity
     * or the cast throws ClassCastException; returns true only when all storage permissions are
     * already granted.
     */
    public final boolean checkStoragePermission(ViewHolder holder) {
        String[] permissions = PermissionUtils.getStoragePermissions();
        boolean hasPermission = PermissionUtils.hasPermissions(holder.getContext(), permissions);
        if (!hasPermission) {
            PermissionUtils.requestPermissions((Activity) holder.getContext(), permissions);
            return false;
        }
        return true;
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the item itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_gif_message, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    /**
     * Maps a tap on the overlay to an action by direction and state. Received: NORMAL, ERROR,
     * CANCEL or PAUSE restarts the download, START or PROGRESS pauses it, and any other state does
     * nothing. Sent: the same, plus SUCCESS restarts only when the local path is null or empty.
     */
    public final void onStateClick(@NonNull ViewHolder holder, BeemShareGifMessage content, @NonNull UiMessage uiMessage, @NonNull BaseAdapter<UiMessage> adapter) {
        ImgVideoLoadStateView gifStateView = getGifStateView(holder);
        if (uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.RECEIVE) {
            int state = uiMessage.getState();
            if (state == State.NORMAL || state == State.ERROR) {
                gifStateView.setLoadState(5);
                startDownload(uiMessage, content, holder, adapter, true);
            } else if (state == State.PROGRESS || state == State.START) {
                // The state is set to PAUSE before pauseDownload, so its log and the listener
                // already see the paused state.
                uiMessage.setState(State.PAUSE);
                gifStateView.setLoadState(4);
                holder.setVisibleOrGone(R.id.rc_length, false);
                pauseDownload(content, uiMessage, adapter);
            } else if (state == State.CANCEL || state == State.PAUSE) {
                gifStateView.setLoadState(5);
                startDownload(uiMessage, content, holder, adapter, true);
            }
        } else {
            if (uiMessage.getState() == State.NORMAL) {
                gifStateView.setLoadState(5);
                startDownload(uiMessage, content, holder, adapter, true);
            } else if (uiMessage.getState() == State.START) {
                uiMessage.setState(State.PAUSE);
                gifStateView.setLoadState(4);
                pauseDownload(content, uiMessage, adapter);
            } else if (uiMessage.getState() == State.PROGRESS) {
                uiMessage.setState(State.PAUSE);
                gifStateView.setLoadState(4);
                pauseDownload(content, uiMessage, adapter);
            } else if (uiMessage.getState() == State.ERROR || uiMessage.getState() == State.PAUSE || uiMessage.getState() == State.CANCEL) {
                gifStateView.setLoadState(5);
                startDownload(uiMessage, content, holder, adapter, true);
            } else if (uiMessage.getState() == State.SUCCESS) {
                if (content.getLocalPath() == null || TextUtils.isEmpty(content.getLocalPath().toString())) {
                    gifStateView.setLoadState(5);
                    startDownload(uiMessage, content, holder, adapter, true);
                }
            }
        }
    }

    /**
     * Does nothing unless the adapter is a MessageListAdapter with a media listener set, so in
     * that case the state stays as it was. With isMediaMessage true the message id, as a string,
     * is registered with MediaDownloadTracker. State moves to START and the size label hides
     * before the listener is called.
     */
    public final void startDownload(UiMessage uiMessage, BeemShareGifMessage content, @NonNull ViewHolder holder, @NonNull BaseAdapter<UiMessage> adapter, boolean isMediaMessage) {
        if (adapter instanceof MessageListAdapter) {
            MessageListAdapter.MediaActionListener actionListener = ((MessageListAdapter) adapter).getMediaActionListener();
            if (actionListener != null) {
                if (isMediaMessage) {
                    MediaDownloadTracker.getInstance().markDownloading(String.valueOf(uiMessage.getMessage().getMessageId()), content);
                }
                uiMessage.setState(State.START);
                holder.setVisibleOrGone(R.id.rc_length, false);
                actionListener.onMediaItemClick(uiMessage, content, isMediaMessage);
            }
        }
    }

    /**
     * Guarded the same way as startDownload, but pausing goes to onMediaAction rather than
     * onMediaItemClick; the UiMessage state is expected to be PAUSE already.
     */
    private void pauseDownload(MediaMessageContent content, UiMessage uiMessage, @NonNull BaseAdapter<UiMessage> adapter) {
        if (adapter instanceof MessageListAdapter) {
            MessageListAdapter.MediaActionListener actionListener = ((MessageListAdapter) adapter).getMediaActionListener();
            if (actionListener != null) {
                Logger2.debug(logTag, "暂停Gif开始下载   ----- id = " + uiMessage.getMessage().getMessageId()
                        + " , progress = " + uiMessage.getProgress()
                        + " , state = " + uiMessage.getState());
                actionListener.onMediaAction(uiMessage, content);
            }
        }
    }

    /**
     * Static accessors through which MediaActionListener reaches the log tag and onStateClick.
     */
    public static String getLogTag(GifMessageProvider provider) {
        return provider.logTag;
    }

    public static void callHandleStateClick(GifMessageProvider provider, ViewHolder holder, BeemShareGifMessage content, UiMessage uiMessage, BaseAdapter adapter) {
        provider.onStateClick(holder, content, uiMessage, adapter);
    }

    /**
     * Both thresholds are strict, so 1024 prints "1024B". The value is rounded to two decimals:
     * 1536 gives 1.5 then "1.5KB", and 3000000 gives 2.861, rounded to 2.86, then "2.86M".
     */
    public final String formatSize(long size) {
        final long MB = 1024 * 1024;
        final long KB = 1024;
        if (size > MB) {
            return Math.round(((float) size / MB) * 100) / 100f + "M";
        } else if (size > KB) {
            return Math.round(((float) size / KB) * 100) / 100f + "KB";
        } else {
            return size + "B";
        }
    }

    /**
     * The summary is the localized GIF label and the caption joined by one space, rendered as a
     * GIF emoji summary.
     */
    @Override
    public Spannable buildSummary(Context context, BeemShareGifMessage content, Conversation.ConversationType conversationType, String targetId, String reactionMessageUid) {
        ExtraModel extraModel = MessageExtraUtils.fromJson(content.getExtra());
        String captionText = MessageUtils.getMediaCommentText(content, extraModel);
        String mediaName = context.getString(R.string.rc_conversation_summary_content_GIF);
        return ConversationSummaryUtils.buildEmojiSummary(context, ConversationSummaryUtils.EmojiType.EMOJI_GIF, mediaName + " " + captionText);
    }

    private ImgVideoLoadStateView getGifStateView(ViewHolder holder) {
        return holder.getView(R.id.ivl_gif_state_view);
    }

    public final boolean hasLocalFile(Context context, BeemShareGifMessage content) {
        return MediaUtils.getFileLength(context, content.getLocalUri()) > 0L;
    }

    /**
     * Sizing takes the original width and height stored in the extra first. Without them it
     * decodes only the bounds of the local file (inJustDecodeBounds loads no pixels) and falls
     * back to the message's own width and height when the decode yields no positive size. With no
     * stored size and no local path, both stay 0.
     */
    public final void bindPreview(UiMessage uiMessage, @NonNull ViewHolder holder, boolean isDownloaded, @NonNull BaseAdapter<UiMessage> adapter) {
        Message message = uiMessage.getMessage();
        BeemShareGifMessage gifMessage = (BeemShareGifMessage) message.getContent();
        ExtraModel extra = MessageExtraUtils.deserializeExtraModel(gifMessage.getExtra());
        Uri localUri = MessageItemUtils.getMediaUri(message, gifMessage);
        int originW = 0;
        int originH = 0;
        if (extra.getImageOriginalWidth() > 0) {
            originW = extra.getImageOriginalWidth();
            originH = extra.getImageOriginalHeight();
        } else {
            if (localUri == null || TextUtils.isEmpty(localUri.getPath())) {

            } else {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                BitmapLoader.decodeBitmap(holder.getContext(), localUri, opts);
                originW = opts.outWidth;
                originH = opts.outHeight;
                Logger.get().d("CalculateImage", " Gif isDownloaded originW = " + originW + " , originH = " + originH);
                if (originW > 0 && originH > 0) {
                    extra.setImageOriginalWidth(originW);
                    extra.setImageOriginalHeight(originH);
                    // Writing the decoded size back into the extra lets later binds skip decoding
                    // the file.
                    gifMessage.setExtra(MessageExtraUtils.serializeExtraModel(extra));
                } else {
                    originW = gifMessage.getWidth();
                    originH = gifMessage.getHeight();
                }
            }
        }

        String gifFirstFrameBase64 = extra.getGifFirstFrame();

        // either the decoded first frame bytes or null
        Object bytes = null;
        if (!TextUtils.isEmpty(gifFirstFrameBase64)) {
            // Base64.decode throws IllegalArgumentException on malformed input, so a bad stored
            // first frame falls back to the local image URL.
            try {
                bytes = Base64.decode(gifFirstFrameBase64, Base64.NO_WRAP);
            } catch (IllegalArgumentException e) {
                bytes = null;
            }
        }
        // The preview source is the decoded first-frame bytes when they exist, otherwise the local
        // image URL.
        Object imageUrl = bytes == null ? extra.getLocalImageUrl() : bytes;
        // The bind key is the local URI string when a local path exists. Otherwise it is the MD5
        // of the base64 first frame, or the local image URL when there is none. A key equal to the
        // stored tag means this row already shows that image, and the method returns before
        // caption and layout work.
        Object downloadTag = holder.itemView.getTag(R.id.image_message_bubble_download_tag);
        // Hashing keeps the tag short compared with the full base64 text.
        String bytesMd5 = TextUtils.isEmpty(gifFirstFrameBase64) ? "" : HexUtils.md5(gifFirstFrameBase64);
        if ((localUri != null && !TextUtils.isEmpty(localUri.getPath()))) {
            if (downloadTag != null
                    && downloadTag.equals(localUri.toString())) {
                return;
            } else {
                holder.itemView.setTag(R.id.image_message_bubble_download_tag, localUri.toString());
            }
        } else {
            if (downloadTag != null
                    && downloadTag.equals(TextUtils.isEmpty(bytesMd5) ? extra.getLocalImageUrl() : bytesMd5)) {
                return;
            } else {
                holder.itemView.setTag(R.id.image_message_bubble_download_tag, TextUtils.isEmpty(bytesMd5) ? extra.getLocalImageUrl() : bytesMd5);
            }
        }

        String caption = MessageUtils.getMediaCommentText(gifMessage, extra);

        AutoLinkTextView tvMediaComment = holder.getView(R.id.tv_media_comment);
        bindCollapsibleText(holder, tvMediaComment, caption, uiMessage, adapter);

        bindTextContent(holder, tvMediaComment, uiMessage, caption, extra);

        RelativeLayout gifContainer = (RelativeLayout) holder.getView(R.id.gif_contain);
        // Padding around the GIF depends on whether a caption is present and on the message
        // direction.
        setMediaPadding(gifContainer, caption, isSend(message), false);

        int finalOriginW = originW;
        int finalOriginH = originH;
        setUriBubbleLayoutParams(finalOriginW,
                finalOriginH,
                holder,
                uiMessage,
                gifMessage,
                tvMediaComment,
                caption,
                imageUrl,
                localUri,
                isDownloaded);
    }

    /**
     * Clears the listener and both tags when the overlay has nothing to act on: a received GIF
     * with a local file, or a sent one with a local file that is already delivered. Otherwise a
     * new MediaActionListener is created unless the overlay already holds this same UiMessage
     * instance, compared by reference, with the same state.
     */
    public final void bindActionListener(ViewHolder holder, BeemShareGifMessage gifMessage, UiMessage uiMessage, ImgVideoLoadStateView loadStateView, boolean hasLocalFile, boolean isSender, BaseAdapter<UiMessage> adapter, int position) {
        if (!isSender && hasLocalFile) {
            loadStateView.setActionClickListener(null);
            loadStateView.setTag(R.id.layout_gif_container, null);
            loadStateView.setTag(R.id.tv_gif_tag, null);
        } else if (isSender && hasLocalFile && isSentOrReceived(uiMessage)) {
            loadStateView.setActionClickListener(null);
            loadStateView.setTag(R.id.layout_gif_container, null);
            loadStateView.setTag(R.id.tv_gif_tag, null);
        } else {
            // The view ids layout_gif_container and tv_gif_tag serve here only as tag keys on the
            // overlay.
            Object oldUiMessageObj = loadStateView.getTag(R.id.layout_gif_container);
            if (oldUiMessageObj != null
                    && oldUiMessageObj == uiMessage) {
                Object oldUiMessageStateObj = loadStateView.getTag(R.id.tv_gif_tag);
                // The state was stored boxed as an Integer further below, hence the cast.
                if (oldUiMessageStateObj != null && ((Integer) oldUiMessageStateObj).intValue() == uiMessage.getState()) {
                    return;
                }
            }
            Logger.get().d(logTag, "setActionClickListener isSender=" + isSender + ",hasDownloaded=" + hasLocalFile + ",state=" + uiMessage.getState() + ",id=" + uiMessage.getId());
            loadStateView.setTag(R.id.layout_gif_container, uiMessage);
            loadStateView.setTag(R.id.tv_gif_tag, uiMessage.getState());
            loadStateView.setActionClickListener(new MediaActionListener(this, uiMessage, loadStateView, adapter, position, holder, gifMessage));
        }
    }

    /**
     * A size of zero or less hides the label instead of printing "0B".
     */
    public final void showFileSize(ViewHolder holder, BeemShareGifMessage gifMessage) {
        if (gifMessage.getGifDataSize() <= 0) {
            holder.setVisibleOrGone(R.id.rc_length, false);
        } else {
            holder.setVisibleOrGone(R.id.rc_length, true);
            holder.setText3(R.id.rc_length, formatSize(gifMessage.getGifDataSize()));
        }
    }

    @Override
    public void bindHighlight(ViewHolder holder, UiMessage uiMessage, int position, @NonNull BaseAdapter<UiMessage> adapter, Message message, MessageListConfig config, boolean isSend) {
        // The mask takes the container's measured size plus 30 px of width and uses the bubble
        // background for the message direction. If the container has not been measured yet, both
        // sizes read 0.
        if (uiMessage.isHighLight()) {
            DynamicRoundFrameLayout gifContainer = (DynamicRoundFrameLayout) holder.getView(R.id.layout_gif_container);
            int imageWidth = gifContainer.getMeasuredWidth();
            int imageHeight = gifContainer.getMeasuredHeight();
            ImageView rcImageItemHighlight = (ImageView) holder.getView(R.id.rc_gif_mask);
            rcImageItemHighlight.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rcImageItemHighlight.getLayoutParams();
            layoutParams.height = imageHeight;
            layoutParams.width = imageWidth + 30;
            rcImageItemHighlight.setLayoutParams(layoutParams);
            rcImageItemHighlight.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (isSend) {
                rcImageItemHighlight.setImageResource(R.drawable.kit_img_right_bubble_light_bg);
            } else {
                rcImageItemHighlight.setImageResource(R.drawable.kit_img_left_bubble_light_bg);
            }
            // A single 1000 ms countdown with a 1000 ms tick, whose ticks do nothing. When it
            // finishes, it clears the highlight flag so a rebind does not show the mask again, and
            // hides the mask.
            new CountDownTimer2(1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    uiMessage.setHighLight(false);
                    holder.setVisibleOrGone(R.id.rc_gif_mask, false);
                }
            }.start();
        }
    }

}

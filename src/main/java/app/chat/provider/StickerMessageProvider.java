/*
 * Renders sticker messages in the chat list and drives their downloads. Each bind picks an image
 * source: the local file when it has a length, otherwise the remote URL, which is used only when
 * FlagStore marks it for a non-received message. Each bind then sets the progress, failed,
 * start-download and size overlays from direction, UiMessage state, progress and sent status.
 * Small stickers that have no local file are downloaded automatically. Larger ones wait for a tap,
 * which canShowMenu turns into a download. Margins are split by reference content:
 * bindReferenceLayout handles quoted messages and bindViewHolder handles the rest. A highlighted
 * message gets a lighter bubble or mask for one second.
 */
package app.chat.provider;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelStoreOwner;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.widgets.progress.ProgressWheel;
import com.qualatec.im.conversation.R;
import com.qualatec.im.util.FlagStore;
import com.qualatec.im.util.ConversationSummaryUtils;
import com.qualatec.im.util.MediaDownloadTracker;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.model.State;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.resend.ResendManager;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.kit.widget.CircleProgressView;
import com.qualatec.protocol.im.message.StickerMessage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;

import app.util5.DensityUtils;
import app.util5.PermissionUtils;
import app.util5.MediaUtils;
import app.util.CountDownTimer2;
import com.qualatec.im.conversation.messgelist.viewmodel.MessageListConfig;

public class StickerMessageProvider extends BaseMediaMessageItemProvider<StickerMessage> {

    /**
     * Tag for the error logs in the download callbacks and the debug log written when binding sent
     * messages.
     */
    public final String logTag = StickerMessageProvider.class.getSimpleName();

    /**
     * Changes the inherited bubble settings so sticker rows show no portrait but keep the content
     * bubble.
     */
    public StickerMessageProvider() {
        bubbleConfig.showPortrait = false;
        bubbleConfig.showContentBubble = true;
    }

    /**
     * The summary is the same fixed sticker label for every message; the message, conversation and
     * sender arguments are not read.
     */
    @Override
    public Spannable buildSummary(Context context, StickerMessage message, Conversation.ConversationType type, String targetId, String senderId) {
        return ConversationSummaryUtils.buildEmojiSummary(context, ConversationSummaryUtils.EmojiType.EMOJI_STICKER,
                context.getString(R.string.rc_conversation_summary_content_sticker));
    }

    /**
     * Works as a tap handler as well as a menu check. A visible start-download or failed icon is
     * hidden and a download is attempted. If permissions are missing, the failed icon and size
     * come back. Both of those cases return true.
     */
    @Override
    public boolean canShowMenu(ViewHolder holder, StickerMessage content, UiMessage message, int position, BaseAdapter<UiMessage> adapter) {
        ImageView downloadIcon = holder.getView(R.id.rc_start_download);
        ImageView failedDownload = holder.getView(R.id.rc_download_failed);
        ProgressWheel localProgress = holder.getView(R.id.rc_pre_progress);
        CircleProgressView remoteProgress = holder.getView(R.id.rc_sticker_progress);

        // The icon is hidden before the permission check, so a denied check ends with the failed
        // icon visible rather than no control at all.
        if (downloadIcon.getVisibility() == View.VISIBLE) {
            downloadIcon.setVisibility(View.GONE);
            if (checkPermissions(holder)) {
                downloadSticker(message, holder);
            } else {
                failedDownload.setVisibility(View.VISIBLE);
                showStickerSize(holder, content);
            }
            return true;
        }

        if (failedDownload.getVisibility() == View.VISIBLE) {
            failedDownload.setVisibility(View.GONE);
            if (checkPermissions(holder)) {
                downloadSticker(message, holder);
            } else {
                failedDownload.setVisibility(View.VISIBLE);
                showStickerSize(holder, content);
            }
            return true;
        }

        // With no retry control shown, this returns false while either the pre-download wheel or
        // the circular progress is visible, and true otherwise.
        return localProgress.getVisibility() != View.VISIBLE && remoteProgress.getVisibility() != View.VISIBLE;
    }

    /**
     * A file counts as present only when MediaUtils reports a length above 0 for the local URI, so
     * a reported length of 0 counts as missing.
     */
    public final boolean isLocalFileAvailable(Context context, StickerMessage stickerMessage) {
        Uri uri = stickerMessage.getLocalUri();
        return MediaUtils.getFileLength(context, uri) > 0L;
    }

    /**
     * Resets the overlays before downloading. Only the pre-download wheel can stay visible, and
     * only when isStickerCached is false, which holds for every received message.
     */
    public final void downloadSticker(UiMessage uiMessage, ViewHolder viewHolder) {
        viewHolder.setVisibleOrGone(R.id.rc_pre_progress, !isStickerCached(uiMessage.getMessage()));
        viewHolder.setVisibleOrGone(R.id.rc_sticker_progress, false);
        viewHolder.setVisibleOrGone(R.id.rc_download_failed, false);
        viewHolder.setVisibleOrGone(R.id.rc_start_download, false);
        viewHolder.setVisibleOrGone(R.id.rc_length, false);

        if (uiMessage.getMessage().getContent() instanceof StickerMessage) {
            StickerMessage sticker = (StickerMessage) uiMessage.getMessage().getContent();
            Uri mediaUrl = sticker.getMediaUrl();
            if (mediaUrl != null) {
                String urlStr = mediaUrl.toString();
                if (!urlStr.startsWith("https")) {
                    urlStr = urlStr.replaceFirst("^http", "https");
                    sticker.setMediaUrl(Uri.parse(urlStr));
                }
            }
        }

        // Success and error are both reported to MediaDownloadTracker, error with its code and
        // message joined by a space and success with a null error. Cancellation is only logged,
        // and progress callbacks are ignored.
        IMCenter.getInstance().downloadMediaMessage(
                uiMessage.getMessage(), new IRongCallback.IDownloadMediaMessageCallback() {
                    @Override
                    public void onProgress(Message message, int progress) {}

                    @Override
                    public void onSuccess(Message message) {
                        MediaDownloadTracker.getInstance().reportDownloadComplete(message, null);
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorInfo) {
                        Logger.get().e(logTag,errorInfo.toString() + " , messageId = " + uiMessage.getMessage().getMessageId()+" , progress = "+uiMessage.getProgress()+" , state = "+uiMessage.getState());
                        MediaDownloadTracker.getInstance().reportDownloadComplete(message, errorInfo.code + " " + errorInfo.getMessage());
                    }

                    @Override
                    public void onCanceled(Message message) {
                        Logger.get().e(logTag,"Canceled , messageId = " + uiMessage.getMessage().getMessageId()+" , progress = "+uiMessage.getProgress()+" , state = "+uiMessage.getState());
                    }
                }
        );
    }

    /**
     * Thresholds are strict and values are rounded to two decimals. For example, 1024 gives
     * "1024B". 1536 gives 1536/1024 = 1.5, ×100 = 150, rounded 150, /100 = "1.5KB". 3,000,000
     * gives 3,000,000/1,048,576 ≈ 2.861, ×100 → 286, /100 = "2.86M".
     */
    private String formatSize(long sizeBytes) {
        if (sizeBytes > 1024 * 1024) {
            return Math.round(sizeBytes / (1024.0F * 1024.0F) * 100.0F) / 100.0F + "M";
        } else if (sizeBytes > 1024) {
            return Math.round(sizeBytes / 1024.0F * 100.0F) / 100.0F + "KB";
        } else {
            return sizeBytes + "B";
        }
    }

    /**
     * A size of zero or less hides the size label instead of showing "0B".
     */
    public final void showStickerSize(ViewHolder viewHolder, StickerMessage sticker) {
        if (sticker.getStickerDataSize() <= 0) {
            viewHolder.setVisibleOrGone(R.id.rc_length, false);
        } else {
            viewHolder.setVisibleOrGone(R.id.rc_length, true);
            viewHolder.setCharSequence(R.id.rc_length, formatSize(sticker.getStickerDataSize()));
        }
    }

    /**
     * Returns true only for messages that are not received and have a non-empty media URL flagged
     * in FlagStore under that URL string. Received messages are always treated as uncached. The
     * cast expects sticker content.
     */
    public final boolean isStickerCached(Message message) {
        StickerMessage sticker = (StickerMessage) message.getContent();
        if (message.getMessageDirection() != Message.MessageDirection.RECEIVE && sticker.getMediaUrl() != null) {
            String url = sticker.getMediaUrl().toString();
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            return FlagStore.getInstance().isFlagged(url);
        }
        return false;
    }

    /**
     * When any required permission is missing, it requests them from the holder's context cast to
     * Activity and returns false right away. The caller therefore treats this tap as failed, and a
     * later tap retries once the user has granted access.
     */
    private boolean checkPermissions(ViewHolder viewHolder) {
        String[] required = PermissionUtils.getRequiredPermissions();
        if (!PermissionUtils.hasPermissions(viewHolder.getContext(), required)) {
            Activity activity = (Activity) viewHolder.getContext();
            PermissionUtils.requestPermissions(activity, required, PermissionUtils.getPermissionRequestCode(activity));
            return false;
        }
        return true;
    }

    @Override
    public ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, as the list adapter attaches rows itself; the
        // holder takes the inflated root's context.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_sticker_message, parent, false);
        return new ViewHolder(root.getContext(), root);
    }

    @Override
    public boolean checkContentSupport(MessageContent content) {
        // Accepts only sticker content that is not flagged as destruct; destruct stickers return
        // false.
        return content instanceof StickerMessage && !content.isDestruct();
    }

    @Override
    public void bindLifecycleOwner(ViewModelStoreOwner owner) {
        super.bindLifecycleOwner(owner);
    }

    /**
     * Does nothing when the URI or its path is null. Otherwise it loads the path resolved from the
     * URI and caches the decoded resource on disk.
     */
    public final void loadLocalSticker(StickerMessage sticker, ImageView imageView) {
        Uri uri = sticker.getLocalUri();
        if (uri != null && uri.getPath() != null) {
            Glide.with(imageView)
                    .load(MediaUtils.getRealPathFromUri(imageView.getContext(), uri))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageView);
        }
    }

    /**
     * Loads the URL only when isStickerCached is true. Otherwise the default image is set
     * directly, so a received sticker without a local file shows the placeholder until the file
     * exists.
     */
    public final void loadRemoteSticker(Message message, ImageView imageView) {
        StickerMessage sticker = (StickerMessage) message.getContent();
        if (isStickerCached(message)) {
            String url = sticker.getMediaUrl().toString();
            Glide.with(imageView)
                    .load(url)
                    .placeholder(R.mipmap.kit_gif_default)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.mipmap.kit_gif_default);
        }
    }

    /**
     * 仅对有引用的消息调整内容区域和时间布局的边距
     */
    public final void bindReferenceLayout(ViewHolder holder, UiMessage msg) {
        // Returns early for messages without a reference, because bindViewHolder sets their layout
        // instead.
        MessageContent messageContent = msg.getMessage().getContent();
        if (messageContent.getReferenceContent() == null) {
            return;
        }

        RelativeLayout rc_content = holder.getView(R.id.sticker_contain);
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) rc_content.getLayoutParams();
        boolean isSend = isSend(msg.getMessage());

        // The same 12 dp goes on both the top and bottom margins of the quoted content block.
        int topMargin = 12;

        // Quoted stickers get a fixed width of 290 dp instead of wrapping, with room for the
        // reference header; bindViewHolder puts WRAP_CONTENT back for unquoted rows.
        contentParams.width = DensityUtils.dp(50 + 240);
        contentParams.topMargin = DensityUtils.dp(topMargin);
        contentParams.bottomMargin = DensityUtils.dp(topMargin);
        contentParams.setMarginEnd(isSend ? DensityUtils.dp(6) : 0);
        rc_content.setLayoutParams(contentParams);

        // Fills the quoted-message header with the inherited helper once the container margins are
        // set.
        bindReferenceHeader(holder, msg.getMessage());

        ViewGroup timeLayout = holder.getView(R.id.rc_content_time_layout);
        RelativeLayout.LayoutParams timeParams = (RelativeLayout.LayoutParams) timeLayout.getLayoutParams();
        // Lifts the time row 5 dp and indents it 7 dp on the sending side. bindViewHolder sets the
        // bottom margin back to 0 for recycled rows that hold unquoted messages.
        timeParams.bottomMargin = DensityUtils.dp(5);
        timeParams.setMarginEnd(isSend ? DensityUtils.dp(7) : 0);
        timeLayout.setLayoutParams(timeParams);
    }

    /**
     * Order matters: the reference layout and image come first, then overlays by direction and
     * state. The auto-download block then runs and can override those overlays, and the share
     * title comes last.
     */
    @Override
    public void bindClusterContent(ViewHolder holder, View convertView, StickerMessage content, UiMessage message, int position, BaseAdapter<UiMessage> adapter) {
        bindReferenceLayout(holder, message);

        ImageView imageView = holder.getView(R.id.rc_sticker_img);
        // The progress value drives the circular progress and decides whether a sent message is
        // still in flight.
        int status = message.getProgress();
        CircleProgressView stickerProgress = holder.getView(R.id.rc_sticker_progress);
        boolean stickerExists = isLocalFileAvailable(holder.getContext(), content);
        boolean stickerCached = isStickerCached(message.getMessage());

        // The local file always wins over the remote URL, even for messages that are still
        // sending.
        if (stickerExists) {
            loadLocalSticker(content, imageView);
        } else {
            loadRemoteSticker(message.getMessage(), imageView);
        }

        // Received messages set overlays from the numeric UiMessage state alone; sent status is
        // not consulted here.
        if (message.getMessage().getMessageDirection() == Message.MessageDirection.RECEIVE) {
            switch (message.getState()) {
                case 0:
                case 5:
                    // In these states the wheel shows only while no local file exists yet.
                    if (stickerExists) {
                        holder.setVisibleOrGone(R.id.rc_pre_progress, false);
                    } else {
                        holder.setVisibleOrGone(R.id.rc_pre_progress, true);
                    }
                    holder.setVisibleOrGone(R.id.rc_sticker_progress, false);
                    holder.setVisibleOrGone(R.id.rc_download_failed, false);
                    holder.setVisibleOrGone(R.id.rc_start_download, false);
                    holder.setVisibleOrGone(R.id.rc_length, false);
                    break;
                case 1:
                case 3:
                case 4:
                    holder.setVisibleOrGone(R.id.rc_pre_progress, false);
                    holder.setVisibleOrGone(R.id.rc_sticker_progress, false);
                    holder.setVisibleOrGone(R.id.rc_download_failed, true);
                    holder.setVisibleOrGone(R.id.rc_start_download, false);
                    showStickerSize(holder, content);
                    break;
                case 2:
                    holder.setVisibleOrGone(R.id.rc_pre_progress, false);
                    // State 2 is the only received state that shows the circular progress, set
                    // from the current progress value.
                    stickerProgress.setProgress(status, true);
                    holder.setVisibleOrGone(R.id.rc_sticker_progress, true);
                    holder.setVisibleOrGone(R.id.rc_download_failed, false);
                    holder.setVisibleOrGone(R.id.rc_start_download, false);
                    holder.setVisibleOrGone(R.id.rc_length, false);
                    break;
                case 6:
                    // State 6 shows the failed icon only when no local file exists, and never
                    // shows the size.
                    if (!stickerExists) {
                        holder.setVisibleOrGone(R.id.rc_download_failed, true);
                    } else {
                        holder.setVisibleOrGone(R.id.rc_download_failed, false);
                    }
                    holder.setVisibleOrGone(R.id.rc_pre_progress, false);
                    holder.setVisibleOrGone(R.id.rc_sticker_progress, false);
                    holder.setVisibleOrGone(R.id.rc_start_download, false);
                    holder.setVisibleOrGone(R.id.rc_length, false);
                    break;
                // Unlisted states change no overlays, so a recycled holder keeps the visibility it
                // had from its previous message.
                default:
                    break;
            }
        } else {
            Message.SentStatus sentStatus = message.getMessage().getSentStatus();
            Logger.get().d(logTag, "---SENT----getState = " + message.getState() + " , status = " + sentStatus + " , messageId = " + message.getMessage().getMessageId()+" , progress = "+status+" , isStickerExist = "+stickerExists+" , hasLoadRemoteUrlSuccess = "+stickerCached);

            // && binds tighter than ||. Progress strictly between 0 and 100, or a FAILED message
            // that ResendManager is resending, shows the circular progress. For example, progress
            // 40 with status SENT shows progress, while progress 100 falls through to the status
            // checks.
            if (status > 0 && status < 100 ||
                    (sentStatus == Message.SentStatus.FAILED &&
                            ResendManager.getInstance().isResending(message.getMessage().getMessageId()))) {
                stickerProgress.setProgress(status, true);
                stickerProgress.setVisibility(View.VISIBLE);
                holder.setVisibleOrGone(R.id.rc_pre_progress, false);
                holder.setVisibleOrGone(R.id.rc_download_failed, false);
                holder.setVisibleOrGone(R.id.rc_start_download, false);
                holder.setVisibleOrGone(R.id.rc_length, false);
            } else if (sentStatus == Message.SentStatus.SENDING) {
                holder.setVisibleOrGone(R.id.rc_pre_progress, false);
                holder.setVisibleOrGone(R.id.rc_sticker_progress, false);
                holder.setVisibleOrGone(R.id.rc_download_failed, false);
                holder.setVisibleOrGone(R.id.rc_start_download, false);
                holder.setVisibleOrGone(R.id.rc_length, false);
            } else if (sentStatus == Message.SentStatus.SENT ||
                    sentStatus == Message.SentStatus.READ ||
                    sentStatus == Message.SentStatus.RECEIVED) {
                // Delivered messages without a local file fall back to the state switch. States 0,
                // 5 and 2 show the wheel only when the URL is not flagged as cached.
                if (!stickerExists) {
                    switch (message.getState()) {
                        case 0:
                        case 5:
                        case 2:
                            holder.setVisibleOrGone(R.id.rc_pre_progress, !stickerCached);
                            holder.setVisibleOrGone(R.id.rc_sticker_progress, false);
                            holder.setVisibleOrGone(R.id.rc_download_failed, false);
                            holder.setVisibleOrGone(R.id.rc_start_download, false);
                            holder.setVisibleOrGone(R.id.rc_length, false);
                            break;
                        case 1:
                        case 3:
                        case 4:
                            holder.setVisibleOrGone(R.id.rc_pre_progress, false);
                            holder.setVisibleOrGone(R.id.rc_sticker_progress, false);
                            holder.setVisibleOrGone(R.id.rc_download_failed, true);
                            holder.setVisibleOrGone(R.id.rc_start_download, false);
                            showStickerSize(holder, content);
                            break;
                        // Unlike the received branch, state 6 here shows no failed icon but does
                        // show the size.
                        case 6:
                            holder.setVisibleOrGone(R.id.rc_pre_progress, false);
                            holder.setVisibleOrGone(R.id.rc_sticker_progress, false);
                            holder.setVisibleOrGone(R.id.rc_download_failed, false);
                            holder.setVisibleOrGone(R.id.rc_start_download, false);
                            showStickerSize(holder, content);
                            break;
                        default:
                            break;
                    }
                } else {
                    // A delivered message with a local file clears every overlay.
                    holder.setVisibleOrGone(R.id.rc_pre_progress, false);
                    holder.setVisibleOrGone(R.id.rc_sticker_progress, false);
                    holder.setVisibleOrGone(R.id.rc_download_failed, false);
                    holder.setVisibleOrGone(R.id.rc_start_download, false);
                    holder.setVisibleOrGone(R.id.rc_length, false);
                }
            } else {
                // Any other sent status, including FAILED when no resend is running, shows only
                // the wheel, and only while the URL is not flagged.
                holder.setVisibleOrGone(R.id.rc_pre_progress, !stickerCached);
                holder.setVisibleOrGone(R.id.rc_sticker_progress, false);
                holder.setVisibleOrGone(R.id.rc_download_failed, false);
                holder.setVisibleOrGone(R.id.rc_start_download, false);
                holder.setVisibleOrGone(R.id.rc_length, false);
            }
        }

        // The resource is compared after multiplying by 1024, so it is read as kilobytes against a
        // byte size. For example, a limit of 5 allows stickers up to 5120 bytes.
        int downloadLimit = holder.getContext().getResources().getInteger(R.integer.rc_gifmsg_auto_download_size);
        // Auto-download applies only when no local file exists and the state is none of the six
        // listed constants, so NORMAL and any other state pass.
        boolean shouldAutoDownload = !stickerExists && message.getState() != State.START
                && message.getState() != State.PROGRESS && message.getState() != State.PAUSE
                && message.getState() != State.CANCEL && message.getState() != State.SUCCESS
                && message.getState() != State.ERROR;

        if (shouldAutoDownload) {
            if (content.getStickerDataSize() <= (downloadLimit * 1024)) {
                // Once the received status carries the download mark, a new download starts only
                // in the NORMAL state. This keeps repeated binds of the same row from starting it
                // again. The else branch sets that mark before the first download. When the
                // received status is null, nothing is marked and the check repeats on each bind.
                if (message.getMessage().getReceivedStatus() != null && message.getMessage().getReceivedStatus().isDownload()) {
                    if (message.getState() == State.NORMAL) {
                        downloadSticker(message, holder);
                    }
                } else {
                    if (message.getMessage().getReceivedStatus() != null) {
                        message.getMessage().getReceivedStatus().setDownload();
                    }
                    downloadSticker(message, holder);
                }
            } else if (status <= 0 || status >= 100) {
                if (status != -1) {
                    holder.setVisibleOrGone(R.id.rc_pre_progress, false);
                    stickerProgress.setVisibility(View.GONE);
                    holder.setVisibleOrGone(R.id.rc_download_failed, false);
                    holder.setVisibleOrGone(R.id.rc_start_download, true);
                    showStickerSize(holder, content);
                }
            } else {
                holder.setVisibleOrGone(R.id.rc_start_download, false);
                showStickerSize(holder, content);
            }
        }

        // Hidden first so a recycled row never keeps a previous message's share title; it is shown
        // with the formatted sender text only when an original sender is set.
        holder.setVisibleOrGone(R.id.ll_share_sticker_message_title,false);
        if(!TextUtils.isEmpty(content.getOriginalSender())) {
            holder.setVisibleOrGone(R.id.ll_share_sticker_message_title, true);
            holder.setCharSequence(R.id.tv_share_sticker_message_title,holder.getContext().getString(R.string.share_message_title,content.getOriginalSender()));
        } else {
            holder.setVisibleOrGone(R.id.ll_share_sticker_message_title,false);
        }
    }

    /**
     * 有引用的消息不需要在这里设置margin
     * */
    @Override
    public void bindViewHolder(ViewHolder holder, UiMessage msg, int position, BaseAdapter<UiMessage> baseAdapter) {
        // The parent binds first, and then this method overrides the container and time margins it
        // needs.
        super.bindViewHolder(holder, msg, position, baseAdapter);

        if (msg.getMessage().getContent().getReferenceContent() != null) {
            return;
        }

        // The 6 dp margin is used for both the content end margin and the time row end margin of
        // outgoing messages.
        int marginValue = DensityUtils.dp(6);
        boolean isOutgoing = msg.getMessage().getMessageDirection() == Message.MessageDirection.SEND;

        RelativeLayout rc_content = holder.getView(R.id.sticker_contain);
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) rc_content.getLayoutParams();
        // WRAP_CONTENT undoes the fixed 290 dp width that bindReferenceLayout may have left on a
        // recycled holder.
        contentParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        contentParams.setMarginEnd(isOutgoing ? marginValue : 0);
        rc_content.setLayoutParams(contentParams);

        ViewGroup timeLayout = holder.getView(R.id.rc_content_time_layout);
        RelativeLayout.LayoutParams timeParams = (RelativeLayout.LayoutParams) timeLayout.getLayoutParams();
        // Bottom margin 0 undoes the 5 dp that bindReferenceLayout sets for quoted messages.
        timeParams.bottomMargin = 0;
        timeParams.setMarginEnd(isOutgoing ? marginValue : 0);
        timeLayout.setLayoutParams(timeParams);
    }

    /**
     * Does nothing unless the message is flagged for highlight. Quoted messages swap in the light
     * bubble background with zero padding, and plain stickers show a mask over the image. Both
     * paths start the one-second reset.
     */
    @Override
    public void bindHighlight(ViewHolder holder, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter, Message message, MessageListConfig defaultConfig, boolean isRight) {
        if (!uiMessage.isHighLight()) {
            return;
        }

        if (message.getContent().getReferenceContent() != null) {
            holder.setBackgroundResource2(R.id.rc_content, isRight ? R.drawable.kit_ic_bubble_right_light : R.drawable.kit_ic_bubble_left_light);
            holder.setPadding2(R.id.rc_content, 0, 0, 0, 0);
            highlightMessage(holder, isRight, uiMessage, message);
        } else {
            ImageView maskView = holder.getView(R.id.rc_sticker_mask);
            maskView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams maskParams = maskView.getLayoutParams();
            int widthPadding = 30;
            // The mask's width before the first highlight is stored in a view tag keyed by the
            // mask id. Every later highlight starts from that stored width, so the padding never
            // accumulates. For example, 200 becomes 230 each time, not 260. Negative layout
            // constants such as MATCH_PARENT are kept unchanged.
            Object baseTag = maskView.getTag(R.id.rc_sticker_mask);
            if (baseTag == null) {
                baseTag = maskParams.width;
                maskView.setTag(R.id.rc_sticker_mask, baseTag);
            }
            int baseWidth = (Integer) baseTag;
            // This adds 30 raw pixels, not dp, to the mask's original fixed width.
            maskParams.width = baseWidth >= 0 ? baseWidth + widthPadding : baseWidth; // PX
            maskView.setLayoutParams(maskParams);
            maskView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            maskView.setImageResource(isRight ? R.drawable.kit_img_right_bubble_light_bg : R.drawable.kit_img_left_bubble_light_bg);
            highlightMessage(holder, isRight, uiMessage, message);
        }
    }

    /**
     * One 1000 ms countdown with a single tick. When it finishes, it clears the highlight flag so
     * later binds skip bindHighlight, then restores the normal bubble or hides the mask.
     */
    public final void highlightMessage(ViewHolder viewHolder, boolean isOutgoing, UiMessage uiMessage, Message message) {
        CountDownTimer2 timer = new CountDownTimer2(1000L, 1000L) {
            @Override
            public void onFinish() {
                uiMessage.setHighLight(false);

                if (message.getContent().getReferenceContent() != null) {
                    viewHolder.setBackgroundResource2(R.id.rc_content, isOutgoing ? R.drawable.kit_ic_bubble_right : R.drawable.kit_ic_bubble_left);
                    viewHolder.setPadding2(R.id.rc_content, 0, 0, 0, 0);
                } else {
                    viewHolder.setVisibleOrGone(R.id.rc_sticker_mask, false);
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {}
        };
        // Without start the countdown never finishes, so the highlight flag stays set and the
        // light bubble or mask remains.
        timer.start();
    }
}

/*
 * Renders sticker messages and handles their download. Each bind sizes the container for an
 * optional quoted message, sets the progress, failure, download and size indicators from the
 * direction, send status and UI state, and then either loads the local file or decides whether to
 * fetch the sticker. Small stickers download automatically once, while larger ones wait for a tap;
 * taps go through the storage permission check before downloadSticker, and the permission callback
 * reaches back through the static helpers. Download results go to a shared tracker, and a
 * highlighted message shows a mask that a one-second timer removes.
 */
package app.docmessage;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStoreOwner;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.widgets.progress.ProgressWheel;
import com.qualatec.im.conversation.R;
import com.qualatec.im.veldator.viewmodel.VeldaTorViewModel;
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

import app.util.CountDownTimer2;
import app.util5.DensityUtils;
import app.util5.MediaUtils;
import app.util5.PermissionUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;

import java.io.File;
import java.util.List;

public class StickerItemProvider extends MediaMessageItemProvider<StickerMessage> {


    /**
     * These style flags are read by the inherited rendering: simpleBubble and showNameLabel are
     * off, and sent status, time and progress are on.
     */
    public StickerItemProvider(){
        styleConfig.simpleBubble = false;
        styleConfig.showNameLabel = false;
        styleConfig.showSentStatus = true;
        styleConfig.showTime = true;
        styleConfig.showProgress = true;
    }
    @Override
    public boolean isSupportedContent(MessageContent content) {
        // Sticker messages flagged by isDestruct() are rejected, so this provider never binds
        // them.
        return content instanceof StickerMessage && !content.isDestruct();
    }

    @Override
    public ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.rc_item_sticker_message, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    public void bindLifecycleOwner(ViewModelStoreOwner lifecycleOwner) {
        super.bindLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void bindContent(ViewHolder holder, View contentView, StickerMessage content, UiMessage uiMessage,
                            int position, BaseAdapter<UiMessage> adapter) {

        // 计算宽高
        adjustReferenceLayout(holder, uiMessage);

        ImageView imageView = (ImageView) holder.getView(R.id.rc_sticker_img);
        int progress = uiMessage.getProgress();
        CircleProgressView progressbar = (CircleProgressView) holder.getView(R.id.rc_sticker_progress);

        // Incoming messages choose their indicators purely from the UI state. A state not listed
        // leaves every indicator as the previous bind left it, and the download block further down
        // may still change them.
        if (uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.RECEIVE) {
            switch (uiMessage.getState()) {
                case 0:
                case 5:
                    if (content.getLocalPath() != null && !TextUtils.isEmpty(content.getLocalPath().toString()))
                        holder.setVisibleOrGone(R.id.rc_pre_progress, false);
                    else
                        holder.setVisibleOrGone(R.id.rc_pre_progress, true);
                    holder.setVisibleOrGone(R.id.rc_pre_progress, true);
                    holder.setVisibleOrGone(R.id.rc_sticker_progress, false);
                    holder.setVisibleOrGone(R.id.rc_download_failed, false);
                    holder.setVisibleOrGone(R.id.rc_start_download, false);
                    holder.setVisibleOrGone(R.id.rc_length, false);
                    break;
                // These states show the failed icon plus the sticker size. onContentClick treats a
                // visible failed icon as a retry request.
                case 1:
                case 3:
                case 4:
                    holder.setVisibleOrGone(R.id.rc_pre_progress, false);
                    holder.setVisibleOrGone(R.id.rc_sticker_progress, false);
                    holder.setVisibleOrGone(R.id.rc_download_failed, true);
                    holder.setVisibleOrGone(R.id.rc_start_download, false);
                    showStickerLength(holder, content);
                    break;
                // Only this state shows the circular progress, filled with the current progress
                // value.
                case 2:
                    holder.setVisibleOrGone(R.id.rc_pre_progress, false);
                    progressbar.setProgress(progress, true);
                    holder.setVisibleOrGone(R.id.rc_sticker_progress, true);
                    holder.setVisibleOrGone(R.id.rc_download_failed, false);
                    holder.setVisibleOrGone(R.id.rc_start_download, false);
                    holder.setVisibleOrGone(R.id.rc_length, false);
                    break;
                // In this state the failed icon appears only when no local path is recorded.
                case 6:
                    if (content.getLocalPath() != null && !TextUtils.isEmpty(content.getLocalPath().toString()))
                        holder.setVisibleOrGone(R.id.rc_download_failed, false);
                    else
                        holder.setVisibleOrGone(R.id.rc_download_failed, true);
                    holder.setVisibleOrGone(R.id.rc_pre_progress, false);
                    holder.setVisibleOrGone(R.id.rc_sticker_progress, false);
                    holder.setVisibleOrGone(R.id.rc_start_download, false);
                    holder.setVisibleOrGone(R.id.rc_length, false);
                    break;
            }
        } else {
            // Outgoing messages: the branches are checked in order, so an upload in progress takes
            // priority over the sent status.
            Message.SentStatus sentStatus = uiMessage.getMessage().getSentStatus();
            // Progress strictly between 0 and 100, or a failed send that ResendManager is
            // currently resending, shows the circular progress. For example, progress 40 shows it,
            // while 0 or 100 fall through to the status checks below.
            if ((progress > 0 && progress < 100) || (sentStatus == Message.SentStatus.FAILED && ResendManager.getInstance().isResending(uiMessage.getMessage().getMessageId()))) {
                progressbar.setProgress(progress, true);
                progressbar.setVisibility(View.VISIBLE);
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
            } else if (sentStatus == Message.SentStatus.SENT || sentStatus == Message.SentStatus.READ || sentStatus == Message.SentStatus.RECEIVED) {
                if (content.getLocalPath() != null && !TextUtils.isEmpty(content.getLocalPath().toString())) {
                    holder.setVisibleOrGone(R.id.rc_pre_progress, false);
                    holder.setVisibleOrGone(R.id.rc_sticker_progress, false);
                    holder.setVisibleOrGone(R.id.rc_download_failed, false);
                    holder.setVisibleOrGone(R.id.rc_start_download, false);
                    holder.setVisibleOrGone(R.id.rc_length, false);
                } else {
                    switch (uiMessage.getState()) {
                        case 1:
                        case 3:
                        case 4:
                        case 6:
                            holder.setVisibleOrGone(R.id.rc_pre_progress, false);
                            holder.setVisibleOrGone(R.id.rc_sticker_progress, false);
                            holder.setVisibleOrGone(R.id.rc_download_failed, true);
                            holder.setVisibleOrGone(R.id.rc_start_download, false);
                            showStickerLength(holder, content);
                            break;
                        case 0:
                        case 2:
                        case 5:
                            holder.setVisibleOrGone(R.id.rc_pre_progress, true);
                            holder.setVisibleOrGone(R.id.rc_sticker_progress, false);
                            holder.setVisibleOrGone(R.id.rc_download_failed, false);
                            holder.setVisibleOrGone(R.id.rc_start_download, false);
                            holder.setVisibleOrGone(R.id.rc_length, false);
                            break;
                    }
                }
            } else {
                holder.setVisibleOrGone(R.id.rc_pre_progress, true);
                holder.setVisibleOrGone(R.id.rc_sticker_progress, false);
                holder.setVisibleOrGone(R.id.rc_download_failed, false);
                holder.setVisibleOrGone(R.id.rc_start_download, false);
                holder.setVisibleOrGone(R.id.rc_length, false);
            }
        }


        // This block runs after the indicator setup and may override it. With no local path, the
        // placeholder image is shown and the sticker's byte size decides between downloading
        // automatically and waiting for a tap.
        if (content.getLocalPath() == null || TextUtils.isEmpty(content.getLocalPath().toString())) {
            imageView.setImageResource(R.mipmap.kit_gif_default);
            int size = holder.getContext().getResources().getInteger(R.integer.rc_gifmsg_auto_download_size);
            // The integer resource is multiplied by 1024 and compared with the byte size. If the
            // resource were 100, stickers of up to 102400 bytes would download automatically.
            if (content.getStickerDataSize() <= size * 1024) {
                // The received-status download flag records the first automatic attempt. Later
                // binds of the same message retry only while its state is State.NORMAL, rather
                // than starting a download on every scroll.
                if (!uiMessage.getMessage().getReceivedStatus().isDownload()) {
                    uiMessage.getMessage().getReceivedStatus().setDownload();///设置为已经自动下载过一次
                    downloadSticker(uiMessage, holder);
                } else {
                    Logger.get().d("StickerMsg", "-----isDownload = true ---getState = " + uiMessage.getState() + " , messageId = " + uiMessage.getMessage().getMessageId() + " , progress = " + progress);
                    if (uiMessage.getState() == State.NORMAL) {//为准备状态时  自动下载
                        downloadSticker(uiMessage, holder);
                    }
                }
            } else {
                Logger.get().d("StickerMsg", "---->>>>>>>> > getStickerDataSize > -------getState = " + uiMessage.getState() + " , messageId = " + uiMessage.getMessage().getMessageId() + " , progress = " + progress + " , isDownload = " + uiMessage.getMessage().getReceivedStatus().isDownload());
                // Large stickers: while progress is strictly between 0 and 100, only the size is
                // shown. Any other progress except -1 shows the start-download button with the
                // size, and -1 leaves the indicators as set above.
                if (progress > 0 && progress < 100) {
                    holder.setVisibleOrGone(R.id.rc_start_download, false);
                    showStickerLength(holder, content);
                } else if (progress != -1) {
                    holder.setVisibleOrGone(R.id.rc_pre_progress, false);
                    progressbar.setVisibility(View.GONE);
                    holder.setVisibleOrGone(R.id.rc_download_failed, false);
                    holder.setVisibleOrGone(R.id.rc_start_download, true);
                    showStickerLength(holder, content);
                }
            }
        } else {
            String path = content.getLocalPath().toString();
            if (path.startsWith("file://")) {
                path = path.substring(7, path.length());
            }
            File file = new File(path);
            // A recorded path whose file no longer exists is treated as not downloaded, and the
            // sticker is fetched again.
            if (!file.exists()) {
                downloadSticker(uiMessage, holder);
            } else {
                holder.setVisibleOrGone(R.id.rc_pre_progress, false);
                holder.setVisibleOrGone(R.id.rc_download_failed, false);
                // loadLocalSticker resolves the content's local URI through MediaUtils and
                // displays it with Glide.
                loadLocalSticker(uiMessage.getMessage(), imageView, holder);
            }
        }
        // The title naming the original sender is shown whenever one is set; unlike the
        // shared-file provider, no forward flag is checked.
        if (!TextUtils.isEmpty(content.getOriginalSender())) {
            holder.setVisibleOrGone(R.id.ll_share_sticker_message_title, true);
            String shareMessageSender = holder.getContext().getString(R.string.share_message_title, content.getOriginalSender());
            holder.setText3(R.id.tv_share_sticker_message_title, shareMessageSender);
        } else {
            holder.setVisibleOrGone(R.id.ll_share_sticker_message_title, false);
        }
    }

    /**
     * Sizes the sticker container by whether the message quotes another one. Without a reference,
     * the container wraps its content and the time sits 8dp from the end. With a reference, it
     * gets a fixed 290dp width, 12dp top and bottom margins and the reference header, and the time
     * moves to 4dp.
     */
    private void adjustReferenceLayout(ViewHolder holder, UiMessage uiMessage) {
        int dp12 = DensityUtils.dp2px(12f);
        RelativeLayout stickerContain = (RelativeLayout) holder.getView(R.id.sticker_contain);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) stickerContain.getLayoutParams();
        TextView rcContentTime = holder.getView(R.id.rc_content_time);
        RelativeLayout.LayoutParams timeParams = (RelativeLayout.LayoutParams) rcContentTime.getLayoutParams();
        if (uiMessage.getMessage().getContent().getReferenceContent() == null) {
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            stickerContain.setLayoutParams(params);
            timeParams.setMarginEnd(DensityUtils.dp2px(8f));
            rcContentTime.setLayoutParams(timeParams);
        } else {
            int maxWidth = DensityUtils.dp2px(290f);
            params.width = maxWidth;
            params.topMargin = dp12;
            params.bottomMargin = dp12;
            stickerContain.setLayoutParams(params);
            setReferenceHeader(holder, uiMessage.getMessage());
            timeParams.setMarginEnd(DensityUtils.dp2px(4f));
            rcContentTime.setLayoutParams(timeParams);
        }
    }

    /**
     * Hides the size label for a zero or negative size; otherwise shows the size formatted.
     */
    private void showStickerLength(ViewHolder holder, StickerMessage content) {
        if (content.getStickerDataSize() <= 0) {
            holder.setVisibleOrGone(R.id.rc_length, false);
        } else {
            holder.setVisibleOrGone(R.id.rc_length, true);
            holder.setText3(R.id.rc_length, formatSize(content.getStickerDataSize()));
        }
    }

    /**
     * Formats bytes to at most two decimals, using strict greater-than thresholds. For example,
     * 1536 gives 1.5KB, 2621440 gives 2.5M, exactly 1048576 stays in the KB branch as 1024.0KB,
     * and 1024 gives 1024B.
     */
    private String formatSize(long size) {
        if (size > 1024 * 1024) {
            float size1 = ((float) size) / (1024 * 1024);
            return (Math.round(size1 * 100) / 100f) + "M";
        } else if (size > 1024) {
            float size1 = ((float) size) / 1024;
            return (Math.round(size1 * 100) / 100f) + "KB";
        } else
            return size + "B";
    }

    /**
     * Before starting the download, resets the indicators to the indeterminate spinner alone,
     * whatever they showed before.
     */
    private void downloadSticker(UiMessage uiMessage, ViewHolder holder) {
        holder.setVisibleOrGone(R.id.rc_pre_progress, true);
        holder.setVisibleOrGone(R.id.rc_sticker_progress, false);
        holder.setVisibleOrGone(R.id.rc_download_failed, false);
        holder.setVisibleOrGone(R.id.rc_start_download, false);
        holder.setVisibleOrGone(R.id.rc_length, false);

        if (uiMessage.getMessage().getContent() instanceof StickerMessage) {
            StickerMessage sticker = (StickerMessage) uiMessage.getMessage().getContent();
            Uri url = sticker.getMediaUrl();
            if (url != null) {
                String urlStr = url.toString();
                if (!urlStr.startsWith("https")) {
                    String httpsUrl = urlStr.replaceFirst("^http", "https");
                    sticker.setMediaUrl(Uri.parse(httpsUrl));
                }
            }
        }
        // onProgress does nothing here. The callback logs cancellations and errors, and reports
        // each success or error to MediaDownloadTracker.
        IMCenter.getInstance().downloadMediaMessage(uiMessage.getMessage(), new IRongCallback.IDownloadMediaMessageCallback() {
            @Override
            public void onProgress(Message message, int i) {

            }

            @Override
            public void onCanceled(Message message) {
                Logger.get().e("StickerMsg", "Canceled , messageId = " + uiMessage.getMessage().getMessageId() + " , progress = " + uiMessage.getProgress() + " , state = " + uiMessage.getState());
            }

            @Override
            public void onSuccess(Message message) {
                // A success is reported with null in place of an error text.
                MediaDownloadTracker.getInstance().reportDownloadComplete(message, null);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorInfo) {
                Logger.get().e("StickerMsg", errorInfo.toString() + " , messageId = " + uiMessage.getMessage().getMessageId() + " , progress = " + uiMessage.getProgress() + " , state = " + uiMessage.getState());
                // An error is reported as the numeric code followed by the error message.
                MediaDownloadTracker.getInstance().reportDownloadComplete(message, errorInfo.code + " " + errorInfo.getMessage());
            }
        });
    }

    /**
     * 检查存储权限
     *
     * @return true: 已授权, false: 未授权并触发授权
     */
    public final boolean checkStoragePermission(ViewHolder holder, StickerMessage content,
                                                final UiMessage uiMessage,
                                                final ImageView failedImg) {
        // If the permissions are missing, this starts a request and returns false at once, and the
        // outcome arrives later through the callback. The holder's context must be an Activity,
        // because the cast throws otherwise.
        String[] perms = PermissionUtils.getStoragePermissions();
        if (!PermissionUtils.hasPermissions(holder.getContext(), perms)) {
            PermissionUtils.requestPermissions((Activity) holder.getContext(), perms, new PermissionUtils.PermissionCallback.AllGrantedCallback() {
                @Override
                public void onAllGranted() {
                    // Reached only after the request completes, which is after
                    // checkStoragePermission has already returned false.
                    downloadAfterPermission(StickerItemProvider.this, uiMessage, holder);
                }

                @Override
                public void onDenied(@NonNull List<String> deniedList, boolean doNotNotifyAgain) {
                    super.onDenied(deniedList, doNotNotifyAgain);
                    failedImg.setVisibility(View.VISIBLE);
                    // A denial brings back the failed icon and the size label, so the user can tap
                    // again.
                    showStateAfterDenied(StickerItemProvider.this, holder, content);
                }
            });
            return false;
        }
        return true;
    }

    @Override
    public Spannable buildSummary(Context context, StickerMessage content, Conversation.ConversationType conversationType, String targetId,
                                  String recipientId) {
        // The preview is a fixed surrogate-pair character followed by the sticker summary string.
        SpannableString spannableString = new SpannableString("\uD83D\uDC9F" + context.getString(R.string.rc_conversation_summary_content_sticker));
        return spannableString;
    }

    public final void loadLocalSticker(Message message, ImageView imageView, ViewHolder holder) {
        StickerMessage content = (StickerMessage) message.getContent();
        // Uses the content's local URI. When the URI or its path is null, nothing is loaded and
        // the view keeps whatever image it already had.
        Uri uri = content.getLocalUri();
        if (uri != null && uri.getPath() != null) {
            Glide.with(imageView)
                    .load(MediaUtils.resolveUri(imageView.getContext(), uri))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageView);
        }
    }

    @Override
    public boolean onContentClick(ViewHolder holder, StickerMessage content, UiMessage uiMessage, int position,
                                  BaseAdapter<UiMessage> adapter) {
        ImageView downloadImg = (ImageView) holder.getView(R.id.rc_start_download);
        ImageView failedImg = (ImageView) holder.getView(R.id.rc_download_failed);
        TextView lengthView = (TextView) holder.getView(R.id.rc_length);
        ProgressWheel progressWheel = (ProgressWheel) holder.getView(R.id.rc_pre_progress);
        CircleProgressView progressbar = (CircleProgressView) holder.getView(R.id.rc_sticker_progress);
        // A tap acts on whichever indicator is visible. The start-download button or the failed
        // icon is hidden, and the download starts once storage permission is confirmed; without
        // permission, the failed icon and size come back while the request is pending.
        if (downloadImg.getVisibility() == View.VISIBLE) {
            downloadImg.setVisibility(View.GONE);
            if (checkStoragePermission(holder, content, uiMessage, failedImg))
                downloadSticker(uiMessage, holder);
            else {
                failedImg.setVisibility(View.VISIBLE);
                showStickerLength(holder, content);
            }
            return true;
        } else if (failedImg.getVisibility() == View.VISIBLE) {
            failedImg.setVisibility(View.GONE);
            if (checkStoragePermission(holder, content, uiMessage, failedImg))
                downloadSticker(uiMessage, holder);
            else {
                failedImg.setVisibility(View.VISIBLE);
                showStickerLength(holder, content);
            }
            return true;
        } else return progressWheel.getVisibility() != View.VISIBLE && progressbar.getVisibility() != View.VISIBLE;
    }

    @Override
    public boolean onContentLongClickIntercept(ViewHolder holder, StickerMessage content, UiMessage uiMessage, int position,
                                               BaseAdapter<UiMessage> adapter) {
        // Returns false only when the local file exists on disk; a missing path or a missing file
        // returns true.
        if (content.getLocalPath() != null && !TextUtils.isEmpty(content.getLocalPath().toString())) {
            String path = content.getLocalPath().toString();
            if (path.startsWith("file://")) {
                path = path.substring(7, path.length());
            }
            File file = new File(path);
            if (file.exists()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void bindHighlight(ViewHolder viewHolder, UiMessage uiMessage, int position, BaseAdapter<UiMessage> baseAdapter, Message message, VeldaTorViewModel viewModel, boolean ifRightHighLight) {
        // Only highlighted messages are changed. The mask is shown and, when its width is a fixed
        // pixel value, widened by 30px, so 200 becomes 230; MATCH_PARENT and WRAP_CONTENT are
        // negative and are left alone.
        if (uiMessage.isHighLight()) {
            ImageView rcStickerMask = (ImageView) viewHolder.getView(R.id.rc_sticker_mask);
            rcStickerMask.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = rcStickerMask.getLayoutParams();
            final boolean widen = layoutParams.width >= 0;
            if (widen) {
                layoutParams.width += 30;
                rcStickerMask.setLayoutParams(layoutParams);
            }
            rcStickerMask.setScaleType(ImageView.ScaleType.CENTER_CROP);
            rcStickerMask.setImageResource(ifRightHighLight ? R.drawable.kit_img_right_bubble_light_bg : R.drawable.kit_img_left_bubble_light_bg);
            // A single one-second timer ends the highlight. It clears the flag so a later rebind
            // does not show the mask again, hides the mask, and subtracts the same 30px through
            // the captured widen flag and params object, so 230 returns to 200.
            new CountDownTimer2(1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    uiMessage.setHighLight(false);
                    viewHolder.setVisibleOrGone(R.id.rc_sticker_mask, false);
                    if (widen) {
                        layoutParams.width -= 30;
                        rcStickerMask.setLayoutParams(layoutParams);
                    }
                }
            }.start();
        }
    }

    /**
     * Static entry points that call the private download and size-label methods on a given
     * provider; the permission callback passes them the enclosing instance.
     */
    public static void downloadAfterPermission(StickerItemProvider provider, UiMessage uiMessage, ViewHolder holder) {
        provider.downloadSticker(uiMessage, holder);
    }

    public static void showStateAfterDenied(StickerItemProvider provider, ViewHolder holder, StickerMessage content) {
        provider.showStickerLength(holder, content);
    }
}

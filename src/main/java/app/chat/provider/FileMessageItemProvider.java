/*
 * Renders file messages in a chat list as bubbles showing the file name, size, type and transfer
 * state. PDFs, pictures and videos can also get an image preview, some types get an upload
 * preview, and audio files get an inline seek-bar player. bindClusterContent runs on every bind of
 * a row and works in this order: it resets visibilities, picks a preview branch from the file
 * icon, checks for a local copy and may start an automatic download. It then drives the
 * FileVoiceLoadStateView from the direction, send status and UiMessage state, and finally binds
 * the online-preview, open-locally and save-to-drive actions. View tags on the item, name and
 * message views record what is already bound, so repeat binds of the same message skip reloading;
 * onViewDetached clears those tags. Every row shares two pieces of provider state: the
 * seekBarTracking flag and the set of message ids last seen saving to drive.
 */
package app.chat.provider;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelStoreOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.qualatec.baselib.common.AutoDownloadMediaNetWorkManager;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.im.conversation.ConversationFileTracker;
import com.qualatec.im.conversation.MessageListAdapter;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messgelist.provider.BaseMessageItemProvider;
import com.qualatec.im.conversation.messgelist.service.UiMessageUtil;
import com.qualatec.im.util.ConversationSummaryUtils;
import com.qualatec.im.util.MediaDownloadTracker;
import com.qualatec.im.util.MessageItemUtils;
import com.qualatec.im.util.ViewClickUtils;
import com.qualatec.im.widget.media.loadstate.FileVoiceLoadStateView;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.manager.ImManager;
import com.qualatec.imkit.model.State;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.resend.ResendManager;
import com.qualatec.imkit.task.FileThumbnailCache;
import com.qualatec.imkit.task.SaveToDriveManager;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.config.VersionConfigInfo;
import com.qualatec.protocol.im.BaseIM;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.BeemShareFileMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.model.MediaDirection;
import com.qualatec.protocol.router.RouterUtils;
import com.qualatec.protocol.ultra.drive.bean.SaveToDriveBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.message.event.ContextMessageEvent;
import app.message.event.SingleMessageEvent;
import app.message.event.TouchEvent;
import app.message.event.VoiceMessageEvent;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;
import io.rong.message.FileMessage;
import io.rong.message.MediaMessageContent;

import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;

import app.chat.util2.FileOpener;
import app.chat.util2.FileSuffixUtils;
import app.chat.util2.FileTypeUtils;
import app.chat.util2.MessageMediaUtils;
import app.chat.util2.TimeFormatUtils;

import voiceplayer.AudioPlayerManager;

import display.DisplayUtils;

import app.util5.AppContext;
import app.util5.ClickThrottle;
import app.util5.DensityUtils;
import app.util5.MediaFileResolver;
import app.util5.MediaUtils;
import app.util5.NetworkUtils;
import util.ResourceUtils;
import app.util5.TaskExecutor;
import util.ToastUtils;
import app.util5.TrafficMonitor;

import app.audio3.ProximityPlayer;

import app.util.Logger2;

import router.ConversationRouter;

import bus.LiveDataBus;

import app.span.RoundedBackgroundSpan;

import com.bumptech.glide.signature.ObjectKey;

import listener.ActionClickListener;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Abstract base for file-message rows. Subclasses supply getFileSize and may override
 * bindExtraInfo. Because it is typed to MediaMessageContent, every content reaching these methods
 * has the name, extra JSON, local path and media URL that the UI is built from.
 */
public abstract class FileMessageItemProvider extends BaseMessageItemProvider<MediaMessageContent> {
    public final String logTag = FileMessageItemProvider.class.getSimpleName();
    /**
     * Set only while the user drags a seek bar whose file is the one ProximityPlayer is playing
     * for that message UId. It is a single flag for the whole provider, so while it is true
     * bindAudioPlayer leaves the progress of every row's seek bar alone, not just the one being
     * dragged.
     */
    public boolean seekBarTracking = false;
    /**
     * Shared by all rows for the lifetime of the provider. Entries are the String form of
     * ViewHolder.getMsgId(), which bindClusterContent sets to the message UId, so a row recycled
     * for another message does not inherit the saving state.
     */
    private final Set<String> savingToDriveUids = new HashSet<>();

    /**
     * Turns on the content bubble, portrait, read state and progress indicator for every file row
     * through the bubbleConfig inherited from the base provider.
     */
    public FileMessageItemProvider() {
        super();
        bubbleConfig.showContentBubble = true;
        bubbleConfig.showPortrait = true;
        bubbleConfig.showReadState = true;
        bubbleConfig.showProgress = true;
    }

    /**
     * Subclasses report the file size for a content. autoDownloadIfSmall compares it with 100 *
     * 1024 * 1024 (104,857,600), and updateFileInfoText passes it to
     * FileSuffixUtils.formatFileSize and MessageItemUtils.getLeftTimeText.
     */
    public abstract long getFileSize(MediaMessageContent content);

    /**
     * Bounds for preview sizing, converted once per provider instance from 270dp and 151dp through
     * the application context. At a screen density of 3 they come to 810 and 453 pixels. Only
     * setImageSizeFromFile reads them.
     */
    public final int maxPreviewWidth =
        DisplayUtils.dpToPx(AppContext.getInstance().getApplication(), 270f);
    public final int maxPreviewHeight =
        DisplayUtils.dpToPx(AppContext.getInstance().getApplication(), 151f);

    /**
     * Sets only the preview's height and scale type, never its width, from the image's pixel
     * dimensions. With inJustDecodeBounds, BitmapFactory fills outWidth and outHeight without
     * allocating pixels. The Base64 thumbnail is tried first, and the file at imageUri only if a
     * dimension is still zero. If both fail, the layout params are left as they were.
     */
    public final void setImageSizeFromFile(ImageView imageView, String imageUri, String thumbnailString) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        if (!TextUtils.isEmpty(thumbnailString)) {
            // First try to read the image bounds from the thumbnail string
            byte[] decodeThumbnailBytes = Base64.decode(thumbnailString, Base64.NO_WRAP);
            BitmapFactory.decodeByteArray(decodeThumbnailBytes, 0, decodeThumbnailBytes.length, options);
        }

        if ((options.outWidth == 0 || options.outHeight == 0)) {
            // If thumbnail string is empty or decode fails, decode the original file
            if (!TextUtils.isEmpty(imageUri)) {
                BitmapFactory.decodeFile(imageUri, options);
            }
        }

        if (options.outWidth != 0 && options.outHeight != 0) {
            // scale image view
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Small image: both sides are strictly below the bounds, so the image is centred
            // unscaled and the height is the image height, raised to the view's minimum height.
            // Example with bounds 810x453: a 400x300 image gets height max(300, minHeight).
            if (maxPreviewWidth > options.outWidth && maxPreviewHeight > options.outHeight) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                layoutParams.height = Math.max(options.outHeight, imageView.getMinimumHeight());
            } else {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Large image: the aspect ratio is compared with 16:9 without division, and a true
                // result means the image is wider than 16:9. Example: 2000x800 gives 12800 <
                // 18000, so the height is max(800, minHeight). A 1920x1080 image gives 17280
                // against 17280, which is not less, so the height becomes maxPreviewHeight.
                if (options.outHeight * 16 < options.outWidth * 9) {
                    layoutParams.height = Math.max(options.outHeight, imageView.getMinimumHeight());
                } else {
                    layoutParams.height = maxPreviewHeight;
                }
            }
            imageView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Runs on every bind of a row, including repeat binds of the same message after progress or
     * state changes. The order of steps matters because later steps read visibilities set by
     * earlier ones. For example, the video play tag is shown only when ivFilePreview is visible,
     * and the info text reads the mode the load-state view was just given.
     */
    @Override
    public void bindClusterContent(ViewHolder holder, View convertView, MediaMessageContent content, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        TextView tvFileName = holder.getView(R.id.rc_msg_tv_file_name);

        ImageView ivFileType = holder.getView(R.id.rc_msg_iv_file_type_image);
        ImageView ivFilePreview = holder.getView(R.id.file_preview_imageView);
        ImageView ivFilePlayButton = holder.getView(R.id.iv_msg_file_play_button);

        String fileName = content.getName();
        boolean isSendMessage = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        // The icon resource chosen from the name doubles as the file category. The branches below
        // compare resId with the pdf, picture, video and audio icons rather than testing the
        // extension again.
        int resId = FileSuffixUtils.getFileIconRes(holder.getContext(), content.getName());
        // The holder remembers the message UId so the thumbnail callback and the play button can
        // check that the row still shows this message before touching it.
        holder.setMsgId(uiMessage.getMessage().getUId());
        boolean isShareFile = content instanceof BeemShareFileMessage;

        SpannableStringBuilder content2 = new SpannableStringBuilder(TextUtils.isEmpty(fileName) ? "" : fileName);
        // With a search filter, the first case-insensitive match in the name gets a
        // RoundedBackgroundSpan and forceRefresh is set; with no filter, forceRefresh is cleared.
        // Example: name "Report.PDF" with filter "pdf" gives start 7 and a span from 7 to 10
        // exclusive. A null name counts as no match.
        if (TextUtils.isEmpty(uiMessage.getFilter())) {
            uiMessage.setForceRefresh(false);
        } else {
            String filter = uiMessage.getFilter();
            uiMessage.setForceRefresh(true);
            int start = fileName == null ? -1 : fileName.toUpperCase().indexOf(filter.toUpperCase());
            if (start != -1) {
                RoundedBackgroundSpan span = new RoundedBackgroundSpan(holder.getContext().getResources().getColor(R.color.message_content_height_light_color), ResourceUtils.getDimension(R.dimen.beem_conversation_search_background_radius));
                content2.setSpan(span, start, start + filter.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tvFileName.setText(content2);

        // This is a reference comparison. The one-time setup (type icon, bindExtraInfo, bubble
        // style, and hiding the player for non-audio icons) runs only when this view is bound to a
        // different UiMessage object than last time. onViewDetached clears the tag, so a
        // reattached row repeats the setup.
        if (holder.itemView.getTag() == null || holder.itemView.getTag() != uiMessage) {
            holder.itemView.setTag(uiMessage);

            if (resId != R.mipmap.kit_file_icon_audio) {
                bindAudioPlayer(holder, false, uiMessage, adapter);
            }

            Glide.with(holder.getContext()).load(resId).into(ivFileType);
            bindExtraInfo(holder, isSendMessage);
            applyBubbleStyle(holder, isSendMessage, isShareFile);
        }
        // These visibilities are reset on every bind because the ViewHolder is reused across
        // messages. bindUploadPreview, the Glide listener and the load-state branches below show
        // again whatever applies to this message.
        holder.setVisibleOrGone(R.id.rc_message_info, true);
        holder.setVisibleOrGone(R.id.rc_content_time, false);
        holder.setVisibleOrGone(R.id.upload_preview_layout, false);
        holder.setVisibleOrGone(R.id.iv_file_video_play_tag, false);

        TextView tvFileTime = holder.getView(R.id.tv_file_msg_time);
        tvFileTime.setText(uiMessage.getTime());
        holder.setTextColorRes(R.id.tv_file_msg_time, isSendMessage ? R.color.kit_rc_msg_send_time : R.color.kit_rc_content_time);
        bindTimeIcons(holder, uiMessage, tvFileTime);

        // Runs before the preview branches. For locally previewable types it shows the upload
        // preview and hides file_preview_imageView, which a successful Glide load in the branches
        // below can make visible again.
        bindUploadPreview(holder, uiMessage, content);

        // The name view's tag caches the extra JSON last used, so the PDF preview is rebuilt only
        // when the extra changes; for PDFs the state is not part of the key. bindPreviewImage
        // tries the PDF thumbnail string first, then the local image URL, then the PDF bitmap
        // path.
        if (resId == R.mipmap.kit_file_icon_pdf) {
            //pdf 展示预览图，交互跟图片一致
            if (tvFileName.getTag() == null || !TextUtils.equals((CharSequence) tvFileName.getTag(), content.getExtra())) {
                tvFileName.setTag(content.getExtra());
                final ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(content.getExtra());
                ivFilePlayButton.setVisibility(View.GONE);
                bindPreviewImage(holder, ivFilePreview, isSendMessage, extraModel.getPdfBitmapPath(), extraModel.getLocalImageUrl(), extraModel.getPdfThumbnailStr(), false, false, uiMessage);
                ivFilePreview.setOnLongClickListener(v -> onPreviewLongClick(adapter, uiMessage, holder, position, v));
                ivFilePreview.setOnClickListener((v) -> onPreviewClick(holder, uiMessage, position, adapter, v));
            }
        } else if (resId == R.mipmap.kit_file_icon_picture && !content.getName().toLowerCase().endsWith(".gif")) {
            //图片 展示预览图
            if (tvFileName.getTag() == null || !TextUtils.equals((CharSequence) tvFileName.getTag(), content.getExtra() + uiMessage.getState())) {
                // GIF names skip this branch and fall to the generic no-preview case. Here the tag
                // key is the extra plus the state, so a state change rebuilds the preview.
                // fromJson can return null, in which case the preview is hidden. The local image
                // URL is passed as both the source and the fallback.
                ivFilePlayButton.setVisibility(View.GONE);
                tvFileName.setTag((content.getExtra() + uiMessage.getState()));
                final ExtraModel extraModel = MessageExtraUtils.fromJson(content.getExtra());
                if (extraModel != null) {
                    bindPreviewImage(holder, ivFilePreview, isSendMessage, extraModel.getLocalImageUrl(), extraModel.getLocalImageUrl(), extraModel.getImageThumbnailStr(), false, true, uiMessage);
                    ivFilePreview.setOnClickListener(v -> onImageClick(holder, uiMessage, position, adapter, v));
                    ivFilePreview.setOnLongClickListener(v -> onImageLongClick(adapter, uiMessage, holder, position, v));
                } else {
                    ivFilePreview.setVisibility(View.GONE);
                }
            }
        } else if (resId == R.mipmap.kit_file_icon_video) {
            //视频 展示预览图，交互跟视频一致
            if (tvFileName.getTag() == null || !TextUtils.equals((CharSequence) tvFileName.getTag(), content.getExtra() + uiMessage.getState())) {
                // Also keyed by the extra plus the state. With neither a local image URL nor a
                // video thumbnail URL there is nothing to load, so the preview is hidden.
                // Otherwise bindPreviewImage is told isVideo, which lets its Glide listener
                // control the play tag.
                ivFilePlayButton.setVisibility(View.GONE);
                tvFileName.setTag((content.getExtra() + uiMessage.getState()));
                final ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(content.getExtra());
                if (TextUtils.isEmpty(extraModel.getLocalImageUrl()) && TextUtils.isEmpty(extraModel.getVideoThumbnailUrl())) {
                    ivFilePreview.setVisibility(View.GONE);
                } else {
                    bindPreviewImage(holder, ivFilePreview, isSendMessage, extraModel.getVideoThumbnailUrl(), extraModel.getLocalImageUrl(), extraModel.getVideoThumbnailStr(), true, false, uiMessage);
                    ivFilePreview.setOnClickListener(v -> onVideoClick(holder, uiMessage, position, adapter, v));
                    ivFilePreview.setOnLongClickListener(v -> onVideoLongClick(adapter, uiMessage, holder, position, v));
                }
            }
        } else if (resId == R.mipmap.kit_file_icon_audio) {
            // Audio rows never show an image preview. The player is hidden while the state is
            // anything other than SUCCESS or NORMAL, and the load-state branches below show it
            // once a local copy exists.
            holder.setVisibleOrGone(R.id.file_preview_imageView, false);
            if (uiMessage.getState() != State.SUCCESS && uiMessage.getState() != State.NORMAL) {
                bindAudioPlayer(holder, false, uiMessage, adapter);
            }
        } else {
            holder.setVisibleOrGone(R.id.file_preview_imageView, false);
        }
        // hasDownloaded is computed once and reused: it gates the automatic download, picks the
        // load-state branch and is logged. The download is attempted on every bind of a file with
        // no local copy; autoDownloadIfSmall itself skips states where a transfer was already
        // started, paused, cancelled, finished or failed.
        boolean hasDownloaded = isFileDownloaded(holder.getContext(), content, uiMessage);
        if (!hasDownloaded) {
            autoDownloadIfSmall(content, uiMessage, adapter);
        }
        tvFileName.setEllipsize(TextUtils.TruncateAt.END);
        int leftPadding = DensityUtils.dip2px(8f);
        int startPadding = DensityUtils.dip2px(8f);
        int endPadding = DensityUtils.dip2px(8f);
        if (!isSendMessage) {
            endPadding = leftPadding;
            leftPadding = startPadding;
        }
        tvFileName.setPadding(leftPadding, DensityUtils.dip2px(2f), endPadding, DensityUtils.dip2px(2f));
        Logger.get().d(logTag, "---bindMessage ---uiMessage.getState() = " + uiMessage.getState() + " , sendStatus = " + uiMessage.getMessage().getSentStatus() + " , progress = " + uiMessage.getProgress() + " , messageId = " + uiMessage.getMessage().getMessageId() + " , fileName = " + fileName + ",hasDownload = " + hasDownloaded);
        Logger.get().d(logTag, " ---bindMessage fileMessage IM Status = " + IMCenter.getInstance().getCurrentConnectionStatus());
        FileVoiceLoadStateView fileLoadState = getLoadStateView(holder);
        // The action listener is rebound on every bind so its callbacks capture this bind's
        // uiMessage and position, not those of a message the row showed earlier.
        bindActionListener(holder, content, uiMessage, position, adapter, fileLoadState);

        // Received files always use download mode (load type 1). A file with a local copy shows
        // its stored state, together with either the audio player or, for videos, the play tag
        // when the preview is visible.
        if (!isSendMessage) {
            fileLoadState.setLoadType(1);
            if (hasDownloaded) {
                fileLoadState.setLoadState(uiMessage.getState());
                if (FileSuffixUtils.isAudioFile(holder.getContext(), content.getName())) {
                    Glide.with(holder.getContext()).load(R.mipmap.kit_file_icon_audio).into(ivFileType);
                    bindAudioPlayer(holder, true, uiMessage, adapter);
                } else {
                    if (resId == R.mipmap.kit_file_icon_video) {
                        holder.setVisibleOrGone(R.id.iv_file_video_play_tag, ivFilePreview.getVisibility() == View.VISIBLE);
                    }
                    bindAudioPlayer(holder, false, uiMessage, adapter);
                }
            } else {
                // No local copy yet: states 0, 1, 3 and 4 are shown as they are; 2 and 5 also
                // carry a progress value; 6 is handled like the downloaded case. Any other value
                // leaves the view as the previous bind set it.
                switch (uiMessage.getState()) {
                    case 0:
                    case 1:
                    case 3:
                    case 4:
                        ivFilePlayButton.setVisibility(View.GONE);
                        fileLoadState.setLoadState(uiMessage.getState());
                        break;

                    case 2:
                    case 5:
                        ivFilePlayButton.setVisibility(View.GONE);
                        fileLoadState.updateLoadState(uiMessage.getState(), uiMessage.getProgress());
                        break;
                    case 6:
                        fileLoadState.setLoadState(uiMessage.getState());
                        if (FileSuffixUtils.isAudioFile(holder.getContext(), content.getName())) {
                            Glide.with(holder.getContext()).load(R.mipmap.kit_file_icon_audio).into(ivFileType);
                            bindAudioPlayer(holder, true, uiMessage, adapter);
                        } else {
                            if (resId == R.mipmap.kit_file_icon_video) {
                                holder.setVisibleOrGone(R.id.iv_file_video_play_tag, ivFilePreview.getVisibility() == View.VISIBLE);
                            }
                            bindAudioPlayer(holder, false, uiMessage, adapter);
                        }
                        break;
                }
            }
        } else {
            // This branch applies to an upload still in progress, meaning status SENDING and
            // progress below 100. States 3 and 4 are shown as they are. Otherwise, when offline with
            // the message queued for resend, the view is pinned to state 5 instead of a progress
            // value.
            if (uiMessage.getMessage().getSentStatus().equals(Message.SentStatus.SENDING) && uiMessage.getProgress() < 100) {
                fileLoadState.setLoadType(0);
                if (uiMessage.getState() != State.CANCEL && uiMessage.getState() != State.PAUSE) {
                    if (!isConnected() && isResending(uiMessage)) {
                        ivFilePlayButton.setVisibility(View.GONE);
                        fileLoadState.setLoadState(5);
                    } else {
                        ivFilePlayButton.setVisibility(View.GONE);
                        fileLoadState.updateLoadState(uiMessage.getState(), uiMessage.getProgress());
                    }
                } else {
                    ivFilePlayButton.setVisibility(View.GONE);
                    fileLoadState.setLoadState(uiMessage.getState());
                }
            } else {
                // A failed send queued for resend also shows state 5, the same as the stalled-upload
                // case above.
                if (uiMessage.getMessage().getSentStatus().equals(Message.SentStatus.FAILED) && isResending(uiMessage)) {
                    ivFilePlayButton.setVisibility(View.GONE);
                    fileLoadState.setLoadState(5);
                } else {
                    ivFilePlayButton.setVisibility(View.GONE);
                    // When isSentOrReceived reports false, the sent file is still treated as an
                    // upload (load type 0), and its icon is reloaded and its state shown with
                    // progress. Otherwise it is treated like a downloadable item (load type 1).
                    if (isSentOrReceived(uiMessage)) {
                        fileLoadState.setLoadType(1);
                        // The sender's own local copy is missing, so the mapping matches the one
                        // for received files. The differences are that state 6 joins the plain
                        // group, and the video play tag is shown only when the UiMessage state is
                        // SUCCESS.
                        if (!hasDownloaded) {
                            ivFilePlayButton.setVisibility(View.GONE);
                            switch (uiMessage.getState()) {
                                case 0:
                                case 1:
                                case 3:
                                case 4:
                                case 6:
                                    fileLoadState.setLoadState(uiMessage.getState());
                                    if (uiMessage.getState() == State.SUCCESS) {
                                        if (resId == R.mipmap.kit_file_icon_video) {
                                            holder.setVisibleOrGone(R.id.iv_file_video_play_tag, ivFilePreview.getVisibility() == View.VISIBLE);
                                        }
                                    }
                                    break;
                                case 2:
                                case 5:
                                    fileLoadState.updateLoadState(uiMessage.getState(), uiMessage.getProgress());
                                    break;
                            }
                        } else {
                            // A local copy is present, so the view is forced to state 6 whatever
                            // the UiMessage state is. The audio player is shown only for audio
                            // files whose state is NORMAL or SUCCESS.
                            fileLoadState.setLoadState(6);
                            if ((uiMessage.getState() == State.NORMAL || uiMessage.getState() == State.SUCCESS) && FileSuffixUtils.isAudioFile(holder.getContext(), content.getName())) {
                                Glide.with(holder.getContext()).load(R.mipmap.kit_file_icon_audio).into(ivFileType);
                                bindAudioPlayer(holder, true, uiMessage, adapter);
                            } else {
                                if (resId == R.mipmap.kit_file_icon_video) {
                                    holder.setVisibleOrGone(R.id.iv_file_video_play_tag, ivFilePreview.getVisibility() == View.VISIBLE);
                                }
                                bindAudioPlayer(holder, false, uiMessage, adapter);
                            }
                        }
                    } else {
                        fileLoadState.setLoadType(0);
                        Glide.with(holder.getContext()).load(resId).into(ivFileType);
                        fileLoadState.updateLoadState(uiMessage.getState(), uiMessage.getProgress());
                    }
                }
            }
        }
        // isDownload is read back from the load-state view after the branches above configured it,
        // so the info text follows the mode just chosen rather than the hasDownloaded flag.
        TextView infoView = holder.getView(R.id.rc_msg_tv_file_info);
        boolean isDownload = fileLoadState.isDownload();
        updateFileInfoText(infoView, uiMessage, content, isSendMessage, isDownload);

        // E2EE rows hide the action bar and return here, so neither the online-preview listener
        // nor bindOpenLocally is applied to them on this bind.
        if (uiMessage.getMessage().getConversationType().equals(Conversation.ConversationType.E2EE)) {
            holder.getView(R.id.ll_preview_action_container).setVisibility(View.GONE);
            return;
        }
        // The action bar appears only for plain file and share-file contents whose type
        // FileSuffixUtils reports as previewable online, and only while the feature flag read from
        // GlobalConfigCache is on. Divider colours follow the bubble direction.
        if (content instanceof FileMessage) {
            FileMessage fileMessage = (FileMessage) content;
            if (FileSuffixUtils.isOnlinePreviewSupported(holder.getContext(), fileMessage.getName(), fileMessage.getType()) && GlobalConfigCache.getInstance().featureEnable(VersionConfigInfo.ShimoEntity.TAG)) {
                holder.getView(R.id.ll_preview_action_container).setVisibility(View.VISIBLE);
                holder.setVisibleOrGone(R.id.rc_message_info, true);
                if (isSendMessage) {
                    holder.getView(R.id.fm_preview_divider_h).setBackgroundColor(ResourceUtils.getColor(holder.getContext(), R.color.file_message_preview_action_divider_color_sender));
                    holder.getView(R.id.fm_preview_divider_v).setBackgroundColor(ResourceUtils.getColor(holder.getContext(), R.color.file_message_preview_action_divider_color_sender));
                } else {
                    holder.getView(R.id.fm_preview_divider_h).setBackgroundColor(ResourceUtils.getColor(holder.getContext(), R.color.file_message_preview_action_divider_color_recevier));
                    holder.getView(R.id.fm_preview_divider_v).setBackgroundColor(ResourceUtils.getColor(holder.getContext(), R.color.file_message_preview_action_divider_color_recevier));
                }
            } else {
                holder.getView(R.id.ll_preview_action_container).setVisibility(View.GONE);
            }
        } else if (isShareFile) {
            BeemShareFileMessage shareFileMessage = (BeemShareFileMessage) content;
            if (FileSuffixUtils.isOnlinePreviewSupported(holder.getContext(), shareFileMessage.getName(), shareFileMessage.getType()) && GlobalConfigCache.getInstance().featureEnable(VersionConfigInfo.ShimoEntity.TAG)) {
                holder.getView(R.id.ll_preview_action_container).setVisibility(View.VISIBLE);
                holder.setVisibleOrGone(R.id.rc_message_info, true);
                if (isSendMessage) {
                    holder.getView(R.id.fm_preview_divider_h).setBackgroundColor(ResourceUtils.getColor(holder.getContext(), R.color.file_message_preview_action_divider_color_sender));
                    holder.getView(R.id.fm_preview_divider_v).setBackgroundColor(ResourceUtils.getColor(holder.getContext(), R.color.file_message_preview_action_divider_color_sender));
                } else {
                    holder.getView(R.id.fm_preview_divider_h).setBackgroundColor(ResourceUtils.getColor(holder.getContext(), R.color.file_message_preview_action_divider_color_recevier));
                    holder.getView(R.id.fm_preview_divider_v).setBackgroundColor(ResourceUtils.getColor(holder.getContext(), R.color.file_message_preview_action_divider_color_recevier));
                }
            } else {
                holder.getView(R.id.ll_preview_action_container).setVisibility(View.GONE);
            }
        } else {
            holder.getView(R.id.ll_preview_action_container).setVisibility(View.GONE);
        }
        if (conversationType.equals(Conversation.ConversationType.E2EE)) {
            holder.getView(R.id.tv_fm_preview_online).setVisibility(View.GONE);
            holder.getView(R.id.fm_preview_divider_v).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_fm_preview_online).setVisibility(View.VISIBLE);
            holder.getView(R.id.fm_preview_divider_v).setVisibility(View.VISIBLE);
        }
        // This listener is set on every bind, even when the bar is hidden, so a recycled row never
        // keeps a listener that captured another message.
        holder.getView(R.id.tv_fm_preview_online).setOnClickListener((View.OnClickListener) v -> {
            onOpenDocsLocalFileClick(isSendMessage, content, ivFilePlayButton, uiMessage, adapter, holder, v);
        });
        // Makes the same tv_fm_open_locally TextView act as either the open-locally button or the
        // save-to-drive button.
        bindOpenLocally(holder, content, uiMessage, isSendMessage);
    }

    /**
     * Cancels an outgoing media upload. It refuses only when MessageItemUtils.isMessageSent
     * reports the upload complete, and even then a FAILED message still queued in ResendManager is
     * let through.
     */
    public final void cancelUpload(UiMessage uiMessage, ViewHolder holder, int position, BaseAdapter<UiMessage> adapter) {
        final Message.SentStatus sentStatus = uiMessage.getMessage().getSentStatus();
        if (sentStatus != Message.SentStatus.FAILED || !isResending(uiMessage)) {
            if (MessageItemUtils.isMessageSent(sentStatus, uiMessage.getProgress())) {
                Logger.get().w(logTag, "cancelSendMediaMessage  cannot cancel. messageId = " + uiMessage.getMessage().getMessageId());
                return;
            }
        }
        // The view switches to state 3 and the current sent status is written back through
        // RongIMClient, with no callback, before the cancel request is made. The callbacks then
        // settle the final status.
        getLoadStateView(holder).setLoadState(3);
        RongIMClient.getInstance().setMessageSentStatus(uiMessage.getMessage(), null);
        BaseIM.getInstance().cancelSendMediaMessage(uiMessage.getMessage(), new RongIMClient.OperationCallback() {
            // On failure, a message still queued for resend is dropped from the queue and marked
            // CANCELED anyway, while any other message goes back to SENDING. The row is refreshed
            // only if the position captured at bind time is still within the adapter's item count.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.get().d(logTag, "cancelSendMediaMessage  onError messageId = " + uiMessage.getMessage().getMessageId() + " , errorCode = " + errorCode);
                if (isResending(uiMessage)) {
                    ResendManager.getInstance().removeMessage(uiMessage.getMessage().getMessageId());
                    uiMessage.getMessage().setSentStatus(Message.SentStatus.CANCELED);
                } else {
                    uiMessage.getMessage().setSentStatus(Message.SentStatus.SENDING);
                }
                if (adapter != null && position != -1 && position < adapter.getItemCount()) {
                    adapter.notifyItemChanged(position);
                }
            }

            // On success, any resend entry is removed, the message becomes CANCELED and the
            // UiMessage CANCEL, and the new sent status is stored. Unlike onError, this callback
            // does not notify the adapter.
            @Override
            public void onSuccess() {
                Logger.get().d(logTag, "cancelSendMediaMessage  onSuccess messageId = " + uiMessage.getMessage().getMessageId());
                ResendManager.getInstance().removeMessage(uiMessage.getMessage().getMessageId());
                uiMessage.getMessage().setSentStatus(Message.SentStatus.CANCELED);
                uiMessage.setState(State.CANCEL);
                RongIMClient.getInstance().setMessageSentStatus(uiMessage.getMessage(), null);
            }
        });
    }

    /**
     * Starts a download through the MediaActionListener of a MessageListAdapter and returns that
     * listener's result. Any other adapter, or a missing listener, gives false with no side
     * effects. With needMarkTask, the message id is first recorded in MediaDownloadTracker;
     * handleDownloadAction passes true and autoDownloadIfSmall passes false.
     */
    public final boolean triggerDownload(MediaMessageContent fileMessage, UiMessage uiMessage, BaseAdapter<UiMessage> adapter, boolean needMarkTask) {
        if (adapter instanceof MessageListAdapter) {
            MessageListAdapter.MediaActionListener mediaActionListener = ((MessageListAdapter) adapter).getMediaActionListener();
            if (mediaActionListener != null) {
                if (needMarkTask) {
                    MediaDownloadTracker.getInstance().markDownloading(String.valueOf(uiMessage.getMessage().getMessageId()), fileMessage);
                }
                return mediaActionListener.onMediaItemLongClick(uiMessage, fileMessage, needMarkTask);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Pauses by calling onMediaAction on the same listener, and does nothing for another adapter
     * type or a missing listener. Callers update the UiMessage state and the load-state view
     * themselves.
     */
    private void pauseDownloadTask(MediaMessageContent fileMessage, UiMessage uiMessage, BaseAdapter<UiMessage> adapter) {
        if (adapter instanceof MessageListAdapter) {
            Logger2.verbose(logTag, "开始暂停下载 id=" + uiMessage.getId());
            MessageListAdapter.MediaActionListener mediaActionListener = ((MessageListAdapter) adapter).getMediaActionListener();
            if (mediaActionListener != null) {
                Logger2.verbose(logTag, "暂停下载执行 id=" + uiMessage.getId());
                mediaActionListener.onMediaAction(uiMessage, fileMessage);
            }
        }
    }

    /**
     * Builds the Glide listener used by both first loads and the retry. On success the image
     * source is stored on the message view under the tv_fm_open_locally key, which
     * bindPreviewImage treats as the loaded marker. Both callbacks return false, so Glide still
     * applies its normal handling to the target.
     */
    public final RequestListener<Drawable> newImageLoadListener(ViewHolder holder, ImageView imageView, boolean isSendMessage, boolean isVideo, boolean isPicture, UiMessage uiMessage, Object tmpImageSource, boolean isLocalSource) {
        return new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                imageView.setVisibility(View.VISIBLE);
                holder.getView(R.id.rc_message).setTag(R.id.tv_fm_open_locally, tmpImageSource);
                if (isVideo) {
                    holder.setVisibleOrGone(R.id.iv_file_video_play_tag, uiMessage.getState() == State.SUCCESS);
                }
                return false;
            }

            // Hides the preview and the video tag, reruns bindExtraInfo and clears the loaded
            // marker so the next bind loads again. A String source that came with a local image
            // URL is retried once, posted to the view's queue. The retry passes isLocalSource
            // false, so a second failure stops there. Byte-array thumbnails fail the String check
            // and are never retried.
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                imageView.setVisibility(View.GONE);
                if (isVideo) {
                    holder.setVisibleOrGone(R.id.iv_file_video_play_tag, false);
                }
                bindExtraInfo(holder, isSendMessage);

                holder.getView(R.id.rc_message).setTag(R.id.tv_fm_open_locally, null);
                if (isLocalSource && tmpImageSource instanceof String && !TextUtils.isEmpty((String) tmpImageSource)) {
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            // The retry runs later, by which time the view's Activity may be gone,
                            // and Glide.with refuses a destroyed Activity. The retry also leaves
                            // out the first request's signature and size override.
                            if (imageView.getContext() != null) {
                                if (imageView.getContext() instanceof Activity) {
                                    final Activity activity = (Activity) imageView.getContext();
                                    if (activity.isFinishing() || activity.isDestroyed()) {
                                        return;
                                    }
                                }
                                RequestBuilder<Drawable> drawableGlideRequestBuilder = Glide.with(imageView).load(tmpImageSource).placeholder(R.drawable.beem_item_message_placeholder);
                                drawableGlideRequestBuilder.listener(newImageLoadListener(holder, imageView, isSendMessage, isVideo, isPicture, uiMessage, tmpImageSource, false)).into(imageView);
                            }
                        }
                    });
                }
                return false;
            }
        };
    }

    /**
     * Returns the row's FileVoiceLoadStateView, which shows the transfer state and raises the
     * upload and download actions.
     */
    public final FileVoiceLoadStateView getLoadStateView(ViewHolder holder) {
        return holder.getView(R.id.ivl_file_state_view);
    }

    /**
     * Secondary text colour for the info, duration and elapsed-time labels, with different values
     * for outgoing and incoming bubbles.
     */
    public final int getTimeColor(Context context, boolean isSendMessage) {

        if (isSendMessage) {
            return ContextCompat.getColor(context, R.color.kit_rc_msg_send_time);
        } else {
            return ContextCompat.getColor(context, R.color.color_8c959e_night_7a7a7a);
        }
    }

    /**
     * Every file row uses this one layout; bindClusterContent decides which of its parts are
     * shown. Passing false for attachToRoot leaves attaching the view to the list.
     */
    @Override
    public ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_file_message, parent, false);
        return new ViewHolder(v.getContext(), v);
    }

    /**
     * Builds the conversation-list summary: the localized file template filled with the name (an
     * empty string for a null or empty name), wrapped by ConversationSummaryUtils with the file
     * emoji type. The conversation type, targetId and messageId are not used.
     */
    @Override
    public Spannable buildSummary(Context context, MediaMessageContent mediaMessageContent, Conversation.ConversationType conversationType, String targetId, String messageId) {
        String strMessage;
        String name = TextUtils.isEmpty(mediaMessageContent.getName()) ? "" : mediaMessageContent.getName();
        strMessage = String.format(context.getString(R.string.rc_conversation_summary_content_file), name);

        return ConversationSummaryUtils.buildEmojiSummary(context, ConversationSummaryUtils.EmojiType.EMOJI_FILE, strMessage);
    }

    /**
     * Handles a tap on the file and returns true on every path. If the local copy has length above
     * 0, audio files raise a VoiceMessageEvent and other files go to openFile. The adapter is cast
     * to MessageListAdapter on the audio path.
     */
    @Override
    public boolean canShowMenu(ViewHolder holder, MediaMessageContent content, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        Uri downloadUrl = MessageMediaUtils.getMediaUri(uiMessage.getMessage());
        Logger.get().d(logTag, "onItemClick Click , state = " + uiMessage.getState() + " , progress = " + uiMessage.getProgress());
        if (MediaUtils.getFileLength(AppContext.getInstance().getApplication(), downloadUrl) > 0L) {
            String resName = content.getName();
            if (FileSuffixUtils.isAudioFile(holder.getContext(), resName)) {
                ((MessageListAdapter) adapter).getItemProviderEventListener().onViewEvent(holder.getRootView(), new VoiceMessageEvent(holder.getContext(), uiMessage, false, false));
            } else {
                openFile(holder.getContext(), resName, downloadUrl, uiMessage.getMessage());
            }
        } else {
            // With no local copy, a tap on a download already in PROGRESS is swallowed here;
            // pausing it is done through the load-state view's actions instead. Any other case
            // goes to handleDownloadAction.
            if (UiMessageUtil.getMediaDirection(uiMessage.getMessage()).equals(MediaDirection.DOWNLOAD) && uiMessage.getState() == State.PROGRESS) {
                // 这种情况下不处理
                return true;
            }
            handleDownloadAction(holder, content, uiMessage, position, adapter);
        }
        return true;
    }

    /**
     * Toggles a download based on direction and UiMessage state. For received files, NORMAL,
     * ERROR, PAUSE or CANCEL start a tracked download, and state 5 is shown only if the listener
     * accepted it. START or PROGRESS set PAUSE on the UiMessage and pause the task.
     */
    public final void handleDownloadAction(ViewHolder holder, MediaMessageContent content, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        FileVoiceLoadStateView loadStateView = getLoadStateView(holder);
        if (uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.RECEIVE) {
            loadStateView.setLoadType(1);
            if (uiMessage.getState() == State.NORMAL) {
                if (triggerDownload(content, uiMessage, adapter, true)) {
                    loadStateView.setLoadState(5);
                }
            } else if (uiMessage.getState() == State.START) {
                uiMessage.setState(State.PAUSE);
                loadStateView.setLoadState(uiMessage.getState());
                pauseDownloadTask(content, uiMessage, adapter);
            } else if (uiMessage.getState() == State.PROGRESS) {
                uiMessage.setState(State.PAUSE);
                loadStateView.setLoadState(uiMessage.getState());
                pauseDownloadTask(content, uiMessage, adapter);
            } else if (uiMessage.getState() == State.ERROR || uiMessage.getState() == State.PAUSE || uiMessage.getState() == State.CANCEL) {
                if (triggerDownload(content, uiMessage, adapter, true)) {
                    loadStateView.setLoadState(5);
                }
            }
        } else {
            // For the sender's own file, the view shows state 5 before the download is requested,
            // and the result is ignored. START or PROGRESS show state 4 and pause without changing
            // the UiMessage state. SUCCESS only shows the rc_file_not_exist toast.
            if (uiMessage.getState() == State.NORMAL || uiMessage.getState() == State.ERROR || uiMessage.getState() == State.PAUSE || uiMessage.getState() == State.CANCEL) {
                loadStateView.setLoadState(5);
                triggerDownload(content, uiMessage, adapter, true);
            } else if (uiMessage.getState() == State.START || uiMessage.getState() == State.PROGRESS) {
                loadStateView.setLoadState(4);
                pauseDownloadTask(content, uiMessage, adapter);
            } else if (uiMessage.getState() == State.SUCCESS) {
                ToastUtils.show(R.string.rc_file_not_exist);
            }
        }
    }

    /**
     * Clears the three tags that mark a row as bound: the loaded-preview marker, the UiMessage on
     * the item view and the preview key on the name view. After this, the next bind repeats the
     * one-time setup and reloads the preview, even for the same message.
     */
    @Override
    public void onViewDetached(ViewHolder holder) {
        holder.getView(R.id.rc_message).setTag(R.id.tv_fm_open_locally, null);
        holder.itemView.setTag(null);
        holder.getView(R.id.rc_msg_tv_file_name).setTag(null);
    }

    /**
     * True only when a local copy with length above 0 is found. An empty local path on the content
     * returns false first, even for encrypted types. For ENCRYPTED and E2EE, sent messages use
     * localMediaFilePath from the message extra, and received ones the file MediaFileResolver maps
     * the message to. Other types use the content's local path directly.
     */
    public final boolean isFileDownloaded(Context context, MediaMessageContent content, UiMessage uiMessage) {
        if (content.getLocalPath() == null || TextUtils.isEmpty(content.getLocalPath().toString())) {
            return false;
        }
        Uri localUri = null;

        if (uiMessage.getMessage().getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue() || uiMessage.getMessage().getConversationType().getValue() == Conversation.ConversationType.E2EE.getValue()) {
            if (uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND) {
                ExtraModel extraModel = MessageExtraUtils.fromJson(uiMessage.getMessage().getExtra());
                if (extraModel != null && !TextUtils.isEmpty(extraModel.getLocalMediaFilePath())) {
                    localUri = Uri.parse(extraModel.getLocalMediaFilePath());
                }
            } else {
                localUri = Uri.fromFile(MediaFileResolver.getInstance().getMediaFile(uiMessage.getMessage()));
            }
        } else {
            localUri = content.getLocalPath();
        }
        return localUri != null && MediaUtils.getFileLength(context, localUri) > 0L;
    }

    /**
     * True when the name is a previewable media type and the extra holds a local image URL or a
     * video thumbnail URL. openFile uses it to choose between the in-app media preview and
     * FileOpener.
     */
    public final boolean hasPreviewImage(Context context, String fileName, MediaMessageContent content) {
        if (!FileSuffixUtils.isPreviewableMedia(context, fileName)) {
            return false;
        }
        final ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(content.getExtra());
        return !TextUtils.isEmpty(extraModel.getLocalImageUrl()) || !TextUtils.isEmpty(extraModel.getVideoThumbnailUrl());

    }

    /**
     * Consumes the long click and sends the adapter's listener a TouchEvent carrying the base
     * class's touchX and touchY values, the position and the display mode.
     */
    public final boolean onPreviewLongClick(BaseAdapter<UiMessage> adapter, UiMessage uiMessage, ViewHolder holder, int position, View v) {
        float[] point = new float[]{touchX, touchY};
        ((MessageListAdapter) adapter).getItemProviderEventListener().onViewEventHandled(v, new TouchEvent(uiMessage, holder, position, point, getDisplayMode(adapter), v));
        return true;
    }

    /**
     * Taps within 600 ms of the previous one, as ClickThrottle measures it, are dropped. Every
     * exit path still calls trackViewOnClick, matching the SensorsDataInstrumented annotation. A
     * tap on the preview behaves like a tap on the file, through canShowMenu.
     */
    @SensorsDataInstrumented
    public final void onPreviewClick(ViewHolder holder, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter, View v) {
        if (ClickThrottle.isFastClickWithin(600L)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        canShowMenu(holder, (MediaMessageContent) uiMessage.getMessage().getContent(), uiMessage, position, adapter);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * An outgoing file with no media URL yet only gets the sending-or-failed toast. Otherwise the
     * UiMessage is posted on the LiveDataBus channel "OPEN_DOCS_LOCAL_FILE", and then a
     * ContextMessageEvent goes to the adapter's listener.
     */
    @SensorsDataInstrumented
    public static void onOpenDocsLocalFileClick(boolean isSendMessage, MediaMessageContent content, ImageView ivFilePlayButton, UiMessage uiMessage, BaseAdapter adapter, ViewHolder holder, View v) {
        if (isSendMessage) {
            if (content.getMediaUrl() == null || TextUtils.isEmpty(content.getMediaUrl().toString())) {
                ToastUtils.show(ivFilePlayButton.getContext(), R.string.kit_file_message_sending_or_faile_tip);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
        }
        LiveDataBus.getInstance().with("OPEN_DOCS_LOCAL_FILE").post(uiMessage);
        ((MessageListAdapter) adapter).getItemProviderEventListener().onViewEvent(v, new ContextMessageEvent(uiMessage, holder.getContext()));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Same throttle and routing as onPreviewClick, bound to picture previews.
     */
    @SensorsDataInstrumented
    public final void onImageClick(ViewHolder holder, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter, View v) {
        if (ClickThrottle.isFastClickWithin(600L)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        canShowMenu(holder, (MediaMessageContent) uiMessage.getMessage().getContent(), uiMessage, position, adapter);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Same TouchEvent dispatch as onPreviewLongClick, bound to picture previews.
     */
    public final boolean onImageLongClick(BaseAdapter<UiMessage> adapter, UiMessage uiMessage, ViewHolder holder, int position, View v) {
        float[] point = new float[]{touchX, touchY};
        ((MessageListAdapter) adapter).getItemProviderEventListener().onViewEventHandled(v, new TouchEvent(uiMessage, holder, position, point, getDisplayMode(adapter), v));
        return true;
    }

    /**
     * Same throttle and routing as onPreviewClick, bound to video previews.
     */
    @SensorsDataInstrumented
    public final void onVideoClick(ViewHolder holder, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter, View v) {
        if (ClickThrottle.isFastClickWithin(600L)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        canShowMenu(holder, (MediaMessageContent) uiMessage.getMessage().getContent(), uiMessage, position, adapter);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Same TouchEvent dispatch as onPreviewLongClick, bound to video previews.
     */
    public final boolean onVideoLongClick(BaseAdapter<UiMessage> adapter, UiMessage uiMessage, ViewHolder holder, int position, View v) {
        float[] point = new float[]{touchX, touchY};
        ((MessageListAdapter) adapter).getItemProviderEventListener().onViewEventHandled(v, new TouchEvent(uiMessage, holder, position, point, getDisplayMode(adapter), v));
        return true;
    }

    /**
     * Audio files return at once, since they are played through VoiceMessageEvent. Media with a
     * preview image opens the in-app media preview, first pausing any playback in
     * AudioPlayerManager. Every other file is handed to FileOpener with the given URI.
     */
    public final void openFile(Context context, String fileName, Uri downloadUrl, @Nullable Message msg) {
        if (FileSuffixUtils.isAudioFile(context, fileName)) {
            return;
        }
        if (hasPreviewImage(context, fileName, (MediaMessageContent) msg.getContent())) {
            if (AudioPlayerManager.getInstance().isPlaying()) {
                AudioPlayerManager.getInstance().pausePlayback();
            }
            ConversationRouter.openMediaPreview(context, msg, 6, null, false, -1);
        } else {
            FileOpener.openFile(context, fileName, downloadUrl);
        }
    }

    /**
     * Splits the open into two steps: openFileAsync measures the file length on TaskExecutor's
     * background thread, then hands the result to openLocalFileIfExists on the main thread, where
     * toasts and activity launches happen.
     */
    public final void openFileInBackground(Context context, String fileName, Uri downloadUrl, Message msg) {
        TaskExecutor.getInstance().runOnBackground(() -> openFileAsync(downloadUrl, context, fileName, msg));
    }

    public final void openFileAsync(Uri downloadUrl, Context context, String fileName, Message msg) {
        boolean exist = MediaUtils.getFileLength(AppContext.getInstance().getApplication(), downloadUrl) > 0L;
        TaskExecutor.getInstance().runOnMain(() -> openLocalFileIfExists(exist, downloadUrl, context, fileName, msg));
    }

    /**
     * A missing or empty file gives the wait-to-download toast; otherwise the file goes to
     * openFile.
     */
    public final void openLocalFileIfExists(boolean isLocalFileExist, Uri mediaUri, Context context, String fileName, Message msg) {
        if (!isLocalFileExist) {
            Logger.get().d(logTag, "Open locally file is not exists " + mediaUri);
            ToastUtils.show(context, R.string.kit_file_message_wait_to_download_tip);
        } else {
            openFile(context, fileName, mediaUri, msg);
        }
    }

    /**
     * Routes to the web preview activity with targetUrl and msgUid extras. Nothing happens if the
     * holder's context is not an Activity.
     */
    public final void openWebPreview(ViewHolder holder, String webUrl, String uid) {
        Bundle bundle = new Bundle();
        bundle.putString("targetUrl", webUrl);
        bundle.putString("msgUid", uid);
        if (holder.getContext() instanceof Activity) {
            RouterUtils.routerActivity((Activity) holder.getContext(), "/cal_shimo/cal_shimo_web_activity/", bundle);
        }

    }

    /**
     * Starts an untracked download when the size is below 104,857,600, the state is none of START,
     * PROGRESS, PAUSE, CANCEL, SUCCESS or ERROR, and AutoDownloadMediaNetWorkManager allows the
     * "DOCUMENT" category. Example: a NORMAL message of size 5,000,000 downloads, while one of
     * size 200,000,000 only logs. The result of triggerDownload is ignored.
     */
    public final void autoDownloadIfSmall(MediaMessageContent content, UiMessage uiMessage, BaseAdapter<UiMessage> adapter) {
        final long fileSize = getFileSize(content);
        if (fileSize < (100 * 1024 * 1024) && uiMessage.getState() != State.START
            && uiMessage.getState() != State.PROGRESS && uiMessage.getState() != State.PAUSE
            && uiMessage.getState() != State.CANCEL && uiMessage.getState() != State.SUCCESS
            && uiMessage.getState() != State.ERROR && AutoDownloadMediaNetWorkManager.getInstance().autoDownloadMedia("DOCUMENT")) {
            Logger2.verbose(logTag, "文件小于 10 M，开始下载");
            triggerDownload(content, uiMessage, adapter, false);
        } else {
            Logger2.verbose(logTag, "文件大于 10 M，不下载  ， uiMessage.getProgress()  = " + uiMessage.getProgress());
        }
    }

    /**
     * Writes the info line under the name. During an active transfer (network available, state
     * PROGRESS, progress from 1 to 98) it shows the percentage, remaining-time text, size and
     * type. Otherwise, or when MessageItemUtils returns no remaining-time text, it shows only size
     * and type.
     */
    public final void updateFileInfoText(TextView textView, UiMessage uiMessage, MediaMessageContent content, boolean isSendMessage, boolean hasDownloaded) {
        long fileSize = getFileSize(content);
        int timeColor = getTimeColor(textView.getContext(), isSendMessage);
        textView.setTextColor(timeColor);

        StringBuilder sb;
        if (!(textView.getTag() instanceof StringBuilder)) {
            sb = new StringBuilder();
            textView.setTag(R.id.rc_msg_tv_file_info, sb);
        } else {
            sb = (StringBuilder) textView.getTag();
            sb.delete(0, sb.length());
        }

        if (NetworkUtils.isNetworkAvailable()
            && uiMessage.getState() == State.PROGRESS
            && uiMessage.getProgress() != 0 && uiMessage.getProgress() < 99) {

            String leftText = MessageItemUtils.getLeftTimeText(textView.getContext(), fileSize, uiMessage.getProgress(), hasDownloaded);

            if (TextUtils.isEmpty(leftText)) {
                sb.append(FileSuffixUtils.formatFileSize(fileSize));
                sb.append(" · ");
                sb.append(FileSuffixUtils.getFileTypeName(content.getName()));
                textView.setText(sb.toString());
                return;
            }

            // The text is rewritten at most once a second per message. The tv_file_msg_time tag
            // holds the id last written and the iv_sight_tag tag holds when it was written.
            // Example: for id 7, a write at t=0 keeps its text at t=400, and t=1200 rewrites it.
            int currentId = uiMessage.getId();
            boolean shouldUpdate = true;

            int tvMsgTimeId = R.id.tv_file_msg_time;
            Object tagId = textView.getTag(tvMsgTimeId);
            if (tagId instanceof Integer && (Integer) tagId == currentId) {
                int sightId = R.id.iv_sight_tag;
                Object tagTime = textView.getTag(sightId);
                if (tagTime instanceof Long) {
                    long lastTime = (Long) tagTime;
                    if (System.currentTimeMillis() - lastTime < 1000) {
                        shouldUpdate = false;
                    }
                }
            }

            if (shouldUpdate) {
                textView.setTag(tvMsgTimeId, currentId);
                textView.setTag(R.id.iv_sight_tag, System.currentTimeMillis());

                // The result looks like "42% (<remaining>) · <size> · <type>", with the pieces
                // from MessageItemUtils and FileSuffixUtils.
                sb.append(uiMessage.getProgress()).append("%");
                sb.append(" ");
                sb.append("(").append(leftText).append(")");
                sb.append(" · ");
                sb.append(FileSuffixUtils.formatFileSize(fileSize));
                sb.append(" · ");
                sb.append(FileSuffixUtils.getFileTypeName(content.getName()));
                textView.setText(sb.toString());
            }

        } else {
            if (uiMessage.getState() == State.START) {
                TrafficMonitor.getInstance().getDownloadSpeed();
            }
            sb.append(FileSuffixUtils.formatFileSize(fileSize));
            sb.append(" · ");
            sb.append(FileSuffixUtils.getFileTypeName(content.getName()));
            textView.setText(sb.toString());
        }
    }

    /**
     * Swaps the info line for the seek bar and time row (showPlayer true) or back again. With the
     * player shown, a local path is required: an empty one returns after the visibility swap, with
     * no listeners or duration bound. The listeners are reset on every call so they capture the
     * current uiMessage.
     */
    public final void bindAudioPlayer(ViewHolder holder, boolean showPlayer, UiMessage uiMessage, BaseAdapter<UiMessage> adapter) {
        holder.setVisibleOrGone(R.id.audio_seek_bar, showPlayer);
        holder.setVisibleOrGone(R.id.ll_audio_time, showPlayer);
        holder.setVisibleOrGone(R.id.rc_msg_tv_file_info, !showPlayer);

        boolean isSendMessage = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        if (showPlayer) {
            AppCompatSeekBar seekBar = holder.getRootView().findViewById(R.id.audio_seek_bar);
            MediaMessageContent mediaMessageContent = (MediaMessageContent) uiMessage.getMessage().getContent();
            if (mediaMessageContent.getLocalPath() == null || TextUtils.isEmpty(mediaMessageContent.getLocalPath().toString())) {
                return;
            }
            // Stops the list from intercepting the drag, then widens the touch target. Any event
            // within 1000 px above or below the seek bar's hit rect is replayed to the seek bar at
            // its vertical centre, with X clamped to 0 through width. Example: top 200, bottom
            // 240, width 600; an event at (700, 900) becomes (600, 220).
            seekBar.setOnTouchListener((v, event) -> {

                seekBar.getParent().requestDisallowInterceptTouchEvent(true);
                //增大拖动进度条的区域，这里是1000个像素，防止seekbar太细不好拖动
                //求出seekbar的区域
                Rect seekRect = new Rect();
                seekBar.getHitRect(seekRect);
                if (event.getY() >= (seekRect.top - 1000) && event.getY() <= (seekRect.bottom + 1000)) {
                    //求出手在seekbar上的位置
                    float touchY = seekRect.top + (seekRect.height() >> 1);//就是seekBar的中间
                    float touchX = event.getX();//点击的位置已是相对seekbar的位置
                    if (touchX < 0) {
                        touchX = 0;
                    } else if (touchX > seekRect.width()) {
                        touchX = seekRect.width();
                    }
                    //位置是动态变化的
                    return seekBar.onTouchEvent(MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), touchX, touchY, event.getMetaState()));
                } else {
                    return false;
                }
            });
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    holder.setText3(R.id.tv_audio_time, String.format("%s", TimeFormatUtils.formatElapsed(progress)));
                }

                // Works out the path ProximityPlayer would be playing: for ENCRYPTED and E2EE, the
                // cache file MediaFileResolver gives for the media URL, as a file URI; otherwise
                // the content's local path. Only a drag on the file currently playing for this UId
                // sets seekBarTracking.
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    String sourcePath;
                    if (uiMessage.getMessage().getConversationType() == Conversation.ConversationType.ENCRYPTED || uiMessage.getMessage().getConversationType() == Conversation.ConversationType.E2EE) {
                        String localPath = MediaFileResolver.getInstance().getMediaCachePath(mediaMessageContent.getMediaUrl());
                        sourcePath = Uri.fromFile(new File(localPath)).toString();
                    } else {
                        sourcePath = mediaMessageContent.getLocalPath().toString();
                    }

                    if (ProximityPlayer.shared().isSameSource(sourcePath, uiMessage.getMessage().getUId())) { // 说明是当前正在播放的文件
                        seekBarTracking = true;
                    }
                }

                // Seeks the player only when this is the file it is playing. The progress is
                // always saved on the UiMessage, so the next bind restores the thumb and elapsed
                // time.
                @SensorsDataInstrumented
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    String sourcePath;
                    if (uiMessage.getMessage().getConversationType() == Conversation.ConversationType.ENCRYPTED || uiMessage.getMessage().getConversationType() == Conversation.ConversationType.E2EE) {
                        String localPath = MediaFileResolver.getInstance().getMediaCachePath(mediaMessageContent.getMediaUrl());
                        sourcePath = Uri.fromFile(new File(localPath)).toString();
                    } else {
                        sourcePath = mediaMessageContent.getLocalPath().toString();
                    }
                    if (ProximityPlayer.shared().isSameSource(sourcePath, uiMessage.getMessage().getUId())) { // 说明是当前正在播放的文件
                        seekBarTracking = false;
                        ProximityPlayer.shared().seekTo(seekBar.getProgress());
                    }
                    uiMessage.setSeekBarPosition(seekBar.getProgress());
                    Logger.get().d(logTag, "seek seekbar:" + seekBar.hashCode() + " uimessage:" + uiMessage.hashCode() + " position: " + uiMessage.getSeekBarPosition());
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                }
            });

            // Guards against stale rows: nothing happens unless the file is audio, the state is
            // SUCCESS or NORMAL, and the holder still shows this message's UId. The adapter must
            // also have a ViewModelStoreOwner before a VoiceMessageEvent is sent.
            holder.setOnClickListener(R.id.iv_msg_file_play_button, new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (!FileSuffixUtils.isAudioFile(holder.getContext(), mediaMessageContent.getName())
                        || (uiMessage.getState() != State.SUCCESS && uiMessage.getState() != State.NORMAL)
                        || !TextUtils.equals(holder.getMsgId(), uiMessage.getMessage().getUId())) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (adapter.getViewModelStoreOwner() == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    ((MessageListAdapter) adapter).getItemProviderEventListener().onViewEvent(v, new VoiceMessageEvent(holder.getContext(), uiMessage, false, false));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            bindPlayButton(holder, uiMessage);

            ((TextView) holder.getView(R.id.tv_audio_duration)).setTextColor(getTimeColor(holder.getContext(), isSendMessage));
            ((TextView) holder.getView(R.id.tv_time_split_line)).setTextColor(getTimeColor(holder.getContext(), isSendMessage));
            // The duration is looked up in order: content extra, UiMessage, then message extra. If
            // all three give zero, the duration and separator are hidden and the seek bar maximum
            // is left unchanged. Otherwise the maximum becomes the duration, so progress and
            // duration share one unit. Example: content extra 0 and UiMessage 15000 give a maximum
            // of 15000.
            ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(mediaMessageContent.getExtra());
            long duration = extraModel.getAudioFileDuration();
            if (duration == 0) {
                duration = uiMessage.getAudioFileDuration();
            }
            if (duration == 0) {
                duration = MessageExtraUtils.deserializeExtraModel(uiMessage.getMessage().getExtra()).getAudioFileDuration();
            }
            if (duration == 0) {
                holder.setVisibleOrGone(R.id.tv_audio_duration, false);
                holder.setVisibleOrGone(R.id.tv_time_split_line, false);
            } else {
                holder.setVisibleOrGone(R.id.tv_audio_duration, true);
                holder.setVisibleOrGone(R.id.tv_time_split_line, true);
                seekBar.setMax((int) duration);
                holder.setText3(R.id.tv_audio_duration, String.format("%s", TimeFormatUtils.formatElapsed(duration)));
            }
            // Skipped while a drag is tracked, so a rebind during the drag does not snap the thumb
            // back. Because the flag belongs to the provider, this holds for every row.
            if (!seekBarTracking) {
                seekBar.setProgress((int) uiMessage.getSeekBarPosition());
                Logger.get().d(logTag, "seekbar:" + seekBar.hashCode() + " uimessage:" + uiMessage.hashCode() + " position: " + uiMessage.getSeekBarPosition());
            }
            ((TextView) holder.getView(R.id.tv_audio_time)).setTextColor(getTimeColor(holder.getContext(), isSendMessage));
            holder.setText3(R.id.tv_audio_time, String.format("%s", TimeFormatUtils.formatElapsed(uiMessage.getSeekBarPosition())));
        } else {
            // Rows without the player hide the play button.
            holder.setVisibleOrGone(R.id.iv_msg_file_play_button, false);
        }
    }

    /**
     * Shows the play button, with the pause icon while the UiMessage reports playing and the play
     * icon otherwise.
     */
    public final void bindPlayButton(ViewHolder holder, UiMessage uiMessage) {
        holder.setVisibleOrGone(R.id.iv_msg_file_play_button, true);
        if (uiMessage.isPlaying()) {
            holder.setImageResourceCenterInside(R.id.iv_msg_file_play_button, R.mipmap.kit_ic_file_pause);
        } else {
            holder.setImageResourceCenterInside(R.id.iv_msg_file_play_button, R.mipmap.kit_ic_file_play);
        }
    }

    /**
     * After the base class binds the owner, ProximityPlayer's registration is dropped.
     */
    @Override
    public void bindLifecycleOwner(ViewModelStoreOwner owner) {
        super.bindLifecycleOwner(owner);
        ProximityPlayer.shared().unregister();
    }

    /**
     * Connects the four load-state actions. Each is ignored while isSelectable is true for the
     * message, when there is no adapter, or on a rapid repeat click. Cancel-download and
     * start-download both go to handleDownloadAction, which uses the state to decide whether to
     * pause or start.
     */
    public final void bindActionListener(ViewHolder holder, MediaMessageContent content, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter, FileVoiceLoadStateView loadStateView) {
        loadStateView.setActionClickListener(new ActionClickListener() {
            @Override
            public void onStartUpload() {
                if (isSelectable(uiMessage) || adapter == null || ViewClickUtils.isRapidClick(loadStateView, loadStateView.getId())) {
                    Logger.get().d(logTag, "onUploadClick return: id=" + uiMessage.getId());
                    return;
                }
                Logger.get().d(logTag, "onUploadClick id=" + uiMessage.getId());
                ((MessageListAdapter) adapter).getItemProviderEventListener().onViewEvent(loadStateView, new SingleMessageEvent(uiMessage));
            }

            @Override
            public void onCancelUpload() {
                if (isSelectable(uiMessage) || adapter == null || ViewClickUtils.isRapidClick(loadStateView, loadStateView.getId())) {
                    Logger.get().d(logTag, "onCancelUploadClick return: id=" + uiMessage.getId());
                    return;
                }
                Logger.get().d(logTag, "onCancelUploadClick id=" + uiMessage.getId());
                // cancelUpload can return without cancelling when the upload is already complete,
                // but the stop is reported either way.
                cancelUpload(uiMessage, holder, position, adapter);
                ConversationFileTracker.getInstance().reportFileUploadStop(uiMessage);
            }

            @Override
            public void onCancelDownload() {
                if (isSelectable(uiMessage) || adapter == null || ViewClickUtils.isRapidClick(loadStateView, loadStateView.getId())) {
                    Logger.get().d(logTag, "onCancelDownloadClick return: id=" + uiMessage.getId());
                    return;
                }
                Logger.get().d(logTag, "onCancelDownloadClick id=" + uiMessage.getId());
                handleDownloadAction(holder, content, uiMessage, position, adapter);
                ConversationFileTracker.getInstance().reportFileDownloadStop(uiMessage);
            }

            @Override
            public void onStartDownload() {
                if (isSelectable(uiMessage) || adapter == null || ViewClickUtils.isRapidClick(loadStateView, loadStateView.getId())) {
                    Logger.get().d(logTag, "onDownloadClick return: id=" + uiMessage.getId());
                    return;
                }
                Logger.get().d(logTag, "onDownloadClick id=" + uiMessage.getId());
                handleDownloadAction(holder, content, uiMessage, position, adapter);
            }
        });
    }

    /**
     * Empty hook for subclasses. It is called on the first bind of a message and again after a
     * preview fails to load.
     */
    public void bindExtraInfo(ViewHolder holder, boolean isSendMessage) {

    }

    /**
     * Loops the saving animation, but only when neither the load-state view nor the play button is
     * visible, so the animation never overlaps them. Otherwise nothing is shown.
     */
    public final void playSavingAnimation(ViewHolder holder) {
        View loadStateView = getLoadStateView(holder);
        View playButton = getPlayButton(holder);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) holder.getView(R.id.save_to_drive_lottie_view);
        if (loadStateView.getVisibility() != View.VISIBLE && playButton.getVisibility() != View.VISIBLE) {
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.setAnimation(R.raw.msg_item_saving_to_drive);
            lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
            lottieAnimationView.playAnimation();
        }
    }

    /**
     * Same visibility guard as playSavingAnimation. When the guard fails, the listener is never
     * attached, so its end-of-animation work does not run.
     */
    public final void playSaveToDriveAnimation(ViewHolder holder, Animator.AnimatorListener listener) {
        View loadStateView = getLoadStateView(holder);
        View playButton = getPlayButton(holder);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) holder.getView(R.id.save_to_drive_lottie_view);
        if (loadStateView.getVisibility() != View.VISIBLE && playButton.getVisibility() != View.VISIBLE) {
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.setAnimation(R.raw.msg_item_saved_to_drive);
            // The saved animation plays once. Listeners from earlier calls are removed before
            // this one is added.
            lottieAnimationView.setRepeatCount(0);
            lottieAnimationView.removeAllAnimatorListeners();
            lottieAnimationView.addAnimatorListener(listener);
            lottieAnimationView.playAnimation();
        }
    }

    public final View getPlayButton(ViewHolder holder) {
        return holder.getView(R.id.iv_msg_file_play_button);
    }

    /**
     * Cancels a running animation before hiding it, so a looping animation stops instead of
     * running while gone.
     */
    public final void hideSaveToDriveAnimation(ViewHolder holder) {
        LottieAnimationView view = holder.getView(R.id.save_to_drive_lottie_view);
        if (view.isAnimating()) {
            view.cancelAnimation();
        }
        view.setVisibility(View.GONE);
    }

    /**
     * Binds the save-to-drive button from the status SaveToDriveManager has cached for this UId.
     * Any animation left from a previous bind is cleared first. An outgoing file without a media
     * URL is greyed out, matching onOpenDriveClick, which does nothing for an empty file URL.
     */
    public final void bindSaveToDriveButton(ViewHolder holder, TextView textSaveToDrive, String channelId, String uid, MediaMessageContent content, boolean isSendMessage) {
        hideSaveToDriveAnimation(holder);
        textSaveToDrive.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.file_message_preview_action_btn_txt_color));
        if (isSendMessage) {
            textSaveToDrive.setTextColor(content.getMediaUrl() == null || TextUtils.isEmpty(content.getMediaUrl().toString()) ? ContextCompat.getColor(holder.getContext(), R.color.color_BDBDBD_night_7A7A7A) : ContextCompat.getColor(holder.getContext(), R.color.file_message_preview_action_btn_txt_color));
        } else {
            textSaveToDrive.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.file_message_preview_action_btn_txt_color));
        }
        String url = SaveToDriveManager.INSTANCE.getCachedUrl(uid);
        String fileURl = "";
        String fileName = "";
        // The file URL and name stay empty unless the content has a media URL.
        if (content != null && content.getMediaUrl() != null) {
            fileURl = content.getMediaUrl().toString();
            fileName = content.getName();
        }
        boolean isSaveToDrive = updateSaveToDriveState(holder, url, textSaveToDrive);
        textSaveToDrive.setText(isSaveToDrive ? R.string.rc_fm_save_to_drive : R.string.rc_fm_open_to_drive);
        String finalFileURl = fileURl;
        String finalFileName = fileName;
        // A click listener is attached only when there is no cached status or the status is not 0.
        // For status 0, updateSaveToDriveState has just cleared the listener, so a save in
        // progress cannot be started again from this button.
        if (TextUtils.isEmpty(url) || SaveToDriveManager.INSTANCE.parseStatusCode(url) != 0) {
            textSaveToDrive.setOnClickListener((View.OnClickListener) v -> onOpenDriveClick(isSaveToDrive, finalFileURl, textSaveToDrive, holder, channelId, uid, finalFileName, content, isSendMessage, url, v));
        }
    }

    /**
     * Returns false only for status -1, which means already saved and shows the open label. An
     * empty URL and every other status return true. Status 0 greys out the button and plays the
     * looping animation. Any other status plays the one-shot saved animation, but only if this
     * row's message last had status 0.
     */
    public final boolean updateSaveToDriveState(ViewHolder holder, String url, TextView textSaveToDrive) {
        if (!TextUtils.isEmpty(url)) {
            int parseResult = SaveToDriveManager.INSTANCE.parseStatusCode(url);
            if (parseResult == -1) { //保存过
                return false;
            } else if (parseResult == 0) {//进行中
                textSaveToDrive.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_BDBDBD_night_7A7A7A));
                textSaveToDrive.setOnClickListener(null);
                //展示进行中动画
                playSavingAnimation(holder);
                // The saving state is kept per message id, so each row tracks its own.
                savingToDriveUids.add(String.valueOf(holder.getMsgId()));
            } else {
                // 展示小动画， 切换成打开链接
                if (savingToDriveUids.remove(String.valueOf(holder.getMsgId()))) {
                    // The listener only hides the animation view; the button text was already
                    // chosen from this method's return value.
                    playSaveToDriveAnimation(holder, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            holder.setVisibleOrGone(R.id.save_to_drive_lottie_view, false);
                        }
                    });
                }
            }
        }
        return true;
    }

    /**
     * Called from the one-time setup in bindClusterContent and changes the existing LayoutParams
     * in place. Share-file bubbles gain a 30dp bottom margin. Outgoing bubbles get a 4dp end
     * margin and incoming ones a 4dp start margin, and the seek bar drawable and both background
     * layers also follow the direction.
     */
    public final void applyBubbleStyle(ViewHolder holder, boolean isSendMessage, boolean isShareFile) {
        ConstraintLayout constraintLayout = holder.getView(R.id.file_content_container);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) constraintLayout.getLayoutParams();
        if (isShareFile) {
            lp.bottomMargin = DensityUtils.dip2px(30f);
        }
        if (isSendMessage) {
            lp.setMarginStart(DensityUtils.dip2px(0f));
            lp.setMarginEnd(DensityUtils.dip2px(4f));
        } else {
            lp.setMarginStart(DensityUtils.dip2px(4f));
            lp.setMarginEnd(DensityUtils.dip2px(0f));
        }
        AppCompatSeekBar seekBar = holder.getView(R.id.audio_seek_bar);
        if (isSendMessage) {
            seekBar.setProgressDrawable(ResourceUtils.getDrawable(holder.getContext(), R.drawable.kit_shape_audio_file_progress));
            holder.getView(R.id.file_content_container).setBackgroundResource(R.drawable.kit_file_message_send_bg);
            holder.getView(R.id.cl_file_type_name_info).setBackgroundResource(R.drawable.kit_file_message_send_top_bg);
        } else {
            seekBar.setProgressDrawable(ResourceUtils.getDrawable(holder.getContext(), R.drawable.kit_shape_audio_file_progress_receive));
            holder.getView(R.id.file_content_container).setBackgroundResource(R.drawable.kit_file_message_receive_bg);
            holder.getView(R.id.cl_file_type_name_info).setBackgroundResource(R.drawable.kit_file_message_receive_top_bg);
        }
    }

    /**
     * Loads a preview with Glide, trying sources in this order: decoded Base64 thumbnail bytes,
     * then localImageUrl, then imageUrl. setImageSizeFromFile fixes the height and scale type
     * before the request starts.
     */
    public final void bindPreviewImage(ViewHolder holder, ImageView imageView, boolean isSendMessage, String imageUrl, String localImageUrl, String thumbnailString, boolean isVideo, boolean isPicture, UiMessage uiMessage) {
        View messageView = holder.getView(R.id.rc_message);
        Object boundMessage = messageView.getTag(R.id.rc_msg_tv_file_name);
        // 同一条消息且已加载成功时不再重新加载，只刷新视频播放标记
        if (boundMessage instanceof UiMessage && boundMessage == uiMessage && messageView.getTag(R.id.tv_fm_open_locally) != null) {
            if (uiMessage.getState() == State.SUCCESS && isVideo) {
                holder.setVisibleOrGone(R.id.iv_file_video_play_tag, imageView.getVisibility() == View.VISIBLE);
            }
            return;
        }
        // The message is recorded before loading, but the loaded marker is set only by the Glide
        // listener on success. A failed or unfinished load is therefore retried on the next bind.
        messageView.setTag(R.id.rc_msg_tv_file_name, uiMessage);
        if (imageView.getContext() != null) {
            Object imageSource;
            if (!TextUtils.isEmpty(thumbnailString)) {
                imageSource = Base64.decode(thumbnailString, Base64.NO_WRAP);
            } else {
                imageSource = null;
            }
            if (imageSource == null) {
                if (!TextUtils.isEmpty(localImageUrl)) {
                    imageSource = localImageUrl;
                } else {
                    imageSource = imageUrl;
                }
            }
            setImageSizeFromFile(imageView, localImageUrl, thumbnailString);
            // The cache signature is the current user id followed by the message id, so an entry
            // cached for another user or message is not reused. Example: user "u1" and message 42
            // give "u142". The request is sized to 282dp by 96dp. isLocalSource depends only on
            // localImageUrl, even when thumbnail bytes are the source.
            String signature = UserCacheInfoManager.getInstance().getCurrentUserId() + uiMessage.getMessage().getMessageId();
            Glide.with(imageView).load(imageSource).signature(new ObjectKey(signature))
                .placeholder(R.drawable.beem_item_message_placeholder).override(DensityUtils.dip2px(282f), DensityUtils.dip2px(96f))
                .listener(newImageLoadListener(holder, imageView, isSendMessage, isVideo, isPicture, uiMessage, imageSource, !TextUtils.isEmpty(localImageUrl))).into(imageView);
        }
        // When the preview is not a video, the play tag is hidden; for videos the Glide listener
        // decides.
        if (!isVideo) {
            holder.setVisibleOrGone(R.id.iv_file_video_play_tag, false);
        }
    }

    /**
     * E2EE messages and unsupported types return before touching any views, so the upload preview
     * stays hidden as set in bindClusterContent.
     */
    public final void bindUploadPreview(ViewHolder holder, UiMessage uiMessage, MediaMessageContent content) {
        if (uiMessage.getMessage().getConversationType().equals(Conversation.ConversationType.E2EE)) {
            return;
        }

        if (!FileTypeUtils.INSTANCE.isLocalPreviewable(holder.getContext(), content.getName())) {
            return;
        }

        // From here on the upload preview takes the place of the Glide preview.
        // file_preview_imageView is hidden and the image is cleared, so a recycled row does not
        // show another file's thumbnail.
        holder.setVisibleOrGone(R.id.upload_preview_layout, true);
        holder.setVisibleOrGone(R.id.file_preview_imageView, false);
        ImageView ivUploadImage = holder.getView(R.id.upload_preview_image);
        ivUploadImage.setImageBitmap(null);
        holder.setVisibleOrGone(R.id.upload_preview_image, true);

        boolean isSendMessage = uiMessage.getMessage().getMessageDirection().getValue() == Message.MessageDirection.SEND.getValue();
        ivUploadImage.setBackgroundResource(isSendMessage ? R.mipmap.ic_send_file_item_preview_bc : R.mipmap.ic_receive_file_item_preview_bc);
        holder.setVisibleOrGone(R.id.file_preview_error_text, false);
        holder.setBackgroundColor2(R.id.upload_preview_layout, 0);

        String uid = uiMessage.getMessage().getUId();
        // Without a UId there is no cache key, so the row keeps the empty image and the reset
        // styling.
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        //加载预览图
        loadUploadImage(holder, ivUploadImage, uid, isSendMessage);

        // -1 is the code under which loadUploadImage displays the cached value. A missing entry,
        // or one with any other code, leads to a new request once the state is SUCCESS.
        FileThumbnailCache fileThumbnailCache = FileThumbnailCache.INSTANCE;
        String url = fileThumbnailCache.getCachedUrl(uid);
        // 已有可用缓存时不再发起请求
        if (!TextUtils.isEmpty(url) && fileThumbnailCache.parseErrorCode(url) == -1) {
            return;
        }
        //消息未完成时先不发起请求
        if (uiMessage.getState() != State.SUCCESS) {
            return;
        }

        String chId = uiMessage.getMessage().getChannelId();
        String fileURL = content.getMediaUrl() == null || TextUtils.isEmpty(content.getMediaUrl().toString()) ? "" :
            content.getMediaUrl().toString();
        String fileExtension = FileTypeUtils.INSTANCE.getExtension(content.getName());
        String currentUserId = ImManager.getInstance().getCurrentUserId2();

        // Group conversations pass 2 and all other types pass 1. The completion callback can
        // arrive after the row was rebound, so it reloads only if the holder still carries this
        // UId. It returns null as the Kotlin Unit the callback type needs.
        fileThumbnailCache.requestThumbnail(
            currentUserId,
            isSendMessage,
            1, fileExtension, fileURL, chId, uid, false,
            uiMessage.getMessage().getConversationType().getValue() == Conversation.ConversationType.GROUP.getValue() ? 2 : 1,
            uiMessage.getMessage().getTargetId(), false, "", false,
            () -> {
                if (TextUtils.equals(holder.getMsgId(), uid)) {
                    loadUploadImage(holder, ivUploadImage, uid, isSendMessage);
                }
                return null;
            },
            null
        );

    }

    /**
     * With cache code -1, the cached value is loaded as an image with Glide, keeping the current
     * drawable as the placeholder. Any other code shows the error text on a background whose
     * colour depends on direction, and no cache leaves an empty image. A missing context, or an
     * Activity that is finishing or destroyed, returns before Glide is touched.
     */
    public final void loadUploadImage(ViewHolder holder, ImageView imageView, String uid, boolean isSendMessage) {
        Context context = imageView.getContext();
        if (context == null) return;

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) return;
        }

        FileThumbnailCache fileThumbnailCache = FileThumbnailCache.INSTANCE;
        String lastCacheKey = fileThumbnailCache.getCachedUrl(uid);

        if (!TextUtils.isEmpty(lastCacheKey)) {
            int errorCode = fileThumbnailCache.parseErrorCode(lastCacheKey);

            if (errorCode == -1) {
                Glide.with(holder.getContext()).load(lastCacheKey).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(imageView.getDrawable()).into(imageView);
                holder.setVisibleOrGone(R.id.upload_preview_image, true);
            } else {
                holder.setBackgroundColor2(R.id.upload_preview_layout, isSendMessage ? ContextCompat.getColor(holder.getContext(), R.color.color_4cffffff_night_19ffffff) : ContextCompat.getColor(holder.getContext(), R.color.color_f8f8f8_night_19ffffff));
                holder.setVisibleOrGone(R.id.file_preview_error_text, true);
                holder.setVisibleOrGone(R.id.upload_preview_image, false);
            }
        } else {
            imageView.setImageBitmap(null);
            holder.setVisibleOrGone(R.id.upload_preview_image, true);
        }
    }

    /**
     * 绑定专属点击事件
     */
    public final void bindOpenLocally(ViewHolder holder, MediaMessageContent fileMessage, UiMessage uiMessage, boolean isSendMessage) {
        // The open-locally button is used for E2EE conversations or when SaveToDriveManager
        // reports its org business as not empty. Otherwise the same TextView becomes the
        // save-to-drive button.
        if (!SaveToDriveManager.INSTANCE.isOrgBusinessEmpty() || uiMessage.getMessage().getConversationType() == Conversation.ConversationType.E2EE) {
            ImageView ivFilePlayButton = holder.getView(R.id.iv_msg_file_play_button);
            TextView tvOpenLocally = holder.getView(R.id.tv_fm_open_locally);
            tvOpenLocally.setText(R.string.rc_fm_open_locally);
            tvOpenLocally.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.file_message_preview_action_btn_txt_color));
            tvOpenLocally.setOnClickListener((View.OnClickListener) v -> onOpenLocallyClick(fileMessage, uiMessage, ivFilePlayButton, holder, v));
        } else {
            bindSaveToDriveButton(holder, (TextView) holder.getView(R.id.tv_fm_open_locally), uiMessage.getMessage().getChannelId(), uiMessage.getMessage().getUId(), fileMessage, isSendMessage);
        }
    }

    /**
     * Result 1 plays the saved animation once and rebinds the button when it ends, and 0 keeps the
     * saving loop. Any other value hides the animation and rebinds at once, which can reattach the
     * click listener that onOpenDriveClick cleared. Returns null as the Kotlin Unit.
     */
    public final Unit onSaveToDriveResult(ViewHolder holder, TextView textSaveToDrive, String channelId, String uid, MediaMessageContent content, boolean isSendMessage, Integer result, String data) {
        // 打开和关闭动画的整体逻辑 点击保存时：无动画----》保存中动画----》已保存动画（播放一次） --->无动画
        //                                                             ----》无动画（保存失败）
        if (result == 1) {
            playSaveToDriveAnimation(holder, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    holder.setVisibleOrGone(R.id.save_to_drive_lottie_view, false);
                    bindSaveToDriveButton(holder, textSaveToDrive, channelId, uid, content, isSendMessage);
                }
            });
        } else if (result == 0) {
            playSavingAnimation(holder);
        } else {
            holder.setVisibleOrGone(R.id.save_to_drive_lottie_view, false);
            bindSaveToDriveButton(holder, textSaveToDrive, channelId, uid, content, isSendMessage);
        }
        return null;
    }

    /**
     * When the dialog's confirm callback reports true, the button's current click listener runs
     * again through performClick; false does nothing.
     */
    public static Unit onConfirmPerformClick(TextView textSaveToDrive, Boolean confirm) {
        if (confirm) {
            textSaveToDrive.performClick();
        }
        return null;
    }

    /**
     * 展示保存文件到drive的弹窗
     */
    public final void showSaveToDriveDialog(ViewHolder holder, TextView textSaveToDrive, String channelId, String uid, String fileURL, String fileName, MediaMessageContent fileMessage, boolean isSendMessage) {
        // The fragment manager comes only from an AppCompatActivity context; otherwise null is
        // passed to SaveToDriveManager. Both callbacks hold this holder and button, so a result
        // updates whatever message the row shows when it arrives.
        FragmentManager fragmentManager = null;
        if (textSaveToDrive.getContext() instanceof AppCompatActivity) {
            fragmentManager = ((AppCompatActivity) textSaveToDrive.getContext()).getSupportFragmentManager();
        }
        String currentUserId = ImManager.getInstance().getCurrentUserId2();
        SaveToDriveBean saveToDriveBean = new SaveToDriveBean(currentUserId, channelId, uid, fileURL, fileName);
        SaveToDriveManager.INSTANCE.saveToDrive(fragmentManager, saveToDriveBean, (result, data) -> onSaveToDriveResult(holder, textSaveToDrive, channelId, uid, fileMessage, isSendMessage, result, data), (confirm) -> onConfirmPerformClick(textSaveToDrive, confirm));
    }

    /**
     * A null content only logs. A local path goes through the background existence check in
     * openFileInBackground, and no path gives the wait-to-download toast.
     */
    @SensorsDataInstrumented
    public final void onOpenLocallyClick(MediaMessageContent fileMessage, UiMessage uiMessage, ImageView view, ViewHolder holder, View v) {
        if (fileMessage == null) {
            Logger.get().d(logTag, "Open locally fileMessage is null = " + uiMessage.getMessage());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        String resName = fileMessage.getName();
        Uri downloadUrl = fileMessage.getLocalPath();
        if (downloadUrl != null && !TextUtils.isEmpty(downloadUrl.toString())) {
            openFileInBackground(holder.getContext(), resName, downloadUrl, uiMessage.getMessage());
        } else {
            ToastUtils.show(view.getContext(), R.string.kit_file_message_wait_to_download_tip);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * isSaveToDrive comes from updateSaveToDriveState. In save mode an empty file URL ends the
     * click; otherwise the button is greyed out and its listener cleared before the dialog, so a
     * second tap cannot start another save. In open mode, url is the cached value passed to
     * openWebPreview.
     */
    @SensorsDataInstrumented
    public final void onOpenDriveClick(boolean isSaveToDrive, String fileURl, TextView v, ViewHolder holder, String channelId, String uid, String fileName, MediaMessageContent fileMessage, boolean isSendMessage, String url, View itemView) {
        if (isSaveToDrive) {
            if (TextUtils.isEmpty(fileURl)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(itemView);
                return;
            }
            v.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_BDBDBD_night_7A7A7A));
            v.setOnClickListener(null);
            //保存到drive
            showSaveToDriveDialog(holder, v, channelId, uid, fileURl, fileName, fileMessage, isSendMessage);
        } else {
            //打开url 链接
            openWebPreview(holder, url, uid);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(itemView);
    }
}

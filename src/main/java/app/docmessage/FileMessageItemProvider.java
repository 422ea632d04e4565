/*
 * Renders a file chat message inside a list row and handles its clicks. bindContent fills in the
 * name, icon, time and size, a thumbnail for PDF, still-image and video files, an inline audio bar
 * for audio files, the download state view and the online-preview actions. Tags on the item view,
 * the name view and the rc_message view record which message, extra and state were last bound, so
 * a rebind can skip work; onViewDetached clears those tags. Clicks end up in onContentClick, which
 * opens the local file, or starts or pauses a download through the adapter's listener and
 * RongIMClient. Subclasses supply getFileSize, and the seeking flag is shared by every row this
 * provider binds.
 */
package app.docmessage;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelStoreOwner;

import com.qualatec.baselib.common.AutoDownloadMediaNetWorkManager;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.im.conversation.MessageListAdapter;
import com.qualatec.im.conversation.R;
import com.qualatec.im.veldator.provider.StarBaseMessageItemProvider;
import com.qualatec.im.veldator.ui.VeldaTorListAdapter;
import com.qualatec.im.util.MediaDownloadTracker;
import com.qualatec.im.widget.media.loadstate.FileVoiceLoadStateView;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.model.State;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.config.VersionConfigInfo;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.BeemShareFileMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;
import io.rong.message.FileMessage;
import io.rong.message.MediaMessageContent;
import io.rong.push.RongPushClient;

import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import app.chat.util2.FileOpener;
import app.chat.util2.FileSuffixUtils;
import app.chat.util2.TimeFormatUtils;

import app.util5.ClickThrottle;
import app.util5.DensityUtils;
import app.util5.MediaFileResolver;
import app.util5.MediaUtils;
import util.ResourceUtils;
import util.ToastUtils;

import app.audio3.ProximityPlayer;
import listener.ActionClickListener;
import app.util.Logger2;
import router.ConversationRouter;

public abstract class FileMessageItemProvider extends StarBaseMessageItemProvider<MediaMessageContent> {
    /**
     * Tag used by every log call in this provider, including the ones inside the anonymous
     * download and seek-bar callbacks.
     */
    public final String logTag = FileMessageItemProvider.class.getSimpleName();

    /**
     * True while the user drags a seek bar whose file is the source ProximityPlayer is currently
     * playing. While it is true, updateAudioBar does not push the stored position back into the
     * bar. It is one field on the provider, so a drag in one row also stops progress refreshes in
     * every other row this provider binds.
     */
    public boolean seeking = false;

    /**
     * Fixed style for file rows: the bubble background, time header and read status are shown, and
     * the sender info and avatar border are hidden.
     */
    public FileMessageItemProvider() {
        styleConfig.showBubbleBackground = true;
        styleConfig.showTimeHeader = true;
        styleConfig.showSenderInfo = false;
        styleConfig.showAvatarBorder = false;
        styleConfig.showReadStatus = true;
    }

    /**
     * Inflates with attachToRoot false because the list adapter attaches the row itself. The
     * holder wraps the view so the getView, setText3 and setVisibleOrGone helpers can be used in
     * bindContent.
     */
    @Override
    public ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_file_message, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    /**
     * Runs in three layers. Name, icon, audio-bar reset and bubble style are set only when the
     * holder switches to a different UiMessage object. The thumbnail is rebuilt only when the
     * extra plus state key stored on the name view changes. Time, size text, download state and
     * the preview actions are refreshed on every call. Auto-download is triggered from here
     * whenever no local file exists.
     */
    @Override
    public void bindContent(ViewHolder holder, View parent, MediaMessageContent messageContent, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        TextView tvFileName = holder.getView(R.id.rc_msg_tv_file_name);
        ImageView ivFileTypeImage = holder.getView(R.id.rc_msg_iv_file_type_image);
        ImageView imageview = holder.getView(R.id.file_preview_imageView);
        ImageView playButton = holder.getView(R.id.iv_msg_file_play_button);
        String fileName = messageContent.getName();
        boolean isSend = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        // This is a drawable resource id picked from the file name. Every later branch compares it
        // against specific mipmap ids, so the branch a file takes is decided by its name and not
        // by its content.
        int fileType = FileSuffixUtils.getFileIconRes(holder.getContext(), messageContent.getName());
        // The holder remembers the UId of the message it shows. The audio play-button listener
        // compares against it so that a listener left over from an earlier bind does nothing.
        holder.setMsgId(uiMessage.getMessage().getUId());
        final boolean isBeem = (messageContent instanceof BeemShareFileMessage);
        // This is a reference comparison, so the block runs on the first bind, after recycling
        // onto another message, and after onViewDetached has cleared the tag. Rebinding the same
        // UiMessage object, for example after a progress update, skips it.
        if (holder.itemView.getTag() == null || holder.itemView.getTag() != uiMessage) {
            holder.itemView.setTag(uiMessage);
            // Non-audio rows hide the audio bar once here. For audio rows the choice waits until
            // the code below knows whether the file exists locally.
            if (fileType != R.mipmap.kit_file_icon_audio) {
                updateAudioBar(holder, false, uiMessage, adapter);
            }
            SpannableStringBuilder nameText = new SpannableStringBuilder(fileName != null ? fileName : "");
            if (!TextUtils.isEmpty(uiMessage.getFilter())) {
                String filter = uiMessage.getFilter();
                // While a search filter is active the message is flagged for forced refresh, and
                // the flag is cleared when there is no filter.
                uiMessage.setForceRefresh(true);
                // The match ignores case and only the first hit is coloured. For example, name
                // "Report.pdf" with filter "port" finds start 2 in "REPORT.PDF", so characters 2
                // to 6 are coloured. A null name gives -1 and no span.
                int start = fileName != null ? fileName.toUpperCase().indexOf(filter.toUpperCase()) : -1;
                if (start != -1) {
                    nameText.setSpan(new ForegroundColorSpan(holder.getContext().getResources().getColor(R.color.color_ff7565D0)), start, start + filter.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                uiMessage.setForceRefresh(false);
            }
            tvFileName.setText(nameText);
            Glide.with(holder.getContext()).load(fileType).into(ivFileTypeImage);

            // Subclass hook, called before the bubble style is applied. FileThumbnailCallback
            // calls it again when a thumbnail fails to load.
            onFileBound(holder, isSend);
            updateBubbleStyle(holder, isSend, isBeem);
        }
        // The generic content time is hidden because this row shows its time in tv_file_msg_time
        // inside the file card.
        holder.setVisibleOrGone(R.id.rc_message_info, true);
        holder.setVisibleOrGone(R.id.rc_content_time, false);
        holder.setVisibleOrGone(R.id.iv_file_video_play_tag, false);
        TextView tvFileMsgTime = holder.getView(R.id.tv_file_msg_time);
        tvFileMsgTime.setText(uiMessage.getTime());
        holder.setTextColorRes(R.id.tv_file_msg_time, isSend ? (R.color.kit_rc_msg_send_time) : (R.color.kit_rc_content_time));
        bindStarIcon(holder, uiMessage, tvFileMsgTime);
        // Supplied by the subclass. It feeds the size label below, while autoDownloadFile reads it
        // again for its size limit.
        long fileSize = getFileSize(messageContent);
        if (fileType == R.mipmap.kit_file_icon_pdf) {
            // The cache key is the raw extra string plus the state. A download that finishes, or
            // an extra rewritten by downloadFile, changes the key and forces the thumbnail to
            // rebind. An unchanged key leaves the current thumbnail and listeners as they are.
            if (tvFileName.getTag() == null || !TextUtils.equals((CharSequence) tvFileName.getTag(), messageContent.getExtra() + uiMessage.getState())) {
                tvFileName.setTag(messageContent.getExtra() + uiMessage.getState());
                ExtraModel extraModel = MessageExtraUtils.fromJson(messageContent.getExtra());
                // A PDF preview needs either a local image URL or a PDF bitmap path in the extra.
                // Otherwise the preview image and play button are hidden.
                if (extraModel != null && (!TextUtils.isEmpty(extraModel.getLocalImageUrl()) || !TextUtils.isEmpty(extraModel.getPdfBitmapPath()))) {
                    playButton.setVisibility(View.GONE);
                    String thumbnailStr = extraModel.getPdfBitmapPath();
                    String localImageStr = extraModel.getLocalImageUrl();
                    String thumbnailStr2 = extraModel.getPdfThumbnailStr();
                    // For PDFs the bitmap path is the fallback URL, the local image URL comes
                    // second and the inline PDF thumbnail string takes precedence inside
                    // bindThumbnail. isVideo and isImage are both false.
                    bindThumbnail(holder, imageview, isSend, thumbnailStr, localImageStr, thumbnailStr2, false, false, uiMessage);
                    imageview.setOnLongClickListener((v) -> onPdfLongClick(adapter, uiMessage, holder, v));
                    imageview.setOnClickListener(v -> onPdfClick(holder, uiMessage, position, adapter, v));
                } else {
                    imageview.setVisibility(View.GONE);
                    playButton.setVisibility(View.GONE);
                }
            }
        } else if (fileType == R.mipmap.kit_file_icon_picture && !messageContent.getName().toLowerCase().endsWith(".gif")) {
            // GIF files are excluded here, so they fall through to the final else and get no
            // preview image.
            if (tvFileName.getTag() == null || !TextUtils.equals((CharSequence) tvFileName.getTag(), messageContent.getExtra() + uiMessage.getState())) {
                tvFileName.setTag(messageContent.getExtra() + uiMessage.getState());
                ExtraModel extraModel = MessageExtraUtils.fromJson(messageContent.getExtra());
                // Only a parsed extra is required. The URL and local arguments are both the local
                // image URL, so the image falls back to the same value whichever argument
                // bindThumbnail picks.
                if (extraModel != null) {
                    String imageUrl = extraModel.getLocalImageUrl();
                    String localImageStr = extraModel.getLocalImageUrl();
                    String thumbnailStr = extraModel.getImageThumbnailStr();
                    bindThumbnail(holder, imageview, isSend, imageUrl, localImageStr, thumbnailStr, false, true, uiMessage);
                    imageview.setOnClickListener(v -> onImageClick(holder, uiMessage, position, adapter, v));
                    imageview.setOnLongClickListener((v) -> onImageLongClick(adapter, uiMessage, holder, v));
                } else {
                    imageview.setVisibility(View.GONE);
                    playButton.setVisibility(View.GONE);
                }
            }
        } else if (fileType == R.mipmap.kit_file_icon_video) {
            if (tvFileName.getTag() == null || !TextUtils.equals((CharSequence) tvFileName.getTag(), messageContent.getExtra() + uiMessage.getState())) {
                tvFileName.setTag(messageContent.getExtra() + uiMessage.getState());
                ExtraModel extraModel = MessageExtraUtils.fromJson(messageContent.getExtra());
                // A video preview needs a local image URL or a video thumbnail URL. The play
                // button starts hidden and is shown further down only when the file exists or the
                // numeric state is 6.
                if (extraModel != null && (!TextUtils.isEmpty(extraModel.getLocalImageUrl()) || !TextUtils.isEmpty(extraModel.getVideoThumbnailUrl()))) {
                    playButton.setVisibility(View.GONE);
                    String videoThumbnailUrl = extraModel.getVideoThumbnailUrl();
                    String localImageStr = extraModel.getLocalImageUrl();
                    String thumbnailStr = extraModel.getVideoThumbnailStr();
                    bindThumbnail(holder, imageview, isSend, videoThumbnailUrl, localImageStr, thumbnailStr, true, false, uiMessage);
                    // The play button opens the video only after the message reaches SUCCESS;
                    // before that it shows a wait-to-download toast.
                    playButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            // Taps that come less than 600 ms after the previous one are dropped,
                            // but they are still reported to the analytics tracker.
                            if (ClickThrottle.isFastClickWithin(600)) {
                                SensorsDataAutoTrackHelper.trackViewOnClick( v);
                                return;
                            }
                            if (uiMessage.getState() != State.SUCCESS) {
                                ToastUtils.showToast(playButton.getContext(), R.string.kit_media_wait_to_download);
                            } else {
                                String fileName = messageContent.getName();
                                // Reads the content again from the message, hiding the captured
                                // parameter, so the local path used is the one on the message at
                                // click time.
                                MediaMessageContent messageContent = (MediaMessageContent) uiMessage.getMessage().getContent();
                                openFile(holder.getContext(), fileName, messageContent.getLocalPath(), uiMessage.getMessage());
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick( v);
                        }
                    });
                    // Tapping the video thumbnail goes through onContentClick, but only after
                    // SUCCESS. Before that it shows the same wait toast as the play button.
                    imageview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            if (ClickThrottle.isFastClickWithin(600)) {
                                SensorsDataAutoTrackHelper.trackViewOnClick( v);
                                return;
                            }
                            if (uiMessage.getState() != State.SUCCESS) {
                                ToastUtils.showToast(playButton.getContext(), R.string.kit_media_wait_to_download);
                            } else {

                                onContentClick(holder, (MediaMessageContent) uiMessage.getMessage().getContent(), uiMessage, position, adapter);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick( v);
                        }
                    });
                    // A long press on the thumbnail is handled by the view model's item
                    // long-click, the same as the rest of the bubble.
                    imageview.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            return getViewModel(adapter).onItemLongClick(uiMessage, holder);
                        }
                    });
                } else {
                    imageview.setVisibility(View.GONE);
                    playButton.setVisibility(View.GONE);
                }
            }
        } else if (fileType == R.mipmap.kit_file_icon_audio) {
            // Audio rows in any state other than SUCCESS or NORMAL hide the audio bar now. The
            // file-exists checks below may show it again.
            if (uiMessage.getState() != State.SUCCESS && uiMessage.getState() != State.NORMAL) {
                updateAudioBar(holder, false, uiMessage, adapter);
            }
        } else {
            // All other types, GIFs included, hide the preview image.
            holder.setVisibleOrGone(R.id.file_preview_imageView, false);
        }
        TextView tvFileInfo = holder.getView(R.id.rc_msg_tv_file_info);
        tvFileInfo.setTextColor(getTimeTextColor(holder.getContext(), isSend));
        // The extra is parsed again only for PDFs, with the same condition as the PDF branch, so
        // the page-count label appears exactly when a PDF preview was possible.
        ExtraModel infoExtraModel = fileType == R.mipmap.kit_file_icon_pdf ? MessageExtraUtils.fromJson(messageContent.getExtra()) : null;
        if (infoExtraModel != null && (!TextUtils.isEmpty(infoExtraModel.getLocalImageUrl()) || !TextUtils.isEmpty(infoExtraModel.getPdfBitmapPath()))) {
            // PDFs with a preview show the formatted size, a middle dot, the page count and the
            // localized page word.
            holder.setText3(R.id.rc_msg_tv_file_info, FileSuffixUtils.formatFileSize(fileSize) + " · " + infoExtraModel.getPdfPageNum() + " " + imageview.getContext().getString(R.string.kit_file_page));
        } else {
            // Other files show the formatted size and the name's suffix joined by a dot.
            holder.setText3(R.id.rc_msg_tv_file_info, String.format("%s.%s", FileSuffixUtils.formatFileSize(fileSize), FileSuffixUtils.getFileSuffix(messageContent.getName())));
        }


        // A missing local file lets autoDownloadFile decide, based on size, state and network
        // policy, whether to start a download without a tap.
        boolean fileExists = hasLocalFile(holder.getContext(), messageContent, uiMessage);
        if (!fileExists) {
            autoDownloadFile(messageContent, uiMessage, adapter);
        }
        FileVoiceLoadStateView fileVoiceLoadStateView = getLoadStateView(holder);
        Logger.get().d(logTag, "---bindMessage ---uiMessage.getState() = " + uiMessage.getState() +
               " , sendStatus = " + uiMessage.getMessage().getSentStatus() + " , progress = " + uiMessage.getProgress()
                + " , messageId = " + uiMessage.getMessage().getMessageId() + " , fileName = " + fileName);
        Logger.get().d(logTag, "---bindMessage fileMessage IM Status = " + IMCenter.getInstance().getCurrentConnectionStatus());
        // The cancel and start actions of the state view are rebound on each bind, so they always
        // refer to this holder, position and message.
        bindLoadStateAction(holder, messageContent, uiMessage, position, adapter, fileVoiceLoadStateView);
        fileVoiceLoadStateView.setLoadType(1);
        // With the file on disk the state view shows the current state. Audio files switch to the
        // audio icon and show the seek bar, and videos show the play button.
        if (fileExists) {
            fileVoiceLoadStateView.setLoadState(uiMessage.getState());
            if (FileSuffixUtils.isAudioFile(holder.getContext(), messageContent.getName())) {
                Glide.with(holder.getContext()).load(R.mipmap.kit_file_icon_audio).into(ivFileTypeImage);
                updateAudioBar(holder, true, uiMessage, adapter);
            } else {
                if (fileType == R.mipmap.kit_file_icon_video) {
                    playButton.setVisibility(View.VISIBLE);
                }
                updateAudioBar(holder, false, uiMessage, adapter);
            }
        } else {
            // Without a local file the numeric state decides what happens. 0, 1, 3 and 4 set the
            // state with the play button hidden. 2 and 5 also pass progress. 6 is handled like a
            // file that exists. Any other value leaves the state view as it was.
            switch (uiMessage.getState()) {
                case 0:
                case 1:
                case 3:
                case 4:
                    playButton.setVisibility(View.GONE);
                    fileVoiceLoadStateView.setLoadState(uiMessage.getState());
                    break;
                case 2:
                case 5: // 下载中，实时刷新
                    playButton.setVisibility(View.GONE);
                    fileVoiceLoadStateView.updateLoadState(uiMessage.getState(), uiMessage.getProgress());
                    break;
                // State 6 repeats the file-exists handling, so the audio bar or the video play
                // button still appears even though hasLocalFile returned false.
                case 6:
                    fileVoiceLoadStateView.setLoadState(uiMessage.getState());
                    if (FileSuffixUtils.isAudioFile(holder.getContext(), messageContent.getName())) {
                        Glide.with(holder.getContext()).load(R.mipmap.kit_file_icon_audio).into(ivFileTypeImage);
                        updateAudioBar(holder, true, uiMessage, adapter);
                    } else {
                        if (fileType == R.mipmap.kit_file_icon_video) {
                            playButton.setVisibility(View.VISIBLE);
                        }
                        updateAudioBar(holder, false, uiMessage, adapter);
                    }
                    break;
            }
        }


        // E2EE conversations hide the preview-action container and return here, so the
        // online-preview and open-locally listeners below are not installed for them.
        if (uiMessage.getMessage().getConversationType().equals(Conversation.ConversationType.E2EE)) {
            holder.getView(R.id.ll_preview_action_container).setVisibility(View.GONE);
            return;
        }
        // Online preview is checked for FileMessage and BeemShareFileMessage only, using the name
        // and type. Any other content hides the container and leaves this false.
        boolean previewSupported = false;
        if (messageContent instanceof FileMessage) {
            FileMessage fileMessage = (FileMessage) messageContent;
            previewSupported = FileSuffixUtils.isOnlinePreviewSupported(holder.getContext(),
                    fileMessage.getName(), fileMessage.getType());
        } else if (isBeem) {
            BeemShareFileMessage shareFileMessage = (BeemShareFileMessage) messageContent;
            previewSupported = FileSuffixUtils.isOnlinePreviewSupported(holder.getContext(),
                    shareFileMessage.getName(), shareFileMessage.getType());
        } else {
            holder.getView(R.id.ll_preview_action_container).setVisibility(View.GONE);
        }

        // The actions appear only when the type supports online preview and the global feature
        // flag is on. The divider colours then follow the message direction.
        if (previewSupported && GlobalConfigCache.getInstance().featureEnable(VersionConfigInfo.ShimoEntity.TAG)) {
            holder.getView(R.id.ll_preview_action_container).setVisibility(View.VISIBLE);
            holder.setVisibleOrGone(R.id.rc_message_info, true);
            if (isSend) {
                holder.getView(R.id.fm_preview_divider_h).setBackgroundColor(ResourceUtils.getColorOrDefault(holder.getContext(), R.color.file_message_preview_action_divider_color_sender));
                holder.getView(R.id.fm_preview_divider_v).setBackgroundColor(ResourceUtils.getColorOrDefault(holder.getContext(), R.color.file_message_preview_action_divider_color_sender));
            } else {
                holder.getView(R.id.fm_preview_divider_h).setBackgroundColor(ResourceUtils.getColorOrDefault(holder.getContext(), R.color.file_message_preview_action_divider_color_recevier));
                holder.getView(R.id.fm_preview_divider_v).setBackgroundColor(ResourceUtils.getColorOrDefault(holder.getContext(), R.color.file_message_preview_action_divider_color_recevier));
            }
        } else {
            holder.getView(R.id.ll_preview_action_container).setVisibility(View.GONE);
        }

        // Both listeners are set on every non-E2EE bind, even while the container is hidden, so
        // they always carry this bind's message and direction.
        holder.getView(R.id.tv_fm_preview_online).setOnClickListener(v ->
                onPreviewOnlineClick(isSend, messageContent, playButton, uiMessage, v)
        );
        holder.getView(R.id.tv_fm_open_locally).setOnClickListener(v ->
                onOpenLocallyClick(isSend, uiMessage, messageContent, holder, playButton, v)
        );
    }

    /**
     * Shows the pause icon while the message is playing and the play icon otherwise. It is called
     * on every audio-bar bind, so the icon follows the message's current playing flag.
     */
    private void updatePlayButton(ViewHolder holder, UiMessage uiMessage) {
        if (uiMessage.isPlaying()) {
            holder.setImageResourceCenterInside(R.id.iv_msg_file_play_button, R.mipmap.kit_ic_file_pause);
        } else {
            holder.setImageResourceCenterInside(R.id.iv_msg_file_play_button, R.mipmap.kit_ic_file_play);
        }
    }

    /**
     * The combined download/progress widget, looked up by id on each call instead of being cached.
     */
    private FileVoiceLoadStateView getLoadStateView(ViewHolder holder) {
        return holder.getView(R.id.ivl_file_state_view);
    }

    /**
     * Sent rows use the send-time colour and received rows use a grey that has its own night
     * value. It colours the size line and the audio time labels.
     */
    private int getTimeTextColor(Context context, boolean isSend) {
        if (isSend) {
            return ContextCompat.getColor(context, R.color.kit_rc_msg_send_time);
        } else {
            return ContextCompat.getColor(context, R.color.color_8c959e_night_7a7a7a);
        }
    }

    /**
     * 检查本地文件是否存在
     */
    private boolean hasLocalFile(Context context, MediaMessageContent fileMessage, UiMessage model) {
        // A null or empty local path counts as no file. For ENCRYPTED conversations the real file
        // is found elsewhere: sent messages read localMediaFilePath from the message extra, and
        // received ones ask MediaFileResolver for the media file.
        if (fileMessage.getLocalPath() != null && !TextUtils.isEmpty(fileMessage.getLocalPath().toString())) {
            // Compares the numeric values of two different ConversationType enums, the message's
            // own and the push client's.
            if (model.getMessage().getConversationType().getValue() == RongPushClient.ConversationType.ENCRYPTED.getValue()) {
                Uri filePath;
                if (model.getMessage().getMessageDirection() == Message.MessageDirection.SEND) {

                    ExtraModel extraModel = MessageExtraUtils.fromJson(model.getMessage().getExtra());
                    filePath = (extraModel != null && !TextUtils.isEmpty(extraModel.getLocalMediaFilePath())) ? Uri.parse(extraModel.getLocalMediaFilePath()) : null;
                } else {

                    filePath = Uri.fromFile(MediaFileResolver.getInstance().getMediaFile(model.getMessage()));
                }
                // A zero length counts the same as a missing file, so an empty or truncated
                // zero-byte file still triggers auto-download and the download UI.
                return filePath != null && MediaUtils.getFileLength(context, filePath) > 0;
            } else {
                return MediaUtils.getFileLength(context, fileMessage.getLocalPath()) > 0;
            }
        } else {
            return false;
        }
    }

    /**
     * True only for names FileSuffixUtils treats as previewable media whose extra has a local
     * image URL or a video thumbnail URL. openFile uses it to choose the in-app media preview over
     * an external app.
     */
    private boolean hasPreviewThumbnail(Context context, String name, MediaMessageContent content) {
        if (!FileSuffixUtils.isPreviewableMedia(context, name)) {
            return false;
        }
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(content.getExtra());
        return !TextUtils.isEmpty(extraModel.getLocalImageUrl()) || !TextUtils.isEmpty(extraModel.getVideoThumbnailUrl());
    }

    /**
     * The argument order is isVideo then isImage, while the FileThumbnailCallback constructor
     * takes isImage then isVideo. Callers have to keep to this method's order.
     */
    public final RequestListener<Drawable> createThumbnailCallback(ViewHolder holder, ImageView view, boolean isSend, boolean isVideo, boolean isImage, UiMessage message, String thumbnailStr, boolean hasLocalFile) {
        return new FileThumbnailCallback(this, view, holder, isSend, hasLocalFile, thumbnailStr, isImage, isVideo, message);
    }

    /**
     * Loads one thumbnail into the preview ImageView with Glide. FileThumbnailCallback then shows
     * or hides the view and may schedule one retry.
     */
    private void bindThumbnail(ViewHolder holder, ImageView imageView, boolean isSend, String thumbnailUrl, String localImageUrl, String thumbStr, boolean isVideo, boolean isImage, UiMessage uiMessage) {
        // Skips the reload when the rc_message view carries this UiMessage under the file-name key
        // and any value under the open-locally key. In that case only the video play tag is
        // refreshed, from the view's current visibility.
        if (holder.getView(R.id.rc_message).getTag(R.id.rc_msg_tv_file_name) instanceof UiMessage
                && holder.getView(R.id.rc_message).getTag(R.id.rc_msg_tv_file_name) == uiMessage
                && holder.getView(R.id.rc_message).getTag(R.id.tv_fm_open_locally) != null) {
            if (uiMessage.getState() == State.SUCCESS && isVideo)
                holder.setVisibleOrGone(R.id.iv_file_video_play_tag, imageView.getVisibility() == View.VISIBLE);
            return;
        }
        // Thumbnails are requested at 282 by 96 dp, converted to pixels, so Glide decodes at the
        // card's size instead of the full image.
        int[] defaultImageSize = new int[]{282, 96};
        if (imageView.getContext() != null) {
            Object localImageObj = null;
            // An inline Base64 thumbnail from the extra takes precedence and is loaded as raw
            // bytes.
            if (!TextUtils.isEmpty(thumbStr)) {
                byte[] image = Base64.decode(thumbStr, Base64.NO_WRAP);
                localImageObj = image;
            }
            if (localImageObj == null) {
                // Without inline bytes the local image URL is used, and the remote thumbnail URL
                // only when no local URL exists.
                localImageObj = TextUtils.isEmpty(localImageUrl) ? thumbnailUrl : localImageUrl;
            }
            RequestBuilder<Drawable> requestBuilder = Glide.with(imageView).load(localImageObj)
                    .placeholder(R.drawable.beem_item_message_placeholder);
            requestBuilder = requestBuilder.override(DensityUtils.dpToPx(defaultImageSize[0]), DensityUtils.dpToPx(defaultImageSize[1]));
            // The callback is given the remote URL and whether a local URL was present. If the
            // local load fails it can then retry once with the remote URL.
            requestBuilder.listener(createThumbnailCallback(holder, imageView, isSend, isVideo, isImage, uiMessage, thumbnailUrl, !TextUtils.isEmpty(localImageUrl))).into(imageView);
        }
        // The play tag is shown for videos right away. On a successful load the callback keeps it
        // only if the message is in SUCCESS.
        holder.setVisibleOrGone(R.id.iv_file_video_play_tag, isVideo);
    }

    /**
     * Clearing all three tags makes the next bind of this holder run the full setup, rebuild the
     * thumbnail and skip the bindThumbnail shortcut.
     */
    @Override
    public void onViewDetached(ViewHolder holder) {
        holder.getView(R.id.rc_message).setTag(null);
        holder.itemView.setTag(null);
        holder.getView(R.id.rc_msg_tv_file_name).setTag(null);
    }

    /**
     * 打开文件
     *
     * @param fileName 文件名
     */
    private void openFile(Context context, String fileName, Uri localPath, @Nullable Message message) {
        // Audio files are not opened here; playback goes through the view model's audioFileClick
        // in onContentClick and the play button.
        if (FileSuffixUtils.isAudioFile(context, fileName)) {
            return;
        }
        // Previewable media that has a thumbnail opens in the in-app media preview. Everything
        // else goes to FileOpener with the local path.
        if (hasPreviewThumbnail(context, fileName, (MediaMessageContent) message.getContent())) {
            ConversationRouter.openMediaPreview(context, message, 6, null, false, -1);
            return;
        }
        FileOpener.openFile(context, fileName, localPath);
    }

    /**
     * 暂停文件下载
     */
    private void downloadFile(ViewHolder holder, MediaMessageContent fileMessage, UiMessage uiMessage) {

        // The view is looked up before the asynchronous pause call, and both callbacks change this
        // holder's views and the message's state directly.
        FileVoiceLoadStateView loadStateView = getLoadStateView(holder);
        RongIMClient.getInstance().pauseDownloadMediaMessage(uiMessage.getMessage(), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Logger2.verbose(logTag, "文件下载START暂停成功 --- ");
                // Removes the entry under the same message-id key that dispatchItemClick used when
                // it marked the download.
                MediaDownloadTracker.getInstance().removePending(String.valueOf(uiMessage.getMessage().getMessageId()));
                loadStateView.setViewVisible(false);
                holder.setVisibleOrGone(R.id.iv_msg_file_play_button, false);
                // A pause that succeeds at 100 percent means the download had in fact finished, so
                // the message is marked SUCCESS instead of paused.
                if (uiMessage.getProgress() == 100) {
                    uiMessage.setState(State.SUCCESS);
                } else {
                    // The same code 4 is shown on the state view and stored as autoDownloadState
                    // in the extra.
                    loadStateView.setLoadState(4);
                    Logger.get().d(logTag, "文件下载PROGRESS暂停成功 onSuccess ---state = " + uiMessage.getState() + ", getMessageId =  "
                            + uiMessage.getMessage().getMessageId() + "  , progress" + uiMessage.getProgress());
                    ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(fileMessage.getExtra());
                    extraModel.setAutoDownloadState(4);
                    String extra = MessageExtraUtils.serializeExtraModel(extraModel);
                    fileMessage.setExtra(extra);
                    // The new extra is written both to the in-memory content and to storage
                    // through setMessageExtra. The next bind then sees a changed extra, which
                    // changes the thumbnail cache key.
                    RongIMClient.getInstance().setMessageExtra(uiMessage.getId(), extra, null);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

                Logger.get().d(logTag, " 文件下载PROGRESS暂停失败 onError  ---state = " + uiMessage.getState() + ", getMessageId =  "
                        + uiMessage.getMessage().getMessageId() + "  , progress" + uiMessage.getProgress() + " , state = " + uiMessage.getState());
                // Received messages are set to PAUSE in onContentClick before this call, so a
                // failed pause for them still clears the pending entry and shows the paused state.
                if (uiMessage.getState() == State.PAUSE) {
                    Logger.get().d(logTag, " 文件下载PROGRESS暂停失败 onError --- State.PAUSE " + "  , progress" + uiMessage.getProgress());
                    MediaDownloadTracker.getInstance().removePending(String.valueOf(uiMessage.getMessage().getMessageId()));

                    holder.setVisibleOrGone(R.id.iv_msg_file_play_button, false);
                    loadStateView.setLoadState(uiMessage.getState());
                    return;
                } else {
                    Logger.get().d(logTag, " 文件下载PROGRESS暂停失败 onError --- " + errorCode + "  , progress" + uiMessage.getProgress() + ", getMessageId =  "
                            + uiMessage.getMessage().getMessageId() + " , state = " + uiMessage.getState());
                }
                // Sent messages never enter PAUSE here, so their failures fall through. The state
                // view shows code 4 unless the message already reached SUCCESS, in which case the
                // view is hidden.
                holder.setVisibleOrGone(R.id.iv_msg_file_play_button, false);
                if (uiMessage.getState() != State.SUCCESS) {
                    loadStateView.setLoadState(4);
                } else {
                    loadStateView.setViewVisible(false);
                }
            }
        });
    }

    /**
     * Starts a download without a tap when the file is under 100 MiB (104,857,600 bytes), the
     * state is not START, PROGRESS, PAUSE, CANCEL, SUCCESS or ERROR, and the network manager
     * allows automatic downloads for "DOCUMENT".
     */
    private void autoDownloadFile(MediaMessageContent fileMessage, UiMessage uiMessage, BaseAdapter<UiMessage> adapter) {
        long fileSize = getFileSize(fileMessage);
        // For example, a 50 MiB file in NORMAL state with automatic download allowed is
        // dispatched. A 150 MiB file, or one already PAUSE, only logs.
        if (fileSize < 100 * 1024 * 1024
                && uiMessage.getState() != State.START
                && uiMessage.getState() != State.PROGRESS
                && uiMessage.getState() != State.PAUSE
                && uiMessage.getState() != State.CANCEL
                && uiMessage.getState() != State.SUCCESS
                && uiMessage.getState() != State.ERROR
                && AutoDownloadMediaNetWorkManager.getInstance().autoDownloadMedia("DOCUMENT")
        ) {//自动下载100M以内的文件
            // isDownload is false here, so the tracker is not marked and the listener receives the
            // automatic-download flag.
            dispatchItemClick(fileMessage, uiMessage, adapter, false);
        } else {
            Logger2.verbose(logTag, "File size is greater than 10M ， uiMessage.getProgress()  = " + uiMessage.getProgress());
        }
    }

    /**
     * Both the cancel and start actions lead to onContentClick, which works out from direction and
     * state whether to pause or start. The actions do nothing while the message is selected or
     * when there is no adapter.
     */
    private void bindLoadStateAction(ViewHolder holder, MediaMessageContent messageContent, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter, FileVoiceLoadStateView loadStateView) {
        loadStateView.setActionClickListener(new ActionClickListener() {
            @Override
            public void onCancelDownload() {
                if (!isMessageSelected(uiMessage) && adapter != null) {
                    Logger.get().d(logTag, "onCancelDownloadClick id=" + uiMessage.getId());
                    onContentClick(holder, messageContent, uiMessage, position, adapter);
                }
            }

            @Override
            public void onStartDownload() {
                if (!isMessageSelected(uiMessage) && adapter != null) {
                    Logger.get().d(logTag, "onDownloadClick id=" + uiMessage.getId());
                    onContentClick(holder, messageContent, uiMessage, position, adapter);
                }
            }
        });
    }

    /**
     * Beem shares get a 30 dp bottom margin. Every row gets a 4 dp start margin and zero end
     * margin, and the card, header and seek-bar drawables follow the direction.
     */
    private void updateBubbleStyle(ViewHolder holder, boolean isSend, boolean isBeem) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((ConstraintLayout) holder.getView(R.id.file_content_container)).getLayoutParams();
        if (isBeem) {
            layoutParams.bottomMargin = DensityUtils.dpToPx(30.0F);
        }
        layoutParams.setMarginStart(DensityUtils.dpToPx(4.0F));
        layoutParams.setMarginEnd(DensityUtils.dpToPx(0.0F));
        ProgressBar seekBar = (AppCompatSeekBar) holder.getView(R.id.audio_seek_bar);
        if (isSend) {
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
     * The audio bar and the file-info line are mutually exclusive: show turns on the seek bar and
     * time row and hides the size line. Everything after that needs show and a non-empty local
     * path.
     */
    private void updateAudioBar(ViewHolder holder, boolean show, UiMessage uiMessage, BaseAdapter<UiMessage> adapter) {
        holder.setVisibleOrGone(R.id.audio_seek_bar, show);
        holder.setVisibleOrGone(R.id.ll_audio_time, show);
        holder.setVisibleOrGone(R.id.rc_msg_tv_file_info, !show);
        boolean isSend = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        if (show) {
            AppCompatSeekBar seekBar = (AppCompatSeekBar) holder.getRootView().findViewById(R.id.audio_seek_bar);
            MediaMessageContent fileMessage = (MediaMessageContent) uiMessage.getMessage().getContent();
            Uri filePath = fileMessage.getLocalPath();
            // Returns before any listener is attached when the local path is missing, so the bar
            // stays visible but is not wired up.
            if (filePath == null || TextUtils.isEmpty(filePath.toString())) return;

            // 扩大进度条的触摸范围，并把触摸点映射到进度条内
            seekBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Stops the scrolling list from taking over the gesture, so a horizontal drag
                    // moves the seek bar.
                    seekBar.getParent().requestDisallowInterceptTouchEvent(true);
                    Rect seekRect = new Rect();
                    seekBar.getHitRect(seekRect);
                    // Touches up to 1000 px above or below the bar's hit rectangle still count.
                    if ((event.getY() >= (seekRect.top - 1000)) && event.getY() <= (seekRect.bottom + 1000)) {
                        // The y value is fixed a quarter of the way down the bar and x is clamped
                        // to the bar width. For a rect with top 200 and height 40, y is 210, and x
                        // = -15 becomes 0.
                        float y = seekRect.top + (seekRect.height() >> 2);
                        float x = event.getX();
                        if (x < 0)
                            x = 0;
                        else if (x > seekRect.width())
                            x = seekRect.width();
                        // A copy of the event with the remapped coordinates is given to the seek
                        // bar, so it responds as if the finger were on it.
                        MotionEvent me = MotionEvent.obtain(event.getDownTime(),
                                event.getEventTime(), event.getAction(), x, y,
                                event.getMetaState());
                        return seekBar.onTouchEvent(me);
                    }
                    // Touches outside the band are not consumed.
                    return false;
                }
            });

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Keeps the elapsed label in step with the thumb, whether the change comes
                    // from the user or from setProgress.
                    holder.setText3(R.id.tv_audio_time, String.format("%s", TimeFormatUtils.formatElapsed(progress)));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // The path has to match the form ProximityPlayer was given. Ordinary chats use
                    // the local path string, and ENCRYPTED chats use a file URI built from the
                    // media cache path of the remote URL.
                    String filePath2 = null;
                    if (uiMessage.getMessage().getConversationType() != Conversation.ConversationType.ENCRYPTED) {
                        filePath2 = fileMessage.getLocalPath().toString();
                    } else {
                        filePath2 = MediaFileResolver.getInstance().getMediaCachePath(fileMessage.getMediaUrl());
                        filePath2 = Uri.fromFile(new File(filePath2)).toString();
                    }
                    // The seeking flag is set only when this file and message UId are what the
                    // player is playing, so dragging an idle bar does not stop progress refreshes.
                    if (ProximityPlayer.shared().isSameSource(filePath2, uiMessage.getMessage().getUId())) {
                        seeking = true;
                    }
                }

                @SensorsDataInstrumented
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    String filePath2 = null;
                    if (uiMessage.getMessage().getConversationType() != Conversation.ConversationType.ENCRYPTED) {
                        filePath2 = fileMessage.getLocalPath().toString();
                    } else {
                        filePath2 = MediaFileResolver.getInstance().getMediaCachePath(fileMessage.getMediaUrl());
                        filePath2 = Uri.fromFile(new File(filePath2)).toString();
                    }
                    if (ProximityPlayer.shared().isSameSource(filePath2, uiMessage.getMessage().getUId())) {
                        seeking = false;
                        // Only the active source is seeked. For any other bar the release just
                        // stores the position.
                        ProximityPlayer.shared().seekTo(seekBar.getProgress());
                    }
                    // Storing the position on the message lets a later bind, or playback started
                    // later, restore the thumb from it.
                    uiMessage.setSeekBarPosition(seekBar.getProgress());
                    Logger.get().d(logTag, "seek seekbar:" + seekBar.hashCode() + " uimessage:" + uiMessage.hashCode() + " position: " + uiMessage.getSeekBarPosition());
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                }
            });
            // Playback starts only for audio files in SUCCESS or NORMAL state. Every path reports
            // the click to analytics.
            holder.setOnClickListener(R.id.iv_msg_file_play_button, new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (FileSuffixUtils.isAudioFile(holder.getContext(), fileMessage.getName())
                            && (uiMessage.getState() == State.SUCCESS || uiMessage.getState() == State.NORMAL)
                    ) {
                        // Skips the click if the holder has since been bound to another message,
                        // since this listener captured the older UiMessage.
                        if (TextUtils.equals(holder.getMsgId(), uiMessage.getMessage().getUId())) {
                            // Without a ViewModelStoreOwner the view model cannot be obtained, so
                            // the click is ignored.
                            if (adapter.getViewModelStoreOwner() == null) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            getViewModel(adapter).audioFileClick(holder.getContext(), uiMessage);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        } else {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    } else {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }
            });
            updatePlayButton(holder, uiMessage);
            String extraModelString = fileMessage.getExtra();
            ((TextView) holder.getView(R.id.tv_audio_duration)).setTextColor(getTimeTextColor(holder.getContext(), isSend));
            ((TextView) holder.getView(R.id.tv_time_split_line)).setTextColor(getTimeTextColor(holder.getContext(), isSend));
            // Duration comes first from the extra's audioFileDuration and then from the message's
            // own value. When both are zero the duration label and its separator are hidden.
            if (!TextUtils.isEmpty(extraModelString)) {
                ExtraModel extraModel = (MessageExtraUtils.fromJson(extraModelString));
                int audioFileDuration = extraModel == null ? 0 : extraModel.getAudioFileDuration();
                if (audioFileDuration != 0) {
                    holder.setVisibleOrGone(R.id.tv_audio_duration, true);
                    holder.setVisibleOrGone(R.id.tv_time_split_line, true);
                    holder.setText3(R.id.tv_audio_duration, String.format("%s", TimeFormatUtils.formatElapsed(audioFileDuration)));
                    // The seek bar's max equals the duration, so the progress, the stored seek
                    // position and the seekTo value all use the same unit as formatElapsed.
                    seekBar.setMax(audioFileDuration);
                } else if (uiMessage.getAudioFileDuration() == 0) {
                    holder.setVisibleOrGone(R.id.tv_audio_duration, false);
                    holder.setVisibleOrGone(R.id.tv_time_split_line, false);
                } else {
                    holder.setVisibleOrGone(R.id.tv_audio_duration, true);
                    holder.setVisibleOrGone(R.id.tv_time_split_line, true);
                    seekBar.setMax((int) uiMessage.getAudioFileDuration());
                    holder.setText3(R.id.tv_audio_duration, String.format("%s", TimeFormatUtils.formatElapsed(uiMessage.getAudioFileDuration())));
                }
            } else if (uiMessage.getAudioFileDuration() == 0) {
                holder.setVisibleOrGone(R.id.tv_audio_duration, false);
                holder.setVisibleOrGone(R.id.tv_time_split_line, false);
            } else {
                holder.setVisibleOrGone(R.id.tv_audio_duration, true);
                holder.setVisibleOrGone(R.id.tv_time_split_line, true);
                seekBar.setMax((int) uiMessage.getAudioFileDuration());
                holder.setText3(R.id.tv_audio_duration, String.format("%s", TimeFormatUtils.formatElapsed(uiMessage.getAudioFileDuration())));
            }
            // During a drag on the playing source the bar keeps the user's thumb position instead
            // of being reset to the stored value.
            if (!seeking) {
                seekBar.setProgress((int) uiMessage.getSeekBarPosition());
                Logger.get().d(logTag, "seekbar:" + seekBar.hashCode() + " uimessage:" + uiMessage.hashCode() + " position: " + uiMessage.getSeekBarPosition());
            }
            ((TextView) holder.getView(R.id.tv_audio_time)).setTextColor(getTimeTextColor(holder.getContext(), isSend));
            // The elapsed label is set from the stored position, not from the bar, so it is
            // correct even while the bar is not updated.
            holder.setText3(R.id.tv_audio_time, String.format("%s", TimeFormatUtils.formatElapsed(uiMessage.getSeekBarPosition())));
        }

    }

    /**
     * Handles a PDF thumbnail tap with the same 600 ms throttle as the other taps, then passes it
     * to onContentClick to open or download the file.
     */
    @SensorsDataInstrumented
    private void onPdfClick(ViewHolder holder, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter, View v) {
        if (ClickThrottle.isFastClickWithin(600)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        onContentClick(holder, (MediaMessageContent) uiMessage.getMessage().getContent(), uiMessage, position, adapter);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Gives long presses on PDF thumbnails the view model's item menu.
     */
    public final boolean onPdfLongClick(BaseAdapter<UiMessage> adapter, UiMessage uiMessage, ViewHolder holder, View v) {
        return getViewModel(adapter).onItemLongClick(uiMessage, holder);
    }

    /**
     * Handles an image thumbnail tap the same way as a PDF tap: throttled, then passed to
     * onContentClick.
     */
    @SensorsDataInstrumented
    private void onImageClick(ViewHolder holder, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter, View v) {
        if (ClickThrottle.isFastClickWithin(600)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        onContentClick(holder, (MediaMessageContent) uiMessage.getMessage().getContent(), uiMessage, position, adapter);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Gives long presses on image thumbnails the view model's item menu.
     */
    public final boolean onImageLongClick(BaseAdapter<UiMessage> adapter, UiMessage uiMessage, ViewHolder holder, View v) {
        return getViewModel(adapter).onItemLongClick(uiMessage, holder);
    }

    /**
     * A sent file with no remote media URL cannot be previewed online, so a toast is shown.
     * Received files and sent files that have a URL are posted to the bus.
     */
    @SensorsDataInstrumented
    public static void onPreviewOnlineClick(boolean isSend, MediaMessageContent fileMessage, ImageView imageview, UiMessage uiMessage, View v) {
        if (isSend && (fileMessage.getMediaUrl() == null || TextUtils.isEmpty(fileMessage.getMediaUrl().toString()))) {
            ToastUtils.showToast(imageview.getContext(), R.string.kit_file_message_sending_or_faile_tip);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The whole UiMessage is posted on the "OPEN_DOCS_LOCAL_FILE" channel of LiveDataBus, and
        // a subscriber there opens the preview.
        bus.LiveDataBus.get().with("OPEN_DOCS_LOCAL_FILE").post(uiMessage);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sent files open only after their sent status is SENT, and received files only in SUCCESS
     * state. Otherwise a direction-specific toast is shown.
     */
    @SensorsDataInstrumented
    public final void onOpenLocallyClick(boolean isSend, UiMessage uiMessage, MediaMessageContent fileMessage, ViewHolder holder, ImageView imageview, View v) {
        if (isSend) {
            if (uiMessage.getMessage().getSentStatus() == Message.SentStatus.SENT) {
                String fileName = fileMessage.getName();
                Uri localPath = fileMessage.getLocalPath();
                openFile(holder.getContext(), fileName, localPath, uiMessage.getMessage());
            } else {
                ToastUtils.showToast(imageview.getContext(), R.string.kit_file_message_sending_or_faile_tip);
            }
        } else {
            if (uiMessage.getState() != State.SUCCESS) {
                ToastUtils.showToast(imageview.getContext(), R.string.kit_file_message_wait_to_download_tip);
            } else {
                String fileName = fileMessage.getName();
                Uri localPath = fileMessage.getLocalPath();
                openFile(holder.getContext(), fileName, localPath, uiMessage.getMessage());
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Works out the real file path first, then either opens or plays the file or starts or pauses
     * the download, depending on direction and state. It returns true in every case.
     */
    @Override
    public boolean onContentClick(ViewHolder holder, MediaMessageContent fileMessage, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        Uri filePath = null;
        // The path is resolved like in hasLocalFile, except that the received ENCRYPTED path is
        // URL-decoded as UTF-8 before parsing. If decoding throws, filePath stays null.
        if (uiMessage.getMessage().getConversationType().getValue() == RongPushClient.ConversationType.ENCRYPTED.getValue()) {
            if (uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND) {

                ExtraModel extraModel = MessageExtraUtils.fromJson(uiMessage.getMessage().getExtra());
                filePath = (extraModel != null && !TextUtils.isEmpty(extraModel.getLocalMediaFilePath())) ? Uri.parse(extraModel.getLocalMediaFilePath()) : null;
            } else {
                try {
                    filePath = Uri.parse(URLDecoder.decode(MediaFileResolver.getInstance().getMediaFile(uiMessage.getMessage()).getAbsolutePath(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else {
            filePath = fileMessage.getLocalPath();
        }

        // A file of length zero counts as not downloaded, so the click goes to the download logic
        // instead of opening an empty file.
        if (MediaUtils.getFileLength(holder.getContext(), filePath) > 0) {
            String fileName = fileMessage.getName();
            if (FileSuffixUtils.isAudioFile(holder.getContext(), fileName)) {
                getViewModel(adapter).audioFileClick(holder.getContext(), uiMessage);
            } else {
                openFile(holder.getContext(), fileName, filePath, uiMessage.getMessage());
            }

        } else {
            FileVoiceLoadStateView loadStateView = getLoadStateView(holder);
            if (uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.RECEIVE) {
                // Received downloads in progress are paused. The state is set to PAUSE before the
                // call, which is what downloadFile's error path checks.
                if (uiMessage.getState() == State.START || uiMessage.getState() == State.PROGRESS) {//暂停下载文件
                    uiMessage.setState(State.PAUSE);
                    loadStateView.setLoadState(uiMessage.getState());
                    downloadFile(holder, fileMessage, uiMessage);
                } else if (uiMessage.getState() == State.NORMAL || uiMessage.getState() == State.ERROR || uiMessage.getState() == State.PAUSE || uiMessage.getState() == State.CANCEL) {//开始下载文件
                    // The state view switches to code 5 only when the adapter's listener accepted
                    // the download. Otherwise the current state stays.
                    if (dispatchItemClick(fileMessage, uiMessage, adapter, true)) {
                        loadStateView.setLoadState(5);
                    }
                }
            } else {
                // Sent messages whose local file is gone can be downloaded again in the same
                // states as received ones.
                if (uiMessage.getState() == State.NORMAL || uiMessage.getState() == State.ERROR || uiMessage.getState() == State.PAUSE || uiMessage.getState() == State.CANCEL) {
                    if (dispatchItemClick(fileMessage, uiMessage, adapter, true)) {
                        loadStateView.setLoadState(5);
                    }
                } else if (uiMessage.getState() == State.START || uiMessage.getState() == State.PROGRESS) {
                    // Unlike received messages, the state is not set to PAUSE here, so a failed
                    // pause takes downloadFile's non-PAUSE error path.
                    loadStateView.setLoadState(4);
                    downloadFile(holder, fileMessage, uiMessage);
                } else if (uiMessage.getState() == State.SUCCESS) {
                    //本地删除文件
                    ToastUtils.showToast(R.string.rc_file_not_exist);
                }
            }
        }
        // Always reports the click as handled, including states that take no branch.
        return true;
    }

    /**
     * Returns the byte size used for the size label and for the 100 MiB automatic-download limit.
     */
    public abstract long getFileSize(MediaMessageContent fileMessage);

    /**
     * Only a VeldaTorListAdapter with a click listener can start a download. Otherwise this
     * returns false and callers keep the current state. A real download is marked in the tracker
     * before the handoff.
     */
    private boolean dispatchItemClick(MediaMessageContent fileMessage, UiMessage uiMessage, BaseAdapter<UiMessage> adapter, boolean isDownload) {
        if (adapter instanceof VeldaTorListAdapter) {
            MessageListAdapter.MediaActionListener messageClickListener = ((VeldaTorListAdapter) adapter).getMessageClickListener();
            if (messageClickListener != null) {
                if (isDownload) {
                    // The key is the message id as a string, the same key downloadFile removes
                    // after a pause.
                    MediaDownloadTracker.getInstance().markDownloading(String.valueOf(uiMessage.getMessage().getMessageId()), fileMessage);
                }
                // The listener decides whether the action goes ahead. Its boolean is returned as
                // is, and onContentClick uses it to decide whether to show state 5.
                return messageClickListener.onMediaItemLongClick(uiMessage, fileMessage, isDownload);
            }
        }
        return false;
    }


    /**
     * Empty hook for subclasses, called on the full bind of a new message and again when a
     * thumbnail load fails.
     */
    public void onFileBound(ViewHolder holder, boolean isSend) {

    }

    /**
     * Each time a lifecycle owner is bound, the shared ProximityPlayer is unregistered after the
     * base class has stored the owner.
     */
    @Override
    public void bindLifecycleOwner(ViewModelStoreOwner lifecycleOwner) {
        super.bindLifecycleOwner(lifecycleOwner);
        ProximityPlayer.shared().unregister();
    }

    /**
     * Conversation-list summary: a null or empty name becomes an empty string in the file summary
     * template, and the fixed character given by the escaped surrogate pair is put in front.
     */
    @Override
    public Spannable buildSummary(Context context, MediaMessageContent content, Conversation.ConversationType type, String targetId, String channelId) {
        String fileName;
        if (TextUtils.isEmpty(content.getName())) {
            fileName = "";
        } else {
            fileName = content.getName();
        }
        String summary = String.format(context.getString(R.string.rc_conversation_summary_content_file), fileName);
        return new SpannableString("\uD83D\uDCC1" + summary);
    }
}

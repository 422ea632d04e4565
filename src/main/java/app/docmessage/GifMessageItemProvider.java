/*
 * Renders a GIF chat message inside a media bubble and drives its download state. bindContent lays
 * out the image through bindMediaContent and installs an action listener on the load-state view.
 * It then picks what that view shows from the message direction, whether a non-empty local file
 * exists and the UiMessage state, and may start an automatic download. Taps on the state view go
 * through onLoadClick, which switches between startDownload and pauseDownload. Both only act when
 * the adapter is a VeldaTorListAdapter with a message click listener. Content taps check storage
 * permission first and open the media viewer only once the local file has data.
 */
package app.docmessage;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.chat.util2.MessageUtils;
import listener.ActionClickListener;
import image.BitmapLoader;
import router.ConversationRouter;
import app.util.CountDownTimer2;
import app.util.Logger2;
import app.util5.ClickThrottle;
import app.util5.MediaUtils;
import app.util5.PermissionUtils;

import com.qualatec.baselib.common.AutoDownloadMediaNetWorkManager;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.MessageListAdapter;
import com.qualatec.im.conversation.R;
import com.qualatec.im.veldator.ui.VeldaTorListAdapter;
import com.qualatec.im.veldator.viewmodel.VeldaTorViewModel;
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
import com.qualatec.protocol.model.ExtraModel;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GIFMessage;
import io.rong.message.MediaMessageContent;

import java.io.File;

public class GifMessageItemProvider extends MediaMessageItemProvider<GIFMessage> {

    /**
     * Instance tag used by every log line here; the static getLogTag reads it from inside the
     * anonymous listener.
     */
    public final String logTag = GifMessageItemProvider.class.getSimpleName();

    /**
     * The bubble shows time, status, bubble and footer but no sender name or avatar; styleConfig
     * is inherited and set once per provider instance.
     */
    public GifMessageItemProvider() {
        styleConfig.showSender = false;
        styleConfig.showAvatar = false;
        styleConfig.showTime = true;
        styleConfig.showStatus = true;
        styleConfig.showBubble = true;
        styleConfig.showFooter = true;
    }

    @Override
    public boolean isSupportedContent(MessageContent content) {
        // Rejects GIF content whose isDestruct() is true, so only ordinary GIF messages bind here.
        return content instanceof GIFMessage && !content.isDestruct();
    }

    @Override
    public ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rc_item_gif_message, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    public void bindContent(
            ViewHolder holder,
            View view,
            GIFMessage content,
            UiMessage uiMessage,
            int position,
            BaseAdapter<UiMessage> adapter
    ) {
        updateContentTime(holder,uiMessage);
        boolean isSender = uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND;
        // A file counts as present only when the local URI resolves to a length above zero, so an
        // empty file is treated as not downloaded.
        final boolean isGifExist = isLocalFileExists(holder.getContext(), content);

        Logger.get().d(logTag, "id=" + uiMessage.getMessage().getMessageId() +
                ",progress=" + uiMessage.getProgress() +
                ",state=" + uiMessage.getState() +
                ",isGifExist=" + isGifExist +
                ",isSender=" + isSender);
        bindMediaContent(uiMessage, holder,isGifExist, adapter);
        final ImgVideoLoadStateView stateView = getStateView(holder);
        // The listener is installed before any auto-download below. If startDownload then moves
        // the state to START, the cached state tag no longer matches, and the next bind builds a
        // new listener.
        bindActionListener(holder, content, uiMessage, stateView, isGifExist, isSender, adapter);

        stateView.setLoadType(1);
        // Receiver side: a downloaded GIF hides all download UI. Otherwise START and PROGRESS show
        // the live state, while every other state shows the download action with the file size.
        if (!isSender) {
            if (isGifExist) {
                // GIF 已下载，总是隐藏加载状态视图
                stateView.setViewVisible(false);
                holder.setVisibleOrGone(R.id.rc_length, false);
            } else {
                // GIF 未下载
                int state = uiMessage.getState();
                if (state == State.PROGRESS) {
                    // 正在下载，显示进度
                    stateView.updateLoadState(uiMessage.getState(), uiMessage.getProgress());
                    holder.setVisibleOrGone(R.id.rc_length, false);
                } else if (state == State.START) {
                    // 已开始下载，显示当前状态
                    stateView.setLoadState(uiMessage.getState());
                    holder.setVisibleOrGone(R.id.rc_length, false);
                } else {
                    // 其他状态，显示下载按钮和文件大小
                    stateView.setLoadState(1);
                    bindSize(holder, content);
                }
            }
        } else {
            // Sender side: the UI is hidden when the file exists and the send succeeded, or
            // whenever the state is SUCCESS. START and PROGRESS show progress, and any other state
            // falls back to the action with the size.
            int state = uiMessage.getState();
            boolean isSendSuccess = isSentSuccess(uiMessage);
            if (isGifExist && isSendSuccess) {
                stateView.setViewVisible(false);
                holder.setVisibleOrGone(R.id.rc_length, false);
            } else if (state == State.PROGRESS ||
                    state == State.START) {
                stateView.updateLoadState(uiMessage.getState(), uiMessage.getProgress());
                holder.setVisibleOrGone(R.id.rc_length, false);
            } else if (state == State.SUCCESS) {
                stateView.setViewVisible(false);
                holder.setVisibleOrGone(R.id.rc_length, false);
            } else {
                stateView.setLoadState(1);
                bindSize(holder, content);
            }
        }

        // Auto-download needs a missing file and a state that is none of the six listed, so NORMAL
        // and any unlisted state qualify. The network setting for PICTURE must allow it, and
        // shouldAutoDownload must return false for the GIF's byte size.
        if (!isGifExist &&
                uiMessage.getState() != State.START &&
                uiMessage.getState() != State.PROGRESS &&
                uiMessage.getState() != State.PAUSE &&
                uiMessage.getState() != State.CANCEL &&
                uiMessage.getState() != State.SUCCESS &&
                uiMessage.getState() != State.ERROR &&
                AutoDownloadMediaNetWorkManager.getInstance().autoDownloadMedia("PICTURE") &&
                !shouldAutoDownload(content.getGifDataSize())) {
            //开始下载
            if (!uiMessage.getMessage().getReceivedStatus().isDownload()) {
                uiMessage.getMessage().getReceivedStatus().setDownload();
                startDownload(uiMessage, content, holder,adapter,false);
            } else if (uiMessage.getState() == State.NORMAL) {
                startDownload(uiMessage, content, holder,adapter,false);
            }
        }
    }

    /**
     * This acts only inside a VeldaTorListAdapter that has a click listener. Otherwise
     * nothing happens and the state stays as it was.
     */
    private void startDownload(UiMessage uiMessage,GIFMessage content,ViewHolder holder,BaseAdapter<UiMessage> adapter,boolean isManuel){
        if(adapter instanceof VeldaTorListAdapter){
            MessageListAdapter.MediaActionListener autoDownLoadFileListener=((VeldaTorListAdapter)adapter).getMessageClickListener();
            if(autoDownLoadFileListener!=null){
                if(isManuel){//手动触发下载时登记该消息
                    MediaDownloadTracker.getInstance().markDownloading(String.valueOf(uiMessage.getMessage().getMessageId()),content);
                }
                Logger2.verbose(logTag,"Gif开始下载   ----- uiMessage adapter instanceof VeldaTorListAdapter  autoDownLoadFileListener != null，开始下载"+" id = "+uiMessage.getMessage().getMessageId());
                // The state becomes START before the listener is called, so a rebind caused by the
                // listener already fails the auto-download check and does not start a second time.
                uiMessage.setState(State.START);
                holder.setVisibleOrGone(R.id.rc_length, false);
                autoDownLoadFileListener.onMediaItemClick(uiMessage, content,isManuel);
            }
        }
    }

    @Override
    public Spannable buildSummary(
            Context context,
            GIFMessage data,
            Conversation.ConversationType conversationType,
            String senderName,
            String text
    ) {
        ExtraModel extraModel = MessageExtraUtils.fromJson(data.getExtra());

        String mediaText=MessageUtils.getMediaCommentText(data,extraModel);
        // The summary is a fixed prefix and the GIF label, then a space and the media comment
        // text; senderName and text are not used.
        return new SpannableString("\ud83d\udc7e"+context.getString(R.string.rc_conversation_summary_content_GIF)+" "+mediaText);
    }

    @Override
    public boolean onContentClick(
            ViewHolder holder,
            GIFMessage content,
            UiMessage uiMessage,
            int position,
            BaseAdapter<UiMessage> adapter
    ) {
        // Returning false means the click is not handled now; the open may still happen later from
        // the permission callback.
        if (!ensureStoragePermission(holder, content, uiMessage, position, adapter)) {
            return false;
        }
        return openLocalMedia(holder, content, uiMessage, position, adapter);
    }

    /**
     * Returns true only if storage permissions are already held. Otherwise it requests them and
     * returns false, and onAllGranted then opens the media through handleOpenClick. The holder's
     * context must be an Activity, or the cast throws ClassCastException.
     */
    public final boolean ensureStoragePermission(
            ViewHolder holder,
            GIFMessage content,
            UiMessage uiMessage,
            int position,
            BaseAdapter<UiMessage> adapter
    ) {
        String[] permissions = PermissionUtils.getStoragePermissions();
        if (!PermissionUtils.hasPermissions(holder.getContext(), permissions)) {
            PermissionUtils.requestPermissions(
                    (Activity) holder.getContext(),
                    permissions,
                    new PermissionUtils.PermissionCallback.AllGrantedCallback() {
                        @Override
                        public void onAllGranted() {
                            handleOpenClick(
                                    GifMessageItemProvider.this,
                                    holder,
                                    content,
                                    uiMessage,
                                    position,
                                    adapter
                            );
                        }
                    }
            );
            return false;
        }
        return true;
    }

    /**
     * These static forwarders let the anonymous listener and the permission callback reach logTag,
     * onLoadClick and openLocalMedia through an explicit provider reference.
     */
    public static String getLogTag(GifMessageItemProvider provider) {
        return provider.logTag;
    }

    public static void handleLoadClick(GifMessageItemProvider provider,
                                       ViewHolder holder,
                                       GIFMessage content,
                                       UiMessage uiMessage,
                                       BaseAdapter adapter) {
        provider.onLoadClick(holder, content, uiMessage, adapter);
    }

    public static boolean handleOpenClick(GifMessageItemProvider provider,
                                          ViewHolder holder,
                                          GIFMessage content,
                                          UiMessage uiMessage,
                                          int position,
                                          BaseAdapter adapter) {
        return provider.openLocalMedia(holder, content, uiMessage, position, adapter);
    }

    @Override
    public boolean onContentLongClickIntercept(
            ViewHolder holder,
            GIFMessage content,
            UiMessage uiMessage,
            int position,
            BaseAdapter<UiMessage> adapter
    ) {
        // Returns true, which intercepts the long press, unless localPath names an existing file.
        // Unlike isLocalFileExists, only existence is checked, so an empty file still counts as
        // downloaded.
        boolean isDownLoad = false;
        if (content.getLocalPath() != null && !TextUtils.isEmpty(content.getLocalPath().toString())) {
            String uri = content.getLocalPath().toString();
            String path;
            if (uri.startsWith("file://")) {
                path = uri.substring(7, uri.length());
            } else {
                path = uri;
            }
            File file = new File(path);
            if (file.exists()) {
                isDownLoad = true;
            }
        }
        return !isDownLoad;
    }

    public final boolean openLocalMedia(
            ViewHolder holder,
            GIFMessage content,
            UiMessage uiMessage,
            int position,
            BaseAdapter<UiMessage> adapter
    ) {
        // Reads getLocalUri and requires a positive length. It returns false, leaving the click
        // unhandled, when content is null or the file is empty or missing.
        if (content != null && MediaUtils.getFileLength(holder.getContext(), content.getLocalUri()) > 0) {
            ConversationRouter.openMediaViewer(holder.getContext(),uiMessage.getMessage());
            return true;
        } else {
            return false;
        }
    }

    private ImgVideoLoadStateView getStateView(ViewHolder holder) {
        return (ImgVideoLoadStateView) holder.getView(R.id.ivl_gif_state_view);
    }

    private boolean isLocalFileExists(Context context, GIFMessage content) {
        return MediaUtils.getFileLength(context, content.getLocalUri()) > 0;
    }

    public final void bindActionListener(
            final ViewHolder holder,
            final GIFMessage content,
            final UiMessage uiMessage,
            final ImgVideoLoadStateView stateView,
            boolean isGifExist,
            final boolean isSender,
            final BaseAdapter<UiMessage> adapter
    ) {
        // No action is needed once a received GIF is on disk, or once a sent GIF is on disk and
        // was sent successfully. The listener and both cache tags are then cleared, so a later
        // state change installs a new listener.
        boolean shouldClear = (!isSender && isGifExist) ||
                (isSender && isGifExist && isSentSuccess(uiMessage));

        if (shouldClear) {
            stateView.setActionClickListener(null);
            stateView.setTag(R.id.layout_gif_container, null);
            stateView.setTag(R.id.tv_gif_tag, null);
            return;
        }

        // The two view tags record which UiMessage (compared by identity) and which state the
        // current listener was built for. If both match, the existing listener already captures
        // the right objects and is kept.
        Object tag = stateView.getTag(R.id.layout_gif_container);
        if (tag != null && tag == uiMessage) {
            Object tagState = stateView.getTag(R.id.tv_gif_tag);
            // The cast unboxes the Integer stored by setTag below.
            if (tagState != null && (int) tagState == uiMessage.getState()) {
                return;
            }
        }

        Logger.get().d(logTag, "setActionClickListener isSender=" + isSender +
                ",hasDownloaded=" + isGifExist +
                ",state=" + uiMessage.getState() +
                ",id=" + uiMessage.getId());

        stateView.setTag(R.id.layout_gif_container, uiMessage);
        stateView.setTag(R.id.tv_gif_tag, uiMessage.getState());
        // Both the start and cancel buttons lead to onLoadClick, which chooses start or pause from
        // the current state rather than from the button pressed.
        stateView.setActionClickListener(
                new ActionClickListener() {
                    @Override
                    public void onCancelDownload() {
                        // Clicks are ignored while the message is selected, or when ClickThrottle
                        // reports another click within 800.
                        if (isMessageSelected(uiMessage) || ClickThrottle.isFastClickWithin(800)) {
                            return;
                        }
                        Logger.get().d(getLogTag(GifMessageItemProvider.this),
                                "onCancelDownloadClick " + uiMessage.getId() +
                                        ",state=" + uiMessage.getState() +
                                        ",SentStatus=" + uiMessage.getMessage().getSentStatus());
                        handleLoadClick(GifMessageItemProvider.this, holder, content, uiMessage, adapter);
                    }

                    // Upload actions keep the ActionClickListener defaults.
                    @Override
                    public void onStartUpload() {
                        ActionClickListener.super.onStartUpload();
                    }

                    @Override
                    public void onStartDownload() {
                        if (isMessageSelected(uiMessage) || ClickThrottle.isFastClickWithin(800)) {
                            return;
                        }
                        Logger.get().d(getLogTag(GifMessageItemProvider.this),
                                "onDownloadClick " + uiMessage.getId() +
                                        ",state=" + uiMessage.getState() +
                                        ",SentStatus=" + uiMessage.getMessage().getSentStatus());
                        handleLoadClick(GifMessageItemProvider.this, holder, content, uiMessage, adapter);
                    }

                    @Override
                    public void onCancelUpload() {
                        ActionClickListener.super.onCancelUpload();
                    }
                }
        );
    }

    /**
     * Works out the display size, the background and a rebinding key. Caption and media are laid
     * out again only when that key differs from the one stored on itemView.
     */
    private void bindMediaContent(UiMessage uiMessage, ViewHolder holder, boolean isGifExist,BaseAdapter<UiMessage> adapter) {
        Message message = uiMessage.getMessage();
        GIFMessage gifMessage = (GIFMessage) message.getContent();

        final ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(gifMessage.getExtra());

        //复用或计算图片尺寸，并存入 extra
        final Uri imageUri = MessageItemUtils.getMediaUri(message, gifMessage);
        int imageW = 0;
        int imageH = 0;
        // Only the cached width is tested; the cached height is used exactly as stored.
        if (extraModel.getImageOriginalWidth() > 0) {//使用缓存的值
            imageW = extraModel.getImageOriginalWidth();
            imageH = extraModel.getImageOriginalHeight();
        } else {
            // With a null URI, or one without a path, and nothing cached, width and height stay 0.
            if (imageUri != null && !TextUtils.isEmpty(imageUri.getPath())) {//通过 uri 解码尺寸
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A bounds-only decode fills outWidth and outHeight without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapLoader.decodeBounds(
                        holder.getContext(),
                        imageUri,
                        options
                );
                imageW = options.outWidth;
                imageH = options.outHeight;
                Logger.get().d("CalculateImage", " Gif isDownloaded originW = " + imageW + " , originH = " + imageH);

                // A successful decode is written back into the message extra, so later binds skip
                // decoding.
                if (imageW > 0 && imageH > 0) {//解码成功则写入 extra，否则使用消息自带的宽高
                    extraModel.setImageOriginalWidth(imageW);
                    extraModel.setImageOriginalHeight(imageH);
                    gifMessage.setExtra(MessageExtraUtils.serializeExtraModel(extraModel));
                } else {
                    // Otherwise it falls back to the width and height carried in the message
                    // itself.
                    imageW = gifMessage.getWidth();
                    imageH = gifMessage.getHeight();
                }
            }
        }

        String gifFirstFrameBase64 = extraModel.getGifFirstFrame();

        Object gifFirstFrameByte = null;
        if (!TextUtils.isEmpty(gifFirstFrameBase64)) {//GIF首帧数据
            // A malformed Base64 string makes Base64.decode throw IllegalArgumentException.
            gifFirstFrameByte=Base64.decode(gifFirstFrameBase64,Base64.NO_WRAP);
        }
        // The background prefers the decoded first-frame bytes and falls back to the local image
        // URL from the extra.
        Object bkgObj = (gifFirstFrameByte == null) ? extraModel.getLocalImageUrl(): gifFirstFrameByte;//背景
        //给holder.itemView添加我们更新的实体数据 用作刷新判断条件
        Object itemViewTag = holder.itemView.getTag(R.id.image_message_bubble_download_tag);
        // The key is the URI string when the URI has a path, else the first-frame Base64, else the
        // local image URL. A null key leaves the tag null, so such items redo the layout on every
        // bind. A recycled holder already showing the same key skips everything below, including
        // the comment text.
        if (
                (imageUri != null && !TextUtils.isEmpty(imageUri.getPath()) ?
                        (itemViewTag == null || !itemViewTag.equals(imageUri.toString()))
                        : (itemViewTag == null || !itemViewTag.equals(TextUtils.isEmpty(gifFirstFrameBase64)?extraModel.getLocalImageUrl():gifFirstFrameBase64)))
        ) {
            if (imageUri != null && !TextUtils.isEmpty(imageUri.getPath())) {
                holder.itemView.setTag(R.id.image_message_bubble_download_tag, imageUri.toString());
            }else{
                holder.itemView.setTag(R.id.image_message_bubble_download_tag, TextUtils.isEmpty(gifFirstFrameBase64)?extraModel.getLocalImageUrl():gifFirstFrameBase64);
            }

            AutoLinkTextView tvComment = holder.getView(R.id.tv_media_comment);
            String mediaText=MessageUtils.getMediaCommentText(gifMessage,extraModel);
            setupReadMore(holder, tvComment, mediaText, uiMessage, adapter);
            bindTextContent(holder, tvComment, uiMessage, mediaText,extraModel);
            RelativeLayout containRLyt = holder.getView(R.id.gif_contain);
            boolean isSender = isSendDirection(uiMessage.getMessage());
            setCommentPadding(
                    containRLyt,
                    mediaText,
                    isSender,
                    false
            );

            // A 0×0 size is passed through when no dimensions were found.
            layoutMediaFromUri(
                    imageW, imageH,
                    holder,
                    uiMessage,
                    gifMessage,
                    tvComment,
                    mediaText,
                    bkgObj,
                    imageUri,
                    isGifExist
            );
        }
    }

    private void bindSize(ViewHolder holder, GIFMessage content) {
        // A size of zero or less hides the label instead of printing 0B.
        if (content.getGifDataSize() <= 0) {
            holder.setVisibleOrGone(R.id.rc_length, false);
        } else {
            holder.setVisibleOrGone(R.id.rc_length, true);
            holder.setText3(R.id.rc_length, formatSize(content.getGifDataSize()));
        }
    }

    /**
     * Values are rounded to two decimals. For example, 1536 bytes gives 1536/1024 = 1.5 and then
     * "1.5KB", and 2621440 bytes gives "2.5M". The checks are strict, so exactly 1024 bytes prints
     * "1024B" and exactly 1048576 bytes prints "1024.0KB".
     */
    private String formatSize(long byteSize) {
        if (byteSize > 1024 * 1024) {
            return Math.round(byteSize / (1024F * 1024F) * 100) / 100f + "M";
        } else if (byteSize > 1024) {
            return Math.round(byteSize / 1024F * 100) / 100f + "KB";
        } else {
            return byteSize + "B";
        }
    }

    /**
     * The receiver branch switches on raw state values: 0, 1, 3 and 4 start a manual download, 2
     * and 5 pause, and any other value does nothing. The sender branch compares against State
     * constants instead.
     */
    private void onLoadClick(
            ViewHolder holder,
            GIFMessage gifMessage,
            UiMessage uiMessage,
            BaseAdapter<UiMessage> adapter
    ) {
        ImgVideoLoadStateView stateView = getStateView(holder);
        if (uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.RECEIVE) {//接收方
            Logger.get().d(logTag, " onItemLoadClick RECEIVE progress = " + uiMessage.getProgress() +
                    " , isDownload = " + uiMessage.getMessage().getReceivedStatus().isDownload() +
                    " , uimessage.getState = " + uiMessage.getState() +
                    " ," +
                    " " +
                    "messageId = " + uiMessage.getMessage().getMessageId());

            switch (uiMessage.getState()) {
                case 0:
                case 1: {
                    stateView.setLoadState(5); //开始下载

                    // Passing true marks the download as manual, so startDownload registers the
                    // message with MediaDownloadTracker.
                    startDownload(uiMessage, gifMessage, holder,adapter,true);
                    break;
                }
                case 2: {   //***正在下载
                    // The state is set to PAUSE and the view updated before the listener is told,
                    // even if pauseDownload then finds no listener to call.
                    uiMessage.setState(State.PAUSE);
                    stateView.setLoadState(4);//***暂停下载
                    holder.setVisibleOrGone(R.id.rc_length, false);
                    Logger2.verbose(logTag,"Gif下载PROGRESS点击暂停 --- id = "+uiMessage.getMessage().getMessageId());
                    pauseDownload(holder, gifMessage,uiMessage,adapter);
                    break;
                }
                case 3:
                case 4: {
                    stateView.setLoadState(5);//开始下载
                    
                    startDownload(uiMessage, gifMessage, holder,adapter,true);
                    break;
                }
                case 5:{
                    uiMessage.setState(State.PAUSE);
                    stateView.setLoadState(4);//***暂停下载
                    holder.setVisibleOrGone(R.id.rc_length, false);
                    pauseDownload(holder, gifMessage,uiMessage,adapter);
                    break;
                }
            }
        } else {
            // Sender: NORMAL starts, START and PROGRESS pause, and ERROR, PAUSE and CANCEL start
            // again.
            if (uiMessage.getState() == State.NORMAL) {
                stateView.setLoadState(5);//开始下载
                startDownload(uiMessage, gifMessage, holder,adapter,true);
            } else if (uiMessage.getState() == State.START) {//***已开始下载
                uiMessage.setState(State.PAUSE);
                stateView.setLoadState(4);//***暂停下载
                Logger2.verbose(logTag,"Gif下载START点击暂停 --- id = "+uiMessage.getMessage().getMessageId());
                pauseDownload(holder, gifMessage,uiMessage,adapter);
            } else if (
                    uiMessage.getState() == State.PROGRESS) {//***正在下载
                uiMessage.setState(State.PAUSE);
                stateView.setLoadState(4);//***暂停下载
                Logger2.verbose(logTag,"Gif下载PROGRESS点击暂停 --- id = "+uiMessage.getMessage().getMessageId());
                pauseDownload(holder, gifMessage,uiMessage,adapter);
            } else if (uiMessage.getState() == State.ERROR || uiMessage.getState() == State.PAUSE || uiMessage.getState() == State.CANCEL) {
                stateView.setLoadState(5);//开始下载
                startDownload(uiMessage, gifMessage, holder,adapter,true);
            } else if (uiMessage.getState() == State.SUCCESS) {
                // SUCCESS without a localPath is treated as needing a download; with a path, the
                // click does nothing.
                if (gifMessage.getLocalPath() == null || TextUtils.isEmpty(gifMessage.getLocalPath().toString())) {
                    stateView.setLoadState(5);
                    startDownload(uiMessage, gifMessage, holder,adapter,true);
                }
            }
        }
    }

    /**
     * Pausing goes through the same adapter listener via onMediaAction. Like startDownload, it
     * does nothing unless the adapter is a VeldaTorListAdapter with a listener.
     */
    public final void pauseDownload(
            ViewHolder holder,
            MediaMessageContent content,
            final UiMessage uiMessage,
            BaseAdapter<UiMessage> adapter
    ) {
        if(adapter instanceof VeldaTorListAdapter){
            MessageListAdapter.MediaActionListener autoDownLoadFileListener=((VeldaTorListAdapter)adapter).getMessageClickListener();
            if(autoDownLoadFileListener!=null){
                Logger2.verbose(logTag,"暂停Gif开始下载   ----- id = "+uiMessage.getMessage().getMessageId()+" , progress = "+uiMessage.getProgress()+" , state = "+uiMessage.getState());
                autoDownLoadFileListener.onMediaAction(uiMessage, content);
            }
        }
    }

    @Override
    public void bindHighlight(
            ViewHolder holder,
            final UiMessage uiMessage,
            int position,
            BaseAdapter<UiMessage> adapter,
            Message message,
            VeldaTorViewModel starredModel,
            final boolean isSend
    ) {
        if (uiMessage.isHighLight()) {
            DynamicRoundFrameLayout containRLyt = (DynamicRoundFrameLayout) holder.getView(R.id.layout_gif_container);
            // If the container has not been measured yet, both values are 0, so the mask ends up
            // 30 px wide and 0 high.
            final int imgW = containRLyt.getMeasuredWidth();
            final int imgH = containRLyt.getMeasuredHeight();
            ImageView shadowIV = holder.getView(R.id.rc_gif_mask);
            shadowIV.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) shadowIV.getLayoutParams();

            layout.height = imgH;
            // The mask is made 30 px wider than the container's measured width.
            layout.width = imgW+30;

            shadowIV.setLayoutParams(layout);

            shadowIV.setImageResource(isSend ? R.drawable.kit_img_right_bubble_light_bg : R.drawable.kit_img_left_bubble_light_bg);

            //定时 重置标记
            CountDownTimer2 timer = new CountDownTimer2(1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    uiMessage.setHighLight(false);
                    holder.setVisibleOrGone(R.id.rc_gif_mask,false);
                }
            };
            timer.start();
        }
    }

}

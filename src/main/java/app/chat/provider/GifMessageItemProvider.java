/*
 * Renders GIF messages in the conversation list and drives their download state. Each bind sets
 * the timestamp, lays out the preview from stored or decoded dimensions with a first-frame
 * placeholder, installs a GifActionListener on the load-state view unless the file is local and
 * settled, and then picks what that view and the size label show from the direction and UiMessage
 * state. Downloads start and pause only through the MessageListAdapter's media action listener:
 * startDownload sets START, handleLoadClick toggles between start and pause, and a bind may start
 * one automatically. canShowMenu opens the media preview once permissions are granted and the file
 * exists locally.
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

import app.util.CountDownTimer2;
import app.util.Logger2;
import app.util5.HexUtils;
import app.util5.MediaUtils;
import app.util5.PermissionUtils;
import app.markdown.MarkdownRenderer;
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
import com.qualatec.protocol.im.message.destruct.BeemSnapGifMessage;
import com.qualatec.protocol.model.ExtraModel;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GIFMessage;
import io.rong.message.MediaMessageContent;

import image.BitmapLoader;

import router.ConversationRouter;

/**
 * 图片渲染
 */
public class GifMessageItemProvider extends BaseMediaMessageItemProvider<GIFMessage> {

    /**
     * Tag for most log calls here, also read by GifActionListener and CancelSendCallback through
     * getLogTag.
     */
    public final String logTag = GifMessageItemProvider.class.getSimpleName();

    public GifMessageItemProvider() {
        super();
        // GIF items draw the shared content bubble.
        bubbleConfig.showContentBubble = true;

    }

    /**
     * Returns true when every permission from PermissionUtils is already granted; otherwise it
     * starts a permission request and returns false so the caller stops. The holder's context is
     * cast to Activity, so it must be an activity context.
     */
    private boolean checkAndRequestPermission(ViewHolder holder) {
        String[] permissions = PermissionUtils.getPermissions();
        if (!PermissionUtils.hasPermissions(holder.getContext(), permissions)) {
            Activity activity = (Activity) holder.getContext();
            PermissionUtils.requestPermissions(activity, permissions, PermissionUtils.getRequestCode(activity));
            return false;
        }
        return true;
    }

    /**
     * Keeps two decimals by scaling by 100, rounding and dividing back. Example: 1536 is above
     * 1024 but not above 1048576, so round(1.5 * 100) = 150 and 150 / 100f gives "1.5KB"; 3000000
     * gives round(286.10...) = 286, so "2.86M". Exactly 1024 is not above 1024 and stays "1024B".
     */
    private String formatFileSize(long size) {
        if (size > 1024L * 1024) {
            size = Math.round(size / (1024 * 1024f) * 100);
            return size / 100f + "M";
        } else if (size > 1024) {
            size = Math.round(size / 1024f * 100);
            return size / 100f + "KB";
        } else {
            return size + "B";
        }
    }

    /**
     * The state view comes from the item layout inflated in createViewHolder2.
     */
    private ImgVideoLoadStateView getLoadStateView(ViewHolder holder) {
        return (ImgVideoLoadStateView) holder.getView(R.id.ivl_gif_state_view);
    }

    /**
     * hasDownloaded is computed once from the local file length and shared by the preview,
     * listener and state-view steps; the auto-download check runs after all of them.
     */
    @Override
    public void bindClusterContent(final ViewHolder holder, View convertView, final GIFMessage content,
                             final UiMessage uiMessage, int position, final BaseAdapter<UiMessage> adapter) {
        // 首先设置公共展示
        bindContentTime(holder, uiMessage);
        boolean isSender = uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND;

        boolean hasDownloaded = isDownloaded(holder.getContext(), content);

        // bind preview
        bindPreview(uiMessage, holder, hasDownloaded, adapter);

        // bindActionListener
        ImgVideoLoadStateView stateView = getLoadStateView(holder);

        bindActionListener(holder, content, uiMessage, stateView, hasDownloaded, isSender, adapter, position);

        // bind state
        if (!isSender) {
            // Received GIFs always use load type 1: a local file hides the overlay and size label,
            // PROGRESS shows progress, START shows that state, and any other state shows state 1
            // with the file size.
            stateView.setLoadType(1);
            if (hasDownloaded) {
                stateView.setViewVisible(false);
                holder.setVisibleOrGone(R.id.rc_length, false);
            } else if (uiMessage.getState() == State.PROGRESS) {
                holder.setVisibleOrGone(R.id.rc_length, false);
                stateView.updateLoadState(uiMessage.getState(), uiMessage.getProgress());
            } else if(uiMessage.getState() == State.START){
                stateView.setLoadState(uiMessage.getState());
                holder.setVisibleOrGone(R.id.rc_length, false);//暂停下载的状态显示ImgVideoLoadStateView
            }else {
                stateView.setLoadState(1);
                showFileSize(holder, content);
            }
        } else {
            // For sent GIFs the UiMessage state is read as receivedStatus; the overlay is hidden
            // only when the file is local and the message counts as sent or received.
            int receivedStatus = uiMessage.getState();
            boolean isReceivedOrSent = isSentOrReceived(uiMessage);
            if (hasDownloaded && isReceivedOrSent) {
                stateView.setViewVisible(false);
                holder.setVisibleOrGone(R.id.rc_length, false);
            } else if (receivedStatus == 2
                    || receivedStatus == 5) {

                // For states 2 and 5 the load type is 1 when the message is sent or received and 0
                // otherwise, and the view shows progress; state 6 hides the overlay.
                if (isReceivedOrSent) {
                    stateView.setLoadType(1);
                } else {
                    stateView.setLoadType(0);
                }
                stateView.updateLoadState(uiMessage.getState(),uiMessage.getProgress());
                holder.setVisibleOrGone(R.id.rc_length, false);//暂停下载的状态显示ImgVideoLoadStateView
            } else if (receivedStatus == 6) {
                stateView.setViewVisible(false);
                holder.setVisibleOrGone(R.id.rc_length, false);
            } else {
                if (isReceivedOrSent) {
                    stateView.setLoadType(1);
                } else {
                    stateView.setLoadType(0);
                }

                // In the remaining states a message the provider counts as resending shows state 5
                // without the size label; any other shows state 1 with the size.
                if(isResending(uiMessage)) {
                    holder.setVisibleOrGone(R.id.rc_length, false);
                    stateView.setLoadState(5);
                }else{
                    stateView.setLoadState(1);
                    showFileSize(holder, content);
                }
            }
        }

        // Auto-download needs all of: no local file, a state other than START, PROGRESS, SUCCESS,
        // PAUSE, CANCEL and ERROR, auto-download enabled for "PICTURE", and a GIF size not over
        // the auto-download limit.
        if (!hasDownloaded && uiMessage.getState() != State.START
                && uiMessage.getState() != State.PROGRESS
                && uiMessage.getState() != State.SUCCESS
                && uiMessage.getState() != State.PAUSE
                && uiMessage.getState() != State.CANCEL
                && uiMessage.getState() != State.ERROR
                && AutoDownloadMediaNetWorkManager.getInstance().autoDownloadMedia("PICTURE")
                && !MediaDownloadHelper.isOverAutoDownloadSize(content.getGifDataSize())) {

            Logger.get().d(logTag, " Gif startAutoDownload id = " + uiMessage.getMessage().getMessageId() + " , isDownload = "
                    + uiMessage.getMessage().getReceivedStatus().isDownload() + " , state = " + uiMessage.getState());

            // On the first pass the received status is marked as download and the download starts.
            // If it was already marked, the download restarts only while the state is NORMAL, so a
            // marked message in any other allowed state is left alone. isTrigger is false, so
            // MediaDownloadTracker is not marked.
            if(!uiMessage.getMessage().getReceivedStatus().isDownload()) {
                uiMessage.getMessage().getReceivedStatus().setDownload();
                //第一遍下载
                startDownload(uiMessage,content,holder,adapter,false);
            }else if(uiMessage.getState() == State.NORMAL){

                //已标记下载但尚未开始，则重新下载
                startDownload(uiMessage,content,holder,adapter,false);
            }
        }
    }

    /**
     * Hands the pause to the adapter's media action listener through onMediaAction; nothing
     * happens if the adapter is not a MessageListAdapter or has no listener. Callers set PAUSE and
     * the view state before calling.
     */
    private void pauseDownload(MediaMessageContent messageContent, UiMessage uiMessage, BaseAdapter<UiMessage> adapter) {
        if(adapter instanceof MessageListAdapter){
            MessageListAdapter.MediaActionListener mediaActionListener = ((MessageListAdapter) adapter).getMediaActionListener();
            if(mediaActionListener != null){
                Logger2.verbose(logTag, "暂停Gif开始下载   -----"
                        + " id = " + uiMessage.getMessage().getMessageId()
                        + " , progress = " + uiMessage.getProgress()
                        + " , state = " + uiMessage.getState());

                mediaActionListener.onMediaAction(uiMessage,messageContent);
            }
        }
    }

    /**
     * Static entry points that let GifActionListener and CancelSendCallback reach the log tag and
     * handleLoadClick.
     */
    public static String getLogTag(GifMessageItemProvider provider) {
        return provider.logTag;
    }

    public static void onDownloadAction(GifMessageItemProvider provider, ViewHolder holder, GIFMessage content,
                                        UiMessage uiMessage, BaseAdapter adapter) {
        provider.handleLoadClick(holder, content, uiMessage, adapter);
    }

    /**
     * Size comes from the extra model's original width and height when the width is positive.
     * Otherwise the local file's bounds are decoded, and valid bounds are written back into the
     * message extra so later binds skip decoding; if decoding gives no size the GIF's own width
     * and height are used, and with no local path both are 0.
     */
    private void bindPreview(UiMessage uiMessage, final ViewHolder holder, boolean hasDownloaded,
                             final BaseAdapter<UiMessage> adapter) {

        final Message message = uiMessage.getMessage();
        final GIFMessage gifMessage = (GIFMessage) message.getContent();

        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(gifMessage.getExtra());

        int imageWidth, imageHeight;

        Uri uri = MessageItemUtils.getMediaUri(message, gifMessage);

        if (extraModel.getImageOriginalWidth() > 0) {
            imageWidth = extraModel.getImageOriginalWidth();
            imageHeight = extraModel.getImageOriginalHeight();
        } else {
            if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The flag asks for bounds only; the results are read from outWidth and outHeight.
                options.inJustDecodeBounds = true;
                BitmapLoader.decodeBounds(holder.getContext(), uri, options);
                imageWidth = options.outWidth;
                imageHeight = options.outHeight;

                Logger.get().d("CalculateImage", " Gif isDownloaded originW = " + imageWidth + " , originH = " + imageHeight);
                if (imageWidth > 0 && imageHeight > 0) {

                    extraModel.setImageOriginalWidth(imageWidth);
                    extraModel.setImageOriginalHeight(imageHeight);

                    String extraStr = MessageExtraUtils.serializeExtraModel(extraModel);
                    gifMessage.setExtra(extraStr);
                } else {
                    imageWidth = gifMessage.getWidth();
                    imageHeight = gifMessage.getHeight();
                }

            } else {
                imageWidth = 0;
                imageHeight = 0;
            }
        }

        // Placeholder priority: the Base64-decoded first-frame bytes when the extra model has a
        // first frame, else the local image URL, else the default set here.
        Object placeholderDrawable = "";    // 默认占位图的drawable

        String firstMenthDatas = extraModel.getGifFirstFrame();
        if (!TextUtils.isEmpty(firstMenthDatas)) {
            placeholderDrawable = Base64.decode(firstMenthDatas, Base64.NO_WRAP);
        }

        if (TextUtils.isEmpty(firstMenthDatas) && !TextUtils.isEmpty(extraModel.getLocalImageUrl())) {
            placeholderDrawable = extraModel.getLocalImageUrl();
        }

        // The view tag keeps a key for what this item last showed: the URI string when a local
        // path exists, otherwise the MD5 of the first-frame data or, without one, the local image
        // URL. When the stored key matches, the method returns early and skips comment text,
        // padding and layout.
        Object tag = holder.itemView.getTag(R.id.image_message_bubble_download_tag);

        String mdFirstFrame = "";

        if (!TextUtils.isEmpty(firstMenthDatas)) {
            mdFirstFrame = HexUtils.md5(firstMenthDatas);
        }

        if (uri != null && !TextUtils.isEmpty(uri.getPath())) {

            if (tag == null) {
                // 尚未绑定，加载
            } else if (!tag.equals(uri.toString())) {
                // 加载
            } else return;

        } else {
            if (tag == null) {
                // 尚未绑定，加载
            } else if (!tag.equals(TextUtils.isEmpty(mdFirstFrame) ? extraModel.getLocalImageUrl() : mdFirstFrame)) {
                // 加载
            } else return;
        }

        // The key is stored before the layout is bound, so the next bind of the same content takes
        // the early return.
        if(uri != null && !TextUtils.isEmpty(uri.getPath())){
            holder.itemView.setTag(R.id.image_message_bubble_download_tag,uri.toString());
        }else{
            holder.itemView.setTag(R.id.image_message_bubble_download_tag, TextUtils.isEmpty(mdFirstFrame) ? extraModel.getLocalImageUrl() : mdFirstFrame);
        }


        // The comment text feeds the collapsible view and text content, then the container padding
        // and the bubble layout, which also gets the size, placeholder and URI.
        String messageText = MessageUtils.getMediaCommentText(gifMessage, extraModel);
        AutoLinkTextView autoLinkTextView = holder.getView(R.id.tv_media_comment);

        bindCollapsibleText(holder, autoLinkTextView, messageText, uiMessage, adapter);
        bindTextContent(holder, autoLinkTextView, uiMessage, messageText, extraModel);

        RelativeLayout rl_gif_container = holder.getView(R.id.gif_contain);
        boolean isSender = isSend(uiMessage.getMessage());
        setMediaPadding(rl_gif_container, messageText, isSender, false);
        setUriBubbleLayoutParams(imageWidth, imageHeight, holder, uiMessage, gifMessage, autoLinkTextView,
                messageText, placeholderDrawable, uri, hasDownloaded);

    }

    /**
     * Acts only with a MessageListAdapter that has a media action listener. isTrigger true, as
     * passed from handleLoadClick, also marks the message id as downloading in
     * MediaDownloadTracker; auto-download passes false. The state is set to START and the size
     * label hidden before the listener's onMediaItemClick runs.
     */
    public final void startDownload(UiMessage uiMessage, GIFMessage gifMessage, ViewHolder holder,
                               final BaseAdapter<UiMessage> adapter, boolean isTrigger) {

        if(adapter instanceof MessageListAdapter){
            MessageListAdapter.MediaActionListener mediaActionListener = ((MessageListAdapter) adapter).getMediaActionListener();
            if(mediaActionListener != null){
                
                if(isTrigger) {
                    //点击触发，标记下载
                    MediaDownloadTracker.getInstance().markDownloading(String.valueOf(uiMessage.getMessage().getMessageId()),gifMessage);
                }

                Logger2.verbose(logTag ,"Gif开始下载   ----- uiMessage adapter instanceof MessageListAdapter  autoDownLoadFileListener != null，开始下载" + " id = " + uiMessage.getMessage().getMessageId());
                uiMessage.setState(State.START);
                holder.setVisibleOrGone(R.id.rc_length,false);
                mediaActionListener.onMediaItemClick(uiMessage,gifMessage,isTrigger);
            }

        }
    }


    /**
     * A size of 0 or less hides the label; a positive size is shown through formatFileSize.
     */
    public final void showFileSize(ViewHolder holder, GIFMessage gifMessage) {
        if (gifMessage.getGifDataSize() <= 0) {
            holder.setVisibleOrGone(R.id.rc_length, false);
        } else {
            holder.setVisibleOrGone(R.id.rc_length, true);
            holder.setText3(R.id.rc_length, formatFileSize(gifMessage.getGifDataSize()));
        }
    }


    @Override
    public Spannable buildSummary(Context context, GIFMessage content, Conversation.ConversationType conversationType, String currentId, String localSummary) {
        // The extra model is null-checked only for the Markdown version, which falls back to 0;
        // the summary is the GIF label, a space and the rendered comment text.
        ExtraModel extraModel = MessageExtraUtils.fromJson(content.getExtra());
        String commentText = MessageUtils.getMediaCommentText(content, extraModel);
        String mdSpan =  MarkdownRenderer.INSTANCE.renderToString(commentText,extraModel == null?0 :extraModel.getMdVer());
        return ConversationSummaryUtils.buildEmojiSummary(context, ConversationSummaryUtils.EmojiType.EMOJI_GIF,
                context.getString(R.string.rc_conversation_summary_content_GIF) + " " + mdSpan);
    }

    /**
     * Any local file length of 0 or less counts as not downloaded.
     */
    public final boolean isDownloaded(Context context, GIFMessage gifMessage) {

        long fileLength = MediaUtils.getFileLength(context, gifMessage.getLocalUri());
        return fileLength > 0;
    }

    @Override
    public boolean canShowMenu(ViewHolder viewHolder, GIFMessage content, UiMessage uiMessage, int position, final BaseAdapter<UiMessage> adapter) {

        // Returns true only after the preview has been opened; null content, a pending permission
        // request or a local file length of 0 or less all return false.
        if (content == null) {
            return false;
        }

        if (!checkAndRequestPermission(viewHolder)) {
            return false;
        }

        if (MediaUtils.getFileLength(viewHolder.getContext(), content.getLocalUri()) <= 0) {
            // 本地没有文件不能跳转大图界面
            return false;
        }

        final View recyclerView = adapter.getRecyclerView();
        final View parentView = (View) recyclerView.getParent();
        final View gifContainer = viewHolder.itemView.findViewById(R.id.layout_gif_container);
        boolean isPinned = getDisplayMode(adapter) == MessageListAdapter.DisplayMode.PINNED;


        // In PINNED display mode the preview gets 7 and no shared view, otherwise 0 and the GIF
        // container; the boolean tells whether the list is at least as tall as its parent.
        ConversationRouter.openMediaPreview(
            gifContainer.getContext(),
            uiMessage.getMessage(),
            isPinned ? 7 : 0,
            isPinned ? null : gifContainer,
                recyclerView.getHeight() >= parentView.getHeight(),
                position
        );
        return true;
    }

    /**
     * Toggles the download from the current state. Received messages switch on the raw state
     * value: 0, 1, 3 and 4 show state 5 and start a clicked download, 2 and 5 set PAUSE, show
     * state 4 and pause, and 6 or any unlisted value does nothing.
     */
    public final void handleLoadClick(ViewHolder holder, GIFMessage content, final UiMessage uiMessage, final BaseAdapter<UiMessage> adapter) {
        final ImgVideoLoadStateView stateView = getLoadStateView(holder);
        int uimessgeState = uiMessage.getState();

        if (uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.RECEIVE) {
            Logger.get().d(logTag, " onItemLoadClick RECEIVE progress = " + uiMessage.getProgress() + " , isDownload = " + uiMessage.getMessage().getReceivedStatus().isDownload() + " , uimessage.getState = " + uiMessage.getState() + " , messageId = " + uiMessage.getMessage().getMessageId());
            switch (uimessgeState) {
                case 0:
                case 1: {
                    stateView.setLoadState(5);

                    startDownload(uiMessage, content, holder, adapter,true);
                    break;
                }
                case 6: {
                    break;
                }
                case 2:{
                    uiMessage.setState(State.PAUSE);
                    stateView.setLoadState(4);

                    holder.setVisibleOrGone(R.id.rc_length,false);
                    Logger2.verbose(logTag, "Gif下载PROGRESS点击暂停 --- id = "  + uiMessage.getMessage().getMessageId());

                    pauseDownload(content,uiMessage,adapter);
                    break;
                }
                case 5: {
                    uiMessage.setState(State.PAUSE);
                    stateView.setLoadState(4);
                    holder.setVisibleOrGone(R.id.rc_length,false);

                    pauseDownload(content,uiMessage,adapter);
                    break;
                }
                case 3:
                case 4:{
                    stateView.setLoadState(5);

                    startDownload(uiMessage, content, holder, adapter,true);
                    break;
                }
            }
        } else {

            // Sent messages use named states: NORMAL, ERROR, PAUSE and CANCEL start a clicked
            // download, START and PROGRESS pause it, and SUCCESS restarts only when the local path
            // is null or empty.
            if (uiMessage.getState() == State.NORMAL) {
                stateView.setLoadState(5);
                startDownload(uiMessage, content, holder, adapter,true);
            } else if (uiMessage.getState() == State.START) {
                uiMessage.setState(State.PAUSE);
                stateView.setLoadState(4);

                Logger2.verbose(logTag, "Gif下载START点击暂停 --- id = "  + uiMessage.getMessage().getMessageId());

                pauseDownload(content,uiMessage,adapter);

            }else if (uiMessage.getState() == State.PROGRESS) {
                uiMessage.setState(State.PAUSE);
                stateView.setLoadState(4);

                Logger2.verbose(logTag, "Gif下载PROGRESS点击暂停 --- id = "  + uiMessage.getMessage().getMessageId());

                pauseDownload(content,uiMessage,adapter);

            } else if (uiMessage.getState() == State.ERROR
                    || uiMessage.getState() == State.PAUSE
                    || uiMessage.getState() == State.CANCEL) {

                stateView.setLoadState(5);
                startDownload(uiMessage, content, holder, adapter,true);

            } else if (uiMessage.getState() == State.SUCCESS) {

                if(content.getLocalPath() == null || TextUtils.isEmpty(content.getLocalPath().toString())) {
                    stateView.setLoadState(5);
                    startDownload(uiMessage, content, holder, adapter,true);
                }

            }
        }
    }

    @Override
    public ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        // Inflates the GIF item layout holding the state view, size label, comment text and
        // highlight mask used by the bind methods.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_gif_message, parent, false);
        return new ViewHolder(view.getContext(), view);
    }


    /**
     * A received GIF that is downloaded, or a sent one that is downloaded and sent or received,
     * loses its listener and both tags, so the state view takes no clicks.
     */
    public final void bindActionListener(ViewHolder viewHolder, GIFMessage content, final UiMessage uiMessage, ImgVideoLoadStateView stateView, boolean hasDownloaded,
                                    boolean isSender, final BaseAdapter<UiMessage> adapter, int position) {

        if (!isSender && hasDownloaded) {
            // unbind touch listener
            stateView.setActionClickListener(null);
            stateView.setTag(R.id.layout_gif_container, null);
            stateView.setTag(R.id.tv_gif_tag, null);

            return;
        }

        if(isSender && hasDownloaded && isSentOrReceived(uiMessage)){
            // unbind touch listener
            stateView.setActionClickListener(null);
            stateView.setTag(R.id.layout_gif_container, null);
            stateView.setTag(R.id.tv_gif_tag,null);

            return;
        }

        // The listener is kept only when the tag is the same UiMessage instance, compared by
        // reference, and the stored state equals the current one; a new message object or a state
        // change installs a new listener.
        Object tag = stateView.getTag(R.id.layout_gif_container);
        if (tag != null && tag == uiMessage) {
            // 如果tag为空或者引用不一致，则重新set下listener
            Object tagState = stateView.getTag(R.id.tv_gif_tag);
            if(tagState != null && ((Integer)tagState) == uiMessage.getState()){
                return;
            }
        }

        Logger.get().d(logTag, "setActionClickListener isSender=" + isSender +
                ",hasDownloaded=" + hasDownloaded + ",state=" + uiMessage.getState() +
                ",id=" + uiMessage.getId());

        // Both tags are stored so the next bind can compare against them.
        stateView.setTag(R.id.layout_gif_container, uiMessage);
        stateView.setTag(R.id.tv_gif_tag, Integer.valueOf(uiMessage.getState()));

        stateView.setActionClickListener(new GifActionListener(this,uiMessage,stateView,adapter,position,viewHolder,content));

    }

    @Override
    public void bindHighlight(ViewHolder holder, UiMessage data, int position, BaseAdapter<UiMessage> adapter, Message message, MessageListConfig mMessageListConfig, boolean isSender) {
        // Covers the GIF container with a bubble-shaped mask as tall as the container and 30
        // pixels wider, using the right bubble for senders and the left for receivers.
        if (data.isHighLight()) {
            DynamicRoundFrameLayout rl_gif_container = holder.getView(R.id.layout_gif_container);
            int maskWith = rl_gif_container.getWidth();
            int maskHigh = rl_gif_container.getHeight();

            ImageView imageView = holder.getView(R.id.rc_gif_mask);

            imageView.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams maskViewParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();

            maskViewParams.height = maskHigh;
            maskViewParams.width = maskWith + 30;

            imageView.setLayoutParams(maskViewParams);

            if (isSender) {
                imageView.setImageResource(R.drawable.kit_img_right_bubble_light_bg);
            } else {
                imageView.setImageResource(R.drawable.kit_img_left_bubble_light_bg);
            }

            // onTick does nothing; when the timer finishes the highlight flag is cleared and the
            // mask hidden.
            new CountDownTimer2(1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    data.setHighLight(false);
                    holder.setVisibleOrGone(R.id.rc_gif_mask, false);
                }
            }.start();
        }
    }

    @Override
    public boolean checkContentSupport(MessageContent content) {
        // BeemSnapGifMessage content is rejected before the GIFMessage check; other GIFMessage
        // content is accepted unless it is destruct content.
        if(content instanceof BeemSnapGifMessage){
            return false;
        }
        return content instanceof GIFMessage && !content.isDestruct();
    }

    @Override
    public boolean isSpecialBubble() {
        return true;
    }

}

/*
 * Renders an image message bubble and runs its download overlay. On each bind, bindContent checks
 * once whether a non-empty local file exists and shares that result with the listener and
 * load-state steps. It then draws the image from the first source that works, sets or clears the
 * overlay listener, and sets the overlay state by message direction. Last, it may start an
 * automatic download. Overlay taps go to onContentClick, which opens the viewer after the storage
 * permission check, or to onDownloadClick, which moves the UiMessage state between START/PROGRESS
 * and PAUSE. View tags remember the last bound UiMessage and state, so binding the same message
 * again skips repeated work.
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
import android.widget.RelativeLayout;

import com.qualatec.baselib.common.AutoDownloadMediaNetWorkManager;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.MessageListAdapter;
import com.qualatec.im.conversation.R;
import com.qualatec.im.veldator.ui.VeldaTorListAdapter;
import com.qualatec.im.veldator.viewmodel.VeldaTorViewModel;
import com.qualatec.im.util.MediaDownloadTracker;
import com.qualatec.im.widget.DynamicRoundFrameLayout;
import com.qualatec.im.widget.media.loadstate.ImgVideoLoadStateView;
import com.qualatec.imkit.model.State;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.kit.widget.AutoLinkTextView;
import com.qualatec.protocol.consts.MediaAutoDownloadStatusType;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.BeemShareImageMessage;
import com.qualatec.protocol.model.ExtraModel;

import listener.ActionClickListener;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.push.RongPushClient;

import app.imagedownload.ImageMessageDownloadStatus;
import app.util.CountDownTimer2;
import app.util.Logger2;
import app.util.UriUtils;
import app.util5.ClickThrottle;
import app.util5.MediaUtils;
import app.util5.PermissionUtils;
import util.ToastUtils;
import app.chat.util2.MessageUtils;
import router.ConversationRouter;

/**
 * Handles image messages that are not set to self-destruct. The constructor adjusts the
 * styleConfig it inherits from MediaMessageItemProvider.
 */
public class StarImageMessageItem extends MediaMessageItemProvider<ImageMessage> {

    /**
     * Turns on read state, highlight and the media load-state overlay, and turns off the simple
     * bubble and the generic progress display.
     */
    public StarImageMessageItem() {
        super();
        styleConfig.showReadState = true;
        styleConfig.simpleBubble = false;
        styleConfig.showProgress = false;
        styleConfig.showHighlight = true;
        styleConfig.showMediaLoadState = true;
    }

    @Override
    public boolean isSupportedContent(MessageContent message) {
        // Destruct (burn-after-read) image messages are not accepted by this provider.
        return message instanceof ImageMessage && !message.isDestruct();
    }

    @Override
    public ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_image_message_item, parent, false);
        return new ViewHolder(contentView.getContext(), contentView);
    }

    @Override
    public void bindContent(ViewHolder holder, View contentView, ImageMessage content, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        this.updateContentTime(holder, uiMessage);
        DynamicRoundFrameLayout layoutImageContainer = holder.getView(R.id.layout_image_container);
        ImgVideoLoadStateView imageStateView = getImageStateView(holder);
        // Computed once so the listener binding and the load-state binding both act on the same
        // file check.
        boolean hasLocal = isLocalImageAvailable(holder, content, uiMessage);
        boolean isSender = uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND;
        // Returns early when itemView is already tagged with this UiMessage, so the image is only
        // reloaded when the holder shows a different message.
        bindImageContent(holder, content, uiMessage, layoutImageContainer, adapter);
        bindActionClickListener(holder, content, uiMessage, imageStateView, hasLocal, isSender, adapter, position);
        // Load type 1 is set before the direction branch; bindReceivedLoadState sets it again
        // itself.
        imageStateView.setLoadType(1);
        if (!isSender) {
            this.bindReceivedLoadState(uiMessage, hasLocal, imageStateView);
        } else {
            this.bindSentLoadState(uiMessage, hasLocal, imageStateView);
        }
        // The size comes from the message's content extra model; a size of 0 blocks the automatic
        // download.
        this.autoDownloadIfNeeded(holder, content, uiMessage, adapter, uiMessage.getMessageContentExtraModel().getFileSize());
    }

    private ImgVideoLoadStateView getImageStateView(ViewHolder holder) {
        return holder.getView(R.id.ivl_img_state_view);
    }

    /**
     * Clears the listener and both tags when the image is settled: a received image already on
     * disk, or a sent image on disk whose send succeeded. Clearing the tags makes sure a later
     * bind, for example after the file is removed, attaches a listener again.
     */
    private void bindActionClickListener(ViewHolder holder, ImageMessage content, UiMessage uiMessage, ImgVideoLoadStateView loadStateView, boolean hasLocal, boolean isSender, BaseAdapter<UiMessage> adapter, int position) {
        if (!isSender && hasLocal) {
            loadStateView.setActionClickListener(null);
            loadStateView.setTag(R.id.layout_image_container, null);
            loadStateView.setTag(R.id.rc_image_mask, null);
            return;
        }
        if (isSender && hasLocal && this.isSentSuccess(uiMessage)) {
            loadStateView.setActionClickListener(null);
            loadStateView.setTag(R.id.layout_image_container, null);
            loadStateView.setTag(R.id.rc_image_mask, null);
            return;
        }
        // Skip rebinding when the same message is already bound in the same state
        Object tagUiMessage=loadStateView.getTag(R.id.layout_image_container);
        // Compares the tag by identity, so a new UiMessage instance for the same message still
        // rebinds. The state tag holds the boxed int from getState.
        if(tagUiMessage!=null&&tagUiMessage==uiMessage){
            Object tagState=loadStateView.getTag(R.id.rc_image_mask);
            if(tagState!=null&&((Integer)tagState).intValue()==uiMessage.getState()){
                return;
            }
        }
        Logger.get().d("StarImageMessageItem", "setActionClickListener isSender=" + isSender + ",hasDownloaded=" + hasLocal + ",state=" + uiMessage.getState()+",id="+uiMessage.getId());
        // View ids are reused as tag keys: the container id keys the bound message and the mask id
        // keys its state.
        loadStateView.setTag(R.id.layout_image_container, uiMessage);
        loadStateView.setTag(R.id.rc_image_mask, uiMessage.getState());
        loadStateView.setActionClickListener(new ActionClickListener() {
            @Override
            public void onStartDownload() {
                // Both callbacks do nothing while isMessageSelected reports the message, or when
                // another click came within 800 ms.
                if (!isMessageSelected(uiMessage) && !ClickThrottle.isFastClickWithin(800)) {
                    Logger.get().d("StarImageMessageItem", "onDownloadClick " + uiMessage.getId() + ",state=" + uiMessage.getState()+",SentStatus="+uiMessage.getMessage().getSentStatus());
                    // The start callback opens the viewer through onContentClick rather than
                    // downloading. The cancel callback routes to onDownloadClick, which picks
                    // start or pause from the current state.
                    StarImageMessageItem.this.onContentClick(holder, content, uiMessage, position, adapter);
                }
            }

            @Override
            public void onCancelDownload() {
                if (!isMessageSelected(uiMessage) && !ClickThrottle.isFastClickWithin(800)) {
                    Logger.get().d("StarImageMessageItem", "onCancelDownloadClick " + uiMessage.getId() + ",state=" + uiMessage.getState()+",SentStatus="+uiMessage.getMessage().getSentStatus());
                    StarImageMessageItem.this.onDownloadClick(holder, content, uiMessage, adapter);
                }
            }
        });
    }

    private void bindImageContent(ViewHolder holder, ImageMessage content, UiMessage uiMessage, DynamicRoundFrameLayout layoutImageContainer, BaseAdapter<UiMessage> adapter) {
        // Identity check against the holder's tag. A recycled holder showing another message falls
        // through and resets the container.
        if (holder.itemView.getTag() == uiMessage) {
            return;
        }
        holder.itemView.setTag(uiMessage);
        layoutImageContainer.reset();
        // The extra is parsed once here and reused for the comment, the forward flag and the image
        // helpers.
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(content.getExtra());
        String mediaCommentText = MessageUtils.getMediaCommentText(content, extraModel);
        this.bindMediaComment(holder, content, uiMessage, adapter, extraModel);
        // The extra's forward flag only acts as a veto. For example, a BeemShareImageMessage with
        // original sender "A" and forward false shows the share title and sets isForward true; the
        // same message with forward true hides the title and sets isForward false. Every other
        // content type ends with false.
        boolean isForward = extraModel.isForward();
        if (content instanceof BeemShareImageMessage) {
            BeemShareImageMessage shareContent = (BeemShareImageMessage) content;
            if (!TextUtils.isEmpty(shareContent.getOriginalSender()) && !isForward) {
                holder.setVisibleOrGone(R.id.ll_share_message_title, true);
                holder.setText3(R.id.tv_share_message_title, holder.getContext().getString(R.string.share_message_title, shareContent.getOriginalSender()));
                isForward = true;
            } else {
                holder.setVisibleOrGone(R.id.ll_share_message_title, false);
                isForward = false;
            }
        } else {
            holder.setVisibleOrGone(R.id.ll_share_message_title, false);
            isForward = false;
        }
        RelativeLayout imageContentContainer = (RelativeLayout) holder.getView(R.id.image_content_container);
        // Padding depends on the comment text, the send direction and the final isForward value,
        // so it must run after the share-title decision.
        setCommentPadding(imageContentContainer, mediaCommentText, isSendDirection(uiMessage.getMessage()), isForward);
        // Try the image sources in order: base64, thumbnail, local file, remote
        String base64 = content.getBase64();
        long showImageStartTime = System.currentTimeMillis();
        // Each helper returns true once it has shown the image, which ends the chain; the timer
        // restarts before each attempt so every log reports only that source.
        if (this.showBase64Image(base64, holder, content, uiMessage, extraModel, isForward)) {
            Logger.get().d("StarImageMessageItem","ImageMessageItemProvider show image with base64 duration:" + (System.currentTimeMillis() - showImageStartTime));
            return;
        }
        Uri thumbUri = content.getThumUri();
        showImageStartTime = System.currentTimeMillis();
        // The boolean argument is false for the thumbnail and the local file, and true only for
        // the remote URI.
        if (this.showUriImage(thumbUri, false, holder, content, uiMessage, layoutImageContainer, isForward, extraModel)) {
            Logger.get().d("StarImageMessageItem", "ImageMessageItemProvider show image with thumbUri:" + thumbUri + "  duration:" + (System.currentTimeMillis() - showImageStartTime));
            return;
        }
        Uri localUri = content.getLocalPath();
        showImageStartTime = System.currentTimeMillis();
        if (this.showUriImage(localUri, false, holder, content, uiMessage, layoutImageContainer, isForward, extraModel)) {
            Logger.get().d("StarImageMessageItem", "ImageMessageItemProvider show image with localPath:" + localUri + "  duration:" + (System.currentTimeMillis() - showImageStartTime));
            return;
        }
        Uri url = content.getRemoteUri();
        // The remote URI is the last source; its result is ignored and the log line is written
        // either way.
        this.showUriImage(url, true, holder, content, uiMessage, layoutImageContainer, isForward, extraModel);
        Logger.get().d("StarImageMessageItem", "ImageMessageItemProvider show image with remoteUri:" + url + "  duration:" + (System.currentTimeMillis() - showImageStartTime));
    }

    /**
     * Works out the comment text again from the content and extra. It sets up read-more on the
     * text view before binding the text.
     */
    private void bindMediaComment(ViewHolder holder, ImageMessage content, UiMessage uiMessage, BaseAdapter<UiMessage> adapter, ExtraModel extra) {
        String mediaCommentText = MessageUtils.getMediaCommentText(content, extra);
        AutoLinkTextView tvMediaComment = holder.getView(R.id.tv_media_comment);
        this.setupReadMore(holder, tvMediaComment, mediaCommentText, uiMessage, adapter);
        this.bindTextContent(holder, tvMediaComment, uiMessage, mediaCommentText, extra);
    }

    /**
     * Received side. The overlay is hidden when the file exists or the message is marked for
     * automatic download. Otherwise PROGRESS passes its progress, START passes its state, and any
     * other state is forced to load state 1; for example PAUSE or ERROR also show 1.
     */
    private void bindReceivedLoadState(UiMessage uiMessage, boolean hasLocal, ImgVideoLoadStateView loadStateView) {
        loadStateView.setLoadType(1);
        if (hasLocal) {
            loadStateView.setViewVisible(false);
        } else if (ImageMessageDownloadStatus.INSTANCE.isAutoDownloadImageMessage(uiMessage.getMessage())) {
            loadStateView.setViewVisible(false);
        } else {
            if (uiMessage.getState() == State.PROGRESS) {
                loadStateView.updateLoadState(uiMessage.getState(), uiMessage.getProgress());
            } else if (uiMessage.getState() == State.START) {
                loadStateView.setLoadState(uiMessage.getState());
            } else {
                loadStateView.setLoadState(1);
            }
        }
    }

    /**
     * Encrypted conversations keep the local path in the message extra JSON (localMediaFilePath);
     * other conversations use the content's local URI. The result is true only when MediaUtils
     * reports a length above 0, so an empty file counts as missing. When no path is found, null is
     * passed to getFileLength.
     */
    public final boolean isLocalImageAvailable(ViewHolder holder, ImageMessage content, UiMessage message) {
        Uri localUri = null;
        if (message.getMessage().getConversationType() == Conversation.ConversationType.ENCRYPTED) {
            ExtraModel modelCopy = MessageExtraUtils.fromJson(message.getMessage().getExtra());
            if (modelCopy != null && !TextUtils.isEmpty(modelCopy.getLocalMediaFilePath())) {
                localUri = Uri.parse(modelCopy.getLocalMediaFilePath());
            }
        } else {
            localUri = content.getLocalUri();
        }
        Logger.get().d("StarImageMessageItem", "localUri=" + localUri);
        long localSize = MediaUtils.getFileLength(holder.getContext(), localUri);
        if (localSize > 0) {
            return true;
        }
        return false;
    }

    /**
     * Sent side. It uses the same hiding rules as the received side. START and PROGRESS show their
     * progress, and every other state is passed through unchanged instead of being forced to 1.
     */
    private void bindSentLoadState(UiMessage uiMessage, boolean hasLocal, ImgVideoLoadStateView loadStateView) {
        if (hasLocal) {
            loadStateView.setViewVisible(false);
        } else if (ImageMessageDownloadStatus.INSTANCE.isAutoDownloadImageMessage(uiMessage.getMessage())) {
            loadStateView.setViewVisible(false);
        } else if (uiMessage.getState() == State.START || uiMessage.getState() == State.PROGRESS) {
            loadStateView.updateLoadState(uiMessage.getState(), uiMessage.getProgress());
        } else {
            loadStateView.setLoadState(uiMessage.getState());
        }
    }

    /**
     * Two guard stages. First, a sent message returns when its extra holds a local path that
     * UriUtils.exists confirms. A received message returns as soon as its content has a non-empty
     * local path, without checking that the file exists. The empty if-blocks just fall through to
     * the second stage.
     */
    public final void autoDownloadIfNeeded(ViewHolder holder, MediaMessageContent content, UiMessage message, BaseAdapter<UiMessage> adapter, long fileSize) {
        Uri localPath = null;
        if (message.getMessage().getMessageDirection() == Message.MessageDirection.SEND) {
            ExtraModel modelCopy = MessageExtraUtils.fromJson(message.getMessage().getExtra());
            if (modelCopy == null || TextUtils.isEmpty(modelCopy.getLocalMediaFilePath()) || !UriUtils.exists(holder.getContext(), Uri.parse(modelCopy.getLocalMediaFilePath()))) {
            } else {
                return;
            }
        } else if (content.getLocalPath() == null || TextUtils.isEmpty(content.getLocalPath().toString())) {
        } else {
            return;
        }
        // Downloads only when: the state is none of START, PROGRESS, PAUSE, CANCEL, SUCCESS or
        // ERROR, so a message already in a download cycle is left alone; the network manager
        // allows "PICTURE" auto download; fileSize is non-zero; and shouldAutoDownload(fileSize)
        // returns false.
        if (message.getState() != State.START && message.getState() != State.PROGRESS && message.getState() != State.PAUSE && message.getState() != State.CANCEL && message.getState() != State.SUCCESS && message.getState() != State.ERROR && AutoDownloadMediaNetWorkManager.getInstance().autoDownloadMedia("PICTURE") && fileSize != 0 && !shouldAutoDownload(fileSize)) {
            // Conversation types are compared through their numeric values, because the encrypted
            // constant here comes from RongPushClient's enum.
            if (message.getMessage().getConversationType().getValue() == RongPushClient.ConversationType.ENCRYPTED.getValue()) {
                ExtraModel modelCopy = MessageExtraUtils.fromJson(message.getMessage().getExtra());
                if (modelCopy != null && !TextUtils.isEmpty(modelCopy.getLocalMediaFilePath())) {
                    localPath = Uri.parse(modelCopy.getLocalMediaFilePath());
                }
            } else {
                localPath = content.getLocalPath();
            }
            // This check confirms the file exists, which the first stage did not do for received
            // messages.
            if (localPath != null && UriUtils.exists(holder.getContext(), localPath)) {
                Logger2.verbose("StarImageMessageItem", "图片已经存在，不下载");
                return;
            }
            Logger2.verbose("StarImageMessageItem", "图片小于 10 M，开始下载");
            // Passes false so the download is recorded as automatic, not manual.
            this.startAutoDownload(holder, content, message, adapter, false);
        }
    }

    /**
     * Acts only when the adapter is a VeldaTorListAdapter with a non-null listener. In any other
     * case neither the state nor the overlay changes.
     */
    public final void startAutoDownload(ViewHolder holder, MediaMessageContent content, UiMessage message, BaseAdapter<UiMessage> adapter, boolean isManualDownload) {
        if (adapter instanceof VeldaTorListAdapter) {
            Logger2.verbose("StarImageMessageItem", "图片开始下载   ----- uiMessage adapter instanceof MessageListAdapter，开始下载");
            MessageListAdapter.MediaActionListener autoDownLoadFileListener = ((VeldaTorListAdapter) adapter).getMessageClickListener();
            if (autoDownLoadFileListener != null) {
                if (isManualDownload) {
                    // Manual downloads are marked MANUAL and registered with MediaDownloadTracker
                    // under the message id as a string. Automatic downloads are only marked AUTO,
                    // which makes later binds hide the overlay.
                    ImageMessageDownloadStatus.INSTANCE.setImageMessageDownloadStatus(message.getMessage(), MediaAutoDownloadStatusType.MANUAL_DOWNLOAD_MEDIA);
                    MediaDownloadTracker.getInstance().markDownloading(String.valueOf(message.getMessage().getMessageId()), content);
                } else {
                    ImageMessageDownloadStatus.INSTANCE.setImageMessageDownloadStatus(message.getMessage(), MediaAutoDownloadStatusType.AUTO_DOWNLOAD_MEDIA);
                }
                Logger2.verbose("StarImageMessageItem", "图片开始下载   ----- uiMessage adapter instanceof MessageListAdapter  autoDownLoadFileListener != null，开始下载");
                // Setting START before handing off means the next bind's guard in
                // autoDownloadIfNeeded sees START and does not trigger a second download.
                message.setState(State.START);
                getImageStateView(holder).setLoadState(5);
                autoDownLoadFileListener.onMediaItemClick(message, content, isManualDownload);
            }
        }
    }

    @Override
    public boolean onContentClick(ViewHolder holder, ImageMessage content, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        // Always returns true and opens the viewer through the permission check; it does not start
        // a download.
        this.saveWithPermission(holder, uiMessage);
        return true;
    }

    public void onDownloadClick(ViewHolder holder, ImageMessage content, UiMessage uiMessage, BaseAdapter<UiMessage> adapter) {
        ImgVideoLoadStateView loadStateView = this.getImageStateView(holder);
        // Both directions map states the same way: 0, 1, 3 and 4 start a manual download, while 5
        // and 2 move to 4 and pause, and the overlay shows 4. Only the
        // send branch handles 6.
        if (uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.RECEIVE) {
            if (uiMessage.getState() == State.NORMAL) {
                loadStateView.setLoadState(5);
                this.startAutoDownload(holder, content, uiMessage, adapter, true);
            } else if (uiMessage.getState() == State.START) {
                // The state becomes PAUSE before pauseDownload is called, so a failing pause
                // callback still finds PAUSE and shows load state 4.
                uiMessage.setState(State.PAUSE);
                loadStateView.setLoadState(uiMessage.getState());
                Logger2.verbose("StarImageMessageItem", "图片下载START点击暂停 --- ");
                this.pauseDownload(holder, content, uiMessage);
            } else if (uiMessage.getState() == State.PROGRESS) {
                uiMessage.setState(State.PAUSE);
                loadStateView.setLoadState(uiMessage.getState());
                Logger2.verbose("StarImageMessageItem", "图片下载PROGRESS点击暂停 --- ");
                this.pauseDownload(holder, content, uiMessage);
            } else if (uiMessage.getState() == State.ERROR || uiMessage.getState() == State.PAUSE || uiMessage.getState() == State.CANCEL) {
                loadStateView.setLoadState(5);
                this.startAutoDownload(holder, content, uiMessage, adapter, true);
            }
        } else {
            if (uiMessage.getState() == State.NORMAL) {
                loadStateView.setLoadState(5);
                this.startAutoDownload(holder, content, uiMessage, adapter, true);
                return;
            }
            if (uiMessage.getState() == State.START) {
                uiMessage.setState(State.PAUSE);
                loadStateView.setLoadState(uiMessage.getState());
                Logger2.verbose("StarImageMessageItem", "图片下载START点击暂停 --- ");
                this.pauseDownload(holder, content, uiMessage);
                return;
            }
            if (uiMessage.getState() == State.PROGRESS) {
                uiMessage.setState(State.PAUSE);
                loadStateView.setLoadState(uiMessage.getState());
                Logger2.verbose("StarImageMessageItem", "图片下载PROGRESS点击暂停 --- ");
                this.pauseDownload(holder, content, uiMessage);
                return;
            }
            if (uiMessage.getState() == State.ERROR || uiMessage.getState() == State.PAUSE || uiMessage.getState() == State.CANCEL) {
                loadStateView.setLoadState(5);
                this.startAutoDownload(holder, content, uiMessage, adapter, true);
                return;
            }
            // Tapping a sent message that is already SUCCESS but reached this point shows the
            // rc_file_not_exist toast.
            if (uiMessage.getState() == State.SUCCESS) {
                ToastUtils.show(R.string.rc_file_not_exist);
            }
        }
    }

    /**
     * Only calls ConversationRouter.openMediaViewer with the message.
     */
    public final void saveToAlbum(ViewHolder holder, UiMessage message) {
        ConversationRouter.openMediaViewer(holder.getContext(), message.getMessage());
    }

    /**
     * Requires the holder's context to be an Activity because of the cast below. When permissions
     * are missing, the viewer opens only from the onAllGranted callback.
     */
    public final void saveWithPermission(ViewHolder holder, UiMessage message) {
        String[] permissions = PermissionUtils.getStoragePermissions();
        if (!PermissionUtils.hasPermissions(holder.getContext(), permissions)) {
            PermissionUtils.requestPermissions((Activity) holder.getContext(), permissions, new PermissionUtils.PermissionCallback.AllGrantedCallback() {
                @Override
                public void onAllGranted() {
                    StarImageMessageItem.this.saveToAlbum(holder, message);
                }
            });
            // This return stops the viewer from opening before the permissions are granted.
            return;
        }
        this.saveToAlbum(holder, message);
    }

    public final void pauseDownload(ViewHolder holder, MediaMessageContent content, UiMessage uiMessage) {
        ImgVideoLoadStateView loadStateView = this.getImageStateView(holder);
        // Both callbacks touch the overlay captured at call time and the shared UiMessage.
        RongIMClient.getInstance().pauseDownloadMediaMessage(uiMessage.getMessage(), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Logger2.verbose("StarImageMessageItem", "图片下载START暂停成功 --- ");
                // A pause that completes at progress 100 is treated as a finished download: the
                // state becomes SUCCESS and the overlay shows 6.
                if (uiMessage.getProgress() == 100) {
                    uiMessage.setState(State.SUCCESS);
                    loadStateView.setLoadState(6);
                } else {
                    Logger.get().d("StarImageMessageItem", "图片下载PROGRESS暂停成功 onSuccess ---state = " + uiMessage.getState() + ", getMessageId =  " + uiMessage.getMessage().getMessageId() + "  , progress" + uiMessage.getProgress());
                    // Persist the paused state in the message extra
                    ExtraModel extraModelCopy = MessageExtraUtils.deserializeExtraModel(content.getExtra());
                    // Writes autoDownloadState 4 into the extra, then sets that same string on the
                    // content and stores it by message id, so both copies match.
                    extraModelCopy.setAutoDownloadState(4);
                    String extra = MessageExtraUtils.serializeExtraModel(extraModelCopy);
                    content.setExtra(extra);
                    RongIMClient.getInstance().setMessageExtra(uiMessage.getId(), extra, null);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode error) {
                Logger.get().d("StarImageMessageItem", " 图片下载PROGRESS暂停失败 onError  ---state = " + uiMessage.getState() + ", getMessageId =  " + uiMessage.getMessage().getMessageId() + "  , progress" + uiMessage.getProgress() + " , state = " + uiMessage.getState());
                // When the state is still PAUSE, the overlay shows 4. Otherwise it shows 2, unless
                // the download has reached SUCCESS, in which case it shows 6.
                if (uiMessage.getState() == State.PAUSE) {
                    Logger.get().d("StarImageMessageItem", " 图片下载PROGRESS暂停失败 onError --- State.PAUSE   , progress" + uiMessage.getProgress());
                    loadStateView.setLoadState(4);
                } else {
                    Logger.get().d("StarImageMessageItem", " 图片下载PROGRESS暂停失败 onError --- " + error + "  , progress" + uiMessage.getProgress() + ", getMessageId =  " + uiMessage.getMessage().getMessageId() + " , state = " + uiMessage.getState());
                    if (uiMessage.getState() != State.SUCCESS) {
                        loadStateView.setLoadState(2);
                    } else {
                        loadStateView.setLoadState(6);
                    }
                }
            }
        });
    }

    @Override
    public Spannable buildSummary(Context context, ImageMessage content, Conversation.ConversationType conversationType, String targetId, String pushContent) {
        // The summary is a camera symbol, the image label, a space, then the caption; for example,
        // caption "Hi" gives "📷" + label + " Hi".
        ExtraModel extraModel = MessageExtraUtils.fromJson(content.getExtra());
        String captionText = MessageUtils.getMediaCommentText(content, extraModel);
        return new SpannableString("📷" +context.getString(R.string.rc_conversation_summary_content_image) + " " + captionText);
    }

    @Override
    public boolean shouldBindHighlight(ViewHolder holder, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter, Message currentMessage, VeldaTorViewModel viewModel, boolean isSender) {
        // Checks the message's own content, not a parameter, using the same rule as
        // isSupportedContent.
        MessageContent content = uiMessage.getMessage().getContent();
        return content instanceof ImageMessage && !content.isDestruct();
    }

    @Override
    public void bindHighlight(ViewHolder holder, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter, Message currentMessage, VeldaTorViewModel viewModel, boolean isSender) {
        // Only highlighted messages get a mask; nothing is reset when the flag is off.
        if (uiMessage.isHighLight()) {
            DynamicRoundFrameLayout layoutImageContainer = holder.getView(R.id.layout_image_container);
            int layoutImageContainerW = layoutImageContainer.getMeasuredWidth();
            int layoutImageContainerH = layoutImageContainer.getMeasuredHeight();
            final ImageView rcImageMask = (ImageView) holder.getView(R.id.rc_image_mask);
            rcImageMask.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rcImageMask.getLayoutParams();
            params.height = layoutImageContainerH;
            // The mask matches the container's measured height and is 30 px wider. For example, a
            // 200×150 container gives a 230×150 mask; before layout, measured sizes are 0.
            params.width = layoutImageContainerW + 3 * 10;
            rcImageMask.setLayoutParams(params);
            rcImageMask.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Picks the right or left bubble highlight to match the message direction.
            rcImageMask.setImageResource(isSender
                    ? R.drawable.kit_img_right_bubble_light_bg
                    : R.drawable.kit_img_left_bubble_light_bg);
            // Hide the highlight mask again after one second
            new CountDownTimer2(1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // Clearing the flag keeps later binds from showing the mask again after it has
                    // been hidden.
                    uiMessage.setHighLight(false);
                    holder.setVisibleOrGone(R.id.rc_image_mask, false);
                }
            }.start();
        }
    }


}
